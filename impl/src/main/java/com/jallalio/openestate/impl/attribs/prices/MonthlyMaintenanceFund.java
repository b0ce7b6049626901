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
 * The attribute describes the monthly maintenance fund of an estate.
 *
 * @see CurrencyValue
 */
public final class MonthlyMaintenanceFund extends ComplexCurrencyAttrib {

    /**
     * Constructor.
     */
    public MonthlyMaintenanceFund() {
        // Unlike the other currency attributes in this package, this one passes the single-entry
        // array {"at"} as the second argument instead of null.
        super(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, 
                new String[] {"at"});
    }

    /**
     * Constructor.
     *
     * @param value amount of money, which will be stored.
     */
    public MonthlyMaintenanceFund(CurrencyValue value) {
        // The no-arg constructor runs first, so the key and the {"at"} array are set before any
        // value is stored.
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
    public MonthlyMaintenanceFund(Number amount, Currency currency) {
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
        // Every static accessor in this class uses the PRICES_MONTHLY_MAINTENANCE_FUND key, so all
        // of them read and write the same estate entry.
        return get(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>BigDecimal</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigDecimal</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>BigInteger</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>BigInteger</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>Double</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Double</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>Float</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Float</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>Integer</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Integer</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>Long</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>Long</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
    }

    /**
     * Returns the attribute value as <code>String</code> instance.
     *
     * @param  estate estate instance.
     * @return attribute value as <code>String</code> instance, or
     *         <code>null</code>, if it isn't installed.
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND);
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
        return getAsString(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, locale);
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
        put(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, stringValue);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, Number value) {
        // A bare Number carries no currency, unlike the CurrencyValue overload below.
        put(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, value);
    }

    /**
     * Sets the attribute value.
     *
     * @param estate estate instance.
     * @param value value to set.
     */
    public static void put(EstateImpl estate, CurrencyValue value) {
        put(estate, OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, value);
    }
}
