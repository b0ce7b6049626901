package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * 'Skyscraper'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleBooleanAttrib} class to manipulate
 * the stored attribute data.
 * </p><p>
 * Possible values are:
 * </p>
 * <ul><li><code>"true"</code> - The property is a skyscraper.</li>
 * <li><code>"false"</code> - The property is not a skyscraper.</li></ul>
 */
public final class Skyscraper extends SimpleBooleanAttrib {

  /**
   * Create new empty instance of this attribute.
   */
  public Skyscraper() {
    // Passing null as the second argument builds an empty attribute.
    super(OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param skyscraper <code>true</code> if the building is a skyscraper, otherwise <code>false</code>.
   */
  public Skyscraper(Boolean skyscraper) {
    this();
    // A null argument leaves the attribute unset. The stored text is "true" or "false", as the
    // class comment lists.
    if (null != skyscraper) {
      setValue(skyscraper);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleBooleanAttrib#get(EstateImpl, String)
   */
  public static Boolean get(final EstateImpl estate) {
    // This returns a Boolean that callers must check for null before unboxing.
    return SimpleBooleanAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER);
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, locale);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    // The text is parsed by SimpleBooleanAttrib, not here.
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, Boolean)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, Boolean)
   */
  public static void put(final EstateImpl estate, final Boolean value) {
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, value);
  }
}
