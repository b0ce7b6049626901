package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH} (complex).
 *
 * @see OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH
 * @see LengthValue
 * @see ComplexLengthAttrib
 */
public final class FrontWindowLength
        extends ComplexLengthAttrib {

	/**
	 * Creates a new, empty attribute.
	 */
	public FrontWindowLength() {
		// Passes null as the second argument to the parent, so a new attribute starts with no
		// length until one is set.
		super(OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, null);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 */
	public FrontWindowLength(LengthValue value) {
		// Chains to the empty constructor so the key is bound before the length is stored.
		this();
		// The value is passed on unchecked, so a null argument goes straight to setValue; only the
		// Number form checks for null.
		setValue(value);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 * @param unit value unit
	 */
	public FrontWindowLength(Number value, LengthValue.Unit unit) {
		// Runs the empty constructor first, so a null number still yields a valid, empty
		// attribute.
		this();
		// LengthValue.parse runs only for a real number; a null number leaves the attribute
		// without a value.
		if (value != null)
			setValue(LengthValue.parse(value, unit));
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code LENGTH} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static LengthValue get(EstateImpl estate) {
		// Every static accessor here forwards the fixed MEASURES_FRONT_WINDOW_LENGTH key for the
		// caller.
		return get(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
		// The unit asks the parent helper for the length converted into that unit.
		return get(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code BigDecimal}, or {@code null}, if the attribute isn't set
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code BigInteger}, or {@code null}, if the attribute isn't set
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
		// The result is whole-numbered, so a fractional length in the target unit cannot be kept.
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code Double}, or {@code null}, if the attribute isn't set
	 */
	public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code Float}, or {@code null}, if the attribute isn't set
	 */
	public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code Integer}, or {@code null}, if the attribute isn't set
	 */
	public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
		// Integer has a narrower range than Long, so a long length in a small unit may not fit.
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code Long}, or {@code null}, if the attribute isn't set
	 */
	public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code LENGTH} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit);
	}

	/**
	 * Returns the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @param targetLocale target locale
	 * @return {@code LENGTH} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale targetLocale) {
		// The length is converted to the unit and formatted with the separators of the target
		// locale.
		return getAsString(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, unit, targetLocale);
	}

	/**
	 * Sets the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, String value, LengthValue.Unit sourceUnit) {
		// The text is read as a number in sourceUnit before it is stored.
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, value, sourceUnit);
	}

	/**
	 * Sets the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, Number value, LengthValue.Unit sourceUnit) {
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, value, sourceUnit);
	}

	/**
	 * Sets the {@code LENGTH} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_LENGTH}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 */
	public static void put(EstateImpl estate, LengthValue value) {
		// Stores a ready LengthValue that already carries its own unit.
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_LENGTH, value);
	}
}
