package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.sql.Connection;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Loads an export from the project database in the background and shows it in an export view: in
 * the given view, or in a new tab of the main frame.
 */
public class AgencyExportViewTask extends ImmoToolTask<DbAgencyExport, Void> {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewTask.class);
    private final AbstractDbDriver dbDriver;
    private final long exportId;
    private final AgencyExportViewPanel viewPanel;

    /**
     * Create the task.
     *
     * @param dbDriver  driver of the project database
     * @param exportId  id of the export
     * @param viewPanel view, that shows the export; <code>null</code> opens a new tab
     */
    public AgencyExportViewTask(AbstractDbDriver dbDriver, long exportId, AgencyExportViewPanel viewPanel) {
        super(I18N.tr("Loading property export {0}.", "#" + exportId));
        this.dbDriver = dbDriver;
        this.exportId = exportId;
        this.viewPanel = viewPanel;
    }

    @Override
    protected DbAgencyExport doInBackground() throws Exception {
        // The handler is taken from the running plugin, while the connection below comes from the
        // driver passed in.
        final DbAgencyExportsHandler handler = AgencyPlugin.getDbAgencyExtension().getExportsHandler();
        // The connection is closed before succeeded() runs, so the view has to open its own
        // connection when it loads more.
        try (Connection connection = dbDriver.getConnection()) {
            final DbAgencyExport export = handler.getExport(connection, exportId);
            // A missing export fails the task, so failed() shows an error dialog instead of an
            // empty view.
            if (export == null) {
                throw new Exception("Can't find property export #" + exportId + "!");
            }
            // Publishings are read on the same connection before the export is handed to the view.
            handler.loadExportPublishings(connection, export);
            return export;
        }
    }

    @Override
    protected void failed(Throwable t) {
        super.failed(t);
        ImmoToolUtils.showMessageErrorDialog("Can't load property export!", t, ImmoToolEnvironment.getFrame());
    }

    @Override
    protected void succeeded(DbAgencyExport result) {
        super.succeeded(result);
        // An existing view is reused: its export is replaced and it reloads its own data.
        if (viewPanel != null) {
            viewPanel.setExport(result);
            viewPanel.loadInBackground(dbDriver);
            return;
        }
        // Without a view, every run opens a separate tab.
        final AgencyExportViewPanel panel = AgencyExportViewPanel.createTab(result);
        ImmoToolAppUtils.showTab(panel);
        panel.loadInBackground(dbDriver);
    }
}
