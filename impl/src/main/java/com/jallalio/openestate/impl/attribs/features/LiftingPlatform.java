package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Describes the presence of a <i>lifting platform</i> (handicapped area) in the estate.
 */
public final class LiftingPlatform extends SimpleBooleanAttrib {

    /**
     * Creates a new empty attribute for <i>lifting platform</i> settings of the estate.
     */
    public LiftingPlatform() {
        // Creates an attribute with no value under FEATURES_LIFTING_PLATFORM; the static helpers
        // below use this same key.
        super(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, null);
    }

    /**
     * Creates a new attribute filled with the given <i>lifting platform</i> settings of the estate.
     *
     * @param value <code>true</code> if the estate has a lifting platform
     */
    public LiftingPlatform(Boolean value) {
        // Runs the empty constructor first so the key is set before any value is stored.
        this();

        // A null Boolean leaves the attribute unset rather than storing false.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the <i>lifting platform</i> information from the estate.
     *
     * @param estate an estate
     * @return information about lifting platform availability
     */
    public static Boolean get(EstateImpl estate) {
        // Null means the lifting platform is not specified, which differs from false.
        return get(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM);
    }

    /**
     * Returns textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM);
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
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, locale);
    }

    /**
     * Sets information about <i>lifting platform</i>.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string is handed on unparsed, together with the lifting platform key, for the
        // superclass to interpret.
        put(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, value);
    }

    /**
     * Sets information about <i>lifting platform</i> of the estate.
     *
     * @param estate An estate object.
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM, value);
    }
}
