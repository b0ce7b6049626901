package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The time unit of a payment.
 * <p>
 * <i>Complex attribute with string values.</i>
 */
public final class ChargeTimeUnit extends ComplexStringAttrib {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_CHARGE_TIME_UNIT
	 */
	public ChargeTimeUnit() {
		// 100 is handed to ComplexStringAttrib next to the key, the same value CommunalCode and
		// CommunalDistrict pass, while CommercialIndustries passes 255.
		super(OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, 100, null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param locale the locale object for the primary locale language the attribute value
	 */
	public ChargeTimeUnit(String value, Locale locale) {
		// The Locale is reduced to its string form, for example "de_DE", so both constructors
		// store under the same kind of key.
		this(value, (locale != null) ? locale.toString() : null);
	}

	/**
	 * Creates the attribute instance and stores a value.
	 *
	 * @param value the value of the attribute for the specified locale language
	 * @param primaryLocale the string for the primary locale language the attribute value
	 */
	public ChargeTimeUnit(String value, String primaryLocale) {
		this();
		// A value is stored only when both the text and the locale are non-blank, and both are
		// trimmed; for example, value " week " with locale " en " is stored as "week" under "en".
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
		// The result is looked up for one locale only and may be null when nothing is stored for
		// it.
		return get(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, locale);
	}

	/**
	 * Returns a value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @param locale the string for the preferred locale language
	 * @return the value from the estate
	 */
	public static String get(EstateImpl estate, String locale) {
		return get(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, locale);
	}

	/**
	 * Stores a Map of locales and values into the estate.
	 *
	 * @param estate the estate to store the value in
	 * @param values the map containing all locales and their values to store
	 */
	public static void put(EstateImpl estate, Map<String, String> values) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, values);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the locale object for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, Locale locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, locale, value);
	}

	/**
	 * Stores a value for a different locale language.
	 *
	 * @param estate the estate to store the value in
	 * @param locale the string for the preferred locale language
	 * @param value the value to store
	 */
	public static void putValue(EstateImpl estate, String locale, String value) {
		putValue(estate, OpenEstateAttrib.ADMINISTRATION_CHARGE_TIME_UNIT, locale, value);
	}

}
