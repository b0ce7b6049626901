/*
 * Record of one object's publication by one export, keyed by export and object IDs, with the
 * object's number and key, a hash and a time. It holds plain public state with no logic;
 * DbAgencyExportsHandler declares loading and removing these records per export.
 */
package com.jallalio.openestate.tool.agency.db;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Object publishing information for an export.
 *
 */
@SuppressFBWarnings(
    value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
    justification = "Public fields are kept for compatibility with the database model.")
public class DbAgencyExportPublishing implements Serializable {
    private final static Logger LOGGER = LoggerFactory.getLogger(DbAgencyExportPublishing.class);
    private final static I18n I18N = I18nFactory.getI18n(DbAgencyExportPublishing.class);

    public long exportId = 0;
    public long objectId = 0;
    public String objectNr = null;
    public String objectKey = null;
    public String hash = null;
    public Date time = null;
}
