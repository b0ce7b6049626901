/*
 * Connects the comprehensive-school distance attribute to the shared length handling of
 * ComplexLengthAttrib. The three constructors yield a single attribute object carrying an optional
 * length. The static methods let callers get or put that attribute on an EstateImpl without
 * spelling out its key: each adds the fixed OpenEstateAttrib constant and hands the call to the
 * inherited static method with the same name.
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
 * The complex attribute for the distance to the next comprehensive school.
 */
public final class DistanceToComprehensiveSchool
  extends ComplexLengthAttrib
{

  public DistanceToComprehensiveSchool()
  {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null );
  }

  /**
   * Calls this() before setValue so the key is in place first. The argument is handed to setValue
   * unchecked, so a null value is handled however setValue handles it.
   */
  public DistanceToComprehensiveSchool( LengthValue value )
  {
    this();
    setValue( value );
  }

  /**
   * Only a non-null number is parsed; with null, setValue is never called, unlike in the
   * LengthValue constructor above.
   */
  public DistanceToComprehensiveSchool( Number value, LengthValue.Unit unit )
  {
    this();
    if ( value != null )
      setValue( LengthValue.parse( value, unit ) );
  }

  public static LengthValue get( EstateImpl estate )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL );
  }

  /**
   * Like every getAs method below, this overload passes a caller-chosen unit along with the key.
   */
  public static LengthValue get( EstateImpl estate, LengthValue.Unit unit )
  {
    return get( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static BigDecimal getAsBigDecimal( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigDecimal( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static BigInteger getAsBigInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsBigInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static Double getAsDouble( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsDouble( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static Float getAsFloat( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsFloat( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static Integer getAsInteger( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsInteger( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static Long getAsLong( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsLong( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  public static String getAsString( EstateImpl estate, LengthValue.Unit unit )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit );
  }

  /**
   * Adds a Locale to the arguments passed on; the overload above leaves it out.
   */
  public static String getAsString( EstateImpl estate, LengthValue.Unit unit, Locale locale )
  {
    return getAsString( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, unit, locale );
  }

  /**
   * Accepts the length as text with its unit; any parsing of that text happens in the inherited
   * put, not here.
   */
  public static void put( EstateImpl estate, String value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, value, unit );
  }

  public static void put( EstateImpl estate, Number value, LengthValue.Unit unit )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, value, unit );
  }

  public static void put( EstateImpl estate, LengthValue value )
  {
    put( estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, value );
  }

}
