/*
 * Maps the auction splitted flag onto the boolean attribute base. The constructors produce an
 * attribute object. The static get, getAsString and put helpers act on an estate through the
 * inherited overloads, with this key supplied, and the base class owns all conversion between text
 * and Boolean.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Is the real estate splitted at the time of the auction?
 *
 */
public final class AuctionSplitted extends SimpleBooleanAttrib {
/**
 * Passes the key and null to the boolean base, creating the attribute with no value.
 */
public AuctionSplitted() {
		super( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, null );
	}
	
	/**
	 * setValue runs only when the argument is non-null.
	 */
	public AuctionSplitted( Boolean value ) {
		this();
		if (value != null) setValue( value );
	}

	public static Boolean get( EstateImpl estate ) {
		return get( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED );
	}

	public static String getAsString( EstateImpl estate ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED );
	}

	public static String getAsString( EstateImpl estate, Locale locale ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, locale );
	}

	/**
	 * The String and Boolean put overloads both end in the same keyed inherited put, differing
	 * only in the input type the base must handle.
	 */
	public static void put( EstateImpl estate, String value ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, value );
	}
	
	public static void put( EstateImpl estate, Boolean value ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, value );
	}
	
}
