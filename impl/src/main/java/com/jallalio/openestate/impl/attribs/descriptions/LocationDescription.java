package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * With this multi-lingual attribute you can describe the environment and location about real estate object.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class LocationDescription extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public LocationDescription() {
        // The attribute key must match the static helpers. The 10000 limit is the maximum length
        // from the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public LocationDescription(String value, Locale locale) {
        // A null locale yields a null name, so the String constructor stores nothing. Otherwise
        // the Locale toString form is used, for example "it_IT".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public LocationDescription(String value, String locale) {
        // Must come first so the key and limit are set before putValue runs.
        this();
        // A value is kept only when both value and locale hold non-whitespace text. Both are
        // trimmed, so padded locale names collapse to one entry.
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
        // Reads with the same key the constructors register, so instance values are found.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes with this class's key. If it differed from the get methods, reads would miss
        // these writes.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Keep this key identical in both putValue overloads and in the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, locale, value );
    }

}
