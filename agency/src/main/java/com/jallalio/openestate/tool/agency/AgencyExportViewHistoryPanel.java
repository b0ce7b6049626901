/*
 * Shows the logs of one export's runs inside an AgencyExportLogsPanel. load only stores the export
 * and empties the list; the logs are fetched later in doLoadInBackground, which runs because
 * isLoadedInBackground returns true. The fetched rows are put into the panel on the Swing event
 * thread, and save writes nothing.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the export view with the logs of the export's runs.
 */
public class AgencyExportViewHistoryPanel extends AgencyExportViewPanel.AbstractTab {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewHistoryPanel.class);

    private final AgencyExportLogsPanel logsPanel = new AgencyExportLogsPanel("agencyExportViewHistory", false);
    private DbAgencyExport export = null;

    public AgencyExportViewHistoryPanel() {
        super();
        setLayout(new BorderLayout());
        add(logsPanel, BorderLayout.CENTER);
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        // The field is read once, so a load() during the fetch can't change which export is
        // queried and named.
        final DbAgencyExport current = export;
        // An export without an id of at least 1 has no stored runs, so the list stays empty.
        if (current == null || current.id < 1) return;
        final DbAgencyExportLog[] logs = AgencyPlugin.getDbAgencyExtension().getExportsHandler()
                .getExportLogs(connection, current.id);
        // Panel changes run on the event thread; clearing first keeps a repeated fetch from
        // doubling rows.
        SwingUtilities.invokeLater(() -> {
            logsPanel.clearExportLogs();
            for (DbAgencyExportLog log : logs) logsPanel.addExportLog(log, current.name);
        });
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("history"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void load(DbAgencyExport export) {
        this.export = export;
        // Emptied at once so the last export's logs don't show while the new ones load.
        logsPanel.clearExportLogs();
    }

    @Override
    public void save(DbAgencyExport export) {
        // the logs are written by the export runs
    }
}
