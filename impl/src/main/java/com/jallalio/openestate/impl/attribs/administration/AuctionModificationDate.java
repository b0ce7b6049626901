/*
 * Binds the auction modification key to the generic time attribute base so that callers can build
 * a date attribute object, or read and write the value on an estate, without naming the key
 * themselves. Each static helper passes its arguments unchanged to the inherited overload that
 * takes the key. All storage and type conversion happen in that base class.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date of the last modification of the auction.
 *
 */
public final class AuctionModificationDate extends SimpleTimeAttrib {
/**
 * Creates an empty attribute for this key. It hands TYPE_DATE and null to the base constructor,
 * which fixes the value kind as a date.
 */
public AuctionModificationDate() {
		super( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, TYPE_DATE, null );
	}
	
	/**
	 * A null argument skips setValue, so the object stays as the no-argument constructor left it.
	 */
	public AuctionModificationDate( Date value ) {
		this();
		if (value != null) setValue( value );
	}

	public static Date get( EstateImpl estate ) {
		return get( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE );
	}

	public static Calendar getAsCalendar( EstateImpl estate ) {
		return getAsCalendar( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE );
	}

	public static Long getAsLong( EstateImpl estate ) {
		return getAsLong( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE );
	}

	public static String getAsString( EstateImpl estate ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE );
	}

	public static String getAsString( EstateImpl estate, Locale locale ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, locale );
	}

	/**
	 * The four put overloads differ only in their input type: String, Long, Calendar or Date. The
	 * inherited keyed put decides how each one is stored on the estate.
	 */
	public static void put( EstateImpl estate, String time ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, time );
	}
	
	public static void put( EstateImpl estate, Long time ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, time );
	}
	
	public static void put( EstateImpl estate, Calendar time ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, time );
	}
	
	public static void put( EstateImpl estate, Date time ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, time );
	}

}
