package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of terraces.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountTerraces extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the terrace key and the fixed settings passed
	 * to the superclass below.
	 */
	public CountTerraces()
		{
		// The 0 matches the other count attributes except CountRooms, which passes 1; change them
		// together if needed.
		super( OpenEstateAttrib.MEASURES_COUNT_TERRACES,
				0,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountTerraces( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before any value is
		// stored.
		this();
		// A null count skips setValue and leaves the default state.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static Number get( EstateImpl estate )
		{
		// All static accessors must use this same key as the constructor, or reads and writes
		// would refer to different attributes.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // get


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsBigDecimal


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsBigInteger


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsDouble


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsFloat


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsInteger


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsLong


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES );
		} // getAsString


	/**
	 * Returns current value number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @return number of terraces
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES, locale );
		} // getAsString


	/**
	 * Sets value of number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @param value number of terraces
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input is handed to the superclass put under the terrace key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES, value );
		} // put


	/**
	 * Sets value of number of terraces of the estate.
	 * @param estate estate that contains the data
	 * @param value number of terraces
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_TERRACES, value );
		} // put

	} // class
