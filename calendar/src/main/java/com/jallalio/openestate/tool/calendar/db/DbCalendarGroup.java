/*
 * Plain data for one calendar: its name and notes, where its entries come from, how to sign in at
 * a remote iCal URL, and which user, group and permission bits control access to it. The nested
 * enums give translated labels for the source and the sign-in method.
 */
package com.jallalio.openestate.tool.calendar.db;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.utils.Permission;
import java.net.URI;
import java.util.Locale;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A calendar in the project database: kept internally or synchronised with an iCal file or URL.
 */
public class DbCalendarGroup {

    private static final I18n I18N = I18nFactory.getI18n(DbCalendarGroup.class);

    /**
     * An id of 0 is sent to the save procedure as NULL, and the returned id is written back here.
     */
    public long id = 0L;
    public String name = null;
    public String notes = null;
    public Type type = Type.LOCAL;
    /**
     * Read from a stored text only when that text is not blank; otherwise null.
     */
    public URI url = null;
    public AuthMethod authMethod = AuthMethod.ANONYMOUS;
    public String authUser = null;
    /**
     * Kept as characters, but turned into a String when saved.
     */
    public char[] authPass = null;
    /**
     * When null, the save sends -1 as the permission value.
     */
    public Permission permission = null;
    /**
     * Owner user and owner group ids of 0 are saved as NULL.
     */
    public long ownerUserId = 0L;
    public long ownerGroupId = 0L;

    /**
     * Sources of a calendar.
     */
    public enum Type {
        LOCAL(I18n.marktr("internal calendar")),
        FILE(I18n.marktr("from external iCal file")),
        URL(I18n.marktr("from external iCal URL"));

        private final String i18nKey;

        Type(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String write() {
            // Translates with the default locale.
            return I18N.tr(i18nKey);
        }
    }

    /**
     * Authentications at an iCal URL.
     */
    public enum AuthMethod implements Translatable {
        ANONYMOUS(I18n.marktr("no authentication")),
        HTTP_BASIC(I18n.marktr("HTTP-Basic"));

        private final String i18nKey;

        AuthMethod(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // Same text as write, in the default locale.
            return write();
        }

        @Override
        public String getTranslation(Locale locale) {
            return I18nFactory.getI18n(DbCalendarGroup.class, locale).tr(i18nKey);
        }

        public String write() {
            return I18N.tr(i18nKey);
        }
    }
}
