package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * With this multi-lingual attribute you can describe the price about real estate object.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class PriceDescription extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public PriceDescription() {
        // The attribute key must equal the key used by every static helper. The 10000 limit
        // matches the maximum length in the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public PriceDescription(String value, Locale locale) {
        // A null locale turns into a null name, and then nothing is stored. A Locale otherwise
        // becomes its toString form, for example "nl_NL".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public PriceDescription(String value, String locale) {
        // Called first so the key and limit are established before a value is put.
        this();
        // Null or blank value or locale leaves the instance empty. Trimming both keeps " de" and
        // "de" as one entry.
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
        // Uses the same key as the constructors so stored prices can be read back.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes under this class's key. It must match the get methods.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Both putValue overloads must use the key shared with the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, locale, value );
    }

}
