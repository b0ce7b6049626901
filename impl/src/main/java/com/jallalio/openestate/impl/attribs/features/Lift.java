package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Describes the presence of a <i>lift</i> in the estate.
 */
public final class Lift extends SimpleBooleanAttrib {

    /**
     * Creates a new empty attribute for <i>lift</i> settings of the estate.
     */
    public Lift() {
        // The empty attribute holds no value, so get returns null until a value is set, which is
        // distinct from false.
        super(OpenEstateAttrib.FEATURES_LIFT, null);
    }

    /**
     * Creates a new attribute filled with the given <i>lift</i> settings of the estate.
     *
     * @param value <code>true</code> if the estate has a lift
     */
    public Lift(Boolean value) {
        // Runs the empty constructor first so the key is in place before a value is stored.
        this();

        // A null Boolean leaves the attribute unset rather than storing false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets <i>lift</i> information from the estate.
     *
     * @param estate an estate
     * @return lift information of the estate
     */
    public static Boolean get(EstateImpl estate) {
        // Null means the lift is not specified, which is not the same as false.
        return get(estate, OpenEstateAttrib.FEATURES_LIFT);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFT);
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
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFT, locale);
    }

    /**
     * Sets <i>lift</i> information.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string form is handed on together with the lift key, and the superclass turns it
        // into a Boolean.
        put(estate, OpenEstateAttrib.FEATURES_LIFT, value);
    }

    /**
     * Sets <i>lift</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.FEATURES_LIFT, value);
    }
}
