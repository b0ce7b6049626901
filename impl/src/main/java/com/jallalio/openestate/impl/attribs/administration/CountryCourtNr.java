/*
 * Ties ComplexStringAttrib to the ADMINISTRATION_COUNTRY_COURT_NR key and stores court numbers as
 * text per locale code. The constructors create an empty attribute or one with a single trimmed
 * pair. The static helpers look up the number for a locale on an EstateImpl, or put a map or a
 * single entry under the fixed key, using the inherited overloads.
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
 * The number of the country specific court.
 * 
 * @see ComplexStringAttrib
 */
public final class CountryCourtNr extends ComplexStringAttrib {
	
	public CountryCourtNr() {
		super(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, 100, null);
	}
	
	public CountryCourtNr(final String value, final Locale locale) {
		// A non-null Locale is turned into its toString code, for example "fr_FR", before
		// delegating; null is passed on as null.
		this(value, (locale != null ? locale.toString() : null));
	}
	
	public CountryCourtNr(final String value, final String locale) {
		this();
		// Trimming happens only after the blank check, so "  " is rejected and " 5 " is kept as
		// "5". Storing requires both value and locale to be present; otherwise the instance stays
		// empty.
		if (!StringUtils.isBlank(value) && !StringUtils.isBlank(locale))
		this.putValue(locale.trim(), value.trim());
	}
	
	public static String get(final EstateImpl estate, final Locale locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, locale);
	}
	
	public static String get(final EstateImpl estate, final String locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, locale);
	}
	
	public static void put(final EstateImpl estate, final Map<String, String> values) {
		// The inherited put receives the map unchanged together with this key.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, values);
	}
	
	public static void putValue(final EstateImpl estate, final Locale locale, final String courtNr) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, locale, courtNr);
	}
	
	public static void putValue(final EstateImpl estate, final String locale, final String courtNr) {
		// The locale comes before the number here, as in the other putValue calls shown.
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, locale, courtNr);
	}
}
