/*
 * Gives the day-nursery distance attribute a typed wrapper over ComplexLengthAttrib. Instances are
 * created through constructors that all pass through the no-argument one. A set of static helpers
 * reads or writes the attribute on an EstateImpl, each supplying the fixed OpenEstateAttrib key
 * and handing the call to the inherited static method of the same name and argument shape.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The complex attribute for the distance to the next day nursery.
 */
public final class DistanceToDayNursery
  extends ComplexLengthAttrib
{

  public DistanceToDayNursery()
  {
    // The key is the only attribute-specific input; the constructors below reuse it by calling
    // this().
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null );
  }

  public DistanceToDayNursery( LengthValue value )
  {
    this();
    setValue( value );
  }

  /**
   * When value is null, the instance keeps the state set by the no-argument constructor. Otherwise
   * LengthValue.parse combines the number with its unit, so for example 300 and a given unit
   * become one LengthValue before setValue stores it.
   */
  public DistanceToDayNursery( Number value, LengthValue.Unit unit )
  {
    this();
    if ( value != null )
      setValue( LengthValue.parse( value, unit ) );
  }

  public static LengthValue get( EstateImpl estate )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY );
  }

  public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  /**
   * The getAs methods differ only in return type (BigDecimal, BigInteger, Double, Float, Integer,
   * Long or String), and each passes the requested unit on with the key.
   */
  public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, unit, locale );
  }

  public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, value, unit );
  }

  public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, value, unit );
  }

  /**
   * Stores a prepared LengthValue under the fixed key, instead of the number-and-unit or text
   * forms taken by the overloads above.
   */
  public static void put( EstateImpl estate, LengthValue value )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, value );
  }

}
