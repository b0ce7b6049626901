/*
 * A single message raised during an export, tied to an object by objectId (below 1 meaning a
 * general message) and carrying a level, an optional code and a text. The constructor normalizes
 * its input: a null level becomes NOTICE, and code and text are trimmed, with blank values stored
 * as null.
 */
package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Message that occurred during an export.
 *
 */
@SuppressFBWarnings(
    value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
    justification = "Public fields are kept for compatibility with the database model.")
public class DbAgencyExportLogMessage implements Serializable {
    private final static Logger LOGGER = LoggerFactory.getLogger(DbAgencyExportLogMessage.class);
    private final static I18n I18N = I18nFactory.getI18n(DbAgencyExportLogMessage.class);

    /**
     * Severity of a message. Each constant keeps a key marked for extraction with marktr and
     * translates it on demand through ImmoToolUtils, in the default locale or a given one.
     */
    public static enum Level implements Translatable {
        NOTICE(I18n.marktr("notice")),
        WARNING(I18n.marktr("warning")),
        ERROR(I18n.marktr("error"));

        private final String i18nKey;

        private Level(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(DbAgencyExportLogMessage.Level.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(DbAgencyExportLogMessage.Level.class, i18nKey, locale);
        }
    }

    public long logId = 0;
    public long objectId;
    public Level level;
    public String code;
    public String text;

    public DbAgencyExportLogMessage() {
        // With no arguments the result is a general NOTICE whose code and text are null.
        this(0, null, null, null);
    }

    public DbAgencyExportLogMessage(long objectId, String text, String code, Level level) {
        this.objectId = objectId;
        this.level = (level != null ? level : Level.NOTICE);
        this.code = StringUtils.trimToNull(code);
        this.text = StringUtils.trimToNull(text);
    }
}
