package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.db.DbLog;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DateRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A panel with the protocol of an entry in the project database: when, by whom
 * and how the entry was changed.
 */
public class ImmoToolLogTablePanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(ImmoToolLogTablePanel.class);

    private final Handler handler;
    private final Table table = new Table();
    /**
     * Zero means no entry is set; doLoadInBackground then shows an empty table.
     */
    private long logEntryId = 0L;

    /**
     * Initialize the panel.
     *
     * @param handler reads the protocol of an entry from the database
     */
    public ImmoToolLogTablePanel(Handler handler) {
        super(new BorderLayout());
        this.handler = handler;
        add(table.createScrollPane(), BorderLayout.CENTER);
    }

    /**
     * Load the protocol of the current entry; called in a background thread.
     *
     * @param connection database connection
     * @throws SQLException if the protocol can't be read
     */
    public void doLoadInBackground(Connection connection) throws SQLException {
        final List<Row> rows = new ArrayList<>();
        // Ids below 1 load nothing, so the table is cleared instead of keeping the rows of the
        // previous entry.
        if (logEntryId > 0) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            for (DbLog log : handler.getLogs(connection, logEntryId)) {
                // Without an opened project no user is looked up, and the user column falls back
                // to the numeric id.
                final DbUser user = (project != null) ?
                        project.getDbExtension().getUserHandler().getUser(connection, log.userId) : null;
                rows.add(new Row(log, (user != null) ? user.login : null));
            }
        }
        // The rows go to the table on the event thread, because Swing components may only be
        // changed there; this list is not touched again here.
        SwingUtilities.invokeLater(() -> table.setRows(rows));
    }

    /**
     * Get the translation of an action of the protocol.
     *
     * @param action the stored action
     * @return translation of the action
     */
    protected String getActionTranslation(String action) {
        // Returns the stored action unchanged; a subclass may override this to translate it.
        return action;
    }

    /**
     * Get the title of the panel.
     *
     * @return title
     */
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("protocol"));
    }

    /**
     * Set the entry, whose protocol is shown by the next {@link #doLoadInBackground(Connection)}.
     *
     * @param logEntryId id of the entry
     */
    public void setLogEntryId(long logEntryId) {
        this.logEntryId = logEntryId;
    }

    /**
     * Reads the protocol of an entry from the project database.
     */
    public interface Handler {

        /**
         * Get the protocol of an entry.
         *
         * @param connection database connection
         * @param entryId    id of the entry
         * @return protocol entries
         * @throws SQLException if the protocol can't be read
         */
        DbLog[] getLogs(Connection connection, long entryId) throws SQLException;
    }

    private enum LogColumn implements AbstractTable.Column {
        DATE, USER, ACTION, NOTES;

        @Override
        public TableCellEditor getCellEditor() {
            return null;
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            // Only the date column gets its own renderer; the other columns return null.
            return (this == DATE) ? new DefaultTableCellRenderer<>(new DateRenderer()) : null;
        }

        @Override
        public Class<?> getColumnClass() {
            return (this == DATE) ? Date.class : String.class;
        }

        @Override
        public String getColumnId() {
            return name();
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case DATE:
                    return StringUtils.capitalize(I18N.tr("date"));
                case USER:
                    return StringUtils.capitalize(I18N.tr("user"));
                case ACTION:
                    return StringUtils.capitalize(I18N.tr("action"));
                default:
                    return StringUtils.capitalize(I18N.tr("notes"));
            }
        }

        @Override
        public Comparator getComparator() {
            return null;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        /**
         * The date column always stays visible; all other columns may be hidden.
         */
        @Override
        public boolean isHideable() {
            return this != DATE;
        }

        @Override
        public boolean isSortable() {
            return true;
        }

        @Override
        public boolean isVisibleByDefault() {
            return true;
        }
    }

    private class Row extends AbstractTable.Row {
        private final DbLog log;
        private final String userName;

        private Row(DbLog log, String userName) {
            this.log = log;
            this.userName = userName;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            switch ((LogColumn) column) {
                case DATE:
                    return log.createdAt;
                case USER:
                    // A user that wasn't found, or couldn't be looked up, is shown by its numeric
                    // id instead of a login.
                    return StringUtils.defaultString(userName, String.valueOf(log.userId));
                case ACTION:
                    return getActionTranslation(log.entryAction);
                default:
                    return log.entryNotes;
            }
        }
    }

    private static class Table extends AbstractTable<Row, AbstractTable.Model<Row>> {
        private Table() {
            super("logs");
        }

        @Override
        protected List<AbstractTable.Column> listColumns() {
            // A new list in the declaration order of LogColumn, so the caller may change it
            // freely.
            return new ArrayList<>(Arrays.asList(LogColumn.values()));
        }
    }
}
