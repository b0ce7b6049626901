/*
 * Connects one surroundings attribute key to the generic length handling of ComplexLengthAttrib.
 * All three constructors start from the no-argument one, so the key is fixed before any value is
 * set. The static helpers let callers read, convert or write this distance on an EstateImpl
 * without naming the key. Each one passes SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, plus its own
 * arguments, to the inherited static method of the same name and returns that result unchanged.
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
 * Stores the distance to the next public recreational area.
 */
public final class DistanceToRecreationalArea extends ComplexLengthAttrib {
  
  /**
   * Hands the key and a null second argument to the superclass; the other two constructors chain
   * here, so every instance carries this key.
   */
  public DistanceToRecreationalArea() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null );
  }

  public DistanceToRecreationalArea(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * When value is null, setValue is never called and the instance stays as the default constructor
   * built it; otherwise LengthValue.parse combines the number with the unit before it is stored.
   */
  public DistanceToRecreationalArea(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  /**
   * Resolves to the inherited get that takes the attribute key, not to the unit overload below,
   * because the key's type is not LengthValue.Unit.
   */
  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA);
  }
  
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  /**
   * Differs from the next overload only in that it passes no Locale to the inherited method.
   */
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, unit, locale);
  }
  
  /**
   * The three put variants take text, a number or a finished LengthValue, and all write under the
   * same key that the getters above read.
   */
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, value, unit);
  }
  
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, value, unit);
  }
  
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, value);
  }
}
