package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Climate building standard of the estate
 */
public final class ClimateBuildingStandard extends ComplexStringAttrib {

	/**
	 * Constructor
	 */
	public ClimateBuildingStandard() {
		// Text attribute with one value per language; 50 is the second argument passed to
		// ComplexStringAttrib.
		super(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, 50, null);
	}

	/**
	 * Constructor
	 * 
	 * @param text value as text
	 * @param locale locale for the language specific attribute
	 * @see #put
	 */
	public ClimateBuildingStandard(String text, Locale locale) {
		// Uses the locale's toString form as the language key, so "de_DE" and "de" become separate
		// entries.
		this(text, (locale != null ? locale.toString() : null));
	}

	/**
	 * Constructor
	 * 
	 * @param text value as text
	 * @param lang language code for the language specific attribute
	 * @see #put
	 */
	public ClimateBuildingStandard(String text, String lang) {
		this();
		// A value is stored only when both text and language are non-blank; otherwise the
		// attribute stays empty.
		if (!StringUtils.isBlank(text) && !StringUtils.isBlank(lang)) {
			// Both key and text are trimmed, so " de " and "de" end up as the same entry.
			putValue(lang.trim(), text.trim());
		}
	}

	public static String get(EstateImpl estate, Locale locale) {
		return ComplexStringAttrib.get(estate, OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, locale);
	}

	public static String get(EstateImpl estate, String lang) {
		return ComplexStringAttrib.get(estate, OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, lang);
	}

	/**
	 * Stores a whole map of language codes to values.
	 */
	public static void put(EstateImpl estate, java.util.Map<String, String> values) {
		ComplexStringAttrib.put(estate, OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, values);
	}

	public static void putValue(EstateImpl estate, Locale locale, String value) {
		ComplexStringAttrib.putValue(estate, OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, locale, value);
	}

	public static void putValue(EstateImpl estate, String lang, String value) {
		ComplexStringAttrib.putValue(estate, OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, lang, value);
	}

}
