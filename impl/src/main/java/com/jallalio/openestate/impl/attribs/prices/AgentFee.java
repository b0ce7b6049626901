package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides access to the agent fee attribute within an estate.
 *
 * <strong>Example</strong>: {@code 3.00% incl. legal tender and VAT.}
 */
public final class AgentFee extends ComplexStringAttrib {

    public AgentFee() {
        // The limit of 255 is passed to the parent class with the key; how it is enforced is not
        // visible here.
        super(OpenEstateAttrib.PRICES_AGENT_FEE, 255, null);
    }

    /**
     * Constructs a string attribute instance and sets the localized value.
     *
     * @param value the value to set or {@code null} to ignore
     * @param locale the localization to use or {@code null} to use the default locale
     */
    public AgentFee(String value, Locale locale) {
        // A Locale is reduced to its toString form, such as "de_DE", so both constructors store
        // under the same kind of locale key.
        this(value, locale != null ? locale.toString() : null);
    }

    /**
     * Constructs a string attribute instance and sets the localized value.
     *
     * @param value the value to set or {@code null} to ignore
     * @param locale the localization to use or {@code null} for default
     */
    public AgentFee(String value, String locale) {
        this();

        // The value must be non-blank and the locale either null or non-blank; otherwise nothing
        // is stored. A null locale stores under the default locale's language, where get looks
        // for a null locale. Both are trimmed, so " x " is stored as "x".
        if((!StringUtils.isBlank(value)) && (locale == null || !StringUtils.isBlank(locale)))
            putValue(locale != null ? locale.trim() : Locale.getDefault().getLanguage(), value.trim());
    }

    /**
     * Returns the defined purchase prices agent fee or {@code null} if it isn't defined.
     *
     * @param estate the data object
     * @param locale the locale to use or {@code null} for default
     * @return the agent fee or {@code null} if it isn't defined
     */
    public static String get(EstateImpl estate, Locale locale) {
        return get(estate, OpenEstateAttrib.PRICES_AGENT_FEE, locale);
    }

    /**
     * Returns the defined purchase prices agent fee or {@code null} if it isn't defined.
     *
     * @param estate the data object
     * @param locale the locale to use or {@code null} for default
     * @return the agent fee or {@code null} if it isn't defined
     */
    public static String get(EstateImpl estate, String locale) {
        return get(estate, OpenEstateAttrib.PRICES_AGENT_FEE, locale);
    }

    /**
     * Sets the defined purchase prices agent fee.
     *
     * @param estate the data object
     * @param values the new agent fee
     */
    public static void put(EstateImpl estate, Map<String, String> values) {
        // Hands the whole locale-to-text map over in one call, unlike putValue, which changes a
        // single locale.
        put(estate, OpenEstateAttrib.PRICES_AGENT_FEE, values);
    }

    /**
     * Changes an existing value or adds a new localized value to agent fee.
     *
     * @param estate the data object to use
     * @param locale the localized format to set or {@code null} for default
     * @param value the agent fee or {@code null} to remove an existing value
     *
     * @see #get(EstateImpl, Locale)
     */
    public static void putValue(EstateImpl estate,
                                Locale locale,
                                String value) {
        // Changing one locale entry is separate from the other locales of this attribute.
        putValue(estate, OpenEstateAttrib.PRICES_AGENT_FEE, locale, value);
    }

    /**
     * Changes an existing value or adds a new localized value to agent fee.
     *
     * @param estate the data object to use
     * @param locale the localized format to set or {@code null} for default
     * @param value the agent fee or {@code null} to remove an existing value
     *
     * @see #get(EstateImpl, String)
     */
    public static void putValue(EstateImpl estate,
                                String locale,
                                String value) {
        putValue(estate, OpenEstateAttrib.PRICES_AGENT_FEE, locale, value);
    }
}
