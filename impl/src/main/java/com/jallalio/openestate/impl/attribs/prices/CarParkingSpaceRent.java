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
 * Provides access to the rent for a car parking space that belongs to the estate.
 *
 * <strong>Example</strong>: {@code 100.00}
 */
public final class CarParkingSpaceRent extends ComplexCurrencyAttrib {

    public CarParkingSpaceRent() {
        // Registers the parking space rent under its fixed key, separate from the purchase price
        // key.
        super(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, null);
    }

    /**
     * Constructs a currency attribute instance and sets
     * the currency amount.
     *
     * @param value the amount to set
     */
    public CarParkingSpaceRent(CurrencyValue value) {
        this();

        // There is no null check here, unlike the Number constructor, so a null value reaches
        // setValue.
        setValue(value);
    }

    /**
     * Constructs a currency attribute instance and sets
     * the currency amount.
     *
     * @param amount the amount to set or {@code null} to ignore
     * @param currency the currency to set or {@code null} to use the default currency
     */
    public CarParkingSpaceRent(Number amount, Currency currency) {
        this();

        // A null amount leaves the attribute unset; a null currency is still handed to
        // CurrencyValue.parse.
        if(amount != null)
            setValue(CurrencyValue.parse(amount, currency));
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static CurrencyValue get(EstateImpl estate) {
        // All accessors here use one key, so the typed getters are views of a single amount.
        return get(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static BigDecimal getAsBigDecimal(EstateImpl estate) {
        // Conversion to each numeric type happens in the parent class; the return is null when the
        // value is undefined.
        return getAsBigDecimal(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static BigInteger getAsBigInteger(EstateImpl estate) {
        return getAsBigInteger(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Double getAsDouble(EstateImpl estate) {
        return getAsDouble(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Float getAsFloat(EstateImpl estate) {
        return getAsFloat(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Integer getAsInteger(EstateImpl estate) {
        return getAsInteger(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the amount or {@code null} if it isn't defined
     */
    public static Long getAsLong(EstateImpl estate) {
        return getAsLong(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate,
                OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }

    /**
     * Returns the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @param locale the localized format to use or {@code null} to use the default locale
     * @return the currency amount or {@code null} if it isn't defined
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        // A null locale leaves the choice of format to the parent implementation.
        return getAsString(estate,
                OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, locale);
    }

    /**
     * Sets the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, String value) {
        // The String, Number and CurrencyValue overloads share one key, so the last write replaces
        // any earlier value.
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, value);
    }

    /**
     * Sets the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, Number value) {
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, value);
    }

    /**
     * Sets the rent for a car parking space that belongs to the estate.
     *
     * @param estate the data object to use
     * @param value the currency amount to set or {@code null} to ignore
     */
    public static void put(EstateImpl estate, CurrencyValue value) {
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, value);
    }

}
