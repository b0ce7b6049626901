package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This multi-lingual attribute is for a feature description about an advertisement.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class FeatureDescription extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public FeatureDescription() {
        // The attribute key must stay identical to the key used by the static helpers. The 10000
        // limit equals the maximum length in the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public FeatureDescription(String value, Locale locale) {
        // A null locale becomes a null name, which the String constructor skips as blank.
        // Otherwise the Locale toString form is used, for example "de_AT".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public FeatureDescription(String value, String locale) {
        // Invoked first so the key and length limit are in place before a value is stored.
        this();
        // Storing requires non-blank text in both value and locale. Both are trimmed, so
        // surrounding whitespace never creates separate locale entries.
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
        // Uses the constructor's attribute key, so values set on instances are read back here.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes with this class's key. It must match the get methods or reads miss these writes.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Both putValue overloads share this key with the get methods.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, locale, value );
    }

}
