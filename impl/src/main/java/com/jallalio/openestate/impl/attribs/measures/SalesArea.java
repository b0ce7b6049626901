package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The sales area determines the space which can be used for sales.
 * 
 * @see AreaValue
 */
public final class SalesArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public SalesArea()
	{
		// Instances and the static helpers below share this sales area key; a null initial value
		// leaves the attribute empty.
		super( OpenEstateAttrib.MEASURES_SALES_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public SalesArea( AreaValue value )
	{
		// this() must run first so the key exists before setValue.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a sales area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public SalesArea( Number number, AreaValue.Unit unit )
	{
		this();
		// A null number bypasses setValue, giving the same state as the empty constructor.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Returns the sales area value as stored, in its own unit.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_SALES_AREA );
	}

	/**
	 * Same as get(estate), but in the given unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	/**
	 * Each typed getter forwards the sales area key and unit; only the number type returned
	 * differs.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	/**
	 * A string form without a locale; the next overload takes one.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_SALES_AREA, unit, locale );
	}

	/**
	 * The put overloads write text, numeric or AreaValue input under the sales area key.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_SALES_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_SALES_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_SALES_AREA, value );
	}

}
