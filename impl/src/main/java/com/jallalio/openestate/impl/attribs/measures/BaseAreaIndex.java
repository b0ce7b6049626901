package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The base area index.
 * <p>
 * The base area index describes the relation between bildable area to
 * whole estate size.
 * </p>
 */
public final class BaseAreaIndex extends SimpleNumericAttrib {

	public BaseAreaIndex() {
		// The index is set up with the arguments 2 and true, plus three nulls; these settings are
		// fixed for every instance of this class.
		super(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX,Integer.valueOf(2),null,null,Boolean.valueOf(true),null);
	}

	public BaseAreaIndex(Number value) {
		this();
		// A null number leaves the attribute unset instead of storing null.
		if (value!=null) setValue(value);
	}

	/**
	 * Try to get the base area index for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static Number get(EstateImpl estate) {
		// Returns null when the entry is missing or its content cannot be read as a number.
		return get(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>BigDecimal</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>BigInteger</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		// Integer-typed getters return the index as a whole number, so any fraction is not carried
		// in the result.
		return getAsBigInteger(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>Double</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>Float</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>Integer</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>Long</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX);
	}

	/**
	 * Get the base area index as <code>String</code> for a specific estate.
	 * @param estate estate object
	 * @param locale desired locale
	 * @return index, or <code>null</code> if the attribute does not exist or can't be identifed as number
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		// Same as the single-argument form, with formatting for the given locale.
		return getAsString(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, locale);
	}

	/**
	 * Store the base area index for a specific estate.
	 * @param estate estate object
	 * @param number index to store
	 */
	public static void put(EstateImpl estate, String number) {
		// Unlike the area attributes, the index takes no unit; the text is parsed as a plain
		// number by the base class.
		put(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, number);
	}

	/**
	 * Store the base area index for a specific estate.
	 * @param estate estate object
	 * @param value index to store
	 */
	public static void put(EstateImpl estate, Number value) {
		put(estate,OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, value);
	}
}
