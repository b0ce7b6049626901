package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The rented area determines the rentable space.
 * 
 * @see AreaValue
 */
public final class RentedArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public RentedArea()
	{
		// The key passed here is the one every static helper below also uses, so instances and the
		// helpers read and write the same attribute; a null value leaves the attribute empty.
		super( OpenEstateAttrib.MEASURES_RENTED_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public RentedArea( AreaValue value )
	{
		// Chaining to the empty constructor first fixes the key before the value is stored.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a rented area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public RentedArea( Number number, AreaValue.Unit unit )
	{
		this();
		// A null number skips setValue, so the attribute stays exactly as the empty constructor
		// left it.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Reads the value stored under the rented area key, in whatever unit it was stored.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_RENTED_AREA );
	}

	/**
	 * Same as get(estate), but the value is asked for in the given unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	/**
	 * The typed getters differ only in the number type returned; each passes the rented area key
	 * and the unit on to the inherited helper.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	/**
	 * A string form without a locale; the overload below takes one for formatting.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, unit, locale );
	}

	/**
	 * The three put overloads accept text, a number or a ready AreaValue, and all store under the
	 * rented area key.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_RENTED_AREA, value );
	}

}
