/*
 * Shows a table of export log rows above a detail panel in a vertical split, and loads the full
 * log for the selected row in a background task. Rows come in through addExportLog and are reset
 * by clearExportLogs. Selecting a row sends Table.doSelect into doViewSelectedLog, which starts a
 * ViewTask. The task reads the log with its entries and messages from the database and, on
 * success, fills the detail panel. The viewTask and currentLogId fields are shared between these
 * steps, so only one load runs at a time and a log already on display is not loaded again.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.gui.AbstractPanel;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.JSplitPane;
import javax.swing.SortOrder;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.table.TableColumnExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class AgencyExportLogsPanel extends AbstractPanel
{

    @SuppressWarnings("UnusedDeclaration")
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportLogsPanel.class);

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportLogsPanel.class);

    /**
     * Passed to the Table created in LogsPanel.build, so it must be set before build runs.
     */
    private final String tableId;

    /**
     * Non-null while a log is loading; doViewSelectedLog returns at once while it is set, so a
     * selection made during a load starts no second load.
     */
    private ViewTask viewTask = null;

    /**
     * Id of the log currently shown in the detail panel, with 0 meaning none; it is set only after
     * a load succeeds.
     */
    private long currentLogId = 0l;

    private JSplitPane splitPane;

    private LogsPanel logsPanel;

    private AgencyExportLogPanel logPanel;
    
    /**
     * When false, Table.init hides the title column of the log table.
     */
    private boolean showExportTitleCol;
    // -------------------------------------------------------------------------

    public AgencyExportLogsPanel(String tableId)
    {
        // The title column is shown by default.
        this(tableId, true);
    }
    
    public AgencyExportLogsPanel(String tableId, boolean showExportTitleCol)
    {
        this.tableId = tableId;
        this.showExportTitleCol = showExportTitleCol;
        // build runs after both fields are assigned because the table it creates reads tableId and
        // showExportTitleCol.
        build();
    }

    // -------------------------------------------------------------------------

    public void addExportLog(DbAgencyExportLog log, String exportName)
    {
        // Null logs are ignored; exportName is kept in the row so the detail panel can show it
        // later.
        if (log != null)
            logsPanel.table.addRow(new AgencyExportLogTable.Row(log, exportName));
    }

    private void build()
    {
        logsPanel = new LogsPanel();
        logPanel = new AgencyExportLogPanel();
        // The detail area stays hidden until a log has been loaded successfully.
        logPanel.setVisible(false);

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(Paddings.EMPTY);
        splitPane.setTopComponent(logsPanel);
        splitPane.setBottomComponent(logPanel);

        setBorder(Paddings.EMPTY);
        setLayout(new BorderLayout(5, 5));
        add(splitPane, BorderLayout.CENTER);
    }

    // -------------------------------------------------------------------------

    public void clearExportLogs()
    {
        // Resetting the id to 0 makes the next selection load its log again, even if it has the
        // same id as before.
        currentLogId = 0l;
        logPanel.setVisible(false);
        logsPanel.table.clearRows();
    }

    // -------------------------------------------------------------------------

    private void doViewSelectedLog()
    {
        // view primary selected log
        // in export logs table

        if (viewTask != null)
            return;

        final int row = logsPanel.table.getSelectedRow();
        if (row < 0)
        {
            // selection has been cleared
            logPanel.setVisible(false);
            return;
        }

        // The view index is converted to the model index because sorting, newest first by default,
        // changes the row order in the view.
        final int rowIndex = logsPanel.table.convertRowIndexToModel(row);
        final String exportName = logsPanel.table.getExportNameAt(rowIndex);
        final long logId = logsPanel.table.getLogIdAt(rowIndex);

        // Reselecting the log already loaded, for example after the selection was cleared and the
        // same row clicked again, only shows the panel again and skips the database round trip.
        if (currentLogId == logId)
        {
            // this log is already shown
            // in log details area
            logPanel.setVisible(true);
            return;
        }

        viewTask = new ViewTask(logId, exportName);
        // The task runs in the background; its finished callback clears viewTask so later
        // selections can load again.
        ImmoToolEnvironment.executeTask(viewTask);
    }

    // -------------------------------------------------------------------------

    @Override
    protected void updateLocalization()
    {
        super.updateLocalization();
        // Refreshes the header text, which depends on both the translation and the current row
        // count.
        logsPanel.updateTitle();
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    // --- Logs Panel --------------------------------------------------------
    // -------------------------------------------------------------------------

    private class LogsPanel extends AbstractPanel
    {

        private JXTitledSeparator title;

        private Table table;

        // ---------------------------------------------------------------------

        public LogsPanel()
        {
            build();
        }

        // ---------------------------------------------------------------------

        private void build()
        {
            // The separator starts empty; the updateLocalization call at the end of build sets its
            // text.
            title = ImmoToolUtils.createHead2Separator("");
            table = new Table(tableId);

            setBorder(Paddings.DIALOG);
            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(table.createScrollPane(), BorderLayout.CENTER);

            updateLocalization();
        }

        // ---------------------------------------------------------------------

        @Override
        protected void updateLocalization()
        {
            super.updateLocalization();
            updateTitle();
        }

        private void updateTitle()
        {
            String head = StringUtils.capitalize(I18N.tr("history of property exports"));
            // With 3 rows the header reads the capitalized heading, then " / ", then "3 entries";
            // with 0 rows the count part is left out.
            final int rows = table != null ? table.getRowCount() : 0;
            if (rows > 0)
                head += " / " + I18N.trn("{0} entry", "{0} entries", rows, rows);
            title.setTitle(head);
        }

    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    // --- Export Logs Table -------------------------------------------------
    // -------------------------------------------------------------------------

    private class Table extends AgencyExportLogTable<AgencyExportLogTable.Row>
    {

        // ---------------------------------------------------------------------

        public Table(String tableId)
        {
            super(tableId);
        }

        // ---------------------------------------------------------------------

        protected void doSelect()
        {
            // Connects the table's selection handling to the outer panel's detail loading.
            doViewSelectedLog();
        }

        @Override
        protected void init()
        {
            super.init();
            // default sort order
            setSortOrder(Column.TIME.getColumnId(), SortOrder.DESCENDING);
            // hide title column
            if (!showExportTitleCol) {
                TableColumnExt col = this.getColumnById(Column.TITLE.getColumnId());
                // The null check keeps init working if no column with the TITLE id exists.
                if (col != null)
                    col.setVisible(false);
            }
        }
        // ---------------------------------------------------------------------
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------
    // --- View Export Log Task ----------------------------------------------
    // -------------------------------------------------------------------------

    private class ViewTask extends ImmoToolTask<DbAgencyExportLog, Void>
    {

        /**
         * Id of the log to load; it becomes currentLogId only after the load succeeds.
         */
        private final long logId;

        private final String exportName;

        // ---------------------------------------------------------------------

        public ViewTask(long logId, String exportName)
        {
            this.logId = logId;
            this.exportName = exportName;
        }

        // ---------------------------------------------------------------------

        @Override
        protected DbAgencyExportLog doInBackground() throws Exception
        {
            // The handler comes from the plugin's database extension; the connection is opened
            // separately and closed in finally, whether loading succeeds or fails.
            final DbAgencyExportsHandler exportsHandler = AgencyPlugin.getDbAgencyExtension().getExportsHandler();
            Connection con = null;
            try
            {
                con = ImmoToolProject.getAppInstance().getDbConnection();
                final DbAgencyExportLog log = exportsHandler.getExportLog(con, logId);
                // The log header is read first, then its entries and messages are attached to the
                // same object before it is returned.
                exportsHandler.loadExportLogEntries(con, log);
                exportsHandler.loadExportLogMessages(con, log);
                return log;
            }
            finally
            {
                JdbcUtils.closeQuietly(con);
            }
        }

        @Override
        protected void failed(Throwable ex)
        {
            super.failed(ex);
            // Hides the detail area on failure; currentLogId is left unchanged, so selecting the
            // row again tries the load again.
            logPanel.setVisible(false);
            ImmoToolUtils.showMessageErrorDialog("Can't load export log!", ex);
        }

        @Override
        protected void finished()
        {
            super.finished();
            // Clearing the running task lets doViewSelectedLog start the next load.
            viewTask = null;
        }

        @Override
        protected void succeeded(DbAgencyExportLog result)
        {
            super.succeeded(result);
            logPanel.setLog(result, exportName);
            logPanel.setVisible(true);
            // Recorded only after the panel shows this log, so a repeated selection of the same
            // row skips the reload.
            currentLogId = logId;
            // Places the divider at 40% of the split height, giving the table the top 40% and the
            // details the rest.
            splitPane.setDividerLocation(0.4d);
        }

    }

    // -------------------------------------------------------------------------
}
