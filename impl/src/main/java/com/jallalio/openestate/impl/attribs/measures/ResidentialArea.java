package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The residential area determines the space which can be used for living.
 * 
 * @see AreaValue
 */
public final class ResidentialArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public ResidentialArea()
	{
		// Passing the residential area key here keeps instances and the static helpers below on
		// the same attribute; a null value leaves it empty.
		super( OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public ResidentialArea( AreaValue value )
	{
		// this() runs first so the key is in place before setValue stores anything.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a residential area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public ResidentialArea( Number number, AreaValue.Unit unit )
	{
		this();
		// A null number skips setValue entirely, leaving the same state the empty constructor
		// produces.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Returns the residential area value as stored, without converting its unit.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA );
	}

	/**
	 * Like get(estate), but asks for the value in the given unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	/**
	 * Each typed getter forwards the residential area key and unit to the inherited helper; only
	 * the returned number type changes.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	/**
	 * A string form without a locale; the next overload formats for a given locale.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, unit, locale );
	}

	/**
	 * The put overloads take text, a number or an AreaValue and all write under the residential
	 * area key.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, value );
	}

}
