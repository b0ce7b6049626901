package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Crane lifting capacity.
 */
public final class CraneLiftingCapacity
		extends SimpleNumericAttrib {
	//Defaults
	private static final Integer DEFAULT_PRECISION = 2;

	/**
	 * Constructor.
	 */
	public CraneLiftingCapacity() {
		// Precision 2 allows fractional capacities, unlike whole-number counts such as floors.
		super(OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY,
				DEFAULT_PRECISION, null, null, true, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value value
	 */
	public CraneLiftingCapacity(Number value) {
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
		// All static helpers here use FEATURES_CRANE_LIFTING_CAPACITY, the same key as the
		// constructor; changing one without the others would split reads from writes.
		return get(estate, OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as BigDecimal.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as BigInteger.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as Double.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as Float.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as Integer.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		// Integer and Long views of a two-decimal value lose the fractional part, so use
		// BigDecimal when exactness matters.
		return getAsInteger(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as Long.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate,
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY);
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
				OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, locale);
	}


	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value
	 */
	public static void put(EstateImpl estate, String value) {
		// Text input is parsed by the inherited logic, while the Number overload below skips
		// parsing.
		put(estate, OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, value);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value (or <code>null</code>)
	 */
	public static void put(EstateImpl estate, Number value) {
		put(estate, OpenEstateAttrib.FEATURES_CRANE_LIFTING_CAPACITY, value);
	}
}
