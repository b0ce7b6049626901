package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of separate toilets.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountSeparateToilets extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the separate-toilet key and the fixed
	 * settings passed to the superclass below.
	 */
	public CountSeparateToilets()
		{
		// The 0 matches the other count attributes except CountRooms, which passes 1; keep
		// siblings consistent when editing.
		super( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS,
				0,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountSeparateToilets( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before setValue runs.
		this();
		// A null count skips setValue, giving the same state as the no-argument constructor.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static Number get( EstateImpl estate )
		{
		// Every static accessor must pass this key, matching the constructor, or reads and writes
		// would diverge.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // get


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsBigDecimal


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsBigInteger


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsDouble


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsFloat


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsInteger


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsLong


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS );
		} // getAsString


	/**
	 * Returns current value number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @return number of separate toilets
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, locale );
		} // getAsString


	/**
	 * Sets value of number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @param value number of separate toilets
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input is handed to the superclass put under the separate-toilet key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, value );
		} // put


	/**
	 * Sets value of number of separate toilets of the estate.
	 * @param estate estate that contains the data
	 * @param value number of separate toilets
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, value );
		} // put

	} // class
