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
 * Construction phase of the estate.
 * </p>
 *
 */
public final class ConstructionPhase extends SimpleEnumAttrib<ConstructionPhase.Option> {

    /**
     * Constructs an empty attribute (containing no value).
     */
    public ConstructionPhase() {
        // Starts empty: no construction phase is chosen until a value is set.
        super(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null);
    }

    /**
     * Constructs an initialized attribute (containing provided value).
     *
     * @param value the value
     */
    public ConstructionPhase(final Option value) {
        // Null input leaves the attribute unset instead of storing a null option.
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
        // The cast assumes only ConstructionPhase options are stored under this key.
        return (Option) get(source, OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE);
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
        // Wraps the single value for callers that expect a list; an unset phase gives an empty
        // list, never null.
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
        return getAsString(source, OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE);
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
        return getAsString(source, OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, language);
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
            // Only exact constant names such as "UNDER_CONSTRUCTION" resolve; case or wording
            // variants do not.
            return Option.valueOf(token);
        } catch (Exception ex) {
            // Catching Exception also covers the NullPointerException valueOf throws for a null
            // token, so null maps to null.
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
        put(source, OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, value);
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
        put(source, OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, value);
    }


    /**
     * <p>
     * All supported construction phases.
     * </p>
     *
     */
    public static enum Option implements Translatable {

        /**
         * Planned / projected
         */
        PLANNED(I18n.marktr("planned / projected")),
        /**
         * Under construction
         */
        UNDER_CONSTRUCTION(I18n.marktr("under construction")),
        /**
         * Construction completed
         */
        COMPLETED(I18n.marktr("construction completed"));

        /**
         * Keys are the English source strings, so they must match the translation catalogue
         * entries exactly.
         */
        private final String i18nKey;

        /**
         * <p>
         * Creates a construction option and initializes a language key.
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
            // Null stands for the default locale in the shared lookup.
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
