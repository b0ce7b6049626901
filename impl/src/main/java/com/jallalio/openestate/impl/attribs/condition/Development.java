package com.jallalio.openestate.impl.attribs.condition;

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
 * <p>
 * Development state of a real estate.
 * </p>
 *
 */
public final class Development extends SimpleEnumAttrib<Development.Option> {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public Development() {
        // Created without a value; a development state must be set explicitly.
        super(OpenEstateAttrib.CONDITION_DEVELOPMENT, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public Development(final Option value) {
        // A null option is skipped so the attribute stays empty.
        this();
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static Option get(final EstateImpl source) {
        // The cast relies on this key storing only Development options.
        return (Option) get(source, OpenEstateAttrib.CONDITION_DEVELOPMENT);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value as a {@link List} with one element
     */
    public static List<Option> getAsList(final EstateImpl source) {
        // Returns an empty list when unset and a single-element list otherwise.
        final List<Option> result = new ArrayList<>();
        final Option value = get(source);
        if (value != null) {
            result.add(value);
        }
        return result;
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     * <p>
     * <em>Note:</em> Translations are always language specific, that is why you
     * should use {@link #getAsString(com.jallalio.openestate.impl.EstateImpl, java.util.Locale) } instead.
     * </p>
     *
     * @param source the estate containing the attribute
     * @return the value
     */
    public static String getAsString(final EstateImpl source) {
        return getAsString(source, OpenEstateAttrib.CONDITION_DEVELOPMENT);
    }

    /**
     * <p>
     * Gets an attribute with the specified name.
     * </p>
     *
     * @param source the estate containing the attribute
     * @param language the language
     * @return the value
     */
    public static String getAsString(final EstateImpl source, final Locale language) {
        return getAsString(source, OpenEstateAttrib.CONDITION_DEVELOPMENT, language);
    }


    /**
     * <p>
     * Returns the option with the specified token.
     * </p>
     *
     * @param token the token
     * @return the option; or {@code null}, if the specified token is unknown
     */
    @Override
    public Option getOption(final String token) {
        try {
            // Accepts constant names only; "PARTIALLY" resolves, "partially developed" does not.
            return Option.valueOf(token);
        } catch (Exception ex) {
            // Unknown or null tokens give null instead of propagating the exception.
            return null;
        }
    }

    /**
     * <p>
     * Returns all supported options.
     * </p>
     *
     * @return the options
     */
    @Override
    public Option[] getOptions() {
        return Option.values();
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     */
    public static void put(final EstateImpl source, final Option value) {
        put(source, OpenEstateAttrib.CONDITION_DEVELOPMENT, value);
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     */
    public static void put(final EstateImpl source, final String value) {
        put(source, OpenEstateAttrib.CONDITION_DEVELOPMENT, value);
    }


    /**
     * <p>
     * All supported development values. The option values are translated
     * through {@link OpenEstateUtils#getI18nString(String, Locale)} (actual
     * wording depends on the used language).
     * </p>
     *
     */
    public static enum Option implements Translatable {

        /**
         * Undeveloped
         */
        UNDEVELOPED(I18n.marktr("undeveloped")),
        /**
         * Partially developed
         */
        PARTIALLY(I18n.marktr("partially developed")),
        /**
         * Completely developed
         */
        COMPLETELY(I18n.marktr("completely developed")),
        /**
         * Developed according local practice
         */
        ACCORDING_LOCAL_PRACTICE(I18n.marktr("developed according local practice"));

        /**
         * The English key has to match the translation catalogue; editing its wording drops
         * existing translations.
         */
        private final String i18nKey;

        /**
         * <p>
         * Creates a development option and initializes a language key.
         * </p>
         *
         * @param key the language key
         */
        private Option(final String key) {
            this.i18nKey = key;
        }

        /**
         * <p>
         * Returns a translated value in default locale.
         * </p>
         *
         * @return the translation
         */
        @Override
        public String getTranslation() {
            // A null locale leaves the choice of language to the lookup's default.
            return getTranslation(null);
        }

        /**
         * <p>
         * Returns a translated value.
         * </p>
         *
         * @param locale the locale
         * @return the translation
         */
        @Override
        public String getTranslation(final Locale locale) {
            return OpenEstateUtils.getI18nString(this.i18nKey, locale);
        }

    }

}
