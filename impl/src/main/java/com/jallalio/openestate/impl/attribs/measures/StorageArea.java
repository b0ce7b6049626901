package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The storage area determines the space which can be used for storage.
 * 
 * @see AreaValue
 */
public final class StorageArea extends ComplexAreaAttrib
{

	/**
	 * Create an empty attribute.
	 */
	public StorageArea()
	{
		// The storage area key set here is shared with the static helpers below, so both touch one
		// attribute; a null value means empty.
		super( OpenEstateAttrib.MEASURES_STORAGE_AREA, null );
	}

	/**
	 * Create an attribute with the given value.
	 */
	public StorageArea( AreaValue value )
	{
		// this() runs first so setValue works on an attribute that already has its key.
		this();
		setValue( value );
	}
	
	/**
	 * Create an attribute with the given area value, built from the number
	 * and its unit. If a value of <code>null</code> is given, the attribute state
	 * is identical to the state at creation time.
	 * 
	 * @param number the number represents a storage area
	 * @param unit the corresponding measure unit
	 * 
	 * @see #setValue(com.jallalio.openestate.impl.values.AreaValue)
	 */
	public StorageArea( Number number, AreaValue.Unit unit )
	{
		this();
		// With a null number, setValue is not called and the attribute matches a freshly built
		// empty one.
		if( number != null ) setValue( AreaValue.parse( number, unit ) );
	}

	/**
	 * Returns the stored storage area value without converting its unit.
	 */
	public static AreaValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA );
	}

	/**
	 * Like get(estate), but in the requested unit.
	 */
	public static AreaValue get( EstateImpl estate, AreaValue.Unit unit )
	{
		return get( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	/**
	 * The typed getters pass the storage area key and unit on and differ only in the type
	 * returned.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static Double getAsDouble( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static Float getAsFloat( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static Integer getAsInteger( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static Long getAsLong( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	/**
	 * A string form without a locale; the overload below accepts one.
	 */
	public static String getAsString( EstateImpl estate, AreaValue.Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit );
	}

	public static String getAsString( EstateImpl estate, AreaValue.Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, unit, locale );
	}

	/**
	 * The put overloads accept text, a number or an AreaValue and store under the storage area
	 * key.
	 */
	public static void put( EstateImpl estate, String value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, value, unit );
	}

	public static void put( EstateImpl estate, Number value, AreaValue.Unit unit )
	{
		put( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, value, unit );
	}

	public static void put( EstateImpl estate, AreaValue value )
	{
		put( estate, OpenEstateAttrib.MEASURES_STORAGE_AREA, value );
	}

}
