package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The rate of value-added tax in percent.
 */
public final class VatRate extends SimpleNumericAttrib {

	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public VatRate() {
		// Beyond the key, the constructor passes the integer 2, two nulls, true and a final null
		// to SimpleNumericAttrib; a rate with no value is the result, and changing these arguments
		// changes how every VatRate instance behaves.
		super( OpenEstateAttrib.PRICES_VAT_RATE, Integer.valueOf( 2 ), null, null, Boolean.valueOf( true ), null );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the numerical value of this attribute
	 */
	public VatRate( final Number value ) {
		this();
		// A null value is skipped, leaving the attribute without a defined value.
		if( value!=null ) setValue( value );
	}
	
	/**
	 * Returns the value of this attribute.
	 * 
	 * @param impl
	 * 		the estate object where to get the attribute from
	 * @return
	 * 		the value of this attribute or {@code null}
	 */
	public static Number get( final EstateImpl impl ) {
		// The raw Number is returned as stored; the typed getters below convert it through the
		// inherited helpers.
		return get( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsBigDecimal( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsBigInteger( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsDouble( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsFloat( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsInteger( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsLong( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		return getAsString( impl, OpenEstateAttrib.PRICES_VAT_RATE );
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
		// The locale only affects the string form; the stored number is unchanged.
		return getAsString( impl, OpenEstateAttrib.PRICES_VAT_RATE, locale );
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
		// A rate can be stored from a String or a Number, and there is no CurrencyValue overload
		// because the rate is a percentage, not an amount.
		put( impl, OpenEstateAttrib.PRICES_VAT_RATE, value );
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
		put( impl, OpenEstateAttrib.PRICES_VAT_RATE, value );
	}
}
