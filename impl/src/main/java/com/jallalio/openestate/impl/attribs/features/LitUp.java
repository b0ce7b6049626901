package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Describes the presence of <i>lighting up devices</i> on the estate (e.g. for festivities).
 */
public final class LitUp extends SimpleBooleanAttrib {

    /**
     * Creates a new empty attribute for <i>lighting up devices</i> settings of the estate.
     */
    public LitUp() {
        // Creates an attribute with no value under FEATURES_LIT_UP; the static helpers below use
        // this same key.
        super(OpenEstateAttrib.FEATURES_LIT_UP, null);
    }

    /**
     * Creates a new attribute filled with the given <i>lighting up devices</i> settings of the estate.
     *
     * @param value <code>true</code> if the estate has lighting up devices
     */
    public LitUp(Boolean value) {
        // Runs the empty constructor first so the key is set before any value is stored.
        this();

        // A null Boolean leaves the attribute unset rather than storing false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets <i>lighting up devices</i> information from the estate.
     *
     * @param estate an estate
     * @return lighting up devices information of the estate
     */
    public static Boolean get(EstateImpl estate) {
        // Null means not specified, which is not the same as false.
        return get(estate, OpenEstateAttrib.FEATURES_LIT_UP);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIT_UP);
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
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIT_UP, locale);
    }

    /**
     * Sets <i>lighting up devices</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string form is handed on together with the lit-up key, and the superclass turns it
        // into a Boolean.
        put(estate, OpenEstateAttrib.FEATURES_LIT_UP, value);
    }

    /**
     * Sets <i>lighting up devices</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.FEATURES_LIT_UP, value);
    }
}
