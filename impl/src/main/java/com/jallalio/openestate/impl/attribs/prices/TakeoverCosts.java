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
 * This attribute defines additional takeover costs eg. for a furniture.
 */
public final class TakeoverCosts extends ComplexCurrencyAttrib {

	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public TakeoverCosts() {
		// A null second argument means no country-specific settings apply, unlike the classes that
		// pass a country code list.
		super( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the currency value of this attribute
	 */
	public TakeoverCosts( final CurrencyValue value ) {
		// Delegating to the no-arg constructor first ensures the attribute key is bound before the
		// value is stored.
		this();
		// Unlike the Number constructor, this passes a null value through to setValue without a
		// check.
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
	public TakeoverCosts( final Number number, final Currency currency ) {
		this();
		// A null number leaves the attribute without a value; CurrencyValue.parse is only reached
		// with a non-null number, and the currency is passed as given.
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
		// Every static accessor repeats the same attribute key, so all getters and setters of this
		// class read and write one entry of the estate object.
		return get( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsBigDecimal( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsBigInteger( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsDouble( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsFloat( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsInteger( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsLong( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		// Without a locale argument the formatting is left to the inherited helper.
		return getAsString( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS );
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
		return getAsString( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS, locale );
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
		// The String, Number and CurrencyValue overloads all store under the same key, so the last
		// put wins regardless of which overload was used.
		put( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS, value );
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
		put( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS, value );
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
		put( impl, OpenEstateAttrib.PRICES_TAKEOVER_COSTS, value );
	}
}
