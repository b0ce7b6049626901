package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Describes the capacity of a <i>lifting platform</i> in the estate.
 */
public final class LiftingPlatformCapacity extends SimpleNumericAttrib {

    /**
     * Creates an empty capacity attribute; get returns null until a value is set.
     */
    public LiftingPlatformCapacity() {
        // Passes the key, the integer 2 and the other settings as the superclass expects; their
        // meaning is defined there, so change them only together with SimpleNumericAttrib.
        super(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, 2, null, null, true, null);
    }

    /**
     * Creates a new attribute filled with the given <i>lifting platform capacity</i> settings of the estate.
     *
     * @param value capacity of estate's lifting platform
     */
    public LiftingPlatformCapacity(Number value) {
        // Runs the empty constructor first so the numeric settings are in place before setValue
        // sees the value.
        this();

        // A null Number leaves the capacity unset rather than storing zero.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static Number get(EstateImpl estate) {
        // Returns the value as stored, with no conversion; the getAs methods below give typed
        // views of it.
        return get(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        // Going to an integer type may drop the fraction of a decimal capacity, so use
        // getAsBigDecimal when precision matters.
        return getAsBigInteger(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static Integer getAsInteger(EstateImpl estate) {
        // Going to Integer may drop the fraction, and large values may not fit.
        return getAsInteger(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns the capacity value defined for the given estate.
     *
     * @param estate an estate object
     * @return capacity of estate's lifting platform
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns a textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY);
    }

    /**
     * Returns a textual estate attribute description for
     * listing/table views.
     *
     * @param estate An estate object.
     * @param locale <code>Locale</code> containing all
     * l10n preferences that should be applied.
     * @return estate attribute description
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, locale);
    }

    /**
     * Checks the capacity value and puts it into the specified estate.
     *
     * @param estate an estate
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, String value) {
        // The string is passed as it is to the superclass, which checks and converts it under this
        // key.
        put(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, value);
    }

    /**
     * Puts the capacity value into the specified estate.
     *
     * @param estate an estate
     * @param value new attribute value
     */
    public static void put(EstateImpl estate, Number value) {
        put(estate, OpenEstateAttrib.FEATURES_LIFTING_PLATFORM_CAPACITY, value);
    }
}
