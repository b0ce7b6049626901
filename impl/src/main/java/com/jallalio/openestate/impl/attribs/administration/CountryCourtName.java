/*
 * Ties ComplexStringAttrib to the ADMINISTRATION_COUNTRY_COURT_NAME key, so a court name can be
 * kept for each locale code. An instance starts empty or with one locale/name pair. The static
 * helpers read the name for a locale from an EstateImpl, or store a map of entries or a single
 * entry, always through the inherited method that takes the key as well.
 */
package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * An implementation of the attribute plugin.<br>
 * The name of the country specific court.
 * 
 * @see ComplexStringAttrib
 */
public final class CountryCourtName extends ComplexStringAttrib {
	
	public CountryCourtName() {
		super(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, 100, null);
	}
	
	public CountryCourtName(final String value, final Locale locale) {
		// Locale.toString gives the string form, for example "en_US". Null stays null, so nothing
		// is stored.
		this(value, (locale != null ? locale.toString() : null));
	}
	
	public CountryCourtName(final String value, final String locale) {
		this();
		// Blank or null input on either side skips the store entirely. Otherwise both sides are
		// trimmed, so ("Court ", "en ") stores "Court" under "en". The arguments swap order for
		// putValue, which takes the locale first.
		if (!StringUtils.isBlank(value) && !StringUtils.isBlank(locale))
		this.putValue(locale.trim(), value.trim());
	}
	
	public static String get(final EstateImpl estate, final Locale locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, locale);
	}
	
	public static String get(final EstateImpl estate, final String locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, locale);
	}
	
	public static void put(final EstateImpl estate, final Map<String, String> values) {
		// The map is handed over whole under this key; this class does no per-entry checks.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, values);
	}
	
	public static void putValue(final EstateImpl estate, final Locale locale, final String court) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, locale, court);
	}
	
	public static void putValue(final EstateImpl estate, final String locale, final String court) {
		// This forwards locale and name in that order, matching the order putValue uses in the
		// constructor above.
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, locale, court);
	}
}
