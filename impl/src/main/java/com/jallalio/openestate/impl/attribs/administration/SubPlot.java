package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 'Parcelled floor plan'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link ComplexStringAttrib} class to manipulate
 * the stored attribute data.
 * </p>
 */
public final class SubPlot extends ComplexStringAttrib {

  /**
   * Create new instance of this attribute.
   */
  public SubPlot() {
    // The arguments are the attribute key, 100 and null, the same as RegionalNotes; their meaning
    // is defined by ComplexStringAttrib.
    super(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, 100, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param value  attribute value
   * @param locale attribute locale
   * @see #SubPlot(String, String)
   */
  public SubPlot(String value, Locale locale) {
    // A null Locale becomes a null locale string, which leaves the attribute empty.
    this(value, (null == locale) ? null : locale.toString());
  }

  /**
   * Create new instance of this attribute.
   *
   * @param value  attribute value
   * @param locale attribute locale
   */
  public SubPlot(String value, String locale) {
    this();
    // A value is stored only when both the value and the locale are non-blank. Both are trimmed
    // first.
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
    // The static accessors forward to ComplexStringAttrib with the ADMINISTRATION_SUB_PLOT key,
    // which stores one text per locale.
    return ComplexStringAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, locale);
  }

  /**
   * @param estate
   * @param locale
   * @see #get(EstateImpl, String, String)
   * @see ComplexStringAttrib#get(EstateImpl, String, String)
   */
  public static String get(final EstateImpl estate, final String locale) {
    return ComplexStringAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, locale);
  }

  /**
   * @param estate
   * @param values
   * @see #put(EstateImpl, String, Map)
   * @see ComplexStringAttrib#put(EstateImpl, String, Map)
   */
  public static void put(final EstateImpl estate,
          final Map<String, String> values) {
    ComplexStringAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, values);
  }

  /**
   * @param estate
   * @param value
   * @param locale
   * @see #putValue(EstateImpl, String, Locale, String)
   * @see ComplexStringAttrib#putValue(EstateImpl, String, Locale, String)
   */
  public static void putValue(final EstateImpl estate, final Locale locale, final String value) {
    ComplexStringAttrib.putValue(estate, OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, locale, value);
  }

  /**
   * @param estate
   * @param value
   * @param locale
   * @see #putValue(EstateImpl, String, String, String)
   * @see ComplexStringAttrib#putValue(EstateImpl, String, String, String)
   */
  public static void putValue(final EstateImpl estate, final String locale, final String value) {
    ComplexStringAttrib.putValue(estate, OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, locale, value);
  }
}
