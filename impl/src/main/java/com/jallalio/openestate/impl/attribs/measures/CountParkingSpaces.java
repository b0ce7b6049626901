package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of parking spaces.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountParkingSpaces extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the parking-space key and the fixed settings
	 * passed to the superclass below.
	 */
	public CountParkingSpaces()
		{
		// The 0 matches the other count attributes except CountRooms, which passes 1; change them
		// together if the scheme changes.
		super( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES,
				0,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountParkingSpaces( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before any value is
		// stored.
		this();
		// A null count skips setValue and leaves the default state.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static Number get( EstateImpl estate )
		{
		// All static accessors must use this same key as the constructor, or reads and writes
		// would diverge.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // get


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsBigDecimal


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsBigInteger


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsDouble


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsFloat


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsInteger


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsLong


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES );
		} // getAsString


	/**
	 * Returns current value number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @return number of parking spaces
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, locale );
		} // getAsString


	/**
	 * Sets value of number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @param value number of parking spaces
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input is handed to the superclass put under the parking-space key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, value );
		} // put


	/**
	 * Sets value of number of parking spaces of the estate.
	 * @param estate estate that contains the data
	 * @param value number of parking spaces
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, value );
		} // put

	} // class
