/*
 * Specializes ComplexLengthAttrib for the high-school distance attribute. Constructors create a
 * standalone attribute object holding one length. The static helpers work on an EstateImpl
 * directly, and all of them pass the fixed OpenEstateAttrib key to the inherited static methods
 * with the same names, so getting and putting this attribute never needs the key from the caller.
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
 * The complex attribute for the distance to the next high school.
 */
public final class DistanceToHighSchool
  extends ComplexLengthAttrib
{

  /**
   * This is the single point where the key is set; both value-taking constructors call this()
   * before anything else.
   */
  public DistanceToHighSchool()
  {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null );
  }

  public DistanceToHighSchool( LengthValue value )
  {
    this();
    setValue( value );
  }

  /**
   * There are two paths. A null number means this constructor stores no value. A non-null number
   * is paired with the unit in LengthValue.parse, so for example 5 with a given unit becomes the
   * stored LengthValue.
   */
  public DistanceToHighSchool( Number value, LengthValue.Unit unit )
  {
    this();
    if ( value != null )
      setValue( LengthValue.parse( value, unit ) );
  }

  public static LengthValue get( EstateImpl estate )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL );
  }

  /**
   * Does the same lookup as get(estate) but also passes a requested unit on.
   */
  public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  /**
   * Returns a Long; getAsInteger and getAsBigInteger above are the other integral forms, and all
   * of them pass on the same key and unit.
   */
  public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, unit, locale );
  }

  public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, value, unit );
  }

  /**
   * Number-plus-unit form of put. Unlike the constructor, it makes no null check on the number, so
   * null handling is left to the inherited put.
   */
  public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, value, unit );
  }

  public static void put( EstateImpl estate, LengthValue value )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, value );
  }

}
