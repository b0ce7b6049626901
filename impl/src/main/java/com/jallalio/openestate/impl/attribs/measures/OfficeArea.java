/*
 * Gives typed access to the MEASURES_OFFICE_AREA attribute, either as an instance holding one
 * AreaValue or through static helpers that read and write that key on an EstateImpl. Each static
 * method adds the fixed key and hands its other arguments to the inherited static overload of the
 * same name, so parsing, unit handling and storage are done there.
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
 * <code>MEASURES_OFFICE_AREA</code> and its type safe methods.
 * 
 */
public final class OfficeArea extends ComplexAreaAttrib {

	/**
	 * The other two constructors chain here first, so the key is set before setValue runs.
	 */
	public OfficeArea() {
		super(OpenEstateAttrib.MEASURES_OFFICE_AREA, null);
	}

	public OfficeArea(AreaValue value) {
		this();
		setValue(value);
	}

	/**
	 * A null number skips setValue, leaving the instance as the no-argument constructor built it;
	 * a non-null one, such as 120 with a unit, goes through AreaValue.parse.
	 */
	public OfficeArea(Number number, AreaValue.Unit unit) {
		this();
		if (number != null) {
			setValue(AreaValue.parse(number, unit));
		}
	}

	public static AreaValue get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA);
	}

	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		return get(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	/**
	 * The unit is forwarded unchanged; any conversion to it happens in the inherited method.
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA,
				unit);
	}

	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA,
				unit);
	}

	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, unit,
				locale);
	}

	public static void put(EstateImpl estate, String s, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, s, unit);
	}

	public static void put(EstateImpl estate, Number number, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, number, unit);
	}

	/**
	 * Takes an already built AreaValue, so no parsing or unit argument is needed, unlike the two
	 * put forms above.
	 */
	public static void put(EstateImpl estate, AreaValue value) {
		put(estate, OpenEstateAttrib.MEASURES_OFFICE_AREA, value);
	}

}
