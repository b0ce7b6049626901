package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Describes the presence of a <i>permission to cut down trees</i> on the estate.
 */
public final class PermissionToCutDownTrees extends SimpleBooleanAttrib {

    /**
     * Creates a new empty attribute for <i>permission to cut down trees</i> settings of the estate.
     */
    public PermissionToCutDownTrees() {
        // Creates an attribute with no value under FEATURES_PERMISSION_TO_CUT_DOWN_TREES; the
        // static helpers below use this same key.
        super(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null);
    }

    /**
     * Creates a new attribute filled with the given <i>permission to cut down trees</i> settings of the estate.
     *
     * @param value <code>true</code> if the estate has permission to cut down trees
     */
    public PermissionToCutDownTrees(Boolean value) {
        // Runs the empty constructor first so the key is set before any value is stored.
        this();

        // A null Boolean leaves the attribute unset rather than storing false, so an unknown
        // permission is never recorded as refused.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets <i>permission to cut down trees</i> information from the estate.
     *
     * @param estate an estate
     * @return permission to cut down trees information of the estate
     */
    public static Boolean get(EstateImpl estate) {
        // Null means not specified, which differs from a refused permission, false.
        return get(estate, OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES);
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
        return getAsString(estate, OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, locale);
    }

    /**
     * Sets <i>permission to cut down trees</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string form is handed on together with the permission key, and the superclass turns
        // it into a Boolean.
        put(estate, OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, value);
    }

    /**
     * Sets <i>permission to cut down trees</i> information of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, value);
    }
}
