/*
 * Holds the broadband-internet text of an estate as a ComplexStringAttrib, with values kept per
 * locale string. Static helpers read one locale's text or write a full map or a single entry, each
 * passing the fixed key on to the inherited method.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * An implementation of the attribute plugin.<br>
 * The kind of broadband internet access of the object.
 * 
 * @see ComplexStringAttrib
 */
public final class BroadbandInternet extends ComplexStringAttrib {
	
	public BroadbandInternet() {
		super(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, 255, null);
	}
	
	public BroadbandInternet(final String value, final Locale locale) {
		// A Locale is passed on as its toString form, for example de_DE; null stays null and is
		// then rejected as blank by the other constructor.
		this(value, (locale != null ? locale.toString() : null));
	}
	
	public BroadbandInternet(final String value, final String locale) {
		this();
		// Nothing is stored unless both strings are non-blank; both are trimmed, so " en " with "
		// DSL " becomes the entry en with DSL.
		if (!StringUtils.isBlank(value) && !StringUtils.isBlank(locale))
		this.putValue(locale.trim(), value.trim());
	}
	
	public static String get(final EstateImpl estate, final Locale locale) {
		return get(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, locale);
	}
	
	public static String get(final EstateImpl estate, final String locale) {
		return get(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, locale);
	}
	
	public static void put(final EstateImpl estate, final Map<String, String> values) {
		put(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, values);
	}
	
	public static void putValue(final EstateImpl estate, final Locale locale, final String value) {
		putValue(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, locale, value);
	}
	
	public static void putValue(final EstateImpl estate, final String locale, final String value) {
		putValue(estate, OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, locale, value);
	}
}
