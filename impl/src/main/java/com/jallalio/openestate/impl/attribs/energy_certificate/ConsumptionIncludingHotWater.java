package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * An attribute with including hot water availability.
 */
public final class ConsumptionIncludingHotWater extends SimpleBooleanAttrib {

    public ConsumptionIncludingHotWater() {
        // The null country list means this flag is not limited to any country.
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null);
    }

    /**
     * Creates an including hot water attribute.
     *
     * @param value boolean value of the including hot water
     */
    public ConsumptionIncludingHotWater(final Boolean value) {
        // This sets the key before any value is stored.
        this();
        // A null argument leaves the flag unset, distinct from false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the including hot water availability.
     *
     * @param estate assigned estate
     * @return including hot water availability
     */
    public static Boolean get(final EstateImpl estate) {
        // A null return means no value is stored; unboxing it without a check throws a
        // NullPointerException.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER);
    }

    /**
     * Gets the including hot water availability.
     *
     * @param estate assigned estate
     * @return including hot water availability
     */
    public static String getAsString(final EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER);
    }

    /**
     * Gets the including hot water availability.
     *
     * @param estate assigned estate
     * @param locale locale for the string representation
     * @return including hot water availability
     */
    public static String getAsString(final EstateImpl estate, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, locale);
    }

    /**
     * Sets the including hot water availability.
     *
     * @param estate assigned estate
     * @param value including hot water availability
     */
    public static void put(final EstateImpl estate, final String value) {
        // The text is turned into a boolean by the inherited put, which decides the accepted
        // spellings.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, value);
    }

    /**
     * Sets the including hot water availability.
     *
     * @param estate assigned estate
     * @param value including hot water availability
     */
    public static void put(final EstateImpl estate, final Boolean value) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, value);
    }
}
