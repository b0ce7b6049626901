package com.jallalio.openestate.impl.attribs.condition;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * <p>
 * Renovation percentage of the estate.
 * </p>
 *
 */
public final class RenovationPercentage extends SimpleNumericAttrib {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public RenovationPercentage() {
        // Arguments match RefurbishmentPercentage: precision 0 and Boolean.TRUE for the fifth
        // flag.
        super(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, Integer.valueOf(0), null, null, Boolean.TRUE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public RenovationPercentage(final Number value) {
        // A null number is ignored so the percentage stays unset.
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
        // Returns the raw value; nothing here limits it to the range 0 to 100.
        return get(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsBigDecimal(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsBigInteger(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsDouble(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsFloat(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        // Conversion happens in the base class; precision 0 means no fractional part is expected.
        return getAsInteger(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsLong(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, language);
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
        // Parsing of the text form, including bad input, is left to the base class.
        put(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, value);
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
        // Accepts any Number; a fractional input is reduced by precision 0 when stored.
        put(source, OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, value);
    }

}
