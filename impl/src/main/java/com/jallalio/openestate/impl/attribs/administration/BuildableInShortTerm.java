/*
 * Maps the short-term buildability flag onto the boolean attribute base. An attribute object can
 * be created with or without a value. The static helpers read the flag as Boolean or String,
 * optionally formatted for a locale, and write it from a Boolean or String by forwarding to the
 * inherited keyed overloads.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Is the real estate buildable in short term?
 *
 */
public final class BuildableInShortTerm extends SimpleBooleanAttrib {
/**
 * Creates the attribute unset, passing only the key and null to the base.
 */
public BuildableInShortTerm() {
		super( OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null );
	}
	
	/**
	 * A null flag is skipped, so the attribute stays unset.
	 */
	public BuildableInShortTerm( Boolean value ) {
		this();
		if (value != null) setValue( value );
	}

	public static Boolean get( EstateImpl estate ) {
		return get( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM );
	}

	public static String getAsString( EstateImpl estate ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM );
	}

	public static String getAsString( EstateImpl estate, Locale locale ) {
		return getAsString( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, locale );
	}

	/**
	 * The String overload lets the base parse text into the flag, while the Boolean overload below
	 * stores it directly.
	 */
	public static void put( EstateImpl estate, String value ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, value );
	}
	
	public static void put( EstateImpl estate, Boolean value ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, value );
	}
	
}
