/*
 * Models supply access as zero or more Option constants stored under SURROUNDINGS_SUPPLY_ACCESS.
 * Each enum constant carries a translation key that OpenEstateUtils.getI18nString resolves. The
 * instance methods turn names and collections into Option values for the base class. The static
 * methods query, add, remove or replace options on an EstateImpl by forwarding to the inherited
 * overloads with this one key, so all storage logic lives in ComplexEnumAttrib.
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
 * The attribute providing the real-estate object's supply access. The access
 * is defined by any number of predefined options.
 */
public final class SupplyAccess extends ComplexEnumAttrib<SupplyAccess.Option> {

    /**
     * marktr returns its text unchanged and only marks it for message extraction, so the English
     * text serves as the translation key. valueOf, however, matches the constant names, such as
     * CAR_ACCESS.
     */
    public enum Option implements Translatable {
        DIRECT_ACCESS(I18n.marktr("direct access")),
        NO_DIRECT_ACCESS(I18n.marktr("no direct access")),
        CAR_ACCESS(I18n.marktr("car access")),
        FROM_FRONT_SIDE(I18n.marktr("from front side")),
        FROM_BACK_SIDE(I18n.marktr("from back side")),
        ALL_DAY(I18n.marktr("all day")),
        MORNING(I18n.marktr("morning"));

        private final String i18nKey;

        Option(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        /**
         * Delegates with a null locale, so OpenEstateUtils.getI18nString alone decides which
         * language to use.
         */
        public String getTranslation() {
            return getTranslation(null);
        }

        public String getTranslation(final Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

    public SupplyAccess() {
        super(OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, null);
    }

    /**
     * A single option becomes a one-element array. A null option becomes a null array, which the
     * array constructor ignores, so no value is set.
     */
    public SupplyAccess(final Option option) {
        this(option != null ? new Option[]{option} : null);
    }

    public SupplyAccess(final Option[] options) {
        this();
        if (options != null) {
            setValue(options);
        }
    }

    /**
     * The inherited get result is cast to Option[]; if nothing is stored, null passes through the
     * cast unchanged.
     */
    public static Option[] get(EstateImpl estate) {
        return (Option[]) get(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS);
    }

    /**
     * Always returns a new modifiable list, which is empty rather than null when no options are
     * stored. Adding to or removing from it leaves the array returned by get untouched.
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
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, separator);
    }

    public static String getAsString(EstateImpl estate, final String separator,
            final Locale locale
    ) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, separator,
                locale);
    }

    /**
     * Only exact, case-sensitive constant names match. ALL_DAY gives ALL_DAY, while all day,
     * all_day or null make valueOf throw, and the method returns null instead of propagating the
     * exception.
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
     * Returns a fresh zero-length array for null or empty input, never null. Otherwise the
     * elements keep the collection's iteration order, duplicates included.
     */
    public Option[] getOptionsArray(final Collection<Option> options) {
        if (options == null || options.isEmpty()) {
            return new Option[0];
        } else {
            return options.toArray(new Option[options.size()]);
        }
    }

    /**
     * Tests for one option under this attribute's key; the membership check itself is inherited.
     */
    public static boolean hasOption(final EstateImpl estate,
            final Option option
    ) {
        return hasOption(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, option);
    }

    public static void put(final EstateImpl estate, final Option[] options) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, options);
    }

    /**
     * These String-based overloads hand the raw names to the base class, which does the conversion
     * into Option values.
     */
    public static void put(final EstateImpl estate, final String[] options) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, options);
    }

    public static void putOption(final EstateImpl estate, final Option option) {
        putOption(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, option);
    }

    public static void putOption(final EstateImpl estate, final String option) {
        putOption(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, option);
    }

    public static void removeOption(final EstateImpl estate,
            final Option option
    ) {
        removeOption(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, option);
    }

    public static void removeOption(final EstateImpl estate,
            final String option
    ) {
        removeOption(estate, OpenEstateAttrib.SURROUNDINGS_SUPPLY_ACCESS, option);
    }
}
