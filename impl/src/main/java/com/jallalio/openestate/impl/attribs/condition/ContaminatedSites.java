package com.jallalio.openestate.impl.attribs.condition;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Information about known or suspected contaminations of the ground at the
 * location of the real estate, given per language.
 * </p>
 *
 */
public final class ContaminatedSites extends ComplexStringAttrib {

    /**
     * Constructs an empty attribute (containing no values).
     */
    public ContaminatedSites() {
        // Arguments as passed: 255 and a null last argument; values longer than 255 are subject to
        // the base class's handling of that limit.
        super(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, 255, null);
    }

    /**
     * Constructs an initialized attribute (containing provided values).
     *
     * @param value the value
     * @param language the language
     */
    public ContaminatedSites(final String value, final Locale language) {
        // The locale is keyed by its toString form, so Locale.GERMANY becomes "de_DE" and is
        // stored separately from a plain "de".
        this(value, language != null ? language.toString() : null);
    }

    /**
     * Constructs an initialized attribute (containing provided values).
     *
     * @param value the value
     * @param language the language
     */
    public ContaminatedSites(final String value, final String language) {
        this();
        // A blank value or blank language leaves the attribute empty, so whitespace-only text is
        // never stored.
        if (StringUtils.isBlank(value) || StringUtils.isBlank(language)) {
            return;
        }
        // Both the key and the text are trimmed, so " de " and "de" address the same entry.
        putValue(language.trim(), value.trim());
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
    public static String get(final EstateImpl source, final Locale language) {
        // Lookup is per language; a language with no entry gives whatever the base class returns
        // for a miss.
        return get(source, OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, language);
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
    public static String get(final EstateImpl source, final String language) {
        return get(source, OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, language);
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param values the values
     */
    public static void put(final EstateImpl source, final Map<String, String> values) {
        // Replaces or merges the whole language-to-text map, depending on the base class, in one
        // call.
        put(source, OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, values);
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     * @param language the language
     */
    public static void putValue(final EstateImpl source, final Locale language, final String value) {
        // Adds or updates the text for one language without touching the entries for other
        // languages.
        putValue(source, OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, language, value);
    }

    /**
     * <p>
     * Adds an attribute with the specified name to an estate.
     * </p>
     *
     * @param source the estate
     * @param value the value
     * @param language the language
     */
    public static void putValue(final EstateImpl source, final String language, final String value) {
        putValue(source, OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, language, value);
    }

}
