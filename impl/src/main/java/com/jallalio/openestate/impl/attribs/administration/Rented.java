package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * 'Rented'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleBooleanAttrib} class to
 * manipulate the stored attribute data.
 * </p>
 */
public final class Rented extends SimpleBooleanAttrib {

  /**
   * Create new empty instance of this attribute.
   */
  public Rented() {
    // Passing null as the second argument builds an empty attribute. WbsRequired passes a String
    // array in this position instead.
    super(OpenEstateAttrib.ADMINISTRATION_RENTED, null);
  }

  /**
   * Create new instance of this attribute.
   *
   * @param rented
   */
  public Rented(Boolean rented) {
    this();
    // A null Boolean leaves the attribute empty, so three states exist: unset, true and false.
    if (null != rented) {
      setValue(rented);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleBooleanAttrib#get(EstateImpl, String)
   */
  public static Boolean get(final EstateImpl estate) {
    // This forwards to SimpleBooleanAttrib under the ADMINISTRATION_RENTED key. The return type is
    // Boolean, not boolean, so callers must handle null themselves before unboxing.
    return SimpleBooleanAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_RENTED);
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_RENTED);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_RENTED, locale);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    // The text is parsed by SimpleBooleanAttrib, not here.
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_RENTED, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, Boolean)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, Boolean)
   */
  public static void put(final EstateImpl estate, final Boolean value) {
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_RENTED, value);
  }
}
