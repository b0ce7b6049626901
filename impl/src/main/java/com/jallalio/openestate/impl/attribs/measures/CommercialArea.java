package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The net area of a business unit.
 *
 * @see AreaValue
 */
@SuppressWarnings("unused")
public final class CommercialArea extends ComplexAreaAttrib
{
    /**
     * Constructs a new area attribute.
     */
    public CommercialArea()
    {
        super(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null);
    }


    /**
     * Constructs a new area attribute with an initial value.
     * @param value the initial area value
     */
    public CommercialArea(AreaValue value)
    {
        this();
        setValue(value);
    }


    /**
     * Constructs a new area attribute with an initial value.
     * @param amount the basic amount value
     * @param unit the unit value
     */
    public CommercialArea(Number amount, AreaValue.Unit unit)
    {
        this();
        if( amount!=null )
        {
            setValue(AreaValue.parse(amount, unit));
        }
    }


    /**
     * Gets an area attribute's value as an {@link AreaValue}.
     *
     * @param e the estate
     *
     * @return the area value or {@code null} if no value exists
     */
    public static AreaValue get(EstateImpl e)
    {
        return get(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA);
    }


    /**
     * Gets an area attribute's value as an {@link AreaValue}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the area value or {@code null} if no value exists
     */
    public static AreaValue get(EstateImpl e, AreaValue.Unit u)
    {
        return get(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link BigDecimal}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link BigDecimal} or {@code null} if no value exists
     */
    public static BigDecimal getAsBigDecimal(EstateImpl e, AreaValue.Unit u)
    {
        return getAsBigDecimal(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link BigInteger}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link BigInteger} or {@code null} if no value exists
     */
    public static BigInteger getAsBigInteger(EstateImpl e, AreaValue.Unit u)
    {
        return getAsBigInteger(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link Double}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link Double} or {@code null} if no value exists
     */
    public static Double getAsDouble(EstateImpl e, AreaValue.Unit u)
    {
        return getAsDouble(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link Float}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link Float} or {@code null} if no value exists
     */
    public static Float getAsFloat(EstateImpl e, AreaValue.Unit u)
    {
        return getAsFloat(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link Integer}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link Integer} or {@code null} if no value exists
     */
    public static Integer getAsInteger(EstateImpl e, AreaValue.Unit u)
    {
        return getAsInteger(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's basic amount value as {@link Long}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link Long} or {@code null} if no value exists
     */
    public static Long getAsLong(EstateImpl e, AreaValue.Unit u)
    {
        return getAsLong(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's value as {@link String}.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     *
     * @return the value as {@link String} or {@code null} if no value exists
     */
    public static String getAsString(EstateImpl e, AreaValue.Unit u)
    {
        return getAsString(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u);
    }


    /**
     * Gets an area attribute's value as {@link String}.
     * The value is formatted according to the specified locale.
     * The optional target unit may be used to convert the value to another measurement system.
     *
     * @param e the estate
     * @param u the target unit, or {@code null} for no conversion
     * @param l the locale
     *
     * @return the value as {@link String} or {@code null} if no value exists
     */
    public static String getAsString(EstateImpl e, AreaValue.Unit u, Locale l)
    {
        return getAsString(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, u, l);
    }


    /**
     * Puts an area attribute's value to an estate.
     * The value is parsed using the specified unit.
     *
     * @param e the estate
     * @param area the area
     * @param unit the unit
     */
    public static void put(EstateImpl e, String area, AreaValue.Unit unit)
    {
        put(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, area, unit);
    }


    /**
     * Puts an area attribute's value to an estate.
     *
     * @param e the estate
     * @param area the area in the specified unit
     * @param unit the unit
     */
    public static void put(EstateImpl e, Number area, AreaValue.Unit unit)
    {
        put(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, area, unit);
    }


    /**
     * Puts an area attribute's value to an estate.
     *
     * @param e the estate
     * @param area the area value
     */
    public static void put(EstateImpl e, AreaValue area)
    {
        put(e, OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, area);
    }
}
