/*
 * Main tab that lists marketing actions and lets the user open or delete them. doRefresh starts
 * the base class's background load. doLoadInBackground reads all marketings on the worker thread
 * and swaps the table rows on the event thread, then updateLocalization redraws the header with
 * the row count. The inner Table forwards removal, the context menu and viewing back to this
 * panel, which converts view rows to model rows before looking up marketing ids.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab with the table of the marketing actions.
 */
public final class CrmMarketingTablePanel extends AbstractMainTable {

    private static final I18n I18N = I18nFactory.getI18n(CrmMarketingTablePanel.class);
    private static final String TABLE_ID = "CrmMarketingTablePanel.Table";

    private Table table;
    private AbstractI18nAction refreshAction;
    private AbstractI18nAction showActionsAction;

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        refreshAction = createDefaultRefreshAction();
        showActionsAction = createDefaultShowActionsAction(CrmPlugin.getResourceIcon("crm.png", 16));
        builder.addRelatedGap();
        builder.addFixed(new JButton(refreshAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(new CrmPlugin.MarketingFormAction()));
        builder.addRelatedGap();
        builder.addFixed(new JButton(showActionsAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(createDefaultCloseAction()));
    }

    @Override
    protected JXTable createTable() {
        // The created table is kept in a field, because loading, removal, the context menu and the
        // header title all work on it.
        table = new Table();
        return table;
    }

    @Override
    protected void doLoadInBackground(Connection connection) throws Exception {
        final DbCrmMarketingHandler handler = CrmPlugin.getDbCrmExtension().getCrmMarketingHandler();
        // The marketings are read on the worker thread, and the copy is handed to the event
        // thread, where Swing components may be changed.
        final List<DbCrmMarketing> marketings = new ArrayList<DbCrmMarketing>(
                Arrays.asList(handler.getMarketings(connection, null)));
        SwingUtilities.invokeLater(() -> {
            // Rows are replaced as a whole, so a refresh also drops rows of actions deleted
            // elsewhere.
            table.clearRows();
            for (DbCrmMarketing marketing : marketings) {
                table.addRow(new CrmMarketingTable.Row(marketing));
            }
            // The header is updated so its entry count matches the new rows.
            updateLocalization();
        });
    }

    @Override
    public void doRefresh() {
        // Loads with the driver of the current project.
        loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    @Override
    protected void doShowActions(Component invoker, int x, int y) {
        // No menu is shown without a selection.
        if (table.getSelectedRowCount() < 1) return;
        final JPopupMenu menu = new JPopupMenu();
        // The form entry uses only the first selected row, while the remove entry acts on all
        // selected rows.
        menu.add(new CrmPlugin.MarketingFormAction(table.getMarketingIdAt(
                table.convertRowIndexToModel(table.getSelectedRow()))));
        menu.add(new RemoveAction());
        menu.show(invoker, x, y);
    }

    private void doRemove() {
        // The permission is checked here as well, because this method is also reached through the
        // table's own doRemove, not only through RemoveAction.
        if (table.getSelectedRowCount() < 1 || !CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS_REMOVE)) return;
        if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to delete the selected marketing actions?"), this)) {
            return;
        }
        Connection c = null;
        try {
            // One connection serves all deletions and is closed quietly in finally.
            c = ImmoToolProject.getAppInstance().getDbConnection();
            for (int row : table.getSelectedRows()) {
                // Each view row is converted to its model index before the id lookup, since
                // sorting reorders the view.
                CrmPlugin.getDbCrmExtension().getCrmMarketingHandler().removeMarketing(c,
                        table.getMarketingIdAt(table.convertRowIndexToModel(row)));
            }
        } catch (Exception ex) {
            ImmoToolUtils.showMessageErrorDialog("Can't remove marketing actions!", ex, ImmoToolEnvironment.getFrame());
        } finally {
            JdbcUtils.closeQuietly(c);
        }
        // The rows leave the table directly instead of being reloaded, and the header count is
        // updated afterwards.
        table.removeSelectedRows();
        updateLocalization();
    }

    @Override
    protected Icon getHeaderIcon() {
        return CrmPlugin.getResourceIcon("crm.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        String title = StringUtils.capitalize(I18N.tr("table of marketing actions"));
        // For example, with 3 rows the title gets the suffix " / 3 entries". With no rows, or
        // before createTable has run, the title has no suffix.
        final int rows = (table != null) ? table.getRowCount() : 0;
        if (rows > 0) title += " / " + I18N.trn("{0} entry", "{0} entries", rows, rows);
        return title;
    }

    CrmMarketingTable<CrmMarketingTable.Row> getTable() {
        return table;
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("marketing actions"));
    }

    @Override
    public String getTabToolTipText() {
        return I18N.tr("This tab contains a table of your marketing actions.");
    }

    @Override
    protected boolean isLoadedInBackground() {
        return true;
    }

    private final class Table extends CrmMarketingTable<CrmMarketingTable.Row> {

        private Table() {
            super(TABLE_ID);
        }

        @Override
        protected void doRemove() {
            CrmMarketingTablePanel.this.doRemove();
        }

        @Override
        protected void doShowActions(int x, int y) {
            CrmMarketingTablePanel.this.doShowActions(this, x, y);
        }

        @Override
        protected void doView() {
            if (getSelectedRow() >= 0) {
                // Opens the form of the first selected row; without a selection nothing happens.
                new CrmPlugin.MarketingFormAction(getMarketingIdAt(convertRowIndexToModel(getSelectedRow())))
                        .actionPerformed(null);
            }
        }
    }

    private final class RemoveAction extends AbstractI18nAction {

        private RemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            // The action is disabled without MARKETINGS_REMOVE, and doRemove checks the permission
            // again.
            setEnabled(CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS_REMOVE));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doRemove();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove marketing")));
            setShortDescription(I18N.tr("Remove the selected marketing actions."));
        }
    }
}
