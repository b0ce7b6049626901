package com.jallalio.openestate.impl.attribs.descriptions;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This multi-lingual attribute is for information about agent fee.
 * <p>
 * Maximum length is 10,000 characters.
 */
public final class AgentFeeInformation extends ComplexStringAttrib {

    /**
     * Creates a new instance of this class.
     */
    public AgentFeeInformation() {
        // The attribute key must match the key used by every static helper below. The 10000 limit
        // matches the maximum length in the class description.
        super(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION,10000,null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale.
     *
     * @param value the attribute value
     * @param locale the locale for this attribute value
     */
    public AgentFeeInformation(String value, Locale locale) {
        // A null locale is turned into a null name, which the String constructor treats as blank
        // and ignores. Otherwise the Locale toString form is used, for example "en_US".
        this(value, (locale != null)?locale.toString():null);
    }

    /**
     * Creates a new instance of this class and set attribute value with a specific locale name.
     *
     * @param value the attribute value
     * @param locale the locale name for this attribute value
     */
    public AgentFeeInformation(String value, String locale) {
        // Called first so the key and length limit exist before putValue stores anything.
        this();
        // A value is stored only when both value and locale contain non-whitespace text. Both are
        // trimmed, so padded locale names map to the same entry.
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
        // Uses the same attribute key as the constructors so stored values can be read back.
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, locale );
    }

    /**
     * Returns the attribute value with a specific locale name from the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @return the attribute value with specified locale name
     */
    public static String get(EstateImpl estate, String locale) {
        return get( estate, OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, locale );
    }

    /**
     * Sets the attribute value to the passed real estate object.
     *
     * @param estate a real estate object
     * @param value the attribute values map with localized strings
     */
    public static void put(EstateImpl estate, Map<String,String> value) {
        // Writes under this class's key. Keep it identical to the one used by the get methods.
        put( estate, OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, value );
    }

    /**
     * Sets an attribute value with a specific locale to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        // Both putValue overloads must keep the same key as the get methods above.
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, locale, value );
    }

    /**
     * Sets an attribute value with a specific locale name to the passed real estate object.
     *
     * @param estate a real estate object
     * @param locale the attribute locale name
     * @param value the attribute values
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue( estate, OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, locale, value );
    }

}
