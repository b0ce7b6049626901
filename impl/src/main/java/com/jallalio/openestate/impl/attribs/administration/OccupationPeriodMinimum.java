package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class represents the attribute
 * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM}.
 */
public final class OccupationPeriodMinimum extends ComplexStringAttrib {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public OccupationPeriodMinimum() {
        // 100 is passed as the length limit for each localized text, matching the maximum period
        // attribute.
        super(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, 100, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param locale the locale to use
     */
    public OccupationPeriodMinimum(String value, Locale locale) {
        // The locale is turned into its code form, such as "en_US"; a null locale gives a null
        // code, which stores nothing.
        this(value, locale != null ? locale.toString() : null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param localeCode the locale code to use
     */
    public OccupationPeriodMinimum(String value, String localeCode) {
        this();
        // Both parts must hold text; a blank value or code leaves the attribute empty without
        // error.
        if (!StringUtils.isBlank(value) && !StringUtils.isBlank(localeCode)) {
            // Trimming both means " en " and "en" land under the same key, and stored text has no
            // outer spaces.
            putValue(localeCode.trim(), value.trim());
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, Locale locale) {
        // Lookup is per locale; nothing here checks this value against the maximum period.
        return get(estate, OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, locale);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM} and locale code.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, String locale) {
        return get(estate, OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, locale);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM}.
     *
     * @param estate the estate
     * @param value the map with the value to set
     */
    public static void put(EstateImpl estate, Map<String, String> value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, locale, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM} and locale code.
     *
     * @param estate the estate
     * @param locale the locale code to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, locale, value);
    }

}
