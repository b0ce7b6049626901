/*
 * Binds the guest-terrace key to the shared boolean attribute type, and forwards static reads and
 * writes of that flag on an estate to the keyed overloads with the same names.
 */
package com.jallalio.openestate.impl.attribs.measures;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Estate has a guest terrace.
 */
public final class GuestTerrace extends SimpleBooleanAttrib {

    public GuestTerrace() {
        super(OpenEstateAttrib.MEASURES_GUEST_TERRACE, null);
    }

    public GuestTerrace(final Boolean b) {
        this();
        // A null Boolean leaves the flag as the no-arg constructor left it, since setValue is not
        // called.
        if (b != null) setValue(b);
    }

    public static Boolean get(final EstateImpl impl) {
        return get(impl, OpenEstateAttrib.MEASURES_GUEST_TERRACE);
    }

    public static String getAsString(final EstateImpl impl) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_GUEST_TERRACE);
    }

    public static String getAsString(final EstateImpl impl, final Locale l) {
        return getAsString(impl, OpenEstateAttrib.MEASURES_GUEST_TERRACE, l);
    }

    /**
     * Text input goes to the keyed put unconverted.
     */
    public static void put(final EstateImpl impl, final String s) {
        put(impl, OpenEstateAttrib.MEASURES_GUEST_TERRACE, s);
    }

    public static void put(final EstateImpl impl, final Boolean b) {
        put(impl, OpenEstateAttrib.MEASURES_GUEST_TERRACE, b);
    }
}
