package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The number of balconies, or balcony-like devices, belonging to this object.
 * The value is unit-less (has no related unit).
 */
@SuppressWarnings("unused")
public final class CountBalconies extends SimpleNumericAttrib
{
    /**
     * Constructs a new numeric attribute.
     */
    public CountBalconies()
    {
        // The positional arguments are the same as in CountBathrooms; their meaning is defined by
        // SimpleNumericAttrib.
        super(OpenEstateAttrib.MEASURES_COUNT_BALCONIES,
                Integer.valueOf(0), null, null, Boolean.valueOf(true), null);
    }


    /**
     * Constructs a new numeric attribute with an initial value.
     * @param value the initial number (amount) value
     */
    public CountBalconies(Number value)
    {
        this();
        // A null value leaves the attribute without a value, so setValue is never called with
        // null.
        if( value!=null )
        {
            setValue(value);
        }
    }


    /**
     * Gets a numeric attribute's value as {@link Number}.
     *
     * @param e the estate
     *
     * @return the value or {@code null} if no value exists
     */
    public static Number get(EstateImpl e)
    {
        // Each static accessor uses this class's key, so it must stay in step with the key passed
        // to the constructor.
        return SimpleNumericAttrib.get(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link BigDecimal}.
     *
     * @param e the estate
     *
     * @return the value as {@link BigDecimal} or {@code null} if no value exists
     */
    public static BigDecimal getAsBigDecimal(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsBigDecimal(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link BigInteger}.
     *
     * @param e the estate
     *
     * @return the value as {@link BigInteger} or {@code null} if no value exists
     */
    public static BigInteger getAsBigInteger(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsBigInteger(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link Double}.
     *
     * @param e the estate
     *
     * @return the value as {@link Double} or {@code null} if no value exists
     */
    public static Double getAsDouble(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsDouble(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link Float}.
     *
     * @param e the estate
     *
     * @return the value as {@link Float} or {@code null} if no value exists
     */
    public static Float getAsFloat(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsFloat(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link Integer}.
     *
     * @param e the estate
     *
     * @return the value as {@link Integer} or {@code null} if no value exists
     */
    public static Integer getAsInteger(EstateImpl e)
    {
        // Integral views may drop a fractional part if a non-integral number was stored; the rule
        // is up to the inherited helper.
        return SimpleNumericAttrib.getAsInteger(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link Long}.
     *
     * @param e the estate
     *
     * @return the value as {@link Long} or {@code null} if no value exists
     */
    public static Long getAsLong(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsLong(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link String}.
     *
     * @param e the estate
     *
     * @return the value as human-readable {@link String} or {@code null} if no value exists
     */
    public static String getAsString(EstateImpl e)
    {
        return SimpleNumericAttrib.getAsString(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES);
    }


    /**
     * Gets a numeric attribute's value as {@link String}.
     * The value is formatted according to the specified locale.
     *
     * @param e the estate
     * @param l the locale
     *
     * @return the value as human-readable {@link String} or {@code null} if no value exists
     */
    public static String getAsString(EstateImpl e, Locale l)
    {
        // The string is formatted according to the given locale, so the output differs between
        // locales.
        return SimpleNumericAttrib.getAsString(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES, l);
    }


    /**
     * Puts a numeric attribute's value to an estate.
     *
     * @param e the estate
     * @param value the numeric (amount) value
     */
    public static void put(EstateImpl e, String value)
    {
        // The string is parsed by the inherited helper; how malformed text is handled is decided
        // there.
        SimpleNumericAttrib.put(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES, value);
    }


    /**
     * Puts a numeric attribute's value to an estate.
     *
     * @param e the estate
     * @param value the numeric (amount) value
     */
    public static void put(EstateImpl e, Number value)
    {
        SimpleNumericAttrib.put(e, OpenEstateAttrib.MEASURES_COUNT_BALCONIES, value);
    }
}
