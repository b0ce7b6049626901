/*
 * Represents the skiing-area distance as a ComplexLengthAttrib whose key is set once by the
 * default constructor. The value constructors chain to that constructor and then store a
 * LengthValue, either given directly or parsed from a number and unit. Every static accessor
 * delegates to the inherited static method of the same name, adding
 * SURROUNDINGS_DISTANCE_TO_SKIING_AREA, so getters and setters on an EstateImpl stay tied to a
 * single key.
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
 * Stores the distance to the next public skiing area.
 */
public final class DistanceToSkiingArea extends ComplexLengthAttrib {
  
  /**
   * Key first, null second: this is the only place that fixes the attribute key, and the other
   * constructors reuse it through this().
   */
  public DistanceToSkiingArea() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null );
  }

  public DistanceToSkiingArea(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * For example, a null value with any unit stores nothing, while a non-null value is passed with
   * its unit to LengthValue.parse and the result goes to setValue.
   */
  public DistanceToSkiingArea(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  /**
   * The key-based call needs no unit; the unit-taking overload just below forwards its unit as
   * well.
   */
  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA);
  }
  
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  /**
   * Calls the inherited getAsString without a Locale argument; the next overload adds one.
   */
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, unit, locale);
  }
  
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, value, unit);
  }
  
  /**
   * A Number input is forwarded with its unit; unlike the Number constructor, this method does no
   * null check of its own.
   */
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, value, unit);
  }
  
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, value);
  }
}
