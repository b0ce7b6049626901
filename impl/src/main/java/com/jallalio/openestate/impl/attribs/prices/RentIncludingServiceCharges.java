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
 * The Attribute &quot;Rent (Including Service Charges)&quot;.
 * 
 * The rent (including service charges) of the estate in source currency. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;rentIncludingServiceCharges unit="EUR"&gt;55555&lt;/rentIncludingServiceCharges&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class RentIncludingServiceCharges extends ComplexCurrencyAttrib {
	/** Creates an empty attribute element. */
	public RentIncludingServiceCharges() {
		// PRICES_RENT_INCLUDING_SERVICE_CHARGES has to match the key in each static accessor
		// below, or instances and estate lookups refer to different attributes.
		super(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, null);
	}

	/** Creates an attribute element with the given value. */
	public RentIncludingServiceCharges(CurrencyValue value) {
		// The empty constructor sets the key before any value is applied.
		this();
		// Not guarded against null, unlike the Number constructor, so a null CurrencyValue reaches
		// setValue.
		setValue(value);
	}

	/** Creates an attribute element with the given amount and currency. */
	public RentIncludingServiceCharges(Number value, Currency currency) {
		this();
		// Only the amount is null-checked; the currency, null or not, is passed to
		// CurrencyValue.parse.
		if (value != null) setValue(CurrencyValue.parse(value, currency));
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) in source currency or <code>null</code>
	 */
	public static CurrencyValue get(EstateImpl estate) {
		// Returns amount with currency. The getAs methods return the amount alone.
		return get(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		// Rounding or truncation of a fractional amount happens in the inherited helper, not here.
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		// Formatting and the default locale are left to the inherited helper.
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (including service charges) of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The rent (including service charges) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, locale);
	}

	/**
	 * Method to set the rent (including service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentIncludingServiceCharges The rent (including service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, String rentIncludingServiceCharges) {
		// Text is forwarded unparsed to the inherited put.
		put(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, rentIncludingServiceCharges);
	}

	/**
	 * Method to set the rent (including service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentIncludingServiceCharges The rent (including service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, Number rentIncludingServiceCharges) {
		// A bare Number brings no currency.
		put(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, rentIncludingServiceCharges);
	}

	/**
	 * Method to set the rent (including service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentIncludingServiceCharges The rent (including service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, CurrencyValue rentIncludingServiceCharges) {
		// Amount and currency are stored together under the shared key.
		put(estate, OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, rentIncludingServiceCharges);
	}
}
