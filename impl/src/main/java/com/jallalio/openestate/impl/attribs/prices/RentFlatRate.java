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
 * The Attribute &quot;Rent (Flat-Rate)&quot;.
 * 
 * The flat rate of the estate in source currency. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;rentFlatRate unit="EUR"&gt;777&lt;/rentFlatRate&gt;
 *       &lt;rentFlatRatePer&gt;MONTH&lt;/rentFlatRatePer&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class RentFlatRate extends ComplexCurrencyAttrib {
	/** Creates an empty attribute element. */
	public RentFlatRate() {
		// PRICES_RENT_FLAT_RATE must match the key used by the static accessors below. This
		// attribute holds the amount only; the period it covers is stored separately under
		// RentFlatRatePer.
		super(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, null);
	}

	/** Creates an attribute element with the given value. */
	public RentFlatRate(CurrencyValue value) {
		this();
		// Passes the value to setValue without a null check, unlike the Number constructor.
		setValue(value);
	}

	/** Creates an attribute element with the given amount and currency. */
	public RentFlatRate(Number value, Currency currency) {
		this();
		// A null amount skips parsing and leaves the element empty. The currency is handed to
		// CurrencyValue.parse unchecked.
		if (value != null) setValue(CurrencyValue.parse(value, currency));
	}

	/**
	 * Method to get the flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The flat rate in source currency or <code>null</code>
	 */
	public static CurrencyValue get(EstateImpl estate) {
		// The returned CurrencyValue says nothing about the period; read RentFlatRatePer alongside
		// it.
		return get(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The flat rate or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		// The inherited helper formats the amount and chooses the locale when none is given.
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
	}

	/**
	 * Method to get the flat rate of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The flat rate or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE, locale);
	}

	/**
	 * Method to set the flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentFlatRate The flat rate in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, String rentFlatRate) {
		// Text reaches the inherited put unparsed.
		put(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE, rentFlatRate);
	}

	/**
	 * Method to set the flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentFlatRate The flat rate in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, Number rentFlatRate) {
		// A bare Number has no currency attached.
		put(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE, rentFlatRate);
	}

	/**
	 * Method to set the flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentFlatRate The flat rate in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, CurrencyValue rentFlatRate) {
		// Keeps amount and currency together; setting the period is a separate put on
		// RentFlatRatePer.
		put(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE, rentFlatRate);
	}
}
