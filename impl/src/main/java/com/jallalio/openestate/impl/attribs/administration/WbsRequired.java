package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * 'WBS required'
 * <p>
 * This class provides convenient getter and setter methods for the specified attribute.
 * Methods of this class only make use of the {@link SimpleBooleanAttrib} class to manipulate
 * the stored attribute data.
 * </p>
 */
public final class WbsRequired extends SimpleBooleanAttrib {

  /**
   * Create new empty instance of this attribute.
   */
  public WbsRequired() {
    // The String array {"de"} is passed where the other boolean attributes pass null; its meaning
    // is defined by SimpleBooleanAttrib.
    super(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new String[]{"de"});
  }

  /**
   * Create new instance of this attribute.
   *
   * @param buildingPermitRequired <code>true</code> if a WBS is required.
   */
  public WbsRequired(Boolean buildingPermitRequired) {
    this();
    // A null argument leaves the attribute unset, so unset, true and false are three distinct
    // states.
    if (null != buildingPermitRequired) {
      setValue(buildingPermitRequired);
    }
  }

  /**
   * @param estate
   * @see #get(EstateImpl, String)
   * @see SimpleBooleanAttrib#get(EstateImpl, String)
   */
  public static Boolean get(final EstateImpl estate) {
    // This returns a Boolean that callers must check for null before unboxing.
    return SimpleBooleanAttrib.get(estate, OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED);
  }

  /**
   * @param estate
   * @see #getAsString(EstateImpl, String)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String)
   */
  public static String getAsString(final EstateImpl estate) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED);
  }

  /**
   * @param estate
   * @param locale
   * @see #getAsString(EstateImpl, String, Locale)
   * @see SimpleBooleanAttrib#getAsString(EstateImpl, String, Locale)
   */
  public static String getAsString(final EstateImpl estate, final Locale locale) {
    return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, locale);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, String)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, String)
   */
  public static void put(final EstateImpl estate, final String value) {
    // The text is parsed by SimpleBooleanAttrib, not here.
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, value);
  }

  /**
   * @param estate
   * @param value
   * @see #put(EstateImpl, String, Boolean)
   * @see SimpleBooleanAttrib#put(EstateImpl, String, Boolean)
   */
  public static void put(final EstateImpl estate, final Boolean value) {
    SimpleBooleanAttrib.put(estate, OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, value);
  }
}
