package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Property for the warehouse height of an estate object.
 */
public final class WarehouseHeight extends ComplexLengthAttrib {

	/**
	 * Creates an empty attribute bound to the warehouse height key; the second constructor
	 * argument is passed as null.
	 */
	public WarehouseHeight() {
		super(OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT,null);
	}

	/**
	 * Unlike the numeric constructor, this one passes the value to setValue even when it is null.
	 */
	public WarehouseHeight(LengthValue value) {
		this();
		setValue(value);
	}

	/**
	 * A null number leaves the attribute without a value; otherwise the number and unit are
	 * combined into a LengthValue first.
	 */
	public WarehouseHeight(Number value, LengthValue.Unit unit) {
		this();
		// Parsing happens only after this(), so the attribute key is already set when the value is
		// stored.
		if (value!=null) setValue(LengthValue.parse(value,unit));
	}

	/**
	 * Try to get the warehouse height for a specific estate.
	 * @param estate estate object
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static LengthValue get(EstateImpl estate) {
		// Every static helper here delegates to the inherited method with the same fixed key, so
		// they all read and write one entry on the estate.
		return get(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT);
	}

	/**
	 * Try to get the warehouse height for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static LengthValue get(EstateImpl estate, LengthValue.Unit unit) {
		// Returns the stored length expressed in the requested unit rather than in the unit it was
		// stored with.
		return get(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>BigDecimal</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate, LengthValue.Unit unit) {
		return getAsBigDecimal(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>BigInteger</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate, LengthValue.Unit unit) {
		// Integer-typed getters return the value in the given unit as a whole number, so any
		// fraction is not carried in the result.
		return getAsBigInteger(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>Double</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static Double getAsDouble(EstateImpl estate, LengthValue.Unit unit) {
		return getAsDouble(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>Float</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static Float getAsFloat(EstateImpl estate, LengthValue.Unit unit) {
		return getAsFloat(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>Integer</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static Integer getAsInteger(EstateImpl estate, LengthValue.Unit unit) {
		return getAsInteger(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>Long</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static Long getAsLong(EstateImpl estate, LengthValue.Unit unit) {
		return getAsLong(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static String getAsString(EstateImpl estate, LengthValue.Unit unit) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit);
	}

	/**
	 * Get the warehouse height as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @param unit unit of measure
	 * @param locale desired locale
	 * @return warehouse height, or <code>null</code> if the value does not exist
	 */
	public static String getAsString(EstateImpl estate, LengthValue.Unit unit, Locale locale) {
		// Same as the two-argument form, but the text is formatted for the given locale.
		return getAsString(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, unit, locale);
	}

	/**
	 * Store the warehouse height for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 * @param unit unit of measure
	 */
	public static void put(EstateImpl estate, String value, LengthValue.Unit unit) {
		// The string form takes the raw text together with its unit and hands both to the shared
		// parser.
		put(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, value, unit);
	}

	/**
	 * Store the warehouse height for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 * @param unit unit of measure
	 */
	public static void put(EstateImpl estate, Number value, LengthValue.Unit unit) {
		put(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, value, unit);
	}

	/**
	 * Store the warehouse height for a specific estate.
	 * @param estate estate object
	 * @param value value to store
	 */
	public static void put(EstateImpl estate, LengthValue value) {
		// Stores an already built LengthValue under the warehouse height key.
		put(estate,OpenEstateAttrib.FEATURES_WAREHOUSE_HEIGHT, value);
	}
}
