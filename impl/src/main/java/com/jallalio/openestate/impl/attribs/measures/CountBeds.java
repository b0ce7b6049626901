package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * 
 * <p>
 * Number of beds.
 * </p>
 * 
 * @see OpenEstateAttrib#MEASURES_COUNT_BEDS
 * 
 */
public final class CountBeds extends SimpleNumericAttrib {

	/**
	 * <p>
	 * Creates a new empty attribute.
	 * </p>
	 */
	public CountBeds() {
		// This key is the same constant every static helper below passes; changing it here alone
		// would split instances and helpers across two attributes.
		super(OpenEstateAttrib.MEASURES_COUNT_BEDS, 0, null, null, true, null);
	}

	/**
	 * <p>
	 * Creates a new attribute with the specified estate value.
	 * </p>
	 * 
	 * @param value
	 *            the numeric value
	 */
	public CountBeds(Number value) {
		// Runs the no-arg constructor first, so the key and settings exist before a value is
		// assigned.
		this();
		// A null value skips setValue, leaving the attribute as empty as one built with no
		// arguments.
		if (value != null)
			setValue(value);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to modify this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method first.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static Number get(EstateImpl estate) {
		// Delegates to the inherited static overload with this class's key, so callers never
		// handle the constant.
		return get(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		// Same key as the constructor; conversion to BigDecimal is left to the inherited overload.
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		// Same key as the constructor; conversion to BigInteger is left to the inherited overload.
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static Double getAsDouble(EstateImpl estate) {
		// Same key; conversion to Double is left to the inherited overload.
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static Float getAsFloat(EstateImpl estate) {
		// Same key; conversion to Float is left to the inherited overload.
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		// Same key; conversion to Integer is left to the inherited overload.
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static Long getAsLong(EstateImpl estate) {
		// Same key; conversion to Long is left to the inherited overload.
		return getAsLong(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * <p>
	 * <strong>NOTE:</strong> If you want to <i>modify</i> this attribute, i.e.
	 * <i>add</i> or <i>remove</i> a value, you have to read it using the
	 * {@link EstateImpl#getAttrib} method.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @return the value
	 * @see #getValue
	 */
	public static String getAsString(EstateImpl estate) {
		// Takes no locale; use the overload below when the text must follow a given locale.
		return getAsString(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS);
	}

	/**
	 * <p>
	 * Returns the attribute's value from the specified estate.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate implementation
	 * @param locale
	 *            the locale used to format the value
	 * @return the value
	 * @see #getValue
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		// The locale is passed through unchanged; formatting lives in the inherited overload.
		return getAsString(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS, locale);
	}

	/**
	 * <p>
	 * Reads the specified numeric value and stores it in an attribute to the
	 * specified real estate.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate
	 * @param value
	 *            the number string to store as value
	 */
	public static void put(EstateImpl estate, String value) {
		// The string is handed over unparsed; parsing and unreadable input are handled by the
		// inherited overload.
		put(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS, value);
	}

	/**
	 * <p>
	 * Stores a numeric value in an attribute to the specified real estate.
	 * </p>
	 * 
	 * @param estate
	 *            the real estate
	 * @param value
	 *            the number to store as value
	 */
	public static void put(EstateImpl estate, Number value) {
		// Stores under the same key the getters above read.
		put(estate, OpenEstateAttrib.MEASURES_COUNT_BEDS, value);
	}

}
