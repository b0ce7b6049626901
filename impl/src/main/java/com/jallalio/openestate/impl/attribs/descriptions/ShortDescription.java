package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * With this multi-lingual attribute you can provide a short description about real estate object.
 * <p>
 * Maximum length is 1,500 characters.
 */
public final class ShortDescription extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public ShortDescription() {
        // The attribute key must match the static helpers. The limit is 1500, lower than the 10000
        // of the longer description attributes, and it matches the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,1500,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public ShortDescription(String value, Locale locale) {
        // A null locale is passed as a null name, so nothing gets stored. Otherwise the Locale
        // toString form is used, for example "es_ES".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public ShortDescription(String value, String locale) {
        // Runs first so the key and the 1500 limit are set before storing.
        this();
        // Both value and locale must contain non-whitespace text to be stored. Trimming makes
        // padded locale names share one entry.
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
        // Reads with the key registered by the constructors.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes with this class's key. Keep it identical to the one the get methods read.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Both putValue overloads must keep the key shared with the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, locale, value );
    }

}
