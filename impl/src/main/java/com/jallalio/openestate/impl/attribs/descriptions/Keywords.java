package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This multi-lingual attribute is for keywords about real estate object.
 * <p>
 * Maximum length is 255 characters.
 */
public final class Keywords extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public Keywords() {
        // The attribute key must match the static helpers below. The limit is 255, not 10000 as in
        // the other description attributes, and it matches the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS,255,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public Keywords(String value, Locale locale) {
        // A null locale is passed on as a null name, so nothing is stored. A Locale is otherwise
        // written as its toString form, for example "en_GB".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public Keywords(String value, String locale) {
        // Runs before storing so that the key and the 255 limit are already set.
        this();
        // Blank or null input for either value or locale leaves the instance empty. Trimming makes
        // " en " and "en" the same entry.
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
        // Reads with the same key the constructors use.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes under this key. Keep it identical across the get and put helpers.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Shares the key with the String overload and the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, locale, value );
    }

}
