/*
 * Exposes the distance to the next shopping facility as a length attribute keyed by
 * OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING. Constructors produce attribute objects,
 * chaining through the no-arg one so the key is always present. The static helpers act on an
 * EstateImpl: each inserts the key and delegates to the inherited ComplexLengthAttrib overload
 * with the same name, which does the reading, converting or storing.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.LengthValue.Unit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**	Distance to next shopping facility */
public final class DistanceToNextShopping extends ComplexLengthAttrib
{
	/**
	 * Every instance is created with this key. The superclass receives null as its second
	 * argument.
	 */
	public DistanceToNextShopping()
	{
		super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, null );
	}

	public DistanceToNextShopping( LengthValue value )
	{
		this();
		setValue( value );
	}

	/**
	 * Skips setValue when the number is null, so such an attribute matches the no-arg one. A
	 * present number is combined with the unit by LengthValue.parse.
	 */
	public DistanceToNextShopping( Number value, Unit unit )
	{
		this();
		if ( value != null )
			setValue( LengthValue.parse( value, unit ) );
	}

	public static LengthValue get( EstateImpl estate )
	{
		return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING );
	}

	public static LengthValue get( EstateImpl estate, Unit unit )
	{
		return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	/**
	 * The key argument makes the call resolve to the inherited three-argument overload rather than
	 * recurse into this method.
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate, Unit unit )
	{
		return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	public static BigInteger getAsBigInteger( EstateImpl estate, Unit unit )
	{
		return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	public static Double getAsDouble( EstateImpl estate, Unit unit )
	{
		return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	public static Float getAsFloat( EstateImpl estate, Unit unit )
	{
		return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	/**
	 * Any narrowing of the stored length to Integer is handled by the inherited getAsInteger. This
	 * method only fixes the key.
	 */
	public static Integer getAsInteger( EstateImpl estate, Unit unit )
	{
		return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	public static Long getAsLong( EstateImpl estate, Unit unit )
	{
		return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	/**
	 * Formats the shopping distance in the given unit by calling the inherited getAsString with
	 * the key filled in.
	 */
	public static String getAsString( EstateImpl estate, Unit unit )
	{
		return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit );
	}

	public static String getAsString( EstateImpl estate, Unit unit, Locale locale )
	{
		return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, unit, locale );
	}

	public static void put( EstateImpl estate, String value, Unit unit )
	{
		put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, value, unit );
	}

	/**
	 * Hands the raw number and unit with this key to the inherited put. A LengthValue is not built
	 * here.
	 */
	public static void put( EstateImpl estate, Number value, Unit unit )
	{
		put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, value, unit );
	}

	public static void put( EstateImpl estate, LengthValue value )
	{
		put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_SHOPPING, value );
	}
}
