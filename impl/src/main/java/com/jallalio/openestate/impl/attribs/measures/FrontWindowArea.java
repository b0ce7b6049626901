package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA} (complex).
 *
 * @see OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA
 * @see AreaValue
 * @see ComplexAreaAttrib
 */
public final class FrontWindowArea
        extends ComplexAreaAttrib {

	/**
	 * Creates a new, empty attribute.
	 */
	public FrontWindowArea() {
		// Passes null as the second argument to the parent, so a new attribute starts with no area
		// until one is set.
		super(OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, null);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 */
	public FrontWindowArea(AreaValue value) {
		// Chains to the empty constructor so the key is bound before the area is stored.
		this();
		// The value is passed on unchecked, so a null argument goes straight to setValue; the
		// Number form checks for null first.
		setValue(value);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 * @param unit value unit
	 */
	public FrontWindowArea(Number value, AreaValue.Unit unit) {
		// Runs the empty constructor first, so a null number still yields a valid, empty
		// attribute.
		this();
		// AreaValue.parse runs only for a real number; a null number leaves the attribute without
		// a value.
		if (value != null)
			setValue(AreaValue.parse(value, unit));
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code AREA} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static AreaValue get(EstateImpl estate) {
		// Every static accessor here forwards the fixed MEASURES_FRONT_WINDOW_AREA key for the
		// caller.
		return get(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		// The unit asks the parent helper for the area converted into that unit.
		return get(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code BigDecimal}, or {@code null}, if the attribute isn't set
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code BigInteger}, or {@code null}, if the attribute isn't set
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		// The result is whole-numbered, so the fraction of the converted area cannot be kept.
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code Double}, or {@code null}, if the attribute isn't set
	 */
	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code Float}, or {@code null}, if the attribute isn't set
	 */
	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code Integer}, or {@code null}, if the attribute isn't set
	 */
	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		// Integer has a narrower range than Long, so a large area in a small unit may not fit.
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code Long}, or {@code null}, if the attribute isn't set
	 */
	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code AREA} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit);
	}

	/**
	 * Returns the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @param targetLocale target locale
	 * @return {@code AREA} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale targetLocale) {
		// The area is converted to the given unit and formatted for the target locale.
		return getAsString(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, unit, targetLocale);
	}

	/**
	 * Sets the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, String value, AreaValue.Unit sourceUnit) {
		// The text is read as a number in sourceUnit before it is stored.
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, value, sourceUnit);
	}

	/**
	 * Sets the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, Number value, AreaValue.Unit sourceUnit) {
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, value, sourceUnit);
	}

	/**
	 * Sets the {@code AREA} attribute {@link OpenEstateAttrib#MEASURES_FRONT_WINDOW_AREA}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 */
	public static void put(EstateImpl estate, AreaValue value) {
		// Stores a ready AreaValue that already carries its own unit.
		put(estate, OpenEstateAttrib.MEASURES_FRONT_WINDOW_AREA, value);
	}
}
