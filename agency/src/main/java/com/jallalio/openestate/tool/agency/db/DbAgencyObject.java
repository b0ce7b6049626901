package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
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

    /**
     * A new estate starts as a draft and takes part in all exports.
     */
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
     * Write the value of an attribute of the estate, as it may be shown to the public.
     *
     * @param attrib the attribute
     * @param locale language of the text
     * @return the value as text, or <code>null</code> if it is empty or not public (prices of an
     * estate with hidden prices)
     */
    public String writeValueForPublic(OpenEstateAttrib attrib, Locale locale) {
        // Without an item, every attribute is written as null.
        return writeValueForPublic((item != null) ? item.getAttribute(attrib) : null, locale);
    }

    /**
     * Write a value of the estate, as it may be shown to the public.
     *
     * @param value the value of an attribute
     * @param locale language of the text
     * @return the value as text, or <code>null</code> if it is empty or not public (prices of an
     * estate with hidden prices)
     */
    public String writeValueForPublic(AbstractAttribImpl value, Locale locale) {
        if (value == null || value.hasEmptyValue()) {
            return null;
        }
        // Only attributes of the PRICES group are hidden. Other groups are still written. Empty
        // values were already turned into null above.
        if (item != null && item.isHiddenPrices() && OpenEstateAttribGroup.PRICES.equals(value.getGroup())) {
            return null;
        }
        return value.getFormattedValue(locale);
    }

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
        DRAFT(I18n.marktr("in draft")),
        REVIEW(I18n.marktr("in review")),
        PUBLISHED(I18n.marktr("published")),
        BROKERED(I18n.marktr("successfully marketed")),
        NOT_BROKERED(I18n.marktr("unsuccessfully marketed")),
        TRAY(I18n.marktr("tray"));

        private final String i18nKey;

        private Status(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // The translator is looked up on each call, using the bundle of DbAgencyObject, with
            // the default locale.
            return I18nFactory.getI18n(DbAgencyObject.class).tr(i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            // A null locale falls back to the default locale.
            return (locale != null) ? I18nFactory.getI18n(DbAgencyObject.class, locale).tr(i18nKey) : getTranslation();
        }
    }
}
