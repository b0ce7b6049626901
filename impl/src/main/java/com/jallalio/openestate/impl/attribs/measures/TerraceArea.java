package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The terrace area determines the space of a terrace.
 * 
 * @see AreaValue
 */
public final class TerraceArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public TerraceArea()
	{
		// Instances and the static helpers below both use this terrace area key; a null initial
		// value leaves the attribute empty.
		super( OpenEstateAttrib.MEASURES_TERRACE_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public TerraceArea( AreaValue value )
	{
		// Chaining to this() first sets the key before the value is stored.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a terrace area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public TerraceArea( Number number, AreaValue.Unit unit )
	{
		this();
		// A null number never reaches setValue, so the attribute stays as the empty constructor
		// left it.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Returns the terrace area value in its stored unit.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA );
	}

	/**
	 * Same as get(estate), but in the given unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	/**
	 * Each typed getter forwards the terrace area key and unit to the inherited helper; only the
	 * return type changes.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	/**
	 * A string form without a locale; the next overload takes one.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, unit, locale );
	}

	/**
	 * All three put overloads write under the terrace area key, from text, a number or an
	 * AreaValue.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_TERRACE_AREA, value );
	}

}
