/*
 * Handles the sports-facilities distance through the shared length-attribute logic of
 * ComplexLengthAttrib. Construction always goes through the no-argument constructor, which sets
 * SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES. After that, a value may be set directly or parsed
 * from a number and unit. The static methods let callers reach the same attribute on an
 * EstateImpl; each adds the key and returns the result of the inherited static method with the
 * same name, so conversion and formatting never happen in this class.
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
 * Stores the distance to the next public sports facilities.
 */
public final class DistanceToSportsFacilities extends ComplexLengthAttrib {
  
  /**
   * Passes this attribute's key and a null second argument up; both value constructors depend on
   * it through this().
   */
  public DistanceToSportsFacilities() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null );
  }

  /**
   * Stores the given LengthValue after the key is set; a null argument is handed to setValue
   * unchanged.
   */
  public DistanceToSportsFacilities(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * Only a non-null number reaches LengthValue.parse; with null, the object is left exactly as
   * this() made it.
   */
  public DistanceToSportsFacilities(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  /**
   * Static, so it needs no instance: it forwards the estate and the key to the inherited get.
   */
  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES);
  }
  
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit);
  }
  
  /**
   * Same as the two-argument form but also forwards the Locale to the inherited getAsString.
   */
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, unit, locale);
  }
  
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, value, unit);
  }
  
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, value, unit);
  }
  
  /**
   * Forwards a finished LengthValue, so no unit is passed to the inherited put.
   */
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, value);
  }
}
