package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}.
 *
 * @see OpenEstateAttrib#MEASURES_CUBIC_INDEX
 */
public final class CubicIndex
        extends SimpleNumericAttrib {

	/**
	 * Creates a new, empty attribute.
	 */
	public CubicIndex() {
		// The arguments after the key, 2, null, null, true and null, set up the plain number; keep
		// this list identical to FloorAreaIndex, which uses the same one.
		super(OpenEstateAttrib.MEASURES_CUBIC_INDEX, 2, null, null, true, null);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 */
	public CubicIndex(Number value) {
		// Chains to the empty constructor so the key and number settings are in place before any
		// value is stored.
		this();
		// Without this check a null number would reach setValue; here a null number leaves the
		// attribute empty.
		if (value != null)
			setValue(value);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code Number}, or {@code null}, if the attribute isn't set
	 */
	public static Number get(EstateImpl estate) {
		// Returns the raw Number without conversion, so the caller has to check its runtime type.
		return get(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code BigDecimal}, or {@code null}, if the attribute isn't set
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code BigInteger}, or {@code null}, if the attribute isn't set
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		// Converting to a whole number drops any fractional part the stored value has.
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code Double}, or {@code null}, if the attribute isn't set
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code Float}, or {@code null}, if the attribute isn't set
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code Integer}, or {@code null}, if the attribute isn't set
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		// Integer has a narrower range than Long or BigInteger, so a large value may not fit.
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code Long}, or {@code null}, if the attribute isn't set
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @return {@code NUMBER} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX);
	}

	/**
	 * Returns the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param targetLocale target locale
	 * @return {@code NUMBER} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, Locale targetLocale) {
		// Formats the number using the given locale, so decimal and grouping marks follow that
		// locale.
		return getAsString(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX, targetLocale);
	}

	/**
	 * Sets the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 */
	public static void put(EstateImpl estate, String value) {
		// The text has to be parsed as a number, unlike the Number overload below, which stores
		// the value directly.
		put(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX, value);
	}

	/**
	 * Sets the {@code NUMBER} attribute {@link OpenEstateAttrib#MEASURES_CUBIC_INDEX}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 */
	public static void put(EstateImpl estate, Number value) {
		put(estate, OpenEstateAttrib.MEASURES_CUBIC_INDEX, value);
	}
}
