package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Property for a well equipped 'Wellness area' in an estate object.
 */
public final class WellnessArea extends SimpleBooleanAttrib {

	/**
	 * Creates an empty boolean attribute for the wellness area key.
	 */
	public WellnessArea() {
		super(OpenEstateAttrib.FEATURES_WELLNESS_AREA,null);
	}

	public WellnessArea(Boolean value) {
		this();
		// A null argument is skipped, so the attribute keeps having no value.
		if (value!=null) setValue(value);
	}

	/**
	 * Try to get the 'WellnessArea' attribute for a specific estate.
	 * @param estate estate object
	 * @return attribute's value, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static Boolean get(EstateImpl estate) {
		// Returns null when the entry is missing or its stored value cannot be read as a boolean.
		return get(estate,OpenEstateAttrib.FEATURES_WELLNESS_AREA);
	}

	/**
	 * Get the boolean value as localized string.
	 * @param estate estate object
	 * @return localized string, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WELLNESS_AREA);
	}

	/**
	 * Get the boolean value as localized string.
	 * @param estate estate object
	 * @param locale desired locale
	 * @return localized string, or <code>null</code> if the value does not exist or can't be identified as boolean
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WELLNESS_AREA, locale);
	}

	/**
	 * Store the 'WellnessArea' attribute for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, String value) {
		// Text is stored through the boolean base class, which decides how it maps to true or
		// false.
		put(estate,OpenEstateAttrib.FEATURES_WELLNESS_AREA, value);
	}

	/**
	 * Store the 'WellnessArea' attribute for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, Boolean value) {
		put(estate,OpenEstateAttrib.FEATURES_WELLNESS_AREA, value);
	}
}
