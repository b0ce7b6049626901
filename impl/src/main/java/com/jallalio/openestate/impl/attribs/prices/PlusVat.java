package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * The attribute describes, if VAT must be added to the property price.
 */
public final class PlusVat extends SimpleBooleanAttrib {

    /**
     * Constructor.
     */
    public PlusVat() {
        // The second argument is null here, while PlusRegistrationFee passes {"it"} in the same
        // place.
        super(OpenEstateAttrib.PRICES_PLUS_VAT, null);
    }

    /**
     * Constructor.
     *
     * @param vat VAT status to store.
     */
    public PlusVat(Boolean vat) {
        this();
        // A null value leaves the attribute with no value, so get returns null rather than
        // Boolean.FALSE.
        if (vat != null) {
            setValue(vat);
        }
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or <code>null</code>, if it isn't installed.
     */
    public static Boolean get(EstateImpl estate) {
        // All static accessors in this class use the PRICES_PLUS_VAT key, so they share one estate
        // entry.
        return get(estate, OpenEstateAttrib.PRICES_PLUS_VAT);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_PLUS_VAT);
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
        return getAsString(estate, OpenEstateAttrib.PRICES_PLUS_VAT, locale);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param stringValue string representation of value to set.
     */
    public static void put(EstateImpl estate, String stringValue) {
        put(estate, OpenEstateAttrib.PRICES_PLUS_VAT, stringValue);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.PRICES_PLUS_VAT, value);
    }
}
