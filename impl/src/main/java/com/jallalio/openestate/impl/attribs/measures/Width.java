/*
 * Ties the length handling of ComplexLengthAttrib to the key OpenEstateAttrib.MEASURES_WIDTH.
 * Instances start from the no-argument constructor, which fixes the key, and the other
 * constructors chain to it before storing a LengthValue. Each static method forwards to the
 * superclass method of the same name, inserting this key after the estate. Reads, unit-specific
 * reads, formatting and writes on an EstateImpl therefore all address the width attribute.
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
 * An attribute which defines the width of an estate object.
 */
public final class Width
        extends ComplexLengthAttrib
{

    public Width()
    {
        // This key is also the one every static helper below passes, so instances and static
        // access share one attribute. The second superclass argument is null.
        super( OpenEstateAttrib.MEASURES_WIDTH, null );
    }

    public Width( LengthValue value )
    {
        // The chained constructor sets the key before setValue runs. The LengthValue is not
        // checked, so null reaches setValue unchanged.
        this();
        setValue( value );
    }

    public Width( Number value, LengthValue.Unit unit )
    {
        this();
        // A null number skips LengthValue.parse and leaves no value set here. A non-null one, e.g.
        // 4 with the given unit, is first turned into a LengthValue.
        if ( value != null ) setValue( LengthValue.parse( value, unit ) );
    }

    public static LengthValue get( EstateImpl estate )
    {
        return get( estate, OpenEstateAttrib.MEASURES_WIDTH );
    }

    /**
     * The getters that take a unit pass it with this key to the superclass and return its result
     * directly.
     */
    public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
    {
        return get( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsDouble( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsFloat( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsInteger( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsLong( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_WIDTH, unit );
    }

    public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
    {
        return getAsString( estate, OpenEstateAttrib.MEASURES_WIDTH, unit, locale );
    }

    /**
     * The put overloads take text with a unit, a number with a unit, or a ready LengthValue. Each
     * is forwarded unchanged to the superclass put under MEASURES_WIDTH.
     */
    public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
    {
        put( estate, OpenEstateAttrib.MEASURES_WIDTH, value, unit );
    }

    public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
    {
        put( estate, OpenEstateAttrib.MEASURES_WIDTH, value, unit );
    }

    public static void put( EstateImpl estate, LengthValue value )
    {
        put( estate, OpenEstateAttrib.MEASURES_WIDTH, value );
    }

}
