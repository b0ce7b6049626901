package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * 'Maximum number of people who are allowed to use the house'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleNumericAttrib} class to
 * manipulate the stored attribute data.
 * </p>
 */
public final class PeopleMaximumCount extends SimpleNumericAttrib {

  /**
   * Create new instance of this attribute.
   */
  public PeopleMaximumCount() {
    // The constructor arguments are the attribute key, Integer 0, null, null, Boolean.TRUE and
    // null; their meaning is defined by SimpleNumericAttrib. This class differs from
    // RentedPercentage only in the key and in passing 0 where that class passes 2.
    super(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, Integer.valueOf(0), null, null, Boolean.TRUE, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param number attribute value
   */
  public PeopleMaximumCount(Number number) {
    // Chaining to the no-argument constructor first keeps the key and the numeric settings
    // identical for both constructors.
    this();
    // A null number is skipped rather than passed to setValue, so new PeopleMaximumCount(null) is
    // the same as new PeopleMaximumCount().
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
    // Every static accessor in this class only forwards to SimpleNumericAttrib with the fixed
    // ADMINISTRATION_PEOPLE_MAXIMUM_COUNT key. Conversion, rounding and the result for a missing
    // value are decided there.
    return SimpleNumericAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsBigDecimal(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsBigDecimal(EstateImpl, String)
   */
  public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsBigInteger(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsBigInteger(EstateImpl, String)
   */
  public static BigInteger getAsBigInteger(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsDouble(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsDouble(EstateImpl, String)
   */
  public static Double getAsDouble(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsFloat(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsFloat(EstateImpl, String)
   */
  public static Float getAsFloat(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsInteger(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsInteger(EstateImpl, String)
   */
  public static Integer getAsInteger(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsLong(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsLong(EstateImpl, String)
   */
  public static Long getAsLong(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleNumericAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleNumericAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, locale);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleNumericAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    // The String overload hands the raw text to SimpleNumericAttrib, which does the parsing. This
    // class does no checking of its own.
    SimpleNumericAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, Number)
   * @see SimpleNumericAttrib#put(EstateImpl, String, Number)
   */
  public static void put(final EstateImpl estate, final Number value) {
    SimpleNumericAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, value);
  }
}
