/*
 * Ties SimpleNumericAttrib to the ADMINISTRATION_COUNT_REQUESTED_FLATMATES key. The constructors
 * yield an empty attribute or one holding a given Number. The static helpers read this key from an
 * EstateImpl as any of several number types or as text, and store it from a Number or a String. In
 * every case the helper passes the fixed key to the inherited overload with the same name.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * An implementation of the attribute plugin.
 * 
 * @see SimpleNumericAttrib
 */
public final class CountRequestedFlatmates extends SimpleNumericAttrib {
	
	public CountRequestedFlatmates() {
		// It uses the same trailing settings as the other count attributes here, so all four
		// counts are configured alike.
		super(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, 0, null, null, true, null);
	}
	
	public CountRequestedFlatmates(Number value) {
		// The no-argument constructor must run first so that setValue acts on an attribute that
		// already has its key. Null input is ignored rather than stored.
		this();
		if (value!=null) this.setValue(value);
	}
	
	public static Number get(final EstateImpl estate) {
		// The call binds to the superclass's get(EstateImpl, key) by arity. Adding a same-arity
		// overload here could change which method is called.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static BigInteger getAsBigInteger(final EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static Double getAsDouble(final EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static Float getAsFloat(final EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static Integer getAsInteger(final EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The locale is forwarded untouched, so any localised rendering is the superclass's work.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// Both put overloads differ only in the value type, and conversion of the String form
		// happens in SimpleNumericAttrib.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, value);
	}
	
	public static void put(final EstateImpl estate, final Number value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, value);
	}
}
