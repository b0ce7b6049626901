package com.jallalio.openestate.tool.crm.db;

import com.jallalio.openestate.tool.crm.CrmPlugin;
import com.jallalio.openestate.tool.utils.Permission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An activity of the CRM: a call, a mail, a meeting etc. with the addresses it concerns.
 */
public class DbCrmActivity implements Serializable {

    private static final I18n I18N = I18nFactory.getI18n(DbCrmActivity.class);

    /**
     * 0 until the first save; saving replaces it with the id the procedure returns.
     */
    public long id = 0L;
    public String subject = null;
    public String notes = null;
    /**
     * Enum constants are stored by name and read back with valueOf, so renaming one makes existing
     * rows fail to load.
     */
    public Type type = null;
    public Direction direction = null;
    public Status status = null;
    public Date begin = null;
    public Date end = null;
    /**
     * A fixed activity was made by the program (e.g. from an archived mail); its dates, type and status stay.
     */
    public boolean fixed = false;
    /**
     * Filled only by loadContactEntries; the row readers leave it empty.
     */
    public List<Long> contactEntryIds = new ArrayList<Long>();
    /**
     * null is saved as -1, and any negative stored value loads back as null.
     */
    public Permission permission = null;
    /**
     * Ids of 0 or less are saved as NULL, and a NULL column loads back as 0.
     */
    public long ownerUserId = 0L;
    public long ownerGroupId = 0L;

    @Override
    public String toString() {
        // E.g. "#12 Call", or "#12 " without a subject.
        return "#" + id + " " + (subject != null ? subject : "");
    }

    /**
     * Kinds of activities.
     */
    public enum Type {
        /**
         * marktr only marks the key for extraction; the text is translated on each getTranslation
         * call.
         */
        PHONE(I18n.marktr("call"), "phone.png"),
        EMAIL(I18n.marktr("e-mail"), "mail.png"),
        FAX(I18n.marktr("fax"), "fax.png"),
        LETTER(I18n.marktr("letter"), "letter.png"),
        MEETING(I18n.marktr("meeting"), "meeting.png"),
        PERSONAL(I18n.marktr("personal"), "personal.png");

        private final String i18nKey;
        private final String icon;

        Type(String i18nKey, String icon) {
            this.i18nKey = i18nKey;
            this.icon = icon;
        }

        public Icon getIcon(int resolution) {
            return CrmPlugin.getResourceIcon(icon, resolution);
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }

        /**
         * @return true, if an activity of this kind lasts (and so may have an end)
         */
        public boolean supportsEndDate() {
            return this == PHONE || this == MEETING || this == PERSONAL;
        }
    }

    /**
     * Direction of an activity.
     */
    public enum Direction {
        IN(I18n.marktr("incoming")),
        OUT(I18n.marktr("outgoing"));

        private final String i18nKey;

        Direction(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }
    }

    /**
     * State of an activity.
     */
    public enum Status {
        PLANNED(I18n.marktr("planned")),
        ONGOING(I18n.marktr("ongoing")),
        FINISHED(I18n.marktr("finished")),
        CANCELLED(I18n.marktr("cancelled"));

        private final String i18nKey;

        Status(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }
    }
}
