package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * How an export publishes a part of a property (address, prices, files): as the property says,
 * always or never.
 */
public enum PublishingMode implements Translatable {
    DEFAULT(I18n.marktr("as defined in the property")),
    ALWAYS(I18n.marktr("always")),
    NEVER(I18n.marktr("never"));

    private final String i18nKey;

    private PublishingMode(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
        return ImmoToolUtils.getI18nString(PublishingMode.class, i18nKey);
    }

    @Override
    public String getTranslation(Locale locale) {
        return ImmoToolUtils.getI18nString(PublishingMode.class, i18nKey, locale);
    }
}
