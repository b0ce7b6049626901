package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * 'Measure rented'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleNumericAttrib} class to
 * manipulate the stored attribute data.
 * </p>
 */
public final class RentedPercentage extends SimpleNumericAttrib {

  /**
   * Create new instance of this attribute.
   */
  public RentedPercentage() {
    // This differs from PeopleMaximumCount only in the key and in passing 2 instead of 0 as the
    // second argument, whose meaning is defined by SimpleNumericAttrib.
    super(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, Integer.valueOf(2), null, null, Boolean.TRUE, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param number attribute value
   */
  public RentedPercentage(Number number) {
    // The constructor chains first, so the numeric settings are always applied before any value is
    // set.
    this();
    // A null number is skipped, so new RentedPercentage(null) is the same as an empty instance.
    if (null != number) {
      setValue(number);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleNumericAttrib#get(EstateImpl, String)
   */
  public static Number get(final EstateImpl estate) {
    // Every static accessor in this class only forwards to SimpleNumericAttrib with the
    // ADMINISTRATION_RENTED_PERCENTAGE key. No range check is done here.
    return SimpleNumericAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsBigDecimal(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsBigDecimal(EstateImpl, String)
   */
  public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsBigInteger(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsBigInteger(EstateImpl, String)
   */
  public static BigInteger getAsBigInteger(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsDouble(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsDouble(EstateImpl, String)
   */
  public static Double getAsDouble(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsFloat(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsFloat(EstateImpl, String)
   */
  public static Float getAsFloat(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsInteger(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsInteger(EstateImpl, String)
   */
  public static Integer getAsInteger(final EstateImpl estate) {
    // Conversion to Integer, and any loss of a fractional part, happens in SimpleNumericAttrib,
    // not in this class.
    return SimpleNumericAttrib.getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsLong(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsLong(EstateImpl, String)
   */
  public static Long getAsLong(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleNumericAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, locale);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleNumericAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    // The String overload leaves parsing and rejection of bad text to SimpleNumericAttrib.
    SimpleNumericAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, Number)
   * @see SimpleNumericAttrib#put(EstateImpl, String, Number)
   */
  public static void put(final EstateImpl estate, final Number value) {
    SimpleNumericAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, value);
  }
}
