/*
 * Ties the gross-area attribute key to the shared area attribute type, so an estate's gross area
 * can be built, read and written without naming the key. Constructors pass the key to the
 * superclass first and then may store a value. Every static helper forwards the estate and the
 * fixed key to the keyed overload of the same name, adding only the unit, locale or input it
 * received.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Total area of a estate.
 */
public final class GrossArea extends ComplexAreaAttrib {

    public GrossArea() {
        super(OpenEstateAttrib.MEASURES_GROSS_AREA, null);
    }

    public GrossArea(final AreaValue n) {
        // Chaining to the no-arg constructor fixes the key first; setValue then runs even when n
        // is null.
        this();
        setValue(n);
    }

    public GrossArea(final Number n, final AreaValue.Unit u) {
        this();
        // A null number skips parsing, so new GrossArea(null, u) is left exactly as the no-arg
        // constructor made it.
        if (n != null) setValue(AreaValue.parse(n, u));
    }

    public static AreaValue get(final EstateImpl impl) {
        return get(impl, OpenEstateAttrib.MEASURES_GROSS_AREA);
    }

    public static AreaValue get(final EstateImpl impl, final AreaValue.Unit u) {
        return get(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static BigDecimal getAsBigDecimal(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsBigDecimal(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static BigInteger getAsBigInteger(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsBigInteger(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static Double getAsDouble(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsDouble(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static Float getAsFloat(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsFloat(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static Integer getAsInteger(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsInteger(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static Long getAsLong(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsLong(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    /**
     * Without a locale argument, the choice of formatting locale is left to the keyed overload.
     */
    public static String getAsString(final EstateImpl impl, final AreaValue.Unit u) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u);
    }

    public static String getAsString(final EstateImpl impl, final AreaValue.Unit u, final Locale l) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, u, l);
    }

    /**
     * The put overloads accept text plus a unit, a number plus a unit, or a finished AreaValue.
     */
    public static void put(final EstateImpl impl, final String s, final AreaValue.Unit u) {
        put(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, s, u);
    }

    public static void put(final EstateImpl impl, final Number n, final AreaValue.Unit u) {
        put(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, n, u);
    }

    public static void put(final EstateImpl impl, final AreaValue n) {
        put(impl, OpenEstateAttrib.MEASURES_GROSS_AREA, n);
    }
}
