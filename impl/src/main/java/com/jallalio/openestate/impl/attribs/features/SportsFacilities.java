package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Specifies whether sports facilities exist or not.
 * 
 * @see EstateImpl
 * @see OpenEstateAttrib#FEATURES_SPORTS_FACILITIES
 */
public final class SportsFacilities extends SimpleBooleanAttrib {

	/**
	 * Creates a new attribute with empty data.
	 */
	public SportsFacilities() {
		// The second argument is passed as null, so a new attribute starts with no value set.
		super(OpenEstateAttrib.FEATURES_SPORTS_FACILITIES, null);
	}

	/**
	 * Creates a new attribute with a given value.
	 * 
	 * @param value
	 *            attribute value
	 */
	public SportsFacilities(Boolean value) {
		this();
		if (value != null) {
			// A null value is skipped, so it leaves the attribute unspecified rather than storing
			// null explicitly.
			setValue(value);
		}
	}

	/**
	 * Gets the value of the attribute. The attribute value could be a valid
	 * value or <code>null</code>. A <code>null</code> value represents an
	 * unspecified value. The method will return the default value (or
	 * <code>null</code>) if the attribute does not exist in the given estate.
	 * 
	 * @param estate
	 *            sample estate
	 * @return attribute value or <code>null</code> if the data is not specified
	 * @see SimpleBooleanAttrib#setNullValue(Boolean)
	 */
	public static Boolean get(EstateImpl estate) {
		// Each static helper passes the same attribute key, so they all read and write the one
		// entry this class stands for.
		return get(estate, OpenEstateAttrib.FEATURES_SPORTS_FACILITIES);
	}

	/**
	 * Gets the value of the attribute as a string value.
	 * 
	 * @param estate
	 *            sample estate
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_SPORTS_FACILITIES);
	}

	/**
	 * Gets the value of the attribute as a string value using the given locale
	 * data.
	 * 
	 * @param estate
	 *            sample estate
	 * @param locale
	 *            a locale object
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_SPORTS_FACILITIES, locale);
	}

	/**
	 * Sets the attribute value using a string representation.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            attribute value
	 */
	public static void put(EstateImpl estate, String value) {
		// The string is handed to the inherited put with this attribute's key, which does the
		// parsing.
		put(estate, OpenEstateAttrib.FEATURES_SPORTS_FACILITIES, value);
	}

	/**
	 * Sets the attribute value using a boolean object.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            attribute value or <code>null</code>
	 */
	public static void put(EstateImpl estate, Boolean value) {
		put(estate, OpenEstateAttrib.FEATURES_SPORTS_FACILITIES, value);
	}

}
