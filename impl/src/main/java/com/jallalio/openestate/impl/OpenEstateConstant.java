/*
 * Holds fixed texts as untranslated keys, marked with marktr for extraction and translated through
 * OpenEstateUtils whenever a translation is asked for.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Translatable constant texts of the data model.
 */
public enum OpenEstateConstant implements Translatable {

    APPROX(I18n.marktr("approx.")),
    YES(I18n.marktr("yes")),
    NO(I18n.marktr("no")),
    FROM_NOW_ON(I18n.marktr("from now on")),
    NO_ENERGY_CERTIFICATE_AVAILABLE(I18n.marktr("There is no energy certificate available."));

    private final String i18nKey;

    private OpenEstateConstant(final String i18nKey) {
        this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
        // Passes a null locale on to the locale-taking variant.
        return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
        return OpenEstateUtils.getI18nString(i18nKey, locale);
    }
}
