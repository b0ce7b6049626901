/*
 * Binds one numeric estate attribute, stored under
 * OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, to the shared SimpleNumericAttrib code. Both
 * constructors end in the no-argument one, which fixes the key and the base settings. The static
 * methods take an EstateImpl and pass it, with this key, to the SimpleNumericAttrib static of the
 * same name. Reading, conversion to other number types, formatting and writing therefore all
 * happen in the base class.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.util.Locale;

/**
 * Data transfer rate for internet access via broadband
 */
public final class BroadbandInternetSpeed extends SimpleNumericAttrib {

	/**
	 * Constructor
	 */
	public BroadbandInternetSpeed() {
		// The second argument is 0 here, while CeilingLoad passes 2 and matches this class in the
		// other arguments. These values are fixed, so all instances of this class share them.
		super(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, Integer.valueOf(0), null, null, Boolean.valueOf(true), null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public BroadbandInternetSpeed(Number initialValue) {
		this();
		// A null initial value skips setValue, so the instance stays as the no-argument
		// constructor left it. Only a non-null number is stored.
		if (initialValue != null) setValue(initialValue);
	}

	public static Number get(EstateImpl estate) {
		return SimpleNumericAttrib.get(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static java.math.BigDecimal getAsBigDecimal(EstateImpl estate) {
		return SimpleNumericAttrib.getAsBigDecimal(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static java.math.BigInteger getAsBigInteger(EstateImpl estate) {
		return SimpleNumericAttrib.getAsBigInteger(estate,  OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static Double getAsDouble(EstateImpl estate) {
		return SimpleNumericAttrib.getAsDouble(estate,  OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static Float getAsFloat(EstateImpl estate) {
		return SimpleNumericAttrib.getAsFloat(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static Integer getAsInteger(EstateImpl estate) {
		return SimpleNumericAttrib.getAsInteger(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static Long getAsLong(EstateImpl estate) {
		return SimpleNumericAttrib.getAsLong(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static String getAsString(EstateImpl estate) {
		return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED);
	}

	public static String getAsString(EstateImpl estate, Locale locale) {
		return SimpleNumericAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, locale);
	}

	/**
	 * The text goes to SimpleNumericAttrib unchanged, and turning it into a number is left to that
	 * class.
	 */
	public static void put(EstateImpl estate, String value) {
		SimpleNumericAttrib.put(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, value);
	}

	public static void put(EstateImpl estate, Number value) {
		SimpleNumericAttrib.put(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, value);
	}

}
