package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * The Attribute &quot;Purchase Price On Annual Rental Income&quot;.
 * 
 * The purchase price on annual rental income of the estate. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;purchasePriceOnAnnualRentalIncome&gt;6666666&lt;/purchasePriceOnAnnualRentalIncome&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 */
public final class PurchasePriceOnAnnualRentalIncome extends SimpleNumericAttrib {
	/** Creates an empty attribute element. */
	public PurchasePriceOnAnnualRentalIncome() {
		// Every value of this element is stored under
		// PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, and each static accessor below names the
		// same key. If one side is changed without the other, instances and estate lookups stop
		// meeting. The remaining arguments are passed to SimpleNumericAttrib by position, so their
		// order must be kept.
		super(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, Integer.valueOf(2), null, null, Boolean.TRUE, null);
	}

	/** Creates an attribute element with the given value. */
	public PurchasePriceOnAnnualRentalIncome(Number value) {
		// The empty constructor runs first so the key and settings are in place before any value
		// is set.
		this();
		// A null value skips setValue and leaves the element as empty as one from the no-argument
		// constructor.
		if (value != null) setValue(value);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static Number get(EstateImpl estate) {
		// Returns the stored Number as held, with no conversion. The getAs methods below convert
		// it.
		return get(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as BigDecimal.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static BigDecimal getAsBigDecimal(EstateImpl estate) {
		return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as BigInteger.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static BigInteger getAsBigInteger(EstateImpl estate) {
		return getAsBigInteger(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as Double.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static Double getAsDouble(EstateImpl estate) {
		return getAsDouble(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as Float.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static Float getAsFloat(EstateImpl estate) {
		return getAsFloat(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as Integer.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static Integer getAsInteger(EstateImpl estate) {
		// Narrowing to Integer or Long is done by the inherited helper, which decides how
		// fractions or out-of-range amounts are handled.
		return getAsInteger(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as Long.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static Long getAsLong(EstateImpl estate) {
		return getAsLong(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME);
	}

	/**
	 * Method to get the purchase price on annual rental income of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The purchase price on annual rental income or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, locale);
	}

	/**
	 * Method to set the purchase price on annual rental income of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param purchasePriceOnAnnualRentalIncome The purchase price on annual rental income or <code>null</code>
	 */
	public static void put(EstateImpl estate, String purchasePriceOnAnnualRentalIncome) {
		// The text goes to the inherited put unparsed. Parsing, and any handling of null or
		// unreadable text, happen there.
		put(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, purchasePriceOnAnnualRentalIncome);
	}

	/**
	 * Method to set the purchase price on annual rental income of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param purchasePriceOnAnnualRentalIncome The purchase price on annual rental income or <code>null</code>
	 */
	public static void put(EstateImpl estate, Number purchasePriceOnAnnualRentalIncome) {
		// A value put here under the shared key is what get and every getAs method read back.
		put(estate, OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, purchasePriceOnAnnualRentalIncome);
	}
}
