package com.jallalio.openestate.impl.attribs.energy_certificate;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * An attribute with energy certificate availability.
 */
public final class Available extends SimpleBooleanAttrib {

    public Available() {
        // The null country list means this attribute is not limited to particular countries.
        super(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null);
    }

    /**
     * Creates an available energy certificate attribute.
     *
     * @param available energy certificate availability
     */
    public Available(final Boolean available) {
        // A null argument leaves the availability unset, which is a third state alongside true and
        // false.
        this();
        if (available != null) {
            setValue(available);
        }
    }

    /**
     * Gets the energy certificate availability.
     *
     * @param estate assigned estate
     * @return energy certificate availability
     */
    public static Boolean get(final EstateImpl estate) {
        // The return type is the boxed Boolean, so null means no value is stored; callers must
        // check for it before unboxing.
        return get(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE);
    }

    /**
     * Gets the energy certificate availability.
     *
     * @param estate assigned estate
     * @return energy certificate availability
     */
    public static String getAsString(final EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE);
    }

    /**
     * Gets the energy certificate availability.
     *
     * @param estate assigned estate
     * @param locale locale for the string representation
     * @return energy certificate availability
     */
    public static String getAsString(final EstateImpl estate, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, locale);
    }

    /**
     * Sets the energy certificate availability.
     *
     * @param estate assigned estate
     * @param value energy certificate availability
     */
    public static void put(final EstateImpl estate, final String value) {
        // The string is converted to a boolean by the inherited put, so the accepted spellings are
        // decided there.
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, value);
    }

    /**
     * Sets the energy certificate availability.
     *
     * @param estate assigned estate
     * @param value energy certificate availability
     */
    public static void put(final EstateImpl estate, final Boolean value) {
        put(estate, OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, value);
    }
}
