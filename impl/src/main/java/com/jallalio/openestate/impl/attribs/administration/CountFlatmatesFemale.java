/*
 * Ties the shared numeric-attribute logic of SimpleNumericAttrib to the
 * ADMINISTRATION_COUNT_FLATMATES_FEMALE key. An instance is built either empty or from a Number.
 * The static helpers let callers read the value from an EstateImpl in several numeric types or as
 * text, and write it from a Number or a String, without naming the key. Each helper forwards to
 * the inherited overload that takes the key as an extra argument.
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
public final class CountFlatmatesFemale extends SimpleNumericAttrib {
	
	public CountFlatmatesFemale() {
		// The arguments after the key match those of the other flatmate counts here, so only the
		// key sets these classes apart. Their meaning is defined by SimpleNumericAttrib.
		super(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, 0, null, null, true, null);
	}
	
	public CountFlatmatesFemale(Number value) {
		// this() has to run first so the key and settings exist before setValue. A null value
		// skips the call, which leaves the instance as empty as one from the no-argument
		// constructor.
		this();
		if (value!=null) this.setValue(value);
	}
	
	public static Number get(final EstateImpl estate) {
		// The call resolves to the inherited two-argument get because the arities differ. The
		// wrapper and its target share one name only through that overload difference.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static BigInteger getAsBigInteger(final EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static Double getAsDouble(final EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static Float getAsFloat(final EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static Integer getAsInteger(final EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The locale is passed through unchanged, so any locale-specific formatting comes from the
		// superclass.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// Turning the text into a number is left to the inherited put; nothing is parsed or
		// checked here.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, value);
	}
	
	public static void put(final EstateImpl estate, final Number value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, value);
	}
}
