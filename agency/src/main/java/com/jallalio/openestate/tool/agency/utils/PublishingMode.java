package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * How a part of an estate (address, prices, files, links) is published: as its own flag says, always or never.
 */
public enum PublishingMode implements Translatable {

    /**
     * marktr only marks the text for extraction; it is translated later, when getTranslation looks
     * up i18nKey.
     */
    DEFAULT(I18n.marktr("as set for the property")),
    ALWAYS(I18n.marktr("always")),
    NEVER(I18n.marktr("never"));

    private static final I18n I18N = I18nFactory.getI18n(PublishingMode.class);
    private final String i18nKey;

    private PublishingMode(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
        return ImmoToolUtils.getI18nString(I18N, i18nKey);
    }

    @Override
    public String getTranslation(Locale locale) {
        return ImmoToolUtils.getI18nString(PublishingMode.class, i18nKey, locale);
    }
}
