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
 * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
 */
public final class NonSmoker extends SimpleEnumAttrib<NonSmoker.Option> {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public NonSmoker() {
        // The attribute starts unset; the value constructor calls this first so the key is bound
        // before a value is stored.
        super(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     */
    public NonSmoker(Option value) {
        this();
        // A null option leaves the attribute unset instead of passing null to setValue.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     *
     * @param estate the estate
     * @return the value
     */
    public static Option get(EstateImpl estate) {
        // The cast relies on this key only ever holding an Option.
        return (Option) get(estate, OpenEstateAttrib.ADMINISTRATION_NON_SMOKER);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     *
     * @param estate the estate
     * @return the value as list, contains either one option or is empty
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // A fresh list on each call, holding zero or one entry.
        List<Option> values = new ArrayList<>();
        Option value = get(estate);
        if (value != null) {
            values.add(value);
        }
        return values;
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     *
     * @param estate the estate
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_NON_SMOKER);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, locale);
    }

    @Override
    public Option getOption(String value) {
        try {
            // Names must match a constant exactly, so "yes" gives null, not YES.
            return Option.valueOf(value);
        } catch (Exception ex) {
            // Unknown names and null both end here as null rather than an exception.
            return null;
        }
    }

    @Override
    public Option[] getOptions() {
        return Option.values();
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     *
     * @param estate the estate
     * @param value the value to set
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     *
     * @param estate the estate
     * @param value the value
     */
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, value);
    }

    /**
     * This enumeration contains all available attribute options
     * {@link OpenEstateAttrib#ADMINISTRATION_NON_SMOKER}.
     */
    public enum Option implements Translatable {
        /**
         * YES, NO and INDIFFERENT are three states; an unset attribute is a fourth, distinct from
         * INDIFFERENT.
         */
        YES(I18n.marktr("yes")),
        NO(I18n.marktr("no")),
        INDIFFERENT(I18n.marktr("indifferent"));

        private final String i18nKey;

        private Option(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return getTranslation(null);
        }

        @Override
        public String getTranslation(Locale locale) {
            // A null locale is handed on to getI18nString to choose its own default.
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

}
