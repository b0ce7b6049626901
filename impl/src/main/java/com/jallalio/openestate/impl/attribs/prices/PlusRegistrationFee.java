package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * The attribute describes, if a registration fee must be added to the property
 * price.
 */
public final class PlusRegistrationFee extends SimpleBooleanAttrib {

    /**
     * Constructor.
     */
    public PlusRegistrationFee() {
        // Unlike PlusVat, which passes null here, this attribute passes the single-entry array
        // {"it"}.
        super(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new String[] {"it"});
    }

    /**
     * Constructor.
     *
     * @param value value to store.
     */
    public PlusRegistrationFee(Boolean value) {
        this();
        // A null value leaves the attribute with no value, so get returns null rather than
        // Boolean.FALSE.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or <code>null</code>, if it isn't installed.
     */
    public static Boolean get(EstateImpl estate) {
        // All static accessors in this class use the PRICES_PLUS_REGISTRATION_FEE key, so they
        // share one estate entry.
        return get(estate, OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @param  locale locale of the translation.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, locale);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param stringValue string representation of value to set.
     */
    public static void put(EstateImpl estate, String stringValue) {
        put(estate, OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, stringValue);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, value);
    }
}
