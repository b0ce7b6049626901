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
 * Age of a building.
 * </p>
 * <p>
 * <strong>Note:</strong> Currently only terms like 'old building' or 'new
 * building' are specified.
 * </p>
 *
 */
public final class Age extends SimpleEnumAttrib<Age.Option> {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public Age() {
        // The empty form passes null as the value, so the attribute starts without an option until
        // one is set.
        super(OpenEstateAttrib.CONDITION_AGE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public Age(final Option value) {
        // Delegating to the empty constructor keeps the attribute key in one place; a null value
        // leaves the attribute empty instead of being stored.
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
        // The cast assumes the stored value for this key is always an Age option; a value of
        // another type would fail here with a ClassCastException.
        return (Option) get(source, OpenEstateAttrib.CONDITION_AGE);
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
        // An unset attribute yields an empty list rather than null, so callers can iterate without
        // a null check; the list never holds more than one element.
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
        return getAsString(source, OpenEstateAttrib.CONDITION_AGE);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_AGE, language);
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
            // Matching is by exact enum constant name, so "OLD_BUILDING" resolves but "old
            // building" or a lower-case token does not.
            return Option.valueOf(token);
        } catch (Exception ex) {
            // Unknown tokens and a null token both end up here, because valueOf throws for either,
            // so callers see null instead of an exception.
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
        // Order follows the declaration order of the constants, so reordering them changes the
        // order callers receive.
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
        put(source, OpenEstateAttrib.CONDITION_AGE, value);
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
        put(source, OpenEstateAttrib.CONDITION_AGE, value);
    }


    /**
     * <p>
     * All supported age values.
     * </p>
     *
     */
    public static enum Option implements Translatable {

        /**
         * Old building
         */
        OLD_BUILDING(I18n.marktr("old building")),
        /**
         * New building
         */
        NEW_BUILDING(I18n.marktr("new building"));

        /**
         * The key is the untranslated English text marked for extraction; changing it breaks the
         * link to existing translations.
         */
        private final String i18nKey;

        /**
         * <p>
         * Creates an age option and initializes a language key.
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
            // A null locale is passed on to the lookup, which is expected to fall back to the
            // default language.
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
