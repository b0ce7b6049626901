package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Describes the presence of a <i>ramp</i> (handicapped area) in the estate.
 */
public final class Ramp extends SimpleBooleanAttrib {

    /**
     * Creates a new empty attribute for <i>ramp</i> settings of the estate.
     */
    public Ramp() {
        // Creates an attribute with no value under FEATURES_RAMP; the static helpers below use
        // this same key.
        super(OpenEstateAttrib.FEATURES_RAMP, null);
    }

    /**
     * Creates a new attribute filled with the given <i>ramp</i> settings of the estate.
     *
     * @param value <code>true</code> if the estate has a ramp
     */
    public Ramp(Boolean value) {
        // Runs the empty constructor first so the key is set before any value is stored.
        this();

        // A null Boolean leaves the attribute unset rather than storing false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets <i>ramp</i> information from the estate.
     *
     * @param estate an estate
     * @return ramp information of the estate
     */
    public static Boolean get(EstateImpl estate) {
        // Null means not specified, which is not the same as false.
        return get(estate, OpenEstateAttrib.FEATURES_RAMP);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_RAMP);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @param locale <code>Locale</code> containing all
     * l10n preferences that should be applied.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_RAMP, locale);
    }

    /**
     * Sets <i>ramp</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string form is handed on together with the ramp key, and the superclass turns it
        // into a Boolean.
        put(estate, OpenEstateAttrib.FEATURES_RAMP, value);
    }

    /**
     * Sets <i>ramp</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.FEATURES_RAMP, value);
    }
}
