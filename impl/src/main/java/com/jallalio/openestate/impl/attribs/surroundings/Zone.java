/*
 * Models the zone as at most one Option stored under SURROUNDINGS_ZONE. Unlike the multi-option
 * attributes, it has no hasOption or removeOption. The nested enum pairs each constant with a
 * translation key that OpenEstateUtils.getI18nString resolves. The static methods read, format or
 * replace the single zone on an EstateImpl by forwarding to inherited overloads with this key.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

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
 * The attribute providing the real-estate object's zone. The zone is defined
 * by one of the predefined options.
 */
public final class Zone extends SimpleEnumAttrib<Zone.Option> {

    /**
     * marktr returns each text unchanged and only marks it for message extraction, so the phrase
     * becomes the translation key. The constant names, such as VILLAGE_EDGE, are what valueOf
     * matches.
     */
    public enum Option implements Translatable {
        RESIDENTIAL(I18n.marktr("residential zone")),
        COMMERCIAL(I18n.marktr("commercial zone")),
        INDUSTRIAL(I18n.marktr("industrial zone")),
        MIXED(I18n.marktr("mixed")), DEVELOPMENT(I18n.marktr("development zone")),
        CITY(I18n.marktr("city")), VILLAGE(I18n.marktr("village")),
        SUBURBS(I18n.marktr("suburbs")), DISTRICT(I18n.marktr("district")),
        CITY_CENTER(I18n.marktr("city center")),
        SUBSIDIARY_CENTER(I18n.marktr("subsidiary center")),
        RURAL(I18n.marktr("rural area")),
        VILLAGE_CENTER(I18n.marktr("center of the village")),
        VILLAGE_EDGE(I18n.marktr("edge of the village"));

        private final String i18nKey;

        Option(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        /**
         * Passes a null locale, so OpenEstateUtils.getI18nString decides the language.
         */
        public String getTranslation() {
            return getTranslation(null);
        }

        public String getTranslation(final Locale locale) {
            return OpenEstateUtils.getI18nString(i18nKey, locale);
        }
    }

    public Zone() {
        super(OpenEstateAttrib.SURROUNDINGS_ZONE, null);
    }

    /**
     * A null option skips setValue, and the instance stays without a zone.
     */
    public Zone(final Option option) {
        this();
        if (option != null) {
            setValue(option);
        }
    }

    /**
     * The inherited get result is cast to a single Option; null passes through when no zone is
     * stored.
     */
    public static Option get(EstateImpl estate) {
        return (Option) get(estate, OpenEstateAttrib.SURROUNDINGS_ZONE);
    }

    /**
     * Gives a new modifiable list with one element when a zone is stored, and an empty list
     * otherwise, never null.
     */
    public static List<Option> getAsList(EstateImpl estate) {
        final List<Option> result = new ArrayList<Option>();
        final Option option = get(estate);
        if (option != null) {
            result.add(option);
        }
        return result;
    }

    public static String getAsString(EstateImpl estate) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_ZONE);
    }

    public static String getAsString(EstateImpl estate, final Locale locale) {
        return getAsString(estate, OpenEstateAttrib.SURROUNDINGS_ZONE, locale);
    }

    /**
     * Exact, case-sensitive name match. CITY_CENTER gives CITY_CENTER, while city center or null
     * make valueOf throw, and the method returns null.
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

    public static void put(final EstateImpl estate, final Option option) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_ZONE, option);
    }

    /**
     * This overload leaves converting the name into an Option to the base class.
     */
    public static void put(final EstateImpl estate, final String option) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_ZONE, option);
    }
}
