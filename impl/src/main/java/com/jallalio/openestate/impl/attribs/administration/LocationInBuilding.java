package com.jallalio.openestate.impl.attribs.administration;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * This class represents the attribute
 * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
 */
public final class LocationInBuilding extends SimpleEnumAttrib<LocationInBuilding.Option> {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public LocationInBuilding() {
        // The attribute starts unset; the value constructor calls this first so the key is bound
        // before a value is stored.
        super(OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     */
    public LocationInBuilding(Option value) {
        this();
        // A null option leaves the attribute unset instead of passing null to setValue.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     *
     * @param estate the estate
     * @return the value
     */
    public static Option get(EstateImpl estate) {
        // The cast relies on this key only ever holding an Option, which the typed setters here
        // keep true.
        return (Option) get(estate, OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     *
     * @param estate the estate
     * @return the value as list, contains either one option or is empty
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // A fresh list on each call, holding zero or one entry, safe for the caller to change.
        List<Option> values = new ArrayList<>();
        Option value = get(estate);
        if (value != null) {
            values.add(value);
        }
        return values;
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     *
     * @param estate the estate
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, locale);
    }

    @Override
    public Option getOption(String value) {
        try {
            // Names must match a constant exactly, so "FRONT BUILDING" or lower case gives null.
            return Option.valueOf(value);
        } catch (Exception ex) {
            // Unknown names and null both end here as null rather than an exception.
            return null;
        }
    }

    @Override
    public Option[] getOptions() {
        // The declaration order of the constants is the order callers see.
        return Option.values();
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     *
     * @param estate the estate
     * @param value the value to set
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     *
     * @param estate the estate
     * @param value the value
     */
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, value);
    }

    /**
     * This enumeration contains all available attribute options
     * {@link OpenEstateAttrib#ADMINISTRATION_LOCATION_IN_BUILDING}.
     */
    public enum Option implements Translatable {
        /**
         * marktr only marks the key for extraction; translation happens in getTranslation.
         */
        SIDE_WING_LEFT(I18n.marktr("side wing left")),
        SIDE_WING_RIGHT(I18n.marktr("side wing right")),
        FRONT_BUILDING(I18n.marktr("front building")),
        BACKYARD_BUILDING(I18n.marktr("backyard building"));

        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // A null locale is handed on to getI18nString to choose its own default.
            return getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

}
