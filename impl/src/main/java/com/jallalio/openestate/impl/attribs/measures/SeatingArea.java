package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The seating area determines the space which can be used for seating.
 * 
 * @see AreaValue
 */
public final class SeatingArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public SeatingArea()
	{
		// Using the seating area key here ties instances to the same attribute the static helpers
		// access; null starts it empty.
		super( OpenEstateAttrib.MEASURES_SEATING_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public SeatingArea( AreaValue value )
	{
		// Running this() first fixes the key before the value is set.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a seating area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public SeatingArea( Number number, AreaValue.Unit unit )
	{
		this();
		// setValue is skipped for a null number, so the attribute keeps its empty initial state.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Returns the seating area value in whatever unit it was stored.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_SEATING_AREA );
	}

	/**
	 * Same as get(estate), but asks for the given unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	/**
	 * The typed getters forward the seating area key and unit to the inherited helper and vary
	 * only by return type.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	/**
	 * A string form without a locale; the following overload takes one.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, unit, locale );
	}

	/**
	 * All put overloads store under the seating area key, from text, a number or an AreaValue.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_SEATING_AREA, value );
	}

}
