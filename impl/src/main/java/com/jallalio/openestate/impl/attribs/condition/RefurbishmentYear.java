package com.jallalio.openestate.impl.attribs.condition;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Year of refurbishment of the estate.
 */
public final class RefurbishmentYear extends SimpleNumericAttrib {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public RefurbishmentYear() {
        // Arguments match BuildYear: precision 0 and Boolean.FALSE for the fifth flag, so both
        // year attributes behave alike.
        super(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, Integer.valueOf(0), null, null, Boolean.FALSE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public RefurbishmentYear(final Number value) {
        // Null input leaves the attribute empty instead of storing a null year.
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
        // Returns the stored number unchanged; nothing here checks it against the build year.
        return get(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsBigDecimal(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsBigInteger(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsDouble(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsFloat(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        // Years fit in an Integer, so this accessor loses nothing for realistic values.
        return getAsInteger(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsLong(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, language);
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
        // The base class parses the string; a malformed year is handled there.
        put(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, value);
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
        // Any Number subtype is accepted and stored with precision 0.
        put(source, OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, value);
    }

}
