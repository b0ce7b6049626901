package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class represents the attribute
 * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL}.
 */
public final class Parcel extends ComplexStringAttrib {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public Parcel() {
        // 100 is passed as the length limit for each localized text of this attribute.
        super(OpenEstateAttrib.ADMINISTRATION_PARCEL, 100, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param locale the locale to use
     */
    public Parcel(String value, Locale locale) {
        // The locale is turned into its code form; a null locale gives a null code, which stores
        // nothing.
        this(value, locale != null ? locale.toString() : null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     * @param localeCode the locale code to use
     */
    public Parcel(String value, String localeCode) {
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
     * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, Locale locale) {
        return get(estate, OpenEstateAttrib.ADMINISTRATION_PARCEL, locale);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL} and locale code.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value
     */
    public static String get(EstateImpl estate, String locale) {
        return get(estate, OpenEstateAttrib.ADMINISTRATION_PARCEL, locale);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL}.
     *
     * @param estate the estate
     * @param value the map with the value to set
     */
    public static void put(EstateImpl estate, Map<String, String> value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_PARCEL, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, Locale locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_PARCEL, locale, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_PARCEL} and locale code.
     *
     * @param estate the estate
     * @param locale the locale code to use
     * @param value the value to set
     */
    public static void putValue(EstateImpl estate, String locale, String value) {
        putValue(estate, OpenEstateAttrib.ADMINISTRATION_PARCEL, locale, value);
    }

}
