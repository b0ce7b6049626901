package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Provides access to the attribute, that identifies if the agent fee
 * for the estate includes the VAT.
 *
 * <strong>Example</strong>: {@code TRUE}
 */
public final class AgentFeeIncludingVat extends SimpleBooleanAttrib {

    public AgentFeeIncludingVat() {
        // Binds the boolean to its fixed key; null is passed as the second argument.
        super(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null);
    }

    /**
     * Constructs a boolean attribute instance and sets the value.
     *
     * @param value the value to set or {@code null} to ignore
     */
    public AgentFeeIncludingVat(Boolean value) {
        this();

        // A null value keeps the attribute undefined, so it can be told apart from an explicit
        // FALSE.
        if(value != null)
            setValue(value);
    }

    /**
     * Returns {@code TRUE}, if the agent fee for the estate includes the VAT.
     *
     * @param estate the data object
     * @return {@code TRUE}, if the agent fee includes the VAT or {@code null} if it isn't defined
     */
    public static Boolean get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT);
    }

    /**
     * Returns {@code YES}, if the agent fee for the estate includes the VAT.
     *
     * @param estate the data object
     * @return {@code YES}, if the agent fee includes the VAT or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate) {
        // The string form is the textual yes/no form of the same stored boolean, not a separate
        // value.
        return getAsString(estate, OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT);
    }

    /**
     * Returns {@code YES}, if the agent fee for the estate includes the VAT.
     *
     * @param estate the data object
     * @param locale the locale to use or {@code null} to use the current locale
     * @return {@code YES}, if the agent fee includes the VAT or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, locale);
    }

    /**
     * Sets, if the agent fee for the estate includes the VAT.
     *
     * @param estate the data object
     * @param value the new value. Supported values are: YES, TRUE, ON, 1 and NO, FALSE, OFF, 0
     */
    public static void put(EstateImpl estate, String value) {
        // Text values are parsed by the parent class; the accepted words are listed in this
        // method's documentation.
        put(estate, OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, value);
    }

    /**
     * Sets, if the agent fee for the estate includes the VAT.
     *
     * @param estate the data object
     * @param value {@code TRUE} for enabled, {@code FALSE} for disabled
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, value);
    }
}
