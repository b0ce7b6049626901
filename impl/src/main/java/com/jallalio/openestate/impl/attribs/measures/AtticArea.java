package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Property for the attic floor space
 * of an estate object.
 */
public final class AtticArea extends ComplexAreaAttrib {

	/**
	 * Creates an empty area attribute bound to the attic area key.
	 */
	public AtticArea() {
		super(OpenEstateAttrib.MEASURES_ATTIC_AREA,null);
	}

	/**
	 * Unlike the numeric constructor, this one passes the value to setValue even when it is null.
	 */
	public AtticArea(AreaValue value) {
		this();
		setValue(value);
	}

	public AtticArea(Number value, AreaValue.Unit unit) {
		this();
		// A null number leaves the attribute unset; otherwise number and unit are combined into an
		// AreaValue.
		if (value!=null) setValue(AreaValue.parse(value,unit));
	}

	/**
	 * Try to get the Attic floor space for a specific estate.
	 * @param estate estate object
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static AreaValue get(EstateImpl estate) {
		// All static helpers delegate with the same attic key, so they read and write one estate
		// entry.
		return get(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA);
	}

	/**
	 * Try to get the Attic floor space for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static AreaValue get(EstateImpl estate, AreaValue.Unit unit) {
		// Returns the area in the requested unit rather than the stored unit.
		return get(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>BigDecimal</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, AreaValue.Unit unit) {
		return getAsBigDecimal(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>BigInteger</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate, AreaValue.Unit unit) {
		// Integer-typed getters return the value in the given unit as a whole number, so any
		// fraction is not carried in the result.
		return getAsBigInteger(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>Double</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static Double getAsDouble(EstateImpl estate, AreaValue.Unit unit) {
		return getAsDouble(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>Float</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static Float getAsFloat(EstateImpl estate, AreaValue.Unit unit) {
		return getAsFloat(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>Integer</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static Integer getAsInteger(EstateImpl estate, AreaValue.Unit unit) {
		return getAsInteger(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>Long</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static Long getAsLong(EstateImpl estate, AreaValue.Unit unit) {
		return getAsLong(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit) {
		return getAsString(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit);
	}

	/**
	 * Get the Attic floor space as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @param locale desired locale
	 * @return Attic floor space, or <code>null</code> if the value does not exist
	 */
	public static String getAsString(EstateImpl estate, AreaValue.Unit unit, Locale locale) {
		// Same as the two-argument form, with formatting for the given locale.
		return getAsString(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, unit, locale);
	}

	/**
	 * Store the attic floor space for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 * @param unit unit of measure
	 */
	public static void put(EstateImpl estate, String value, AreaValue.Unit unit) {
		// The raw text is parsed together with the unit by the shared base method.
		put(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, value, unit);
	}

	/**
	 * Store the attic floor space for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 * @param unit unit of measure
	 */
	public static void put(EstateImpl estate, Number value, AreaValue.Unit unit) {
		put(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, value, unit);
	}

	/**
	 * Store the Attic floor space for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, AreaValue value) {
		put(estate,OpenEstateAttrib.MEASURES_ATTIC_AREA, value);
	}
}
