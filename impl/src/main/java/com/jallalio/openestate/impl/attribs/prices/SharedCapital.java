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
 * Attribute definition for <code>SHARED_CAPITAL</code>.
 */
public final class SharedCapital extends ComplexCurrencyAttrib
{
    // <editor-fold defaultstate="collapsed" desc=" Constructors & Initializers ">

    /**
     * Creates new instance.
     */
    public SharedCapital()
    {
        // The second argument is passed as null, so an instance made with this constructor starts
        // without a value until setValue is called.
        super(OpenEstateAttrib.PRICES_SHARED_CAPITAL, null);
    }

    /**
     * Creates new instance.
     */
    public SharedCapital(CurrencyValue val)
    {
        // The no-argument constructor runs first so the attribute key is bound before any value is
        // stored.
        this();

        // The value is handed to setValue unchecked, so a null argument goes through the base
        // class's own handling.
        setValue(val);
    }

    /**
     * Creates new instance.
     */
    public SharedCapital(Number amount, Currency currency)
    {
        this();

        // A null amount skips parsing, so the attribute keeps the empty state set by the
        // no-argument constructor; the currency is then ignored.
        if (amount != null)
        {
            // The currency is passed along with the amount, so the stored value carries both.
            setValue(CurrencyValue.parse(amount, currency));
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Base Methods ">

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #get(com.jallalio.openestate.impl.EstateImpl)
     */
    public static CurrencyValue get(EstateImpl estate)
    {
        // Every static accessor below uses the same key as the constructor, so reads and writes on
        // an estate address the same attribute.
        return get(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsBigDecimal(com.jallalio.openestate.impl.EstateImpl)
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate)
    {
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsBigInteger(com.jallalio.openestate.impl.EstateImpl)
     */
    public static BigInteger getAsBigInteger(EstateImpl estate)
    {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsDouble(com.jallalio.openestate.impl.EstateImpl)
     */
    public static Double getAsDouble(EstateImpl estate)
    {
        // Double, Float, Integer and Long all come from one stored currency value; the conversion
        // rules are those of the base class.
        return getAsDouble(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsFloat(com.jallalio.openestate.impl.EstateImpl)
     */
    public static Float getAsFloat(EstateImpl estate)
    {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsInteger(com.jallalio.openestate.impl.EstateImpl)
     */
    public static Integer getAsInteger(EstateImpl estate)
    {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsLong(com.jallalio.openestate.impl.EstateImpl)
     */
    public static Long getAsLong(EstateImpl estate)
    {
        return getAsLong(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @return attribute value.
     * @see #getAsString(com.jallalio.openestate.impl.EstateImpl)
     */
    public static String getAsString(EstateImpl estate)
    {
        return getAsString(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL);
    }

    /**
     * Returns value.
     *
     * @param estate reference to OpenEstate object.
     * @param locale desired locale for value.
     * @return attribute value.
     * @see #getAsString(com.jallalio.openestate.impl.EstateImpl, java.util.Locale)
     */
    public static String getAsString(EstateImpl estate, Locale locale)
    {
        // The locale is passed through, so formatting can differ between calls for the same stored
        // value.
        return getAsString(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL, locale);
    }

    /**
     * Assigns value.
     *
     * @param estate reference to OpenEstate object.
     * @param value attribute value.
     * @see #put(com.jallalio.openestate.impl.EstateImpl, java.lang.String)
     */
    public static void put(EstateImpl estate, String value)
    {
        // A text value goes to the base class to be turned into a currency value there.
        put(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL, value);
    }

    /**
     * Assigns value.
     *
     * @param estate reference to OpenEstate object.
     * @param value attribute value.
     * @see #put(com.jallalio.openestate.impl.EstateImpl, java.lang.Number)
     */
    public static void put(EstateImpl estate, Number value)
    {
        // A bare number is stored under this key with no currency given here.
        put(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL, value);
    }

    /**
     * Assigns value.
     *
     * @param estate reference to OpenEstate object.
     * @param value attribute value.
     * @see #put(com.jallalio.openestate.impl.EstateImpl, CurrencyValue)
     */
    public static void put(EstateImpl estate, CurrencyValue value)
    {
        put(estate, OpenEstateAttrib.PRICES_SHARED_CAPITAL, value);
    }
    // </editor-fold>
}
