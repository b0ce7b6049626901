/*
 * Exposes the sea-distance attribute as a length attribute built on ComplexLengthAttrib.
 * Constructors fix the attribute key first and then optionally store a value. The static methods
 * form a thin facade over the inherited static helpers: each adds SURROUNDINGS_DISTANCE_TO_SEA to
 * the caller's arguments, so reads and writes on an EstateImpl always meet under one key.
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
 * Stores the distance to the next sea side.
 */
public final class DistanceToSea extends ComplexLengthAttrib {
  
  /**
   * Fixes the sea-distance key for this instance and passes null to the superclass as its second
   * argument; both other constructors run this first.
   */
  public DistanceToSea() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null );
  }

  /**
   * this() runs before setValue, so the key is in place when the value is stored; the value is
   * passed on without a null check.
   */
  public DistanceToSea(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * With a null number, new DistanceToSea(null, unit) ends in the same state as new
   * DistanceToSea(); a non-null number is turned into a LengthValue by parse with the given unit.
   */
  public DistanceToSea(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA);
  }
  
  /**
   * The unit argument is forwarded untouched, together with the key, to the inherited overload.
   */
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, unit, locale);
  }
  
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, value, unit);
  }
  
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, value, unit);
  }
  
  /**
   * This variant takes no unit parameter; the LengthValue is handed to the inherited put as is.
   */
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, value);
  }
}
