package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.mail.db.DbMailHeader;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.mail.Email;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Priority of an e-mail, as told by its "X-Priority" header.
 */
public enum MailPriority {

    /**
     * Only 1, 3 and 5 are written. readFromHeader also maps 2 to HIGH and 4 to LOW.
     */
    HIGH(I18n.marktr("high"), "1 (Highest)"),
    NORMAL(I18n.marktr("normal"), "3 (Normal)"),
    LOW(I18n.marktr("low"), "5 (Lowest)");

    private static final I18n I18N = I18nFactory.getI18n(MailPriority.class);

    public static final String HEADER = "X-Priority";

    private final String i18nKey;
    private final String headerValue;

    MailPriority(String i18nKey, String headerValue) {
        this.i18nKey = i18nKey;
        this.headerValue = headerValue;
    }

    public String getTranslation() {
        return I18N.tr(i18nKey);
    }

    /**
     * Read the priority from the headers of a stored message part.
     *
     * @param part part with loaded headers
     * @return priority or null, if the part tells none
     */
    public static MailPriority readFromHeader(DbMailPart part) {
        // The first header whose value starts with a known digit decides, e.g. "2 (High)" gives
        // HIGH; other values are skipped.
        for (DbMailHeader header : part.getHeader(HEADER)) {
            final String value = StringUtils.trimToEmpty(header.value);
            if (value.startsWith("1") || value.startsWith("2")) {
                return HIGH;
            } else if (value.startsWith("3")) {
                return NORMAL;
            } else if (value.startsWith("4") || value.startsWith("5")) {
                return LOW;
            }
        }
        return null;
    }

    /**
     * A null priority writes no header, so the message keeps no priority at all.
     */
    public static void writeToHeader(MailPriority priority, Email email) {
        if (priority != null) {
            email.addHeader(HEADER, priority.headerValue);
        }
    }
}
