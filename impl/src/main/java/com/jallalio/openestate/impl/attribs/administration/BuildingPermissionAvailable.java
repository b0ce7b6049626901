package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Indicates if building permission is available.
 * <p>
 * <i>Simple attribute with boolean value.</i>
 */
public final class BuildingPermissionAvailable extends SimpleBooleanAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE
	 */
	public BuildingPermissionAvailable() {
		// Starts with no value, so an unset flag is null, not false.
		super(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param value the value to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE
	 */
	public BuildingPermissionAvailable(Boolean value) {
		this();
		// A null Boolean leaves the attribute unset instead of storing null, so it stays distinct
		// from an explicit false.
		if (value != null) {
			setValue(value);
		}
	}

	/**
	 * Returns value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Boolean get(EstateImpl estate) {
		// The result may be null when the estate holds no value; unboxing it directly would throw.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE);
	}

	/**
	 * Returns a textual representation of the value.
	 *
	 * @param estate the estate to read the value from
	 * @param l the preferred locale language to return (eg. "English")
	 * @return the textual representation of the value
	 */
	public static String getAsString(EstateImpl estate, Locale l) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, l);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value as string
	 */
	public static void put(EstateImpl estate, String value) {
		// The string form relies on the inherited put to parse the text into a Boolean.
		put(estate, OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, value);
	}

	/**
	 * Stores a value into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param value the value
	 */
	public static void put(EstateImpl estate, Boolean value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, value);
	}

}
