/*
 * Wraps the secondary-school distance as a length attribute on top of ComplexLengthAttrib. An
 * instance gets its key from the no-argument constructor and can then take a value, either as a
 * LengthValue or as a number with a unit. For code that works on an EstateImpl directly, the
 * static methods forward to inherited helpers with SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL
 * added. As a result, this class holds no state or logic beyond the key itself.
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
 * Stores the distance to the next secondary school.
 */
public final class DistanceToSecondarySchool extends ComplexLengthAttrib {
  
  /**
   * Every instance gets the secondary-school key here, with null as the superclass's second
   * argument.
   */
  public DistanceToSecondarySchool() {
    super( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null );
  }

  public DistanceToSecondarySchool(LengthValue value) {
    this();
    setValue(value);
  }

  /**
   * The null test keeps LengthValue.parse from being called without a number; in that case the
   * attribute keeps the state left by this().
   */
  public DistanceToSecondarySchool(Number value, LengthValue.Unit unit) {
    this();
    if (value != null) this.setValue(LengthValue.parse(value, unit));
  }

  /**
   * Returns whatever the inherited key-based get returns for this estate, with no conversion
   * applied here.
   */
  public static LengthValue get(EstateImpl estate) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL);
  }
  
  public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
    return get(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  /**
   * The numeric getters from here down differ only in the return type requested from their
   * inherited counterparts.
   */
  public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigDecimal(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsBigInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
    return getAsDouble(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
    return getAsFloat(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
    return getAsInteger(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
    return getAsLong(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit);
  }
  
  /**
   * The locale is forwarded together with the unit, so any locale-dependent text comes from the
   * inherited method.
   */
  public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
    return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, unit, locale);
  }
  
  /**
   * Text input goes to the inherited put together with the unit; any parsing happens there, not in
   * this class.
   */
  public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, value, unit);
  }
  
  public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, value, unit);
  }
  
  public static void put(EstateImpl estate, LengthValue value) {
    put(estate, OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, value);
  }
}
