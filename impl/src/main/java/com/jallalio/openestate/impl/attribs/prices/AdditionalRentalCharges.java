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
 * Provides access to the additional rental charges attribute
 * within an estate.
 *
 * <strong>Example</strong>: {@code 16.69}
 */
public final class AdditionalRentalCharges extends ComplexCurrencyAttrib {

    /**
     * Registers this attribute under its fixed key; the second argument is passed as null, so any
     * behavior for it comes from the parent class.
     */
    public AdditionalRentalCharges() {
        super(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, null);
    }

    /**
     * Constructs a currency attribute instance and sets
     * the currency amount.
     *
     * @param value the amount to set
     */
    public AdditionalRentalCharges(CurrencyValue value) {
        // Delegating to the no-argument constructor first ensures the attribute key is bound
        // before the value is stored.
        this();

        // Unlike the Number constructor, there is no null check here, so a null value reaches
        // setValue directly.
        setValue(value);
    }

    /**
     * Constructs a currency attribute instance and sets
     * the currency amount.
     *
     * @param amount the amount to set or {@code null} to ignore
     * @param currency the currency to set or {@code null} to use the default currency
     */
    public AdditionalRentalCharges(Number amount, Currency currency) {
        this();

        // A null amount leaves the attribute unset instead of parsing it; a null currency is still
        // handed to CurrencyValue.parse.
        if(amount != null)
            setValue(CurrencyValue.parse(amount, currency));
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static CurrencyValue get(EstateImpl estate) {
        // All static accessors read and write through the same attribute key, so an estate holds
        // at most one value for this attribute.
        return get(estate, OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        // Each typed getter converts the single stored amount; the return is null when the
        // attribute is missing.
        return getAsBigDecimal(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate) {
        // Without a locale, formatting of the amount is left to the parent implementation.
        return getAsString(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES);
    }

    /**
     * Returns the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @param locale the localized format to use or {@code null} to use the default locale
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate,
                OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, locale);
    }

    /**
     * Sets the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, String value) {
        // The String, Number and CurrencyValue overloads all write to the same key, so the last
        // call wins.
        put(estate, OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, value);
    }

    /**
     * Sets the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, Number value) {
        put(estate, OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, value);
    }

    /**
     * Sets the rental charges amount that are added to the rental price.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, CurrencyValue value) {
        put(estate, OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, value);
    }

}
