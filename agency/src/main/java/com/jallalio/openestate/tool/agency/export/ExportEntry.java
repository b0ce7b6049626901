package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Represents a single export element.
 */
public class ExportEntry
        extends DbAgencyExportPublishing {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExportEntry.class);
    private static final I18n I18N = I18nFactory.getI18n(ExportEntry.class);

    /**
     * The associated export action.
     */
    public final DbAgencyExportAction action;

    /**
     * Constructs a new instance.
     *
     * @param action the export operation
     */
    public ExportEntry(DbAgencyExportAction action) {

        // assign action
        this.action = action;
    }
}
