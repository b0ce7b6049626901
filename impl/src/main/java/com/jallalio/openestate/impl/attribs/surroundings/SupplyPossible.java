/*
 * Binds the boolean supply-possible surroundings attribute to SURROUNDINGS_SUPPLY_POSSIBLE. The
 * constructors create standalone instances, and the static methods read, format or store the flag
 * on an EstateImpl through inherited overloads.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * The attribute providing the real-estate object's supply possibilities.
 */
public final class SupplyPossible extends SimpleBooleanAttrib {

    public SupplyPossible() {
        super(OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE, null);
    }

    /**
     * A null Boolean skips setValue, so the instance stays without a value.
     */
    public SupplyPossible(final Boolean value) {
        this();
        if (value != null) {
            setValue(value);
        }
    }

    public static Boolean get(EstateImpl estate) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE);
    }

    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE);
    }

    public static String getAsString(EstateImpl estate, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE, locale);
    }

    /**
     * This overload leaves interpreting the text as a boolean to the base class.
     */
    public static void put(EstateImpl estate, final String value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE, value);
    }

    public static void put(EstateImpl estate, final Boolean value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_POSSIBLE, value);
    }

}
