/*
 * Ties SimpleBooleanAttrib to the ADMINISTRATION_DEMOLITION_REQUIRED key. An instance starts empty
 * or with a given Boolean. The static helpers read the flag from an EstateImpl as a Boolean or as
 * optionally localised text, and write it from a Boolean or a String, forwarding to the inherited
 * overloads that take the key.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * An implementation of the attribute plugin.
 * 
 * @see SimpleBooleanAttrib
 */
public final class DemolitionRequired extends SimpleBooleanAttrib {
	
	public DemolitionRequired() {
		super(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null);
	}
	
	public DemolitionRequired(final Boolean value) {
		this();
		// Null leaves the flag unset instead of passing null to setValue, so new
		// DemolitionRequired(null) matches the no-argument form.
		if (value!=null) setValue(value);
	}
	
	public static Boolean get(final EstateImpl estate) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// The text is not interpreted here; the inherited put converts it under this key.
		put(estate, OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, value);
	}
	
	public static void put(final EstateImpl estate, final Boolean value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, value);
	}
}
