/*
 * Lists the actions an estate can be offered with; each keeps an untranslated key, marked with
 * marktr for extraction, and translates it on demand through OpenEstateUtils for a given or null
 * locale.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Actions (marketing types) an estate can be offered with.
 */
public enum OpenEstateAction implements Translatable {

    AUCTION(I18n.marktr("auction")),
    PURCHASE(I18n.marktr("purchase")),
    RENT(I18n.marktr("rent")),
    LEASE(I18n.marktr("lease")),
    SHORT_TERM_RENT(I18n.marktr("short-term rental")),
    EMPHYTEUSIS(I18n.marktr("emphyteusis"));

    /**
     * marktr only marks the text and returns it unchanged, so this is the untranslated source
     * text.
     */
    private final String i18nKey;

    private OpenEstateAction(final String i18nKey) {
        this.i18nKey = i18nKey;
    }

    /**
     * Returns the tag name of this action.
     */
    public String getTagName() {
        // Derived from the constant name, so renaming a constant changes its tag.
        return OpenEstateUtils.makeCamelCase(name());
    }

    @Override
    public String getTranslation() {
        return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
        return OpenEstateUtils.getI18nString(i18nKey, locale);
    }
}
