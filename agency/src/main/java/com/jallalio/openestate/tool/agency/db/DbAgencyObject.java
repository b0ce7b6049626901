package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.utils.Permission;

import java.util.ArrayList;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An estate of the agency: the stored object with the agency's own data.
 */
public class DbAgencyObject extends DbObject {

    private static final long serialVersionUID = 1L;

    public Status status = Status.DRAFT;
    public ExportMode exportMode = ExportMode.ALL;
    public ArrayList<Long> exportIds = new ArrayList<>();
    public String notes = null;
    public String importId = null;
    public String importHash = null;
    public long ownerUserId = 0;
    public long ownerGroupId = 0;
    public Permission permission = null;

    /**
     * How an estate takes part in the exports.
     */
    public enum ExportMode {
        ALL, NEVER, SELECTED_EXPORTS, UNSELECTED_EXPORTS
    }

    /**
     * Processing state of an estate.
     */
    public enum Status implements Translatable {
        DRAFT(I18n.marktr("draft")),
        REVIEW(I18n.marktr("review")),
        PUBLISHED(I18n.marktr("published")),
        BROKERED(I18n.marktr("brokered")),
        NOT_BROKERED(I18n.marktr("not brokered")),
        TRAY(I18n.marktr("tray"));

        private final String i18nKey;

        private Status(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return I18nFactory.getI18n(DbAgencyObject.class).tr(i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return (locale != null) ? I18nFactory.getI18n(DbAgencyObject.class, locale).tr(i18nKey) : getTranslation();
        }
    }
}
