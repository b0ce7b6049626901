/*
 * Lists the actions an export can take on an estate, each holding a text key marked for
 * translation. The key is looked up through ImmoToolUtils, in the default language or in a given
 * locale.
 */
package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * What an export does with a property.
 */
public enum DbAgencyExportAction implements Translatable {
    INSERT(I18n.marktr("insert")),
    UPDATE(I18n.marktr("update")),
    DELETE(I18n.marktr("delete"));

    /**
     * The untranslated key; marktr only marks it, so translation tools find it.
     */
    private final String i18nKey;

    private DbAgencyExportAction(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
        return ImmoToolUtils.getI18nString(DbAgencyExportAction.class, i18nKey);
    }

    @Override
    public String getTranslation(Locale locale) {
        return ImmoToolUtils.getI18nString(DbAgencyExportAction.class, i18nKey, locale);
    }
}
