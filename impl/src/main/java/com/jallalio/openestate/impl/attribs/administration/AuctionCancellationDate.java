package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description of the attribute 'Auction cancellation date'.
 */
public final class AuctionCancellationDate extends SimpleTimeAttrib {

    /**
     * Constructor.
     */
    public AuctionCancellationDate() {
        // The TYPE_DATE and null options are passed unchanged to SimpleTimeAttrib, and their meaning is
        // set there.
        super(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, TYPE_DATE, null);
    }

    /**
     * Constructor.
     *
     * @param value the value for the attribute
     */
    public AuctionCancellationDate(Date value) {
        this();
        // A null date leaves the attribute unset instead of passing null to setValue.
        if (value != null) this.setValue(value);
    }

    /**
     * Getter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Date get(EstateImpl impl) {
        // Every getter and setter in this class uses the same attribute key, so Date, Calendar,
        // Long and String forms all address one stored time.
        return get(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE);
    }

    /**
     * Getter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Calendar getAsCalendar(EstateImpl impl) {
        return getAsCalendar(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE);
    }

    /**
     * Getter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static Long getAsLong(EstateImpl impl) {
        return getAsLong(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE);
    }

    /**
     * Getter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl the estate implementation to get the attribute from
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl) {
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE);
    }

    /**
     * Getter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl   the estate implementation to get the attribute from
     * @param locale the local format for the transformation
     * @return the attribute value (may be 'null')
     */
    public static String getAsString(EstateImpl impl, Locale locale) {
        // The locale controls only how the time is formatted as text.
        return getAsString(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, locale);
    }

    /**
     * Setter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, String value) {
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, value);
    }

    /**
     * Setter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, Long value) {
        // The Long form is handed to the shared put under this attribute's key; its unit is
        // decided there.
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, value);
    }

    /**
     * Setter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, Calendar value) {
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, value);
    }

    /**
     * Setter for the value of the attribute 'Auction cancellation date'.
     *
     * @param impl  the estate implementation to put the attribute to
     * @param value the value to put
     */
    public static void put(EstateImpl impl, Date value) {
        put(impl, OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, value);
    }
}
