/*
 * Handles the availability end key as text kept separately per language. A constructor can place
 * one trimmed entry under a code. Static helpers fetch the text for a given Locale or language
 * string, and store a map of entries or one entry, all through inherited overloads that receive
 * this key.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * End of real estate availability.
 *
 */
public final class AvailabilityEnd extends ComplexStringAttrib {
/**
 * Builds an empty attribute. The key, 100 and null are handed to the multi-language base.
 */
public AvailabilityEnd() {
		super( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, 100, null );
	}
	
	/**
	 * A Locale is reduced to its toString() code, for example "en_US". Null maps to a null code,
	 * which leaves the attribute empty.
	 */
	public AvailabilityEnd( String value, Locale locale ) {
		this( value, (locale != null) ? locale.toString() : null );
	}
	
	public AvailabilityEnd( String value, String locale ) {
		this();
		// Both value and code must contain non-whitespace text. Otherwise the constructor stores
		// nothing rather than an empty or null entry.
		if ( !StringUtils.isBlank( value ) && !StringUtils.isBlank( locale ) ) {
			putValue( locale.trim(), value.trim() );
		}
	}

	public static String get( EstateImpl estate, Locale locale ) {
		return get( estate, OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, locale );
	}

	public static String get( EstateImpl estate, String language ) {
		return get( estate, OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, language );
	}

	/**
	 * Replaces or adds entries from a map of language code to text via the inherited keyed put.
	 */
	public static void put( EstateImpl estate, Map<String,String> values ) {
		put( estate, OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, values );
	}
	
	public static void putValue( EstateImpl estate, Locale locale, String value ) {
		putValue( estate, OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, locale, value );
	}
	
	public static void putValue( EstateImpl estate, String language, String value ) {
		putValue( estate, OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, language, value );
	}
	
}
