package com.jallalio.openestate.impl.attribs.prices;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Provides access to the attribute that identifies if a car parking space belongs
 * to the estate. Returns {@code TRUE}, if the estate includes a car parking space.
 *
 * <strong>Example</strong>: {@code TRUE}
 */
public final class CarParkingSpaceIncluded extends SimpleBooleanAttrib {

    public CarParkingSpaceIncluded() {
        // Binds the boolean to its fixed key; null is passed as the second argument.
        super(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, null);
    }

    /**
     * Constructs a boolean attribute and defines if the estate includes
     * a car parking space.
     *
     * @param value the new value or {@code null} for undefined
     */
    public CarParkingSpaceIncluded(Boolean value) {
        this();

        // A null value keeps the attribute undefined rather than storing FALSE.
        if(value != null)
            setValue(value);
    }

    /**
     * Returns {@code TRUE}, if the estate includes a car parking space.
     *
     * @param estate the data object
     * @return {@code TRUE} for yes, {@code FALSE} for no or {@code null}, if it isn't defined
     */
    public static Boolean get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED);
    }

    /**
     * Returns {@code YES}, if the estate includes a car parking space.
     *
     * @param estate the data object
     * @return {@code YES} for yes, {@code NO} for no or {@code null}, if it isn't defined
     */
    public static String getAsString(EstateImpl estate) {
        // Returns the textual yes/no form of the stored boolean.
        return getAsString(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED);
    }

    /**
     * Returns {@code YES}, if the estate includes a car parking space.
     *
     * @param estate the data object
     * @param locale the locale to use or {@code null} to use the current locale
     * @return {@code YES} for yes, {@code NO} for no or {@code null}, if it isn't defined
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, locale);
    }

    /**
     * Sets, if the estate includes a car parking space.
     *
     * @param estate the data object
     * @param value the new value. Supported values are: YES, TRUE, ON, 1 and NO, FALSE, OFF, 0
     */
    public static void put(EstateImpl estate, String value) {
        // Text input is parsed by the parent class; see the accepted words in this method's
        // documentation.
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, value);
    }

    /**
     * Sets, if the estate includes a car parking space.
     *
     * @param estate the data object
     * @param value {@code TRUE} for yes, {@code FALSE} for no
     */
    public static void put(EstateImpl estate, Boolean value) {
        put(estate, OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, value);
    }
}
