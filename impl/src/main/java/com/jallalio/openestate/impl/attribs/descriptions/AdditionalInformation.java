package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This multi-lingual attribute is for additional information.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class AdditionalInformation extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public AdditionalInformation() {
        // The attribute key passed here must match the key used by every static helper in this
        // class. The 10000 limit is the maximum length stated in the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public AdditionalInformation(String value, Locale locale) {
        // A null locale becomes a null name, so the blank check in the other constructor skips
        // storing anything. A non-null locale is passed as its toString form, for example "de_DE".
        this(value, (locale != null) ? locale.toString() : null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public AdditionalInformation(String value, String locale) {
        // Runs first so the attribute key and length limit are set before any value is stored.
        this();
        // A null or blank value or locale leaves the instance without any value. Both are trimmed,
        // so " de " and "de" store under the same locale name.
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
        // Reads with the same attribute key the constructors register, so values set through this
        // class can be read back here.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Delegates with this class's key. Changing the key in only one place would split reads
        // and writes.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Shares the key with the String overload below. Keep both overloads in step.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, locale, value );
    }

}
