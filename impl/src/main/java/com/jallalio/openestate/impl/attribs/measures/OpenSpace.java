/*
 * Typed access to the MEASURES_OPEN_SPACE area attribute. Instances hold one AreaValue set through
 * the constructors, while the static methods work directly on an EstateImpl by forwarding to
 * inherited static overloads with this key filled in, so they need no instance.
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
 * <code>MEASURES_OPEN_SPACE</code> and its type safe methods.
 * 
 */
public final class OpenSpace extends ComplexAreaAttrib {

	/**
	 * Sets the attribute key for every instance, since both other constructors call this() before
	 * setValue.
	 */
	public OpenSpace() {
		super(OpenEstateAttrib.MEASURES_OPEN_SPACE, null);
	}

	public OpenSpace(AreaValue value) {
		this();
		setValue(value);
	}

	/**
	 * When number is null no value is set; otherwise AreaValue.parse turns number and unit into
	 * the stored AreaValue.
	 */
	public OpenSpace(Number number, AreaValue.Unit unit) {
		this();
		if (number != null) {
			setValue(AreaValue.parse(number, unit));
		}
	}

	public static AreaValue get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE);
	}

	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		return get(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	/**
	 * Each getAs method below differs only in return type; the unit is forwarded and the inherited
	 * overload yields the value in that type.
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE,
				unit);
	}

	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE,
				unit);
	}

	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, unit,
				locale);
	}

	/**
	 * s and unit are forwarded as given to the inherited put for this key.
	 */
	public static void put(EstateImpl estate, String s, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, s, unit);
	}

	public static void put(EstateImpl estate, Number number, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, number, unit);
	}

	/**
	 * Stores a prebuilt AreaValue under this key without any unit argument.
	 */
	public static void put(EstateImpl estate, AreaValue value) {
		put(estate, OpenEstateAttrib.MEASURES_OPEN_SPACE, value);
	}

}
