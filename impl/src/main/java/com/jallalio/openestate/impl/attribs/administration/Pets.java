package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * 'Keeping animals'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleEnumAttrib} class to manipulate
 * the stored attribute data.
 * </p>
 */
public final class Pets extends SimpleEnumAttrib<Pets.Option> {

  /**
   * Create new empty instance of this attribute.
   */
  public Pets() {
    // Passing null as the second argument builds an empty attribute. The constructor that takes an
    // Option chains here first.
    super(OpenEstateAttrib.ADMINISTRATION_PETS, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param animalsAllowed attribute value
   */
  public Pets(Option animalsAllowed) {
    this();
    // A null option is skipped, leaving the attribute empty instead of calling setValue with null.
    if (null != animalsAllowed) {
      setValue(animalsAllowed);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleEnumAttrib#get(EstateImpl, String)
   */
  public static Option get(final EstateImpl estate) {
    // The cast is to Pets.Option. It relies on the estate holding an Option of this enum under
    // ADMINISTRATION_PETS.
    return (Option) SimpleEnumAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_PETS);
  }

  /**
   * @param estate
   * @see #get(EstateImpl)
   */
  public static List<Option> getAsList(final EstateImpl estate) {
    // The list always holds zero or one element and is never null. An empty list means no value is
    // stored.
    List<Option> result = new ArrayList<Option>();
    Option value = get(estate);
    if (null != value) {
      result.add(value);
    }
    return result;
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleEnumAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_PETS);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleEnumAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_PETS, locale);
  }

  @Override
  public Option getOption(String name) {
    // An unknown name, or null, yields null instead of an exception. Callers must treat null as
    // "no such option".
    try {
      return Option.valueOf(name);
    } catch (Exception ex) {
      return null;
    }
  }

  @Override
  public Option[] getOptions() {
    // values() returns a new array on each call, in declaration order: YES, NO, AS_APPOINTED.
    return Option.values();
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleEnumAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final Option value) {
    SimpleEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_PETS, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleEnumAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    SimpleEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_PETS, value);
  }

  /**
   * The constant names are what valueOf resolves in getOption, so renaming a constant changes
   * which names are accepted. The i18n keys only affect the displayed text.
   */
  public static enum Option implements Translatable {

    /**
     * Residents are allowed to keep animals in the house or flat.
     */
    YES(I18n.marktr("yes")),
    /**
     * Residents are not allowed to keep animals in the house or flat.
     */
    NO(I18n.marktr("no")),
    /**
     * Keeping pets is allowed by appointment.
     */
    AS_APPOINTED(I18n.marktr("by appointment"));

    private final String i18nKey;

    private Option(String i18nKey) {
      this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
      // A null locale is handed on to OpenEstateUtils.getI18nString, which decides what null
      // means.
      return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
      return OpenEstateUtils.getI18nString(i18nKey, locale);
    }
  }
}
