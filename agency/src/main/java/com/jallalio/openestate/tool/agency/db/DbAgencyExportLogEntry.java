/*
 * Record of one object within an export log: the log and object it belongs to, the object's
 * number, the action taken and whether it was exported. DbAgencyExportLog keys these entries by
 * objectId and renders one summary row per entry.
 */
package com.jallalio.openestate.tool.agency.db;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Logging information about an exported object.
 *
 */
@SuppressFBWarnings(
    value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
    justification = "Public fields are kept for compatibility with the database model.")
public class DbAgencyExportLogEntry implements Serializable {
    private final static Logger LOGGER = LoggerFactory.getLogger(DbAgencyExportLogEntry.class);
    private final static I18n I18N = I18nFactory.getI18n(DbAgencyExportLogEntry.class);

    public long logId = 0;
    public long objectId = 0;
    public String objectNr = null;
    public DbAgencyExportAction action = null;
    public boolean exported = false;
}
