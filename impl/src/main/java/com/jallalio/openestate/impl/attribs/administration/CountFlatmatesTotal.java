/*
 * Ties SimpleNumericAttrib to the ADMINISTRATION_COUNT_FLATMATES_TOTAL key. Callers either build
 * an instance, empty or around a Number, or use the static helpers to read and write this value
 * directly on an EstateImpl. The readers return the value in a chosen numeric type or as
 * optionally localised text. The writers accept a Number or a String. All of them forward to the
 * inherited key-taking overloads.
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
public final class CountFlatmatesTotal extends SimpleNumericAttrib {
	
	public CountFlatmatesTotal() {
		// The settings are identical to those of the female and male counts; only the key differs.
		super(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, 0, null, null, true, null);
	}
	
	public CountFlatmatesTotal(Number value) {
		// this() runs before setValue so the key is already set. Passing null leaves the instance
		// empty.
		this();
		if (value!=null) this.setValue(value);
	}
	
	public static Number get(final EstateImpl estate) {
		// This wrapper carries no logic of its own, so adding or renaming the key only means
		// changing the constant passed here and in the methods below.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static BigDecimal getAsBigDecimal(final EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static BigInteger getAsBigInteger(final EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static Double getAsDouble(final EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static Float getAsFloat(final EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static Integer getAsInteger(final EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static Long getAsLong(final EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL);
	}
	
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		// The locale goes to the superclass unchanged for formatting.
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, locale);
	}
	
	public static void put(final EstateImpl estate, final String value) {
		// Text input is not parsed here; the inherited put receives it with the key and handles
		// the conversion.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, value);
	}
	
	public static void put(final EstateImpl estate, final Number value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, value);
	}
}
