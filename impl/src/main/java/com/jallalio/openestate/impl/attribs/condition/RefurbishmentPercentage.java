package com.jallalio.openestate.impl.attribs.condition;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * <p>
 * Refurbishment percentage of the estate.
 * </p>
 *
 */
public final class RefurbishmentPercentage extends SimpleNumericAttrib {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public RefurbishmentPercentage() {
        // Arguments as passed: precision 0 and Boolean.TRUE for the fifth flag, unlike the year
        // attributes, which pass Boolean.FALSE.
        super(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, Integer.valueOf(0), null, null, Boolean.TRUE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public RefurbishmentPercentage(final Number value) {
        // A null number leaves the percentage unset rather than storing null.
        this();
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Number get(final EstateImpl source) {
        // Returns the raw stored number; nothing here limits it to the range 0 to 100.
        return get(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static BigDecimal getAsBigDecimal(final EstateImpl source) {
        return getAsBigDecimal(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static BigInteger getAsBigInteger(final EstateImpl source) {
        return getAsBigInteger(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Double getAsDouble(final EstateImpl source) {
        return getAsDouble(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Float getAsFloat(final EstateImpl source) {
        return getAsFloat(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Integer getAsInteger(final EstateImpl source) {
        // Conversion to Integer is done in the base class; with precision 0 the stored value
        // already has no fraction.
        return getAsInteger(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Long getAsLong(final EstateImpl source) {
        return getAsLong(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     * <p>
     * <em>Note:</em> Translations are always language specific, that is why you
     * should use {@link #getAsString(com.jallalio.openestate.impl.EstateImpl, java.util.Locale) } instead.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static String getAsString(final EstateImpl source) {
        return getAsString(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @param language the language
     * @return the value
     */
    public static String getAsString(final EstateImpl source, final Locale language) {
        return getAsString(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, language);
    }


    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     */
    public static void put(final EstateImpl source, final String value) {
        // Parsing of the string, including malformed input, is left to the base class.
        put(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, value);
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     */
    public static void put(final EstateImpl source, final Number value) {
        // Any Number type is accepted; fractional input is subject to precision 0 on storage.
        put(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, value);
    }

}
