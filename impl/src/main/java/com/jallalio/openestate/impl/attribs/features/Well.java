package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Property for a "well" in an estate object.
 */
public final class Well extends SimpleBooleanAttrib {

	/**
	 * Creates an empty boolean attribute for the well key; it holds no value until one is set.
	 */
	public Well() {
		super(OpenEstateAttrib.FEATURES_WELL,null);
	}

	public Well(Boolean value) {
		this();
		// A null argument leaves the attribute unset instead of storing null.
		if (value!=null) setValue(value);
	}

	/**
	 * Try to get the 'Well' attribute for a specific estate.
	 * @param estate estate object
	 * @return attribute's value, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static Boolean get(EstateImpl estate) {
		// Returns null both when the entry is missing and when the stored text cannot be read as a
		// boolean.
		return get(estate,OpenEstateAttrib.FEATURES_WELL);
	}

	/**
	 * Get the boolean value as localized string.
	 * @param estate estate object
	 * @return localized string, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WELL);
	}

	/**
	 * Get the boolean value as localized string.
	 * @param estate estate object
	 * @param locale desired locale
	 * @return localized string, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WELL, locale);
	}

	/**
	 * Store the 'Well' attribute for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, String value) {
		// The string overload is handed to the boolean base class, which decides whether the text
		// counts as true or false.
		put(estate,OpenEstateAttrib.FEATURES_WELL, value);
	}

	/**
	 * Store the 'Well' attribute for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, Boolean value) {
		put(estate,OpenEstateAttrib.FEATURES_WELL, value);
	}
}
