/*
 * Models the location as zero or more Option constants stored under SURROUNDINGS_LOCATION. The
 * nested enum holds one translation key per constant and resolves it through
 * OpenEstateUtils.getI18nString. The instance methods map names and collections to Option values
 * for the base class. The static methods read, test, add, remove or replace options on an
 * EstateImpl by forwarding to inherited overloads with this key.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * The attribute providing the real-estate object's location. The location is
 * defined by any number of predefined options.
 */
public final class Location extends ComplexEnumAttrib<Location.Option> {

    /**
     * Each marktr call returns its argument unchanged and only marks the text for message
     * extraction, so the English text itself is the translation key. Renaming a constant changes
     * which names valueOf accepts, while editing the text changes the key.
     */
    public enum Option implements Translatable {
        HILLSIDE(I18n.marktr("hillside")),
        SEASIDE(I18n.marktr("seaside")),
        FORESTAL_AREA(I18n.marktr("forestal area")),
        UNOBSTRUCTABLE(I18n.marktr("unobstructable"));

        private final String i18nKey;

        Option(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        /**
         * Passes a null locale, which leaves the choice of language to
         * OpenEstateUtils.getI18nString.
         */
        public String getTranslation() {
            return getTranslation(null);
        }

        public String getTranslation(final Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

    public Location() {
        super(OpenEstateAttrib.SURROUNDINGS_LOCATION, null);
    }

    /**
     * Wraps a single option in a one-element array. A null option becomes a null array, which the
     * array constructor skips, so the instance stays without a value.
     */
    public Location(final Option option) {
        this(option != null ? new Option[]{option} : null);
    }

    public Location(final Option[] options) {
        this();
        if (options != null) {
            setValue(options);
        }
    }

    /**
     * Casts the result of the inherited get to Option[]; a null result passes through the cast
     * unchanged.
     */
    public static Option[] get(EstateImpl estate) {
        return (Option[]) get(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION);
    }

    /**
     * Copies the options into a new ArrayList, so the caller always gets a modifiable list. That
     * list is empty rather than null when nothing is stored, and changing it does not touch the
     * returned array.
     */
    public static List<Option> getAsList(EstateImpl estate) {
        final List<Option> result = new ArrayList<Option>();
        final Option[] options = get(estate);
        if (options != null) {
            result.addAll(Arrays.asList(options));
        }
        return result;
    }

    public static String getAsString(EstateImpl estate, final String separator) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, separator);
    }

    public static String getAsString(EstateImpl estate, final String separator,
            final Locale locale
    ) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, separator, locale);
    }

    /**
     * Matches the exact constant name, case-sensitively. For example, SEASIDE gives SEASIDE, but
     * seaside, an unknown name or null makes valueOf throw, and the method then returns null.
     */
    public Option getOption(final String value) {
        try {
            return Option.valueOf(value);
        } catch (Exception ignore) {
            // ignore
        }
        return null;
    }

    public Option[] getOptions() {
        return Option.values();
    }

    /**
     * A null or empty collection yields a new zero-length array instead of null. Otherwise the
     * array follows the collection's iteration order and keeps any duplicates the collection
     * holds.
     */
    public Option[] getOptionsArray(final Collection<Option> options) {
        if (options == null || options.isEmpty()) {
            return new Option[0];
        } else {
            return options.toArray(new Option[options.size()]);
        }
    }

    public static boolean hasOption(final EstateImpl estate,
            final Option option
    ) {
        return hasOption(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, option);
    }

    public static void put(final EstateImpl estate, final Option[] options) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, options);
    }

    /**
     * The String[] and String overloads here and below leave converting names into Option values
     * to the base class.
     */
    public static void put(final EstateImpl estate, final String[] options) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, options);
    }

    public static void putOption(final EstateImpl estate, final Option option) {
        putOption(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, option);
    }

    public static void putOption(final EstateImpl estate, final String option) {
        putOption(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, option);
    }

    public static void removeOption(final EstateImpl estate,
            final Option option
    ) {
        removeOption(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, option);
    }

    public static void removeOption(final EstateImpl estate,
            final String option
    ) {
        removeOption(estate, OpenEstateAttrib.SURROUNDINGS_LOCATION, option);
    }
}
