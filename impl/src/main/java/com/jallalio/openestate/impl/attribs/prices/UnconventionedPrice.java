package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.values.CurrencyValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Currency;
import java.util.Locale;

/**
 * A price that is not be agreed amongst strangers.
 * This is especially true e.g. if the estate is linked with
 * multiple user-agents or part- and co-ownership.
 * 
 * <p>Countries with special attribute settings:</p>
 * <ul>
 * <li>Italy</li>
 * </ul>
 */
public final class UnconventionedPrice extends ComplexCurrencyAttrib {

	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public UnconventionedPrice() {
		// The array holds lower-case country codes for which this attribute has special settings;
		// it matches the Italy entry in the class description.
		super( OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, new String[] { "it" } );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the currency value of this attribute
	 */
	public UnconventionedPrice( final CurrencyValue value ) {
		this();
		// Unlike the Number constructor, a null value reaches setValue without a check.
		setValue( value );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param number
	 * 		the numerical value of this attribute
	 * @param currency
	 * 		the currency of the numerical value
	 */
	public UnconventionedPrice( final Number number, final Currency currency ) {
		this();
		// CurrencyValue.parse is only called for a non-null number; otherwise the attribute stays
		// without a value.
		if( number!=null ) setValue( CurrencyValue.parse( number, currency ) );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static CurrencyValue get( final EstateImpl impl ) {
		// Each static accessor passes the same attribute key, so they all address one estate
		// entry.
		return get( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static BigDecimal getAsBigDecimal( final EstateImpl impl ) {
		return getAsBigDecimal( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static BigInteger getAsBigInteger( final EstateImpl impl ) {
		return getAsBigInteger( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Double getAsDouble( final EstateImpl impl ) {
		return getAsDouble( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Float getAsFloat( final EstateImpl impl ) {
		return getAsFloat( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Integer getAsInteger( final EstateImpl impl ) {
		return getAsInteger( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Long getAsLong( final EstateImpl impl ) {
		return getAsLong( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static String getAsString( final EstateImpl impl ) {
		// Without a locale the string form is produced by the inherited helper's default.
		return getAsString( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @param locale
	 * 		the locale used to format the output
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static String getAsString( final EstateImpl impl, final Locale locale ) {
		return getAsString( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, locale );
	}
	
	/**
	 * Sets the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to store the attribute to
	 * @param value
	 * 		the value to set
	 */
	public static void put( final EstateImpl impl, final String value ) {
		// The String, Number and CurrencyValue overloads share the key, so the most recent put
		// replaces the stored value.
		put( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, value );
	}

	/**
	 * Sets the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to store the attribute to
	 * @param value
	 * 		the value to set
	 */
	public static void put( final EstateImpl impl, final Number value ) {
		put( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, value );
	}

	/**
	 * Sets the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to store the attribute to
	 * @param value
	 * 		the value to set
	 */
	public static void put( final EstateImpl impl, final CurrencyValue value ) {
		put( impl, OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, value );
	}
}
