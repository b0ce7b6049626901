package com.jallalio.openestate.impl.attribs.condition;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * <p>
 * Year of construction for the estate.
 * </p>
 *
 */
public final class BuildYear extends SimpleNumericAttrib {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public BuildYear() {
        // Arguments as passed: precision 0 and Boolean.FALSE for the fifth flag, with the other
        // slots left null; the year is therefore kept without decimal places.
        super(OpenEstateAttrib.CONDITION_BUILD_YEAR, Integer.valueOf(0), null, null, Boolean.FALSE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public BuildYear(final Number value) {
        // A null number leaves the attribute empty; setValue is skipped rather than storing null.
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
        // Returns the stored number as is; the typed getters below convert it, and an unset year
        // gives whatever the base class yields for a missing key.
        return get(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsBigDecimal(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsBigInteger(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsDouble(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsFloat(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        // A year fits easily in an Integer, so this is the natural accessor; the wider types exist
        // for uniform use across numeric attributes.
        return getAsInteger(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsLong(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_BUILD_YEAR);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_BUILD_YEAR, language);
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
        // The string is handed to the base class for parsing; how a malformed year is treated is
        // decided there.
        put(source, OpenEstateAttrib.CONDITION_BUILD_YEAR, value);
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
        // Any Number subtype is accepted, so a fractional value can be passed, and precision 0
        // governs how it is stored.
        put(source, OpenEstateAttrib.CONDITION_BUILD_YEAR, value);
    }

}
