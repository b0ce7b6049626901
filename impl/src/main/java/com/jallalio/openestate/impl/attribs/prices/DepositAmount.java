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
 * The amount of a required deposit.
 * 
 * <pre>
 * Value type: CURRENCY
 * Attribute category: Prices
 * </pre>
 * 
 */
public final class DepositAmount extends ComplexCurrencyAttrib {

    /**
     * Create an empty instance of this attribute.
     */
    public DepositAmount() {
        // The null argument is passed on to the superclass unchanged, so any default comes from
        // ComplexCurrencyAttrib.
        super(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, null);
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param value the value object
     */
    public DepositAmount(CurrencyValue value) {
        this();
        // Unlike the amount constructor, this one passes null on to setValue without checking it.
        setValue(value);
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param amount the amount
     * @param currency the currency
     */
    public DepositAmount(Number amount, Currency currency) {
        this();
        // A null amount leaves the attribute empty, and the currency is then never parsed.
        if (amount != null) setValue(CurrencyValue.parse(amount, currency));
    }

    public static CurrencyValue get(EstateImpl builder) {
        // All static helpers read or write through the PRICES_DEPOSIT_AMOUNT key of the given
        // builder.
        return get(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static BigDecimal getAsBigDecimal(EstateImpl builder) {
        return getAsBigDecimal(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static BigInteger getAsBigInteger(EstateImpl builder) {
        return getAsBigInteger(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static Double getAsDouble(EstateImpl builder) {
        return getAsDouble(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static Float getAsFloat(EstateImpl builder) {
        return getAsFloat(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static Integer getAsInteger(EstateImpl builder) {
        return getAsInteger(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static Long getAsLong(EstateImpl builder) {
        return getAsLong(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static String getAsString(EstateImpl builder) {
        return getAsString(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);
    }
    
    public static String getAsString(EstateImpl builder, Locale locale) {
        return getAsString(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, locale);
    }
    
    public static void put(EstateImpl builder, String value) {
        // Parsing of the text is left to the superclass helper for this key.
        put(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, value);
    }
    
    public static void put(EstateImpl builder, Number amount) {
        put(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, amount);
    }
    
    public static void put(EstateImpl builder, CurrencyValue value) {
        put(builder, OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, value);
    }

}
