/*
 * Ties the university distance to ComplexLengthAttrib's length handling under the key
 * SURROUNDINGS_DISTANCE_TO_UNIVERSITY. The default constructor sets that key, and the two value
 * constructors call it before storing a LengthValue. The static helpers are pass-throughs to the
 * inherited static methods for getting a value as a LengthValue, a number type or text, and for
 * putting a value. Each one inserts the same key, so data written with put is read back by the
 * matching getters.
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
 * Stores the distance to the next university.
 */
public final class DistanceToUniversity extends ComplexLengthAttrib {
  
  /**
   * Sets the university key with null as the superclass's second argument; every other constructor
   * starts with this().
   */
  public DistanceToUniversity() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null );
  }

  public DistanceToUniversity(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * A null value skips both parsing and setValue; any other value is combined with unit by
   * LengthValue.parse and then stored.
   */
  public DistanceToUniversity(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  /**
   * Returns the stored value via the inherited key-based get, with no unit given.
   */
  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY);
  }
  
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  /**
   * The Integer and Long getters forward in the same way as the wider types above, with only the
   * requested type changing.
   */
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, unit, locale);
  }
  
  /**
   * All three put overloads write to the same key; this one forwards the text and unit for the
   * inherited method to handle.
   */
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, value, unit);
  }
  
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, value, unit);
  }
  
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, value);
  }
}
