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
 * Condition of an estate.
 * </p>
 *
 */
public final class ConditionType extends SimpleEnumAttrib<ConditionType.Option> {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public ConditionType() {
        // No initial value is given, so a fresh attribute reports no condition until setValue is
        // called.
        super(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public ConditionType(final Option value) {
        // A null option is ignored, keeping the attribute empty rather than storing null.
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
        // The cast relies on this key only ever holding a ConditionType option.
        return (Option) get(source, OpenEstateAttrib.CONDITION_CONDITION_TYPE);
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
        // Always returns a new mutable list: empty when nothing is set, otherwise exactly one
        // option.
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
        return getAsString(source, OpenEstateAttrib.CONDITION_CONDITION_TYPE);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_CONDITION_TYPE, language);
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
            // Tokens must equal a constant name exactly, for example "FULLY_REFURBISHED"; the
            // translated wording such as "completely refurbished" is not accepted.
            return Option.valueOf(token);
        } catch (Exception ex) {
            // Both an unknown name and a null token land here, so the method never throws for bad
            // input.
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
        // values() returns a fresh array each call, so callers may modify it without affecting the
        // enum.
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
        put(source, OpenEstateAttrib.CONDITION_CONDITION_TYPE, value);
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
        // The string form is resolved by the base class, presumably through getOption, so only
        // constant names map to an option.
        put(source, OpenEstateAttrib.CONDITION_CONDITION_TYPE, value);
    }


    /**
     * <p>
     * All supported condition values. The option values are translated through
     * {@link OpenEstateUtils#getI18nString(String, Locale)} (actual wording
     * depends on the used language).
     * </p>
     *
     */
    public static enum Option implements Translatable {

        /**
         * Completely refurbished
         */
        FULLY_REFURBISHED(I18n.marktr("completely refurbished")),
        /**
         * Partially refurbished
         */
        PARTIALLY_REFURBISHED(I18n.marktr("partially refurbished")),

        /**
         * Complete refurbishment required
         */
        COMPLETE_REFURBISHMENT_REQUIRED(I18n.marktr("complete refurbishment required")),
        /**
         * Partial refurbishment required
         */
        PARTIAL_REFURBISHMENT_REQUIRED(I18n.marktr("partial refurbishment required")),

        /**
         * Fully renovated
         */
        FULLY_RENOVATED(I18n.marktr("fully renovated")),
        /**
         * Partially renovated
         */
        PARTIALLY_RENOVATED(I18n.marktr("partially renovated")),

        /**
         * Complete renovation required
         */
        COMPLETE_RENOVATION_REQUIRED(I18n.marktr("complete renovation required")),
        /**
         * Partial renovation required
         */
        PARTIAL_RENOVATION_REQUIRED(I18n.marktr("partial renovation required")),

        /**
         * First occupancy
         */
        FIRST_OCCUPANCY(I18n.marktr("first occupancy")),
        /**
         * First occupancy after refurbishment
         */
        FIRST_OCCUPANCY_AFTER_REFURBISHMENT(I18n.marktr("first occupancy after refurbishment")),

        /**
         * As good as new
         */
        AS_GOOD_AS_NEW(I18n.marktr("as good as new")),

        /**
         * Dilapidated
         */
        DILAPIDATED(I18n.marktr("dilapidated")),
        /**
         * By appointment
         */
        AS_APPOINTED(I18n.marktr("by appointment")),
        /**
         * Modernized
         */
        MODERNIZED(I18n.marktr("modernized")),
        /**
         * Shell construction
         */
        SHELL_CONSTRUCTION(I18n.marktr("shell construction")),
        /**
         * Gutted
         */
        GUTTED(I18n.marktr("gutted")),
        /**
         * Condemned
         */
        CONDEMNED(I18n.marktr("condemned")),
        /**
         * Projected
         */
        PROJECTED(I18n.marktr("projected")),
        /**
         * Well tended
         */
        WELL_TENDED(I18n.marktr("well tended")),
        /**
         * Habitable
         */
        HABITABLE(I18n.marktr("habitable")),
        /**
         * Fair
         */
        FAIR(I18n.marktr("fair")),
        /**
         * Good
         */
        GOOD(I18n.marktr("good")),
        /**
         * Excellent
         */
        EXCELLENT(I18n.marktr("excellent"));

        /**
         * Holds the source-language key; the readable text is produced at lookup time, so no
         * translated text is cached per option.
         */
        private final String i18nKey;

        /**
         * <p>
         * Creates a condition option and initializes a language key.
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
            // Passing null delegates the choice of language to the i18n lookup's default.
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
