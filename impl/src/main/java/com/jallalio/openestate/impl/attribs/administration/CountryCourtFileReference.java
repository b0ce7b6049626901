/*
 * Ties ComplexStringAttrib to the ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE key. The attribute
 * holds text keyed by a locale string. The constructors produce an empty instance or one holding a
 * single locale/text pair. The static helpers read the text for a given locale from an EstateImpl,
 * or write either a whole map or one entry, forwarding to the inherited overloads that take the
 * key.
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
 * A country specific court file reference.
 * 
 * @see ComplexStringAttrib
 */
public final class CountryCourtFileReference extends ComplexStringAttrib {
	
	public CountryCourtFileReference() {
		// These are the same settings as the other two court attributes here.
		super(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, 100, null);
	}
	
	public CountryCourtFileReference(final String value, final Locale locale) {
		// A Locale is reduced to its toString form, for example Locale.GERMANY becomes "de_DE". A
		// null locale becomes null, and the delegated constructor then stores nothing.
		this(value, (locale != null ? locale.toString() : null));
	}
	
	public CountryCourtFileReference(final String value, final String locale) {
		this();
		// An entry is stored only if both value and locale are non-blank, meaning not null, empty
		// or whitespace; otherwise the instance stays empty. Both strings are trimmed, so (" 12 AB
		// ", " de ") is stored as "12 AB" under "de". Note that putValue takes the locale first.
		if (!StringUtils.isBlank(value) && !StringUtils.isBlank(locale))
		this.putValue(locale.trim(), value.trim());
	}
	
	public static String get(final EstateImpl estate, final Locale locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, locale);
	}
	
	public static String get(final EstateImpl estate, final String locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, locale);
	}
	
	public static void put(final EstateImpl estate, final Map<String, String> values) {
		// The whole map is forwarded under this key, and the superclass decides how its entries
		// are applied.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, values);
	}
	
	public static void putValue(final EstateImpl estate, final Locale locale, final String fileRef) {
		// Like the constructors, the Locale and String overloads differ only in the locale type.
		// The static form takes the estate, then the locale, then the text.
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, locale, fileRef);
	}
	
	public static void putValue(final EstateImpl estate, final String locale, final String fileRef) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, locale, fileRef);
	}
}
