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
 * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
 */
public final class GenderOfRequestedFlatmates extends SimpleEnumAttrib<GenderOfRequestedFlatmates.Option> {

    /**
     * Creates a new instance and sets the value to {@code null}.
     */
    public GenderOfRequestedFlatmates() {
        // The attribute starts unset; the value constructor delegates here so the key is bound
        // before any value is stored.
        super(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, null);
    }

    /**
     * Creates a new instance and sets the value to the provided {@code value}.
     *
     * @param value the value to set
     */
    public GenderOfRequestedFlatmates(Option value) {
        this();
        // A null option leaves the attribute unset instead of passing null to setValue.
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     *
     * @param estate the estate
     * @return the value
     */
    public static Option get(EstateImpl estate) {
        // The cast relies on this key only ever holding an Option, which the typed setters here
        // keep true.
        return (Option) get(estate, OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     *
     * @param estate the estate
     * @return the value as list, contains either one option or is empty
     */
    public static List<Option> getAsList(EstateImpl estate) {
        // A fresh mutable list on each call, so callers may change it without touching the estate.
        List<Option> values = new ArrayList<>();
        Option value = get(estate);
        if (value != null) {
            values.add(value);
        }
        return values;
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     *
     * @param estate the estate
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES);
    }

    /**
     * Gets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES} and locale.
     *
     * @param estate the estate
     * @param locale the locale to use
     * @return the value as string
     */
    public static String getAsString(EstateImpl estate, Locale locale) {
        return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, locale);
    }

    @Override
    public Option getOption(String value) {
        try {
            // Names must match a constant exactly, case included, so "female" gives null rather
            // than FEMALE.
            return Option.valueOf(value);
        } catch (Exception ex) {
            // Both an unknown name and a null argument end here; valueOf throws for each, and
            // callers get null instead.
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
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     *
     * @param estate the estate
     * @param value the value to set
     */
    public static void put(EstateImpl estate, Option value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, value);
    }

    /**
     * Sets the value for the attribute
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     *
     * @param estate the estate
     * @param value the value
     */
    public static void put(EstateImpl estate, String value) {
        put(estate, OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, value);
    }

    /**
     * This enumeration contains all available attribute options
     * {@link OpenEstateAttrib#ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES}.
     */
    public enum Option implements Translatable {
        /**
         * marktr only marks the key for extraction; translation happens later in getTranslation.
         */
        FEMALE(I18n.marktr("female")),
        MALE(I18n.marktr("male")),
        INDIFFERENT(I18n.marktr("indifferent"));

        /**
         * The untranslated key is stored so the text can be resolved per locale on each call.
         */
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
