/*
 * Binds one numeric estate attribute, stored under OpenEstateAttrib.FEATURES_CEILING_LOAD, to
 * SimpleNumericAttrib. Construction always runs through the no-argument constructor, which fixes
 * the key and base settings. The static methods pass each read, numeric conversion, formatted
 * output and write for an EstateImpl to the base static of the same name with this key.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.util.Locale;

/**
 * Maximum ceiling load for this estate
 */
public final class CeilingLoad extends SimpleNumericAttrib {

	/**
	 * Constructor
	 */
	public CeilingLoad() {
		// Passes 2 as the second argument where BroadbandInternetSpeed passes 0, and the other
		// arguments match that class. Because these values are fixed, every instance shares them.
		super(OpenEstateAttrib.FEATURES_CEILING_LOAD, Integer.valueOf(2), null, null, Boolean.valueOf(true), null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public CeilingLoad(Number initialValue) {
		this();
		// A null initial value is skipped, so only a non-null number reaches setValue.
		if (initialValue != null) setValue(initialValue);
	}

	public static Number get(EstateImpl estate) {
		return SimpleNumericAttrib.get(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static java.math.BigDecimal getAsBigDecimal(EstateImpl estate) {
		return SimpleNumericAttrib.getAsBigDecimal(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static java.math.BigInteger getAsBigInteger(EstateImpl estate) {
		return SimpleNumericAttrib.getAsBigInteger(estate,  OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static Double getAsDouble(EstateImpl estate) {
		return SimpleNumericAttrib.getAsDouble(estate,  OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static Float getAsFloat(EstateImpl estate) {
		return SimpleNumericAttrib.getAsFloat(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static Integer getAsInteger(EstateImpl estate) {
		return SimpleNumericAttrib.getAsInteger(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static Long getAsLong(EstateImpl estate) {
		return SimpleNumericAttrib.getAsLong(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static String getAsString(EstateImpl estate) {
		return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD);
	}

	public static String getAsString(EstateImpl estate, Locale locale) {
		return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD, locale);
	}

	/**
	 * The text goes to the base class unchanged, and converting it to a number happens there.
	 */
	public static void put(EstateImpl estate, String value) {
		SimpleNumericAttrib.put(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD, value);
	}

	public static void put(EstateImpl estate, Number value) {
		SimpleNumericAttrib.put(estate, OpenEstateAttrib.FEATURES_CEILING_LOAD, value);
	}

}
