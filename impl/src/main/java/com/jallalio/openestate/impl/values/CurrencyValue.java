package com.jallalio.openestate.impl.values;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Currency;

/**
 * Represents a price with a value and a currency.
 */
public class CurrencyValue extends Number implements UnitValue<Currency>, Comparable<CurrencyValue> {

    private static final long serialVersionUID = 1L;

    /**
     * The numeric value.
     */
    private BigDecimal value;

    /**
     * The currency.
     */
    private Currency unit;

    /**
     * Initialize a price.
     *
     * @param value the numeric value
     * @param unit  the currency (<code>null</code> means, that the currency of the estate is used)
     */
    public CurrencyValue(final BigDecimal value, final Currency unit) {
        this.value = value;
        // The unit is kept as given, so it may be null; unlike the other value classes, no default
        // is substituted here.
        this.unit = unit;
    }

    /**
     * Prices in different currencies are compared by their numbers only.
     */
    @Override
    public int compareTo(CurrencyValue o) {
        // A null argument or a missing value sorts after any price with a value; two missing
        // values compare as 0.
        if (o == null || o.value == null) {
            return (value == null) ? 0 : -1;
        }
        // The currency is ignored and BigDecimal.compareTo ignores scale, so 5 EUR, 5.00 USD and 5
        // without currency compare as 0.
        return (value == null) ? 1 : value.compareTo(o.value);
    }

    @Override
    public double doubleValue() {
        // A price without a value throws a NullPointerException here, as in the other Number
        // accessors.
        return value.doubleValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public Currency getUnit() {
        return unit;
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    /**
     * Parse an object and return a CurrencyValue instance (null if parsing is not possible).
     *
     * @param object the object which should be parsed (a number or a string)
     * @param unit   the currency (null is allowed, too)
     * @return the corresponding price (null if not parseable)
     */
    public static CurrencyValue parse(Object object, Currency unit) {
        Object value = object;
        // An existing CurrencyValue is returned as is; the unit argument is ignored for it.
        if (value instanceof CurrencyValue) {
            return (CurrencyValue) value;
        }
        if (value instanceof String) {
            value = OpenEstateUtils.parseNumber((String) value);
        }
        if (value instanceof BigDecimal) {
            return new CurrencyValue((BigDecimal) value, unit);
        } else if (value instanceof BigInteger) {
            // The BigInteger constructor keeps every digit, even beyond the long range.
            return new CurrencyValue(new BigDecimal((BigInteger) value), unit);
        } else if (value instanceof Long || value instanceof Integer) {
            return new CurrencyValue(BigDecimal.valueOf(((Number) value).longValue()), unit);
        } else if (value instanceof Number) {
            // Other numbers go through their double value, so a Float 0.1f becomes
            // 0.10000000149011612.
            return new CurrencyValue(BigDecimal.valueOf(((Number) value).doubleValue()), unit);
        }
        return null;
    }

    @Override
    public void setUnit(Currency unit) {
        this.unit = unit;
    }

    @Override
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return (value != null) ? value.toString() : "null";
    }
}
