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
 * The Attribute &quot;Rent (Excluding Service Charges)&quot;.
 * 
 * The rent (excluding service charges) of the estate in source currency. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;rentExcludingServiceCharges unit="EUR"&gt;55555&lt;/rentExcludingServiceCharges&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class RentExcludingServiceCharges extends ComplexCurrencyAttrib {
	/** Creates an empty attribute element. */
	public RentExcludingServiceCharges() {
		// PRICES_RENT_EXCLUDING_SERVICE_CHARGES must match the key in every static accessor below.
		// Otherwise an instance and the estate lookups address different attributes.
		super(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, null);
	}

	/** Creates an attribute element with the given value. */
	public RentExcludingServiceCharges(CurrencyValue value) {
		// The no-argument constructor runs first so the key is fixed before setValue.
		this();
		// There is no null check here, unlike the Number constructor below, so a null
		// CurrencyValue reaches setValue.
		setValue(value);
	}

	/** Creates an attribute element with the given amount and currency. */
	public RentExcludingServiceCharges(Number value, Currency currency) {
		this();
		// The amount is checked for null before parsing; the currency is not, and is handed to
		// CurrencyValue.parse unchanged.
		if (value != null) setValue(CurrencyValue.parse(value, currency));
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) in source currency or <code>null</code>
	 */
	public static CurrencyValue get(EstateImpl estate) {
		// This is the only getter that keeps the currency. Each getAs method returns the bare
		// amount.
		return get(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		// Conversion to whole numbers is left to the inherited helper, including what it does with
		// a fractional rent.
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		// Formatting and the default locale are decided by the inherited helper.
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
	}

	/**
	 * Method to get the rent (excluding service charges) of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The rent (excluding service charges) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, locale);
	}

	/**
	 * Method to set the rent (excluding service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceCharges The rent (excluding service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, String rentExcludingServiceCharges) {
		// The text is passed through unparsed; turning it into an amount with a currency is the
		// inherited put's job.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, rentExcludingServiceCharges);
	}

	/**
	 * Method to set the rent (excluding service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceCharges The rent (excluding service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, Number rentExcludingServiceCharges) {
		// A bare Number brings no currency with it.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, rentExcludingServiceCharges);
	}

	/**
	 * Method to set the rent (excluding service charges) of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceCharges The rent (excluding service charges) in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, CurrencyValue rentExcludingServiceCharges) {
		// Storing a CurrencyValue keeps amount and currency together under the shared key.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, rentExcludingServiceCharges);
	}
}
