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
 * The development costs for an object or estate.
 * 
 * <pre>
 * Value type: CURRENCY
 * Attribute category: Prices
 * </pre>
 * 
 */
public final class DevelopmentCosts extends ComplexCurrencyAttrib {

    /**
     * Create an empty instance of this attribute.
     */
    public DevelopmentCosts() {
        // The null argument is passed on to the superclass unchanged, so any default comes from
        // ComplexCurrencyAttrib.
        super(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null);
    }

    /**
     * Create an instance of this attribute.
     * 
     * @param value the value object
     */
    public DevelopmentCosts(CurrencyValue value) {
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
    public DevelopmentCosts(Number amount, Currency currency) {
        this();
        // A null amount leaves the attribute empty, and the currency is then never parsed.
        if (amount != null) setValue(CurrencyValue.parse(amount, currency));
    }

    public static CurrencyValue get(EstateImpl estate) {
        // All static helpers read or write through the PRICES_DEVELOPMENT_COSTS key of the given
        // estate.
        return get(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS);
    }
    
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, locale);
    }
    
    public static void put(EstateImpl estate, String value) {
        // Parsing of the text is left to the superclass helper for this key.
        put(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, value);
    }
    
    public static void put(EstateImpl estate, Number amount) {
        put(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, amount);
    }
    
    public static void put(EstateImpl estate, CurrencyValue value) {
        put(estate, OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, value);
    }
}
