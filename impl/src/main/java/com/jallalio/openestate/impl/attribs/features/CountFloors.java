package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Count of floors.
 */
public final class CountFloors
		extends SimpleNumericAttrib {
	//Defaults
	private static final Integer DEFAULT_PRECISION = 0;

	/**
	 * Constructor.
	 */
	public CountFloors() {
		// Precision 0 keeps floor counts whole; the other limits are passed as null, so only the
		// flag given as true further constrains the value.
		super(OpenEstateAttrib.FEATURES_COUNT_FLOORS,
				DEFAULT_PRECISION, null, null, true, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value value
	 */
	public CountFloors(Number value) {
		// Delegating to the no-argument constructor first ensures the attribute key and precision
		// are in place before any value is stored.
		this();

		// A null value leaves the attribute unset instead of passing null to setValue.
		if (value != null) {
			setValue(value);
		}
	}


	/**
	 * Get value.
	 *
	 * @param estate real-estate
	 * @return value
	 */
	public static Number get(EstateImpl estate) {
		// Every static accessor in this class reads and writes under the single key
		// FEATURES_COUNT_FLOORS, so that key must stay the same as the one given to the
		// constructor.
		return get(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as BigDecimal.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate,
				OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as BigInteger.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate,
				OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as Double.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as Float.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as Integer.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as Long.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @param locale desired locale (or <code>null</code> for default
	 * locale)
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS,
				locale);
	}


	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value
	 */
	public static void put(EstateImpl estate, String value) {
		// The String overload goes through the inherited parsing, while the Number overload below
		// stores the value as given.
		put(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS, value);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value (or <code>null</code>)
	 */
	public static void put(EstateImpl estate, Number value) {
		put(estate, OpenEstateAttrib.FEATURES_COUNT_FLOORS, value);
	}
}
