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
 * The value-added tax.
 */
public final class VatValue extends ComplexCurrencyAttrib {

	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public VatValue() {
		// A null second argument means no country-specific settings apply.
		super( OpenEstateAttrib.PRICES_VAT_VALUE, null );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the currency value of this attribute
	 */
	public VatValue( final CurrencyValue value ) {
		this();
		// Unlike the Number constructor, this passes a null value to setValue without a check.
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
	public VatValue( final Number number, final Currency currency ) {
		this();
		// A null number skips parsing and leaves the attribute without a value; the currency is
		// passed as given.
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
		// All static accessors share one attribute key, so they read and write the same estate
		// entry.
		return get( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsBigDecimal( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsBigInteger( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsDouble( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsFloat( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsInteger( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsLong( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsString( impl, OpenEstateAttrib.PRICES_VAT_VALUE );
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
		return getAsString( impl, OpenEstateAttrib.PRICES_VAT_VALUE, locale );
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
		put( impl, OpenEstateAttrib.PRICES_VAT_VALUE, value );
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
		put( impl, OpenEstateAttrib.PRICES_VAT_VALUE, value );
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
		// All three put overloads write the same key, so the last put of any type replaces the
		// stored value.
		put( impl, OpenEstateAttrib.PRICES_VAT_VALUE, value );
	}
}
