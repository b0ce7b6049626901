package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This multi-lingual attribute is for detailled description about real estate object.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class DetailledDescription extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public DetailledDescription() {
        // The attribute key here must match the key used in the static helpers. The limit of 10000
        // is the maximum length from the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public DetailledDescription(String value, Locale locale) {
        // A null locale maps to a null name, and the next constructor then stores nothing. A
        // non-null Locale is written as its toString form, for example "fr_FR".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public DetailledDescription(String value, String locale) {
        // Must run first so the key and limit are set before a value is put.
        this();
        // A blank or null value or locale leaves the instance empty. Trimming both means " en "
        // and "en" address the same entry.
        if(!StringUtils.isBlank(value) && !StringUtils.isBlank(locale))
            putValue( locale.trim(), value.trim() );
    }

    /**
     * Returns the attribute value with a specific locale from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @return the attribute value with specified locale
     */
    public static String get(EstateImpl estate, Locale locale) {
        // Reads with the same key the constructors register, so earlier writes are found.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes under the same key as the get methods. Changing one without the other separates
        // reads from writes.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Keep this key in step with the String overload and the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, locale, value );
    }

}
