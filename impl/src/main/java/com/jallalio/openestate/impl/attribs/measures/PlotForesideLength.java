/*
 * Typed access to the MEASURES_PLOT_FORESIDE_LENGTH attribute, which holds a length rather than an
 * area, so it uses LengthValue, LengthValue.Unit and ComplexLengthAttrib. Instances wrap one
 * LengthValue; the static helpers forward to the inherited overloads of the same name with this
 * key supplied, reading or writing it on an EstateImpl.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Provides a static access to the estate attribute
 * <code>MEASURES_PLOT_FORESIDE_LENGTH</code> and its type safe methods.
 * 
 */
public final class PlotForesideLength extends ComplexLengthAttrib {

	/**
	 * Both other constructors call this first, so the key is fixed before setValue.
	 */
	public PlotForesideLength() {
		super(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null);
	}

	public PlotForesideLength(LengthValue value) {
		this();
		setValue(value);
	}

	/**
	 * Only a non-null number is parsed, via LengthValue.parse with the given unit; for null, this
	 * constructor sets no value.
	 */
	public PlotForesideLength(Number number, LengthValue.Unit unit) {
		this();
		if (number != null) {
			setValue(LengthValue.parse(number, unit));
		}
	}

	/**
	 * Returns the value for this key as the inherited get yields it, with no target unit.
	 */
	public static LengthValue get(EstateImpl estate) {
		return get(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH);
	}

	public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
		return get(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit);
	}

	/**
	 * The unit is forwarded unchanged, here and in the other getAs methods; only the return type
	 * differs between them.
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
		return getAsBigDecimal(estate,
				OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit);
	}

	public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
		return getAsBigInteger(estate,
				OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit);
	}

	public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
		return getAsDouble(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH,
				unit);
	}

	public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
		return getAsFloat(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH,
				unit);
	}

	public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
		return getAsInteger(estate,
				OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit);
	}

	public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
		return getAsLong(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH,
				unit);
	}

	public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
		return getAsString(estate,
				OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit);
	}

	/**
	 * Adds a locale to the forwarded arguments for the inherited string form.
	 */
	public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
		return getAsString(estate,
				OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, unit, locale);
	}

	public static void put(EstateImpl estate, String s, LengthValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, s, unit);
	}

	/**
	 * Numeric input plus unit is passed as is to the inherited put for this key.
	 */
	public static void put(EstateImpl estate, Number number, LengthValue.Unit unit) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, number,
				unit);
	}

	public static void put(EstateImpl estate, LengthValue value) {
		put(estate, OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, value);
	}

}
