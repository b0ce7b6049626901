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
 * The attribute describes the market value of an estate.
 *
 * @see CurrencyValue
 */
public final class MarketValue extends ComplexCurrencyAttrib {

    /**
     * Constructor.
     */
    public MarketValue() {
        // The second argument is passed as null here, while MonthlyMaintenanceFund passes a
        // one-element string array in the same place.
        super(OpenEstateAttrib.PRICES_MARKET_VALUE, null);
    }

    /**
     * Constructor.
     *
     * @param value amount of money, which will be stored.
     */
    public MarketValue(CurrencyValue value) {
        // The no-arg constructor runs first, so the attribute key is bound before any value is
        // stored.
        this();
        // Unlike the Number constructor, this one has no null check, so a null value is handed to
        // setValue as is.
        setValue(value);
    }

    /**
     * Constructor.
     *
     * @param amount amount of money, which will be stored.
     * @param currency currency of the amount, which will be stored.
     */
    public MarketValue(Number amount, Currency currency) {
        this();
        // A null amount leaves the attribute with no value, and the currency argument is ignored
        // in that case.
        if (amount != null) {
            // The amount and currency are combined into one CurrencyValue before storing; the
            // currency may be null and is passed through unchanged.
            setValue(CurrencyValue.parse(amount, currency));
        }
    }

    /**
     * Returns the attribute value.
     *
     * @param  estate estate instance.
     * @return attribute value, or <code>null</code>, if it isn't installed.
     */
    public static CurrencyValue get(EstateImpl estate) {
        // Every static accessor in this class uses the PRICES_MARKET_VALUE key, so all of them
        // read and write the same estate entry.
        return get(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>BigDecimal</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigDecimal</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>BigInteger</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigInteger</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>Double</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Double</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>Float</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Float</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>Integer</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Integer</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>Long</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Long</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_MARKET_VALUE);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @param  locale locale of the translation.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_MARKET_VALUE, locale);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param stringValue string representation of value to set.
     */
    public static void put(EstateImpl estate, String stringValue) {
        // The string overload hands the raw text on to the inherited put, which decides how it is
        // read.
        put(estate, OpenEstateAttrib.PRICES_MARKET_VALUE, stringValue);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Number value) {
        // A bare Number carries no currency, unlike the CurrencyValue overload below.
        put(estate, OpenEstateAttrib.PRICES_MARKET_VALUE, value);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, CurrencyValue value) {
        put(estate, OpenEstateAttrib.PRICES_MARKET_VALUE, value);
    }
}
