/*
 * Models the next town as a locale-keyed string attribute, where each entry maps a locale string
 * to a town name. The constructors build a standalone instance with at most one entry. The static
 * methods read or write entries on an EstateImpl through inherited overloads bound to
 * SURROUNDINGS_NEXT_TOWN.
 */
package com.jallalio.openestate.impl.attribs.surroundings;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The attribute providing the real-estate object's next town. The next town
 * depends on the preferred locale.
 */
public final class NextTown extends ComplexStringAttrib {

    public NextTown() {
        super(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, 100, null);
    }

    /**
     * A Locale is passed on as its toString form, so Locale.GERMANY becomes de_DE. A null Locale
     * becomes null, and no entry is stored.
     */
    public NextTown(final String value, final Locale locale) {
        this(value, locale != null ? locale.toString() : null);
    }

    public NextTown(final String value, final String locale) {
        this();
        // If the value or the locale is null, empty or only whitespace, nothing is stored.
        // Otherwise both are trimmed, so (" Berlin ", "de ") stores de mapped to Berlin.
        if (StringUtils.isBlank(value) || StringUtils.isBlank(locale)) {
            return;
        }

        putValue(locale.trim(), value.trim());
    }

    public static String get(EstateImpl estate, final Locale locale) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, locale);
    }

    public static String get(EstateImpl estate, final String locale) {
        return get(estate, OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, locale);
    }

    public static void put(EstateImpl estate, final Map<String, String> value) {
        put(estate, OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, value);
    }

    public static void putValue(EstateImpl estate, final Locale locale,
            final String value
    ) {
        putValue(estate, OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, locale, value);
    }

    public static void putValue(EstateImpl estate, final String locale,
            final String value
    ) {
        putValue(estate, OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, locale, value);
    }

}
