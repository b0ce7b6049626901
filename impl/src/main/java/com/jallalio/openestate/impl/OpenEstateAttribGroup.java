/*
 * Defines the fixed attribute groups, each holding a key that I18n.marktr marks for translation
 * extraction and returns unchanged. getAttributes finds a group's members by scanning all
 * OpenEstateAttrib values on every call rather than caching them. The translation methods resolve
 * the key through OpenEstateUtils.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * <p>
 * Pre-defined attribute groups, that can be accessed over the well known
 * attributes.
 * </p>
 *
 *
 */
public enum OpenEstateAttribGroup implements Translatable {
    PRICES(I18n.marktr("prices")),
    MEASURES(I18n.marktr("measures")),
    FEATURES(I18n.marktr("features")),
    CONDITION(I18n.marktr("condition")),
    SURROUNDINGS(I18n.marktr("surroundings")),
    ADMINISTRATION(I18n.marktr("administration")),
    ENERGY_CERTIFICATE(I18n.marktr("energy certificate")),
    DESCRIPTIONS(I18n.marktr("descriptions"));

    final private String i18nKey;

    private OpenEstateAttribGroup(final String i18nKey) {
        this.i18nKey = i18nKey;
    }

    /**
     * Return all attributes, that belong to this attribute group.
     *
     * @return attributes
     */
    public OpenEstateAttrib[] getAttributes() {
        final List<OpenEstateAttrib> collected = new ArrayList<>();

        for (final OpenEstateAttrib attrib : OpenEstateAttrib.values()) {
            // Membership is decided by each attribute, so the result keeps the declaration order
            // of OpenEstateAttrib and is empty when no attribute names this group.
            if (attrib.isGroup(this))
                collected.add(attrib);
        }

        return collected.toArray(new OpenEstateAttrib[collected.size()]);
    }

    @Override
    public String getTranslation() {
        // A null locale is passed on, leaving the choice of locale to
        // OpenEstateUtils.getI18nString.
        return getTranslation(null);
    }

    @Override
    public String getTranslation(Locale locale) {
        return OpenEstateUtils.getI18nString(i18nKey, locale);
    }

}
