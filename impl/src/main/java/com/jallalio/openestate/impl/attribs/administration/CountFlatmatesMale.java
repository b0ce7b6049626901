/*
 * Ties SimpleNumericAttrib to the ADMINISTRATION_COUNT_FLATMATES_MALE key. Instances start empty
 * or from a Number. The static readers fetch the value from an EstateImpl as Number, BigDecimal,
 * BigInteger, Double, Float, Integer, Long or String. The two put overloads store it from a Number
 * or from text. Every helper adds the fixed key and forwards to the inherited method of the same
 * name.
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
public final class CountFlatmatesMale extends SimpleNumericAttrib {
	
	public CountFlatmatesMale() {
		// Apart from the key, this passes the same settings as the other flatmate counts here.
		super(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, 0, null, null, true, null);
	}
	
	public CountFlatmatesMale(Number value) {
		// Delegating to this() first sets the key before setValue runs. A null argument leaves the
		// attribute unset instead of passing null on.
		this();
		if (value!=null) this.setValue(value);
	}
	
	public static Number get(final EstateImpl estate) {
		// Works only because the superclass declares a get that also takes the key. With a
		// different arity, this one-argument form does not call itself.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static BigInteger getAsBigInteger(final EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static Double getAsDouble(final EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static Float getAsFloat(final EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static Integer getAsInteger(final EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The Locale is handed through as is, and the superclass decides how the number is
		// rendered for it.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// The String overload leaves conversion to SimpleNumericAttrib. The Number overload beside
		// it passes the value straight through.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, value);
	}
	
	public static void put(final EstateImpl estate, final Number value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, value);
	}
}
