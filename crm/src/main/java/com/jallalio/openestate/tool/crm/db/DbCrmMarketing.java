package com.jallalio.openestate.tool.crm.db;

import com.jallalio.openestate.tool.utils.Permission;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A marketing action of the CRM with the feedback of the addresses it reached.
 */
public class DbCrmMarketing implements Serializable {

    private static final I18n I18N = I18nFactory.getI18n(DbCrmMarketing.class);

    /**
     * 0 until the first save; saving replaces it with the id the procedure returns.
     */
    public long id = 0L;
    public String title = null;
    public String notes = null;
    public Date begin = null;
    public Date end = null;
    public Interval interval = null;
    /**
     * Feedback of the addresses, by id of the address book entry.
     */
    public Map<Long, DbCrmMarketingFeedback> feedback = new HashMap<Long, DbCrmMarketingFeedback>();
    public Permission permission = null;
    public long ownerUserId = 0L;
    public long ownerGroupId = 0L;

    @Override
    public String toString() {
        // Falls back to the id, e.g. "#7", when there is no title.
        return (title != null) ? title : "#" + id;
    }

    /**
     * How often a marketing action is repeated.
     */
    public enum Interval {
        UNIQUE(I18n.marktr("unique")),
        DAILY(I18n.marktr("daily")),
        WEEKLY(I18n.marktr("weekly")),
        MONTHLY(I18n.marktr("monthly")),
        THREE_MONTHLY(I18n.marktr("three-monthly")),
        HALF_YEARLY(I18n.marktr("half-yearly")),
        YEARLY(I18n.marktr("yearly"));

        private final String i18nKey;

        Interval(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }
    }

    /**
     * State of a marketing action: running until its end has passed.
     */
    public enum Status {
        /**
         * Not stored. RUNNING means no end, or an end not before now. FINISHED means an end before
         * now.
         */
        RUNNING, FINISHED
    }
}
