package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Number of loggias.
 * <br/><b>Data type:</b> {@link Integer}
 */
public final class CountLoggia extends SimpleNumericAttrib
	{

	/**
	 * Builds the attribute without a value, bound to the loggia key and the fixed settings passed
	 * to the superclass below.
	 */
	public CountLoggia()
		{
		// The 0 matches the other count attributes except CountRooms, which passes 1.
		super( OpenEstateAttrib.MEASURES_COUNT_LOGGIA,
				0,
				null, null,
				true, null );
		} // constructor


	/**
	 * Convenience constructor that sets a value straight away.
	 */
	public CountLoggia( Number count )
		{
		// Java requires this() first, so the key and settings are fixed before any value is
		// stored.
		this();
		// A null count skips setValue and keeps the default state.
		if( count != null ) setValue( count );
		} // constructor


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static Number get( EstateImpl estate )
		{
		// All static accessors must use this same key, or reads and writes would refer to
		// different attributes.
		return get( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // get


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static BigDecimal getAsBigDecimal( EstateImpl estate )
		{
		// Same key as get; only the returned number type differs.
		return getAsBigDecimal( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsBigDecimal


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static BigInteger getAsBigInteger( EstateImpl estate )
		{
		return getAsBigInteger( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsBigInteger


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static Double getAsDouble( EstateImpl estate )
		{
		return getAsDouble( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsDouble


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static Float getAsFloat( EstateImpl estate )
		{
		return getAsFloat( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsFloat


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static Integer getAsInteger( EstateImpl estate )
		{
		return getAsInteger( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsInteger


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static Long getAsLong( EstateImpl estate )
		{
		return getAsLong( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsLong


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static String getAsString( EstateImpl estate )
		{
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA );
		} // getAsString


	/**
	 * Returns current value number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @return number of loggias
	 */
	public static String getAsString( EstateImpl estate, Locale locale )
		{
		// The locale goes through unchanged; the overload above passes none.
		return getAsString( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA, locale );
		} // getAsString


	/**
	 * Sets value of number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @param value number of loggias
	 */
	public static void put( EstateImpl estate, String value )
		{
		// Text input is handed to the superclass put under the loggia key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA, value );
		} // put


	/**
	 * Sets value of number of loggias of the estate.
	 * @param estate estate that contains the data
	 * @param value number of loggias
	 */
	public static void put( EstateImpl estate, Number value )
		{
		// Number overload of the string put above, under the same key.
		put( estate, OpenEstateAttrib.MEASURES_COUNT_LOGGIA, value );
		} // put

	} // class
