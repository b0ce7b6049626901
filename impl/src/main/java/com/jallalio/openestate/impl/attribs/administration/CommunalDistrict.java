package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Describes the district within the local community of an estate.
 * <p>
 * <i>Complex attribute with string values.</i>
 */
public final class CommunalDistrict extends ComplexStringAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_COMMUNAL_DISTRICT
	 */
	public CommunalDistrict() {
		// Built the same way as CommunalCode, with 100 as the second argument.
		super(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, 100, null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param locale the locale object for the primary locale language the attribute value
	 */
	public CommunalDistrict(String value, Locale locale) {
		// A null locale becomes a null string, so the next constructor stores nothing.
		this(value, (locale != null) ? locale.toString() : null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param primaryLocale the string for the primary locale language the attribute value
	 */
	public CommunalDistrict(String value, String primaryLocale) {
		this();
		// A blank value or locale leaves the instance empty; otherwise both are stored trimmed.
		if (!StringUtils.isBlank(value) && !StringUtils.isBlank(primaryLocale)) {
			putValue(primaryLocale.trim(), value.trim());
		}
	}

	/**
	 * Returns a value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @param locale the locale object for the preferred locale language
	 * @return the value from the estate
	 */
	public static String get(EstateImpl estate, Locale locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, locale);
	}

	/**
	 * Returns a value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @param locale the string for the preferred locale language
	 * @return the value from the estate
	 */
	public static String get(EstateImpl estate, String locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, locale);
	}

	/**
	 * Stores a Map of locales and values into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param values the map containing all locales and their values to store
	 */
	public static void put(EstateImpl estate, Map<String, String> values) {
		// Map entries go to the inherited put as they are, without the constructor's trimming.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, values);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the locale object for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, Locale locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, locale, value);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the string for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, String locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, locale, value);
	}

}
