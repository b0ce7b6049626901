package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The net area of an existing car park.
 *
 * @see AreaValue
 */
@SuppressWarnings("unused")
public final class CarParkingArea extends ComplexAreaAttrib
{
    /**
     * Constructs a new area attribute.
     */
    public CarParkingArea()
    {
        // The key passed here must match the one used by every static accessor below, or instance
        // values and estate lookups would refer to different attributes.
        super(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null);
    }


    /**
     * Constructs a new area attribute with an initial value.
     * @param value the initial area value
     */
    public CarParkingArea(AreaValue value)
    {
        this();
        // This runs even when value is null, unlike the Number constructor, which skips null.
        setValue(value);
    }


    /**
     * Constructs a new area attribute with an initial value.
     * @param amount the basic amount value
     * @param unit the unit value
     */
    public CarParkingArea(Number amount, AreaValue.Unit unit)
    {
        this();
        // A null amount leaves the attribute without a value, so AreaValue.parse is never called
        // with a null amount.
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
        // Each static accessor delegates to the inherited helper with this class's key, so
        // changing the key here alone would read a different attribute than the constructors
        // write.
        return get(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA);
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
        // A null unit returns the stored value unconverted.
        return get(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsBigDecimal(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        // Integral views of an area may drop a fractional part; the rounding rule is up to the
        // inherited helper.
        return getAsBigInteger(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsDouble(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsFloat(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsInteger(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsLong(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        return getAsString(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u);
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
        // Formatting depends on the locale, so the same area can give different strings for
        // different locales.
        return getAsString(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, u, l);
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
        // The string is parsed in the given unit, so the same text means different areas under
        // different units.
        put(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, area, unit);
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
        put(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, area, unit);
    }


    /**
     * Puts an area attribute's value to an estate.
     *
     * @param e the estate
     * @param area the area value
     */
    public static void put(EstateImpl e, AreaValue area)
    {
        // An AreaValue already carries its unit, so no unit argument is needed here.
        put(e, OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, area);
    }
}
