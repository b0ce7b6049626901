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
 * 'Floor plan changeable'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleEnumAttrib} class to manipulate
 * the stored attribute data.
 * </p>
 */
public final class RoomsModifiable extends SimpleEnumAttrib<RoomsModifiable.Option> {

  /**
   * Create new empty instance of this attribute.
   */
  public RoomsModifiable() {
    // Passing null as the second argument builds an empty attribute.
    super(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param roomsModifiable attribute value
   */
  public RoomsModifiable(Option roomsModifiable) {
    this();
    // A null option is skipped, leaving the attribute empty.
    if (null != roomsModifiable) {
      setValue(roomsModifiable);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleEnumAttrib#get(EstateImpl, String)
   */
  public static Option get(final EstateImpl estate) {
    // The cast is to RoomsModifiable.Option. It relies on the estate storing this enum under
    // ADMINISTRATION_ROOMS_MODIFIABLE.
    return (Option) SimpleEnumAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE);
  }

  /**
   * @param estate
   * @see #get(EstateImpl)
   */
  public static List<Option> getAsList(final EstateImpl estate) {
    // The list always holds zero or one element and is never null.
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
    return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleEnumAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, locale);
  }

  @Override
  public Option getOption(String name) {
    // An unknown name, or null, yields null instead of an exception.
    try {
      return Option.valueOf(name);
    } catch (Exception ex) {
      return null;
    }
  }

  @Override
  public Option[] getOptions() {
    return Option.values();
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleEnumAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final Option value) {
    SimpleEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleEnumAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    SimpleEnumAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, value);
  }

  /**
   * The constant names (YES, NO, PARTIALLY) are the accepted input names for getOption.
   */
  public static enum Option implements Translatable {

    /**
     * The rooms are modifiable.
     */
    YES(I18n.marktr("yes")),
    /**
     * The rooms are not modifiable.
     */
    NO(I18n.marktr("no")),
    /**
     * The rooms are partially modifiable.
     */
    PARTIALLY(I18n.marktr("partially"));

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
