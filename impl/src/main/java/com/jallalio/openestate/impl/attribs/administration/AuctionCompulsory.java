package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Description of the attribute 'Auction compulsory'.
 */
public final class AuctionCompulsory extends SimpleBooleanAttrib {

    /**
     * Constructor.
     */
    public AuctionCompulsory() {
        // The trailing null is passed unchanged to SimpleBooleanAttrib, and its meaning is set
        // there.
        super(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, null);
    }

    /**
     * Constructor.
     *
     * @param value the value for the attribute
     */
    public AuctionCompulsory(Boolean value) {
        this();
        // A null value leaves the attribute unset, so callers cannot tell "not set" apart from a
        // null passed in.
        if (value != null) this.setValue(value);
    }

    /**
     * Getter for the value of the attribute 'Auction compulsory'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Boolean get(EstateImpl impl) {
        return get(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY);
    }

    /**
     * Getter for the value of the attribute 'Auction compulsory'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl) {
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY);
    }

    /**
     * Getter for the value of the attribute 'Auction compulsory'.
     *
     * @param impl   the estate implementation to get the attribute from
     * @param locale the local format for the transformation
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl, Locale locale) {
        // The locale controls only how the flag is rendered as text.
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, locale);
    }

    /**
     * Setter for the value of the attribute 'Auction compulsory'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, String value) {
        // The text form is handed to the shared put together with this attribute's key; which
        // strings count as true is decided there.
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, value);
    }

    /**
     * Setter for the value of the attribute 'Auction compulsory'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, Boolean value) {
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, value);
    }
}
