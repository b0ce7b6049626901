package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of living rooms.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountLivingrooms extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the living-room key and the fixed settings
	 * passed to the superclass below.
	 */
	public CountLivingrooms()
		{
		// The second argument is 0 here and in the other count attributes except CountRooms, which
		// passes 1; keep it in step when adding a sibling class.
		super( OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS,
				0,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountLivingrooms( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before any value is
		// stored.
		this();
		// A null count skips setValue, leaving the same state as the no-argument constructor.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static Number get( EstateImpl estate )
		{
		// Every static accessor here must pass the same key as the constructor, or reads and
		// writes would hit another attribute.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // get


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsBigDecimal


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsBigInteger


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsDouble


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsFloat


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsInteger


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsLong


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS );
		} // getAsString


	/**
	 * Returns current value number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @return number of living rooms
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, locale );
		} // getAsString


	/**
	 * Sets value of number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @param value number of living rooms
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input goes to the superclass put under the same key; how it is parsed is left to
		// that method.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, value );
		} // put


	/**
	 * Sets value of number of living rooms of the estate.
	 * @param estate estate that contains the data
	 * @param value number of living rooms
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, value );
		} // put

	} // class
