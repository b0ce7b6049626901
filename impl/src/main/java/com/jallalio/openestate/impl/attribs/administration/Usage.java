package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * 'Purpose of the object'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link ComplexEnumAttrib} class to
 * manipulate the stored attribute data.
 * </p>
 */
public final class Usage extends ComplexEnumAttrib<Usage.Option> {

  /**
   * Create new empty instance of this attribute.
   */
  public Usage() {
    // Passing null as the second argument builds an empty attribute. Usage can hold several
    // options at once.
    super(OpenEstateAttrib.ADMINISTRATION_USAGE, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param purpose
   */
  public Usage(Option purpose) {
    // A single option is wrapped in a one-element array. A null option becomes a null array, which
    // the array constructor skips.
    this((null != purpose) ? new Option[]{purpose} : null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param purpose
   */
  public Usage(Option[] purpose) {
    this();
    // A null array is skipped. An empty array is still passed to setValue.
    if (null != purpose) {
      setValue(purpose);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see ComplexEnumAttrib#get(EstateImpl, String)
   */
  public static Option[] get(final EstateImpl estate) {
    // The cast assumes the stored array has the runtime type Option[]. This relies on
    // getOptionsArray below building a typed array.
    return (Option[]) ComplexEnumAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_USAGE);
  }

  /**
   * @param estate
   * @see #get(EstateImpl)
   */
  public static List<Option> getAsList(final EstateImpl estate) {
    // The list is never null and keeps the stored order. It is empty when nothing is stored.
    List<Option> result = new ArrayList<Option>();
    Option[] options = get(estate);
    if (null != options) {
      result.addAll(Arrays.asList(options));
    }
    return result;
  }

  /**
   * @param estate
   * @param delimiter
   * @see #getAsString(EstateImpl, String, String)
   * @see ComplexEnumAttrib#getAsString(EstateImpl, String, String)
   */
  public static String getAsString(final EstateImpl estate, final String delimiter) {
    return ComplexEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, delimiter);
  }

  /**
   * @param estate
   * @param delimiter
   * @param locale
   * @see #getAsString(EstateImpl, String, String, Locale)
   * @see ComplexEnumAttrib#getAsString(EstateImpl, String, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final String delimiter, final Locale locale) {
    return ComplexEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, delimiter, locale);
  }

  @Override
  public Option getOption(String name) {
    try {
      // An unknown name, or null, yields null instead of an exception.
      return Option.valueOf(name);
    } catch (Exception ex) {
      return null;
    }
  }

  @Override
  public Option[] getOptions() {
    return Option.values();
  }

  @Override
  public Option[] getOptionsArray(Collection<Option> collection) {
    // Null and empty input both give a fresh zero-length array. toArray with a typed array keeps
    // the Option[] runtime type the cast in get depends on; for example, {RESIDENTIAL, GARDEN}
    // becomes an Option[2].
    return (null == collection || collection.isEmpty()) ? new Option[0] : collection.toArray(new Option[collection.size()]);
  }

  /**
   * @param estate
   * @param value
   * @see #hasOption(EstateImpl, String, Option)
   * @see ComplexEnumAttrib#hasOption(EstateImpl, String, Option)
   */
  public static boolean hasOption(final EstateImpl estate, Option value) {
    // This checks for one option within the stored set. The check is done by ComplexEnumAttrib.
    return ComplexEnumAttrib.hasOption(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, value);
  }

  /**
   * @param estate
   * @param values
   * @see #put(EstateImpl, String, Option[])
   * @see ComplexEnumAttrib#put(EstateImpl, String, Option[])
   */
  public static void put(final EstateImpl estate, final Option[] values) {
    ComplexEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, values);
  }

  /**
   * @param estate
   * @param values
   * @see #put(EstateImpl, String, String[])
   * @see ComplexEnumAttrib#put(EstateImpl, String, String[])
   */
  public static void put(final EstateImpl estate, final String[] values) {
    ComplexEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, values);
  }

  /**
   * @param estate
   * @param value
   * @see #putOption(EstateImpl, String, Option)
   * @see ComplexEnumAttrib#putOption(EstateImpl, String, Option)
   */
  public static void putOption(final EstateImpl estate, final Option value) {
    // putOption and removeOption change one entry of the stored set. Handling of duplicates and
    // absent entries is left to ComplexEnumAttrib.
    ComplexEnumAttrib.putOption(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, value);
  }

  /**
   * @param estate
   * @param value
   * @see #putOption(EstateImpl, String, String)
   * @see ComplexEnumAttrib#putOption(EstateImpl, String, String)
   */
  public static void putOption(final EstateImpl estate, final String value) {
    ComplexEnumAttrib.putOption(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, value);
  }

  /**
   * @param estate
   * @param value
   * @see #removeOption(EstateImpl, String, Option)
   * @see ComplexEnumAttrib#removeOption(EstateImpl, String, Option)
   */
  public static void removeOption(final EstateImpl estate, final Option value) {
    ComplexEnumAttrib.removeOption(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, value);
  }

  /**
   * @param estate
   * @param value
   * @see #removeOption(EstateImpl, String, String)
   * @see ComplexEnumAttrib#removeOption(EstateImpl, String, String)
   */
  public static void removeOption(final EstateImpl estate, final String value) {
    ComplexEnumAttrib.removeOption(estate, OpenEstateAttrib.ADMINISTRATION_USAGE, value);
  }

  /**
   * The constant names are the accepted input names for getOption and for the String overloads, so
   * renaming a constant changes which stored names are recognised.
   */
  public static enum Option implements Translatable {

    /**
     * Investment
     */
    INVESTMENT(I18n.marktr("investment")),
    /**
     * Housing, Residential
     */
    RESIDENTIAL(I18n.marktr("residence")),
    /**
     * Business, Commercial utilisation
     */
    COMMERCIAL(I18n.marktr("commercial")),
    /**
     * Recreation
     */
    LEISURE(I18n.marktr("leisure")),
    /**
     * Garden
     */
    GARDEN(I18n.marktr("garden")),
    /**
     * Miscellaneous
     */
    MISC(I18n.marktr("miscellaneous"));

    private final String i18nKey;

    private Option(String i18nKey) {
      this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
      return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
      return OpenEstateUtils.getI18nString(i18nKey, locale);
    }
  }
}
