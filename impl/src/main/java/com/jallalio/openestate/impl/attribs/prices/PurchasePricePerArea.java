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
 * The Attribute &quot;Purchase Price Per Area&quot;.
 * 
 * The purchase price per area of the estate in source currency. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;purchasePricePerArea unit="EUR"&gt;8888&lt;/purchasePricePerArea&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class PurchasePricePerArea extends ComplexCurrencyAttrib {
	/** Creates an empty attribute element. */
	public PurchasePricePerArea() {
		// PRICES_PURCHASE_PRICE_PER_AREA ties this element to the static accessors below, so both
		// must name the same attribute. The second superclass argument is passed as null.
		super(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, null);
	}

	/** Creates an attribute element with the given value. */
	public PurchasePricePerArea(CurrencyValue value) {
		// Runs the empty constructor so the key is set before the value.
		this();
		// Unlike the Number constructor, this one has no null check, and a null value goes
		// straight to setValue.
		setValue(value);
	}

	/** Creates an attribute element with the given amount and currency. */
	public PurchasePricePerArea(Number value, Currency currency) {
		this();
		// A null amount leaves the element empty and never reaches CurrencyValue.parse. The
		// currency is not checked and goes to parse as given, null included.
		if (value != null) setValue(CurrencyValue.parse(value, currency));
	}

	/**
	 * Method to get the purchase price per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area in source currency or <code>null</code>
	 */
	public static CurrencyValue get(EstateImpl estate) {
		// Returns the full CurrencyValue, amount and currency together. The getAs methods below
		// return only the amount in the requested type.
		return get(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		return getAsInteger(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The purchase price per area or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		// The String is built by the inherited helper, which also picks the locale when none is
		// passed.
		return getAsString(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
	}

	/**
	 * Method to get the purchase price per area of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The purchase price per area or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, locale);
	}

	/**
	 * Method to set the purchase price per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param purchasePricePerArea The purchase price per area in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, String purchasePricePerArea) {
		// Three put overloads share one key: text, a bare number and a CurrencyValue. The Number
		// form carries no currency of its own.
		put(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, purchasePricePerArea);
	}

	/**
	 * Method to set the purchase price per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param purchasePricePerArea The purchase price per area in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, Number purchasePricePerArea) {
		put(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, purchasePricePerArea);
	}

	/**
	 * Method to set the purchase price per area of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param purchasePricePerArea The purchase price per area in source currency or <code>null</code>
	 */
	public static void put(EstateImpl estate, CurrencyValue purchasePricePerArea) {
		put(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, purchasePricePerArea);
	}
}
