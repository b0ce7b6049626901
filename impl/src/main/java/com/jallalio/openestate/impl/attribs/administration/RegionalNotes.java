package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 'Regional remarks'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link ComplexStringAttrib} class to manipulate
 * the stored attribute data.
 * </p>
 */
public final class RegionalNotes extends ComplexStringAttrib {

  /**
   * Create new instance of this attribute.
   */
  public RegionalNotes() {
    // The arguments are the attribute key, 100 and null; their meaning is defined by
    // ComplexStringAttrib. SubPlot passes the same values.
    super(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, 100, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param value  attribute value
   * @param locale attribute locale
   * @see #RegionalNotes(String, String)
   */
  public RegionalNotes(String value, Locale locale) {
    // A null Locale becomes a null locale string, which the String constructor below then ignores,
    // leaving the attribute empty.
    this(value, (null == locale) ? null : locale.toString());
  }

  /**
   * Create new instance of this attribute.
   *
   * @param value  attribute value
   * @param locale attribute locale
   */
  public RegionalNotes(String value, String locale) {
    this();
    // Both the value and the locale must be non-blank, otherwise nothing is stored. Both are
    // trimmed, so " de " and "de" select the same entry.
    if ((!StringUtils.isBlank(value)) && (!StringUtils.isBlank(locale))) {
      putValue(locale.trim(), value.trim());
    }
  }

  /**
   * @param estate
   * @param locale
   * @see #get(EstateImpl, String, Locale)
   * @see ComplexStringAttrib#get(EstateImpl, String, Locale)
   */
  public static String get(final EstateImpl estate, final Locale locale) {
    // The static accessors forward to ComplexStringAttrib with the ADMINISTRATION_REGIONAL_NOTES
    // key, which stores one text per locale.
    return ComplexStringAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, locale);
  }

  /**
   * @param estate
   * @param locale
   * @see #get(EstateImpl, String, String)
   * @see ComplexStringAttrib#get(EstateImpl, String, String)
   */
  public static String get(final EstateImpl estate, final String locale) {
    return ComplexStringAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, locale);
  }

  /**
   * @param estate
   * @param values
   * @see #put(EstateImpl, String, Map)
   * @see ComplexStringAttrib#put(EstateImpl, String, Map)
   */
  public static void put(final EstateImpl estate,
          final Map<String, String> values) {
    // The whole map is passed on unchanged. Whether it replaces or adds to existing entries is
    // decided by ComplexStringAttrib.
    ComplexStringAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, values);
  }

  /**
   * @param estate
   * @param value
   * @param locale
   * @see #putValue(EstateImpl, String, Locale, String)
   * @see ComplexStringAttrib#putValue(EstateImpl, String, Locale, String)
   */
  public static void putValue(final EstateImpl estate, final Locale locale, final String value) {
    ComplexStringAttrib.putValue(estate, OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, locale, value);
  }

  /**
   * @param estate
   * @param value
   * @param locale
   * @see #putValue(EstateImpl, String, String, String)
   * @see ComplexStringAttrib#putValue(EstateImpl, String, String, String)
   */
  public static void putValue(final EstateImpl estate, final String locale, final String value) {
    ComplexStringAttrib.putValue(estate, OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, locale, value);
  }
}
