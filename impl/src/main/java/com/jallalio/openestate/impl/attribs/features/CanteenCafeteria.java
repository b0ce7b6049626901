/*
 * Binds one yes/no estate attribute, stored under OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, to
 * SimpleBooleanAttrib. The static methods pass reads, text output and writes for an EstateImpl to
 * the base statics with this key.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Has the estate a cafeteria in the building?
 */
public final class CanteenCafeteria extends SimpleBooleanAttrib {

	/**
	 * Constructor
	 */
	public CanteenCafeteria() {
		super(OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public CanteenCafeteria(Boolean initialValue) {
		this();
		// A null initial value leaves the attribute unset instead of calling setValue, so passing
		// null works the same as the no-argument constructor.
		if (initialValue!=null) setValue(initialValue);
	}

	public static Boolean get(EstateImpl estate) {
		return SimpleBooleanAttrib.get(estate, OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA);
	}

	public static String getAsString(EstateImpl estate) {
		return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA);
	}

	public static String getAsString(EstateImpl estate, Locale locale) {
		return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, locale);
	}

	/**
	 * Accepts the value as text, and turning it into a Boolean is left to SimpleBooleanAttrib.
	 */
	public static void put(EstateImpl estate, String value) {
		SimpleBooleanAttrib.put(estate, OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, value);
	}

	public static void put(EstateImpl estate, Boolean value) {
		SimpleBooleanAttrib.put(estate, OpenEstateAttrib.FEATURES_CANTEEN_CAFETERIA, value);
	}

}
