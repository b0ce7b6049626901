/*
 * Specialises the shared length attribute for an estate's height by fixing its key. Instances
 * start with that key and no value, and may then receive a LengthValue, passed in or parsed from a
 * number and a LengthValue.Unit. The static helpers let callers read the height in a chosen unit
 * in numeric or text form, or write it, by passing the estate and the fixed key to the keyed
 * overloads of the same names.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Height of the estate.
 */
public final class Height extends ComplexLengthAttrib {

    public Height() {
        super(OpenEstateAttrib.MEASURES_HEIGHT, null);
    }

    public Height(final LengthValue n) {
        this();
        // Chaining to this() first means the key is set before setValue, which receives n even
        // when it is null.
        setValue(n);
    }

    public Height(final Number n, final LengthValue.Unit u) {
        this();
        // Parsing is skipped for a null number, so the unit is then unused and no value is stored.
        if (n != null) setValue(LengthValue.parse(n, u));
    }

    /**
     * No unit is given here, so the value comes back in whatever form the keyed get returns.
     */
    public static LengthValue get(final EstateImpl impl) {
        return get(impl, OpenEstateAttrib.MEASURES_HEIGHT);
    }

    public static LengthValue get(final EstateImpl impl, final LengthValue.Unit u) {
        return get(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static BigDecimal getAsBigDecimal(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsBigDecimal(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static BigInteger getAsBigInteger(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsBigInteger(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static Double getAsDouble(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsDouble(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static Float getAsFloat(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsFloat(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static Integer getAsInteger(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsInteger(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static Long getAsLong(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsLong(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static String getAsString(final EstateImpl impl, final LengthValue.Unit u) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_HEIGHT, u);
    }

    public static String getAsString(final EstateImpl impl, final LengthValue.Unit u, final Locale l) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_HEIGHT, u, l);
    }

    /**
     * The three put overloads cover text with a unit, a number with a unit and a ready
     * LengthValue.
     */
    public static void put(final EstateImpl impl, final String s, final LengthValue.Unit u) {
        put(impl, OpenEstateAttrib.MEASURES_HEIGHT, s, u);
    }

    public static void put(final EstateImpl impl, final Number n, final LengthValue.Unit u) {
        put(impl, OpenEstateAttrib.MEASURES_HEIGHT, n, u);
    }

    public static void put(final EstateImpl impl, final LengthValue n) {
        put(impl, OpenEstateAttrib.MEASURES_HEIGHT, n);
    }
}
