/*
 * Ties the distance-to-college attribute key to the length-attribute logic inherited from
 * ComplexLengthAttrib. Constructors build an instance holding one LengthValue. The static helpers
 * read and write the same attribute directly on an EstateImpl by passing the fixed key to the
 * inherited static methods of the same names, so callers never pass the key themselves.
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
 * The complex attribute for the distance to the next college.
 */
public final class DistanceToCollege
  extends ComplexLengthAttrib
{

  /**
   * Every other constructor calls this one first, so the attribute key is set in this one place
   * before any value is stored.
   */
  public DistanceToCollege()
  {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null );
  }

  public DistanceToCollege( LengthValue value )
  {
    this();
    setValue( value );
  }

  /**
   * A null number skips parsing and leaves the instance as the no-argument constructor built it.
   * Otherwise a number such as 2.5 and its unit go through LengthValue.parse, and the resulting
   * LengthValue is stored.
   */
  public DistanceToCollege( Number value, LengthValue.Unit unit )
  {
    this();
    if ( value != null )
      setValue( LengthValue.parse( value, unit ) );
  }

  /**
   * Reads the stored length without naming a unit, whereas the overload below also passes a
   * requested unit along with the key.
   */
  public static LengthValue get( EstateImpl estate )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE );
  }

  public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, unit, locale );
  }

  public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, value, unit );
  }

  public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, value, unit );
  }

  /**
   * Stores an already built LengthValue under the same key the getters use; the two overloads
   * above take text or a number plus a unit instead.
   */
  public static void put( EstateImpl estate, LengthValue value )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, value );
  }

}
