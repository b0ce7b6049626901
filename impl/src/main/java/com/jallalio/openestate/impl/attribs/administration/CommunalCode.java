package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Describes the number of a local community (also called "municipality").
 * <p>
 * <i>Complex attribute with string values.</i>
 */
public final class CommunalCode extends ComplexStringAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_COMMUNAL_CODE
	 */
	public CommunalCode() {
		// 100 is passed as the second constructor argument, the same value ChargeTimeUnit and
		// CommunalDistrict use.
		super(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, 100, null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param locale the locale object for the primary locale language the attribute value
	 */
	public CommunalCode(String value, Locale locale) {
		// Locale.toString gives forms such as "en_US"; a null locale becomes null and stores
		// nothing.
		this(value, (locale != null) ? locale.toString() : null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param primaryLocale the string for the primary locale language the attribute value
	 */
	public CommunalCode(String value, String primaryLocale) {
		this();
		// Both parts must be non-blank; leading and trailing spaces are trimmed before storing.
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
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, locale);
	}

	/**
	 * Returns a value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @param locale the string for the preferred locale language
	 * @return the value from the estate
	 */
	public static String get(EstateImpl estate, String locale) {
		// The string locale should match the form used when storing, such as Locale.toString
		// output.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, locale);
	}

	/**
	 * Stores a Map of locales and values into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param values the map containing all locales and their values to store
	 */
	public static void put(EstateImpl estate, Map<String, String> values) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, values);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the locale object for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, Locale locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, locale, value);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the string for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, String locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, locale, value);
	}

}
