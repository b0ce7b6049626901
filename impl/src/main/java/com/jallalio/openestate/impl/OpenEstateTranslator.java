/*
 * Immutable record of one translator: name, website and target locale, all set once in the
 * constructor.
 */
package com.jallalio.openestate.impl;

import java.util.Locale;

/**
 * A translator of the program texts into one language.
 */
public class OpenEstateTranslator {

    private final String name;
    private final String website;
    private final Locale locale;

    public OpenEstateTranslator(String name, String website, Locale locale) {
        this.name = name;
        this.website = website;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }

    public Locale getLocale() {
        return locale;
    }
}
