/*
 * Binds the surroundings attribute for the distance to the next wandering area to the
 * length-valued base class, so that callers handle it as a LengthValue. The constructors build a
 * standalone attribute instance. The static methods read or write the value directly on an
 * EstateImpl. Every static method only forwards to the same-named inherited static overload and
 * adds the fixed key SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, so unit handling, conversion and
 * formatting all happen in the base class.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The attribute providing the real-estate object's distance to the next
 * wandering area.
 */
public final class DistanceToWanderingArea extends ComplexLengthAttrib {

    /**
     * Creates an instance with no value. The key passed here must stay the same key that the
     * static accessors below pass, or instances and estate lookups would refer to different
     * attributes.
     */
    public DistanceToWanderingArea() {
        super(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null);
    }

    /**
     * Hands the given LengthValue to setValue without a null check, unlike the Number constructor
     * below, so a null argument reaches setValue too.
     */
    public DistanceToWanderingArea(final LengthValue value) {
        this();
        setValue(value);
    }

    public DistanceToWanderingArea(final Number value, final LengthValue.Unit unit) {
        this();
        // A null number leaves the attribute without a value. Otherwise LengthValue.parse combines
        // the number with the given unit before it is stored.
        if (value != null) {
            setValue(LengthValue.parse(value, unit));
        }
    }

    public static LengthValue get(final EstateImpl estate) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA);
    }

    /**
     * This overload passes targetUnit through to the base class together with the key, while the
     * one-argument get above passes no unit at all.
     */
    public static LengthValue get(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    /**
     * The getAsBigDecimal, getAsBigInteger, getAsDouble, getAsFloat, getAsInteger and getAsLong
     * variants differ only in the numeric type they request from the base class, and none adds
     * logic of its own.
     */
    public static BigDecimal getAsBigDecimal(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsBigDecimal(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static BigInteger getAsBigInteger(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsBigInteger(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static Double getAsDouble(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsDouble(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static Float getAsFloat(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsFloat(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static Integer getAsInteger(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsInteger(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static Long getAsLong(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsLong(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    public static String getAsString(final EstateImpl estate,
            final LengthValue.Unit targetUnit
    ) {
        return getAsString(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit);
    }

    /**
     * Same as the overload above, but also passes the locale on to the base class for the string
     * form.
     */
    public static String getAsString(final EstateImpl estate,
            final LengthValue.Unit targetUnit, final Locale locale
    ) {
        return getAsString(estate,
                OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, targetUnit, locale);
    }

    /**
     * The three put overloads accept text plus unit, a number plus unit, or a finished
     * LengthValue, and leave parsing and storing to the inherited put with this attribute's key.
     */
    public static void put(final EstateImpl estate, final String value,
            final LengthValue.Unit unit
    ) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, value, unit);
    }

    public static void put(final EstateImpl estate, final Number value,
            final LengthValue.Unit unit
    ) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, value, unit);
    }

    public static void put(final EstateImpl estate, final LengthValue value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, value);
    }

}
