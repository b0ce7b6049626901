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
 * The Attribute &quot;Rent (Excluding Service Charges) Per Area&quot;.
 * 
 * The rent (excluding service charges) per area of the estate in source
 * currency. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;rentExcludingServiceChargesPerArea unit="EUR"&gt;888&lt;/rentExcludingServiceChargesPerArea&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class RentExcludingServiceChargesPerArea extends ComplexCurrencyAttrib {
	/**
	 * Creates an empty attribute element.
	 */
	public RentExcludingServiceChargesPerArea() {
		// PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA is the key the static accessors below
		// also use, and the two must stay identical. The second argument is passed as null.
		super(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, null);
	}

	/** Creates an attribute element with the given value. */
	public RentExcludingServiceChargesPerArea(CurrencyValue value) {
		// The empty constructor runs first so setValue acts on an element whose key is already
		// set.
		this();
		// No null check: a null CurrencyValue is passed on to setValue as is, unlike in the Number
		// constructor.
		setValue(value);
	}

	/** Creates an attribute element with the given amount and currency. */
	public RentExcludingServiceChargesPerArea(Number value, Currency currency) {
		this();
		// This if has no braces, so only the next statement is guarded. A line added after it
		// would run even for a null amount.
		if (value != null)
			setValue(CurrencyValue.parse(value, currency));
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area in source currency
	 */
	public static CurrencyValue get(EstateImpl estate) {
		// Returns amount and currency as one CurrencyValue. The getAs methods give the amount
		// only.
		return get(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		// Each getAs method converts through the inherited helper under the same key; the type
		// named is the only difference.
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The rent (excluding service charges) per area
	 */
	public static String getAsString(EstateImpl estate) {
		// Without a locale argument, the inherited helper chooses the formatting locale.
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
	}

	/**
	 * Method to get the rent (excluding service charges) per area of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The rent (excluding service charges) per area
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, locale);
	}

	/**
	 * Method to set the rent (excluding service charges) per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceChargesPerArea The rent (excluding service charges) per area in source currency
	 */
	public static void put(EstateImpl estate, String rentExcludingServiceChargesPerArea) {
		// Text is stored through the inherited put without parsing here.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, rentExcludingServiceChargesPerArea);
	}

	/**
	 * Method to set the rent (excluding service charges) per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceChargesPerArea The rent (excluding service charges) per area in source currency
	 */
	public static void put(EstateImpl estate, Number rentExcludingServiceChargesPerArea) {
		// A bare Number carries no currency; use the CurrencyValue overload to store one.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, rentExcludingServiceChargesPerArea);
	}

	/**
	 * Method to set the rent (excluding service charges) per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentExcludingServiceChargesPerArea The rent (excluding service charges) per area in source currency
	 */
	public static void put(EstateImpl estate, CurrencyValue rentExcludingServiceChargesPerArea) {
		// A CurrencyValue keeps amount and currency together under the shared key.
		put(estate, OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, rentExcludingServiceChargesPerArea);
	}
}
