/*
 * Ties the area handling of ComplexAreaAttrib to the single key
 * OpenEstateAttrib.MEASURES_TOTAL_AREA. Instances start from the no-argument constructor, which
 * fixes that key, and the other constructors chain to it before storing a value. Each static
 * method forwards to the superclass method of the same name and inserts this key after the estate.
 * Reads, unit-specific reads, formatting and writes on an EstateImpl therefore all use one key.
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
 * An attribute which defines the total area of an estate object.
 */
public final class TotalArea
        extends ComplexAreaAttrib
{

    public TotalArea()
    {
        // Every static helper below passes this same key, so an instance and the static calls
        // address one attribute. The second superclass argument stays null.
        super( OpenEstateAttrib.MEASURES_TOTAL_AREA, null );
    }

    public TotalArea( AreaValue value )
    {
        // Chaining first fixes the key before setValue runs. The value is not checked, so a null
        // AreaValue reaches setValue as is.
        this();
        setValue( value );
    }

    public TotalArea( Number value, AreaValue.Unit unit )
    {
        this();
        // A null number skips AreaValue.parse, and the instance keeps the state the no-argument
        // constructor left. A non-null number with its unit, e.g. 120 with the given unit, is
        // first combined into one AreaValue.
        if ( value != null ) setValue( AreaValue.parse( value, unit ) );
    }

    public static AreaValue get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA );
    }

    /**
     * Each getter that takes a unit hands that unit and this key to the superclass and returns the
     * result unchanged.
     */
    public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
    {
        return get( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsDouble( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsFloat( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsInteger( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsLong( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit );
    }

    public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, unit, locale );
    }

    /**
     * The three put overloads accept text with a unit, a number with a unit, or a finished
     * AreaValue. Each is passed unchanged to the superclass put under this key.
     */
    public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
    {
        put( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, value, unit );
    }

    public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
    {
        put( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, value, unit );
    }

    public static void put( EstateImpl estate, AreaValue value )
    {
        put( estate, OpenEstateAttrib.MEASURES_TOTAL_AREA, value );
    }

}
