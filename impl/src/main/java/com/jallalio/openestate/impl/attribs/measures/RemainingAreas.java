/*
 * Typed access to the MEASURES_REMAINING_AREAS attribute as an AreaValue. An instance carries one
 * value set by its constructors; the static methods each supply this key to the inherited overload
 * of the same name, so the work of reading and writing against an EstateImpl happens in that
 * overload.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Provides a static access to the estate attribute
 * <code>MEASURES_REMAINING_AREAS</code> and its type safe methods.
 * 
 */
public final class RemainingAreas extends ComplexAreaAttrib {

	/**
	 * Every instance gets its key here; the value constructors call this() before setValue.
	 */
	public RemainingAreas() {
		super(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null);
	}

	public RemainingAreas(AreaValue value) {
		this();
		setValue(value);
	}

	/**
	 * For a null number nothing is set, so the result matches new RemainingAreas(); for a number
	 * such as 35, AreaValue.parse builds the value from it and unit.
	 */
	public RemainingAreas(Number number, AreaValue.Unit unit) {
		this();
		if (number != null) {
			setValue(AreaValue.parse(number, unit));
		}
	}

	public static AreaValue get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS);
	}

	/**
	 * The requested unit is forwarded; how the stored value is brought to it is decided by the
	 * inherited get.
	 */
	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		return get(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate,
				OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigInteger(estate,
				OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS,
				unit);
	}

	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsInteger(estate,
				OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS,
				unit);
	}

	/**
	 * Locale-aware variant; both unit and locale are passed through.
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS,
				unit, locale);
	}

	public static void put(EstateImpl estate, String s, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, s, unit);
	}

	public static void put(EstateImpl estate, Number number, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, number, unit);
	}

	/**
	 * Writes a ready AreaValue under this key, with no separate unit.
	 */
	public static void put(EstateImpl estate, AreaValue value) {
		put(estate, OpenEstateAttrib.MEASURES_REMAINING_AREAS, value);
	}

}
