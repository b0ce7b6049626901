package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexVolumeAttrib;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME} (complex).
 *
 * @see OpenEstateAttrib#MEASURES_CUBATURE_VOLUME
 * @see VolumeValue
 * @see ComplexVolumeAttrib
 */
public final class CubatureVolume
        extends ComplexVolumeAttrib {

	/**
	 * Creates a new, empty attribute.
	 */
	public CubatureVolume() {
		// Passes null as the second argument to the parent, so a new attribute starts with no
		// value and has to be filled through setValue or one of the value constructors.
		super(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 */
	public CubatureVolume(VolumeValue value) {
		// Chains to the empty constructor so the attribute key is always bound before the value is
		// stored.
		this();
		// The value is passed on unchecked, so a null argument goes straight to setValue; how it
		// is handled there is left to the parent class.
		setValue(value);
	}

	/**
	 * Creates a new, initialized attribute.
	 *
	 * @param value attribute value
	 * @param unit value unit
	 */
	public CubatureVolume(Number value, VolumeValue.Unit unit) {
		// Runs the empty constructor first, so a null number still yields a valid attribute with
		// the key set and no value.
		this();
		// The null check is needed because VolumeValue.parse is called only for a real number;
		// with a null number the attribute simply stays empty.
		if (value != null)
			setValue(VolumeValue.parse(value, unit));
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @return {@code VOLUME} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static VolumeValue get(EstateImpl estate) {
		// Every static accessor here forwards the fixed MEASURES_CUBATURE_VOLUME key, so callers
		// never pass the key themselves.
		return get(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} attribute, or {@code null}, if the attribute isn't set
	 *         or it's value isn't a correct object
	 */
	public static VolumeValue get(EstateImpl estate, VolumeValue.Unit unit) {
		// The unit argument asks the parent helper for the value expressed in that unit instead of
		// the stored one.
		return get(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code BigDecimal}, or {@code null}, if the attribute isn't set
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, VolumeValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code BigInteger}, or {@code null}, if the attribute isn't set
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate, VolumeValue.Unit unit) {
		// The result is whole-numbered, so any fractional part of the volume in the requested unit
		// cannot be kept.
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code Double}, or {@code null}, if the attribute isn't set
	 */
	public static Double getAsDouble(EstateImpl estate, VolumeValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code Float}, or {@code null}, if the attribute isn't set
	 */
	public static Float getAsFloat(EstateImpl estate, VolumeValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code Integer}, or {@code null}, if the attribute isn't set
	 */
	public static Integer getAsInteger(EstateImpl estate, VolumeValue.Unit unit) {
		// Integer has a narrower range than Long or BigInteger, so very large volumes in a small
		// unit may not fit.
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code Long}, or {@code null}, if the attribute isn't set
	 */
	public static Long getAsLong(EstateImpl estate, VolumeValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @return {@code VOLUME} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, VolumeValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit);
	}

	/**
	 * Returns the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate formatted as string.
	 *
	 * @param estate estate
	 * @param unit value unit
	 * @param targetLocale target locale
	 * @return {@code VOLUME} as {@code String}, or {@code null}, if the attribute isn't set
	 */
	public static String getAsString(EstateImpl estate, VolumeValue.Unit unit, Locale targetLocale) {
		// Same as the unit-only form, but the number is formatted for the given locale, so decimal
		// separators follow that locale.
		return getAsString(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, unit, targetLocale);
	}

	/**
	 * Sets the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, String value, VolumeValue.Unit sourceUnit) {
		// The text is read as a number in sourceUnit; how unreadable text is handled is up to the
		// parent put.
		put(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, value, sourceUnit);
	}

	/**
	 * Sets the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 * @param sourceUnit value unit
	 */
	public static void put(EstateImpl estate, Number value, VolumeValue.Unit sourceUnit) {
		put(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, value, sourceUnit);
	}

	/**
	 * Sets the {@code VOLUME} attribute {@link OpenEstateAttrib#MEASURES_CUBATURE_VOLUME}
	 * in the estate.
	 *
	 * @param estate estate
	 * @param value attribute value
	 */
	public static void put(EstateImpl estate, VolumeValue value) {
		// Stores a ready VolumeValue that already carries its own unit, so no source unit is
		// needed.
		put(estate, OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, value);
	}
}
