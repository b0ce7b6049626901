package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class represents the attribute
 * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR}.
 */
public final class LandRegisterNr extends ComplexStringAttrib {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public LandRegisterNr() {
        // 100 is passed as the length limit for each localized text of this attribute.
        super(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, 100, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param locale the locale to use
     */
    public LandRegisterNr(String value, Locale locale) {
        // The locale is turned into its code form, such as "de_DE", and a null locale gives a null
        // code, which stores nothing.
        this(value, locale != null ? locale.toString() : null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param localeCode the locale code to use
     */
    public LandRegisterNr(String value, String localeCode) {
        this();
        // Both parts must hold text; a blank value or code leaves the attribute empty without
        // error.
        if (!StringUtils.isBlank(value) && !StringUtils.isBlank(localeCode)) {
            // Trimming both means " de " and "de" land under the same key.
            putValue(localeCode.trim(), value.trim());
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, Locale locale) {
        // Lookup is per locale; no text stored for that locale is not filled from another here.
        return get(estate, OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, locale);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR} and locale code.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, String locale) {
        return get(estate, OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, locale);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR}.
     *
     * @param estate the estate
     * @param value the map with the value to set
     */
    public static void put(EstateImpl estate, Map<String, String> value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, locale, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LAND_REGISTER_NR} and locale code.
     *
     * @param estate the estate
     * @param locale the locale code to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, locale, value);
    }

}
