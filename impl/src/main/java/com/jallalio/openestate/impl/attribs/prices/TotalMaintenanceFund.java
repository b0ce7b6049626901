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
 * The total maintenance fund, reserve fund or renewal fund if the estate is managed under condominium. 
 * 
 * <p>Countries with special attribute settings:</p>
 * <ul>
 * <li>Austria</li>
 * </ul>
 */
public final class TotalMaintenanceFund extends ComplexCurrencyAttrib {

	/**
	 * Creates a new attribute instance without a defined value.
	 */
	public TotalMaintenanceFund() {
		// The array holds lower-case country codes for which this attribute has special settings;
		// it matches the Austria entry in the class description.
		super( OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new String[] { "at" } );
	}
	
	/**
	 * Creates a new attribute instance with the given value.
	 * 
	 * @param value
	 * 		the currency value of this attribute
	 */
	public TotalMaintenanceFund( final CurrencyValue value ) {
		this();
		// A null value is handed to setValue unchecked here, whereas the Number constructor skips
		// null.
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
	public TotalMaintenanceFund( final Number number, final Currency currency ) {
		this();
		// A null number skips setValue, so the instance keeps no defined value.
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
		// All static accessors use the same attribute key, keeping reads and writes on one estate
		// entry.
		return get( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsBigDecimal( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsBigInteger( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsDouble( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsFloat( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsInteger( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsLong( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		return getAsString( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND );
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
		// The locale is forwarded to the inherited formatter; the one-argument variant leaves
		// formatting to the inherited default.
		return getAsString( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, locale );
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
		// All put overloads write the same key, so a later put of another type replaces an earlier
		// one.
		put( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, value );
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
		put( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, value );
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
		put( impl, OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, value );
	}
}
