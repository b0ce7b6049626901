/*
 * Typed access to the MEASURES_PLOT_AREA attribute, whose value is an AreaValue. The class serves
 * two uses: an instance holding one value, built by its constructors, and static get, getAs and
 * put helpers that forward to the inherited overloads with this key added, so an estate can be
 * read or written without an instance.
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
 * <code>MEASURES_PLOT_AREA</code> and its type safe methods.
 * 
 */
public final class PlotArea extends ComplexAreaAttrib {

	/**
	 * The other constructors depend on this one running first to set the key.
	 */
	public PlotArea() {
		super(OpenEstateAttrib.MEASURES_PLOT_AREA, null);
	}

	/**
	 * Passes value straight to setValue, null included.
	 */
	public PlotArea(AreaValue value) {
		this();
		setValue(value);
	}

	/**
	 * Guarding on null keeps AreaValue.parse from being called without a number; with, say, 500
	 * and a unit, the parsed result becomes the value.
	 */
	public PlotArea(Number number, AreaValue.Unit unit) {
		this();
		if (number != null) {
			setValue(AreaValue.parse(number, unit));
		}
	}

	public static AreaValue get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.MEASURES_PLOT_AREA);
	}

	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		return get(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate, OpenEstateAttrib.MEASURES_PLOT_AREA,
				unit);
	}

	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigInteger(estate, OpenEstateAttrib.MEASURES_PLOT_AREA,
				unit);
	}

	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsInteger(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit);
	}

	/**
	 * Same as the two-argument form, with a locale also forwarded to the inherited getAsString.
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, unit,
				locale);
	}

	public static void put(EstateImpl estate, String s, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, s, unit);
	}

	/**
	 * Number input with its unit, forwarded unchanged for this key.
	 */
	public static void put(EstateImpl estate, Number number, AreaValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, number, unit);
	}

	public static void put(EstateImpl estate, AreaValue value) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_AREA, value);
	}

}
