package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.LengthValue.Unit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**	Distance to lake */
public final class DistanceToLake extends ComplexLengthAttrib
{
	/**
	 * Starts with no value. The lake-distance key passed here is what binds the instance to its
	 * attribute.
	 */
	public DistanceToLake()
	{
		super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null );
	}

	public DistanceToLake( LengthValue value )
	{
		// Calling this() first sets the key before setValue runs.
		this();
		setValue( value );
	}

	public DistanceToLake( Number value, Unit unit )
	{
		this();
		// A null number leaves the instance empty. The unit is then ignored, since parse is
		// reached only with a non-null value.
		if ( value != null )
			setValue( LengthValue.parse( value, unit ) );
	}

	/**
	 * The static accessors read from the given estate under the same key the constructors use.
	 * Unit and locale are passed on unchanged.
	 */
	public static LengthValue get( EstateImpl index )
	{
		return get( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE );
	}

	public static LengthValue get( EstateImpl index, Unit unit )
	{
		return get( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static BigDecimal getAsBigDecimal( EstateImpl index, Unit unit )
	{
		return getAsBigDecimal( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl index, Unit unit )
	{
		return getAsBigInteger( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static Double getAsDouble( EstateImpl index, Unit unit )
	{
		return getAsDouble( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static Float getAsFloat( EstateImpl index, Unit unit )
	{
		return getAsFloat( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static Integer getAsInteger( EstateImpl index, Unit unit )
	{
		return getAsInteger( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static Long getAsLong( EstateImpl index, Unit unit )
	{
		return getAsLong( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static String getAsString( EstateImpl index, Unit unit )
	{
		return getAsString( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit );
	}

	public static String getAsString( EstateImpl index, Unit unit, Locale locale )
	{
		return getAsString( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, unit, locale );
	}

	/**
	 * Every put overload writes under the lake-distance key. The String and Number forms hand the
	 * unit on with the raw value.
	 */
	public static void put( EstateImpl index, String value, Unit unit )
	{
		put( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, value, unit );
	}

	public static void put( EstateImpl index, Number value, Unit unit )
	{
		put( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, value, unit );
	}

	public static void put( EstateImpl index, LengthValue value )
	{
		put( index, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, value );
	}
}
