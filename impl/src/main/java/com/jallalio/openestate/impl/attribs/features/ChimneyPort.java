/*
 * Binds one yes/no estate attribute, stored under OpenEstateAttrib.FEATURES_CHIMNEY_PORT, to
 * SimpleBooleanAttrib. The static methods pass reads, text output and writes for an EstateImpl to
 * the base statics with this key.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Has the estate a chimney port?
 */
public final class ChimneyPort extends SimpleBooleanAttrib {

	/**
	 * Constructor
	 */
	public ChimneyPort() {
		super(OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public ChimneyPort(Boolean initialValue) {
		this();
		// A null initial value leaves the attribute unset instead of calling setValue, so passing
		// null works the same as the no-argument constructor.
		if (initialValue!=null) setValue(initialValue);
	}

	public static Boolean get(EstateImpl estate) {
		return SimpleBooleanAttrib.get(estate, OpenEstateAttrib.FEATURES_CHIMNEY_PORT);
	}

	public static String getAsString(EstateImpl estate) {
		return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CHIMNEY_PORT);
	}

	public static String getAsString(EstateImpl estate, Locale locale) {
		return SimpleBooleanAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CHIMNEY_PORT, locale);
	}

	/**
	 * Accepts the value as text, and turning it into a Boolean is left to SimpleBooleanAttrib.
	 */
	public static void put(EstateImpl estate, String value) {
		SimpleBooleanAttrib.put(estate, OpenEstateAttrib.FEATURES_CHIMNEY_PORT, value);
	}

	public static void put(EstateImpl estate, Boolean value) {
		SimpleBooleanAttrib.put(estate, OpenEstateAttrib.FEATURES_CHIMNEY_PORT, value);
	}

}
