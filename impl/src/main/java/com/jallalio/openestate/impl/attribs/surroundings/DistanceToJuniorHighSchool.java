/*
 * Adapts ComplexLengthAttrib to the junior-high-school distance attribute. The constructors
 * produce an attribute object with a single length value, set after the no-argument constructor
 * has fixed the key. The static helpers read that attribute from, or write it into, an EstateImpl
 * by adding the same fixed key and calling the inherited static method of the same name.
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
 * The complex attribute for the distance to the next junior high school.
 */
public final class DistanceToJuniorHighSchool
  extends ComplexLengthAttrib
{

  public DistanceToJuniorHighSchool()
  {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null );
  }

  /**
   * The argument reaches setValue exactly as given, with no null check, unlike in the Number-based
   * constructor below.
   */
  public DistanceToJuniorHighSchool( LengthValue value )
  {
    this();
    setValue( value );
  }

  /**
   * Parsing happens only for a non-null number. For instance, 0.8 with a given unit becomes one
   * LengthValue through LengthValue.parse, which setValue then stores.
   */
  public DistanceToJuniorHighSchool( Number value, LengthValue.Unit unit )
  {
    this();
    if ( value != null )
      setValue( LengthValue.parse( value, unit ) );
  }

  public static LengthValue get( EstateImpl estate )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL );
  }

  public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  /**
   * Returns the value as a BigDecimal for the requested unit, passing both on with the key; the
   * other getAs methods follow the same pattern with other return types.
   */
  public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit );
  }

  /**
   * Locale-taking variant of getAsString; the locale is passed to the inherited method together
   * with the unit and key.
   */
  public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, unit, locale );
  }

  public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, value, unit );
  }

  public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, value, unit );
  }

  /**
   * Last put overload: it takes a complete LengthValue, so it needs no unit parameter.
   */
  public static void put( EstateImpl estate, LengthValue value )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, value );
  }

}
