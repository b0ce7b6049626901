package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of rooms.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountRooms extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the room key and the fixed settings passed to
	 * the superclass below.
	 */
	public CountRooms()
		{
		// Unlike the other count attributes, which pass 0, this passes 1; keep that difference if
		// the constructors are unified.
		super( OpenEstateAttrib.MEASURES_COUNT_ROOMS,
				1,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountRooms( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before any value is
		// stored.
		this();
		// A null count skips setValue and keeps the default state.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static Number get( EstateImpl estate )
		{
		// All static accessors must use this same key, or reads and writes would hit another
		// attribute.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // get


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsBigDecimal


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsBigInteger


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsDouble


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsFloat


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsInteger


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsLong


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS );
		} // getAsString


	/**
	 * Returns current value number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of rooms
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS, locale );
		} // getAsString


	/**
	 * Sets value of number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @param value number of rooms
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input is handed to the superclass put under the room key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS, value );
		} // put


	/**
	 * Sets value of number of rooms of the estate.
	 * @param estate estate that contains the data
	 * @param value number of rooms
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_ROOMS, value );
		} // put

	} // class
