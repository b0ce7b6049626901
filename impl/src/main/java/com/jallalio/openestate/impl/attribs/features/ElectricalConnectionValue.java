package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Electrical connection value.
 */
public final class ElectricalConnectionValue
		extends SimpleNumericAttrib {
	//Defaults
	private static final Integer DEFAULT_PRECISION = 2;

	/**
	 * Constructor.
	 */
	public ElectricalConnectionValue() {
		// Precision 2 keeps two decimal places, for example 11.25.
		super(OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE,
				DEFAULT_PRECISION, null, null, true, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value value
	 */
	public ElectricalConnectionValue(Number value) {
		// Delegating to the no-argument constructor first ensures the key and precision are set
		// before setValue runs.
		this();

		// A null value leaves the attribute unset instead of storing null.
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
		// All static helpers here share FEATURES_ELECTRICAL_CONNECTION_VALUE with the constructor,
		// so reads and writes stay on one key.
		return get(estate, OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as BigDecimal.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as BigInteger.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as Double.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as Float.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as Integer.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		// Integer and Long views drop the fractional part of a two-decimal value; use BigDecimal
		// to keep it.
		return getAsInteger(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as Long.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE);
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
		return getAsString(estate,
				OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE, locale);
	}


	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value
	 */
	public static void put(EstateImpl estate, String value) {
		// Text input is parsed by the inherited logic, while the Number overload below stores the
		// value as given.
		put(estate, OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE,
				value);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value (or <code>null</code>)
	 */
	public static void put(EstateImpl estate, Number value) {
		put(estate, OpenEstateAttrib.FEATURES_ELECTRICAL_CONNECTION_VALUE,
				value);
	}
}
