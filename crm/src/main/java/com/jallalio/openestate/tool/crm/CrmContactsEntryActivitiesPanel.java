/*
 * Shows the CRM activities linked to one address as a tab of the contacts entry view, and lets the
 * user add, change or remove those links before they are stored. load resets the tab
 * synchronously. doLoadInBackground, which doRefresh runs through a RefreshTask on a worker
 * thread, queries the links and refills the table on the event dispatch thread. Adding, editing
 * and removing through RelationForm and the popup actions only change table rows. saveFinished
 * then compares those rows with the IDs stored for the address and inserts or deletes links on the
 * caller's connection.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Extension to the {@link ContactsEntryViewPanel} that shows information about
 * activities, that are assigned to the loaded address.
 *
 */
public class CrmContactsEntryActivitiesPanel extends ContactsEntryViewPanel.AbstractTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmContactsEntryActivitiesPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmContactsEntryActivitiesPanel.class);
    private static final String RELATION_TABLE_ID = "CrmContactsEntryActivitiesPanel.RelationTable";
    /**
     * Address whose activities are shown, set by load and read by refresh, background loading and
     * saveFinished. It stays null until the first load, and an id below 1 marks an address that is
     * not yet in the database.
     */
    private DbContactsEntry currentContactsEntry = null;
    private JXTitledSeparator activitiesTitle;
    private RelationTable activitiesTable;
    private RelationForm relationForm;
    private AbstractI18nAction relationAddAction;
    private AbstractI18nAction refreshAction;
    private AbstractI18nAction showActionsAction;

    public CrmContactsEntryActivitiesPanel() {
        build();
    }

    /**
     * updateLocalization runs last because updateTitle writes to activitiesTitle, which must exist
     * by then.
     */
    private void build() {
        // create components
        activitiesTable = new RelationTable();
        activitiesTitle = ImmoToolUtils.createHead2Separator("");
        showActionsAction = new ShowActionsAction();
        relationAddAction = new RelationAddAction();
        refreshAction = new RefreshAction();

        // create panels
        final JPanel titlePanel = ImmoToolUtils.buildTitleBar(activitiesTitle, new Action[]{refreshAction, relationAddAction, showActionsAction});
        relationForm = new RelationForm();

        // create panel
        setLayout(new BorderLayout(5, 5));
        add(titlePanel, BorderLayout.NORTH);
        add(activitiesTable.createScrollPane(), BorderLayout.CENTER);
        add(relationForm, BorderLayout.SOUTH);

        // update localization
        updateLocalization();
    }

    /**
     * Opens the selected activity through the plugin's form action, called with a null event.
     * Nothing happens without a selection.
     */
    private void doActivityView() {
        final int rowIdx = activitiesTable.getSelectedRow();
        if (rowIdx < 0) {
            return;
        }
        // The view index may differ from the model index when the table is sorted, so it is
        // converted before the ID is read; for example, view row 0 may be model row 3.
        final int rowIdxModel = activitiesTable.convertRowIndexToModel(rowIdx);
        final long activityId = activitiesTable.getActivityIdAt(rowIdxModel);
        new CrmPlugin.ActivityFormAction(activityId).actionPerformed(null);
    }

    /**
     * Runs on a worker thread with a connection owned and closed by the caller. The first
     * invokeLater clears and disables the table at once, while the query runs on the current
     * thread. currentContactsEntry must already be set by load, because its id is read directly.
     */
    public void doLoadInBackground(final Connection cnn) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                activitiesTable.setEnabled(false);
                activitiesTable.clearRows();
            }
        });
        // Collected into a final list so the event thread runnable can read it; if the query
        // throws, the list stays empty and the table ends up empty but enabled again.
        final List<DbCrmActivity> activities = new ArrayList<DbCrmActivity>();
        try {
            final DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            activities.addAll(Arrays.asList(activityHandler.getActivitiesForContact(cnn, currentContactsEntry.id)));
        } finally {
            // Rows are replaced on the event dispatch thread, so an earlier load's rows are
            // dropped. This sits in finally so the table is enabled again and the title refreshed
            // even when the query fails, then with no rows.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    try {
                        activitiesTable.clearRows();
                        for (DbCrmActivity activity : activities) {
                            activitiesTable.addRow(new CrmActivityTable.Row(activity));
                        }
                    } finally {
                        activitiesTable.setEnabled(true);
                        updateTitle();
                    }
                }
            });
        }
    }

    /**
     * Unsaved or missing addresses have nothing to reload. load first drops all rows, including
     * links added but not yet saved. isLoadedInBackground is always true at that point, because
     * the guard already ensured a stored address, so a RefreshTask is always queued.
     */
    private void doRefresh() {
        if ((currentContactsEntry == null) || (currentContactsEntry.id < 1)) {
            return;
        }

        try {
            load(currentContactsEntry);

            // trigger refresh in background
            if (isLoadedInBackground()) {
                ImmoToolUtils.executeTask(new RefreshTask());
            }
        } catch (Exception ex) {
            LOGGER.error("Can't load address into panel!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    private void doRelationAdd() {
        relationForm.selectEmptyRelation();
    }

    /**
     * Removal only affects the table; the database link is deleted in saveFinished. The form is
     * reset and the title recounted only when rows were really removed.
     */
    private void doRelationRemove() {
        if (activitiesTable.removeSelectedRows()) {
            relationForm.unselectRelation();
            updateTitle();
        }
    }

    /**
     * Without a selected row no popup is shown. x and y are relative to showBelow, which is the
     * table itself or the actions button.
     */
    private void doShowActions(final Component showBelow, int x, int y) {
        if (activitiesTable.getSelectedRowCount() < 1) {
            return;
        }
        final JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(new JMenuItem(new RelationRemoveAction()));
        popupMenu.addSeparator();
        popupMenu.add(new JMenuItem(new ActivityViewAction()));
        popupMenu.show(showBelow, x, y);
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("activities"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return (currentContactsEntry != null) && (currentContactsEntry.id > 0);
    }

    @Override
    public void load(final DbContactsEntry selectedAddress) throws ImmoToolException {
        currentContactsEntry = selectedAddress;
        relationForm.unselectRelation();
        activitiesTable.setEnabled(false);
        activitiesTable.clearRows();
        showActionsAction.setEnabled(false);
        updateTitle();
    }

    @Override
    public void save(final DbContactsEntry selectedAddress) throws ImmoToolException {
        // There is no need to synchronize changes immediate with the database,
        // but use saveFinished() method to do that when the database transaction for the address will be
        // committed.
    }

    /**
     * Syncs the table with the stored links. For example, with IDs {1,2} in the database and rows
     * {2,3}, ID 3 is inserted and added to existingIds, newIds becomes {2,3}, and the second loop
     * removes link 1. An ID that appears in two rows is inserted only once, because it joins
     * existingIds after the first insert.
     */
    @Override
    public void saveFinished(final Connection cnn, final ImmoToolProject project, final DbContactsEntry selectedAddress) throws SQLException, IOException {
        final DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();

        // create list of existing IDs
        final List<Long> existingIds = new ArrayList<Long>();
        // The stored IDs are read for currentContactsEntry, while inserts and removals below use
        // selectedAddress.
        final long[] dbIds = activityHandler.getActivityIds(cnn, currentContactsEntry.id);
        if (!ArrayUtils.isEmpty(dbIds)) {
            for (long id : dbIds) {
                existingIds.add(Long.valueOf(id));
            }
        }

        // handle entries (insert newly added)
        final List<Long> newIds = new ArrayList<Long>();
        for (int rowIdx = 0; rowIdx < activitiesTable.getRowCount(); rowIdx++) {
            final Long id = activitiesTable.getActivityIdAt(rowIdx);
            if (!existingIds.contains(id)) {
                activityHandler.saveActivityContactEntry(cnn, id, selectedAddress.id);
                existingIds.add(id);
            }
            newIds.add(id);
        }

        // handle existing entries (remove deleted)
        for (Long id : existingIds) {
            if (!newIds.contains(id)) {
                activityHandler.removeActivityContactEntry(cnn, id, selectedAddress.id);
            }
        }
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        updateTitle();
    }

    /**
     * With three rows the untranslated title reads "Activities for the address / 3 entries"; with
     * no rows, or before the table exists, the count suffix is left off.
     */
    private void updateTitle() {
        String title = StringUtils.capitalize(I18N.tr("activities for the address"));
        final int rowCount = activitiesTable == null ? 0 : activitiesTable.getRowCount();
        if (rowCount > 0) {
            title += " / ";
            title += I18N.trn("{0} entry", "{0} entries", rowCount, rowCount);
        }
        activitiesTitle.setTitle(title);
    }

    /**
     * Action to refresh all data on the tab from database.
     */
    private class RefreshAction extends AbstractI18nAction {

        public RefreshAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvnet) {
            doRefresh();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
            setShortDescription(I18N.tr("Reload assignments from database."));
        }
    }

    /**
     * Opens its own project connection and closes it in finally whether loading succeeds or
     * throws. A result of true means doLoadInBackground returned without an exception.
     */
    private class RefreshTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground() throws Exception {
            Connection cnn = null;
            try {
                cnn = ImmoToolProject.getAppInstance().getDbConnection();
                doLoadInBackground(cnn);
                return true;
            } finally {
                JdbcUtils.closeQuietly(cnn);
            }
        }
    }

    private class RelationTable extends CrmActivityTable<CrmActivityTable.Row> {

        public RelationTable() {
            super(RELATION_TABLE_ID);
        }

        @Override
        protected void doRemove() {
            doRelationRemove();
        }

        /**
         * Keeps the actions button in step with the selection and hands the selected activity,
         * with a null note, to the form for editing; an empty selection resets the form instead.
         */
        @Override
        protected void doSelect() {
            showActionsAction.setEnabled(getSelectedRowCount() > 0);
            if (getSelectedRowCount() < 1) {
                relationForm.unselectRelation();
            } else {
                final int activityRowIdx = convertRowIndexToModel(getSelectedRow());
                relationForm.selectRelation(getActivityAt(activityRowIdx), null);
            }
        }

        @Override
        protected void doShowActions(int x, int y) {
            CrmContactsEntryActivitiesPanel.this.doShowActions(this, x, y);
        }

        @Override
        protected void doView() {
            doActivityView();
        }
    }

    /**
     * Action to remove the selected relations.
     */
    private class RelationRemoveAction extends AbstractI18nAction {

        public RelationRemoveAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvnet) {
            doRelationRemove();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove assignment")));
            setShortDescription(I18N.tr("Remove the selected assignments."));
        }
    }

    /**
     * Action to add a new relation.
     */
    private class RelationAddAction extends AbstractI18nAction {

        public RelationAddAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvnet) {
            doRelationAdd();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new assignment")));
            setShortDescription(I18N.tr("Add an assignment."));
        }
    }

    /**
     * Action to show a popup menu with actions for the selected relations.
     */
    private class ShowActionsAction extends AbstractI18nAction {

        public ShowActionsAction() {
            super();
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Expects to be fired from a button; the popup opens at its lower left edge, with y
            // set to the button height.
            final JButton showBelow = (JButton) actionEvent.getSource();
            doShowActions(showBelow, 0, showBelow.getSize().height);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("actions")));
            setShortDescription(I18N.tr("Show actions for the selected assignments."));
        }
    }

    /**
     * Action to open the selected activity.
     */
    private class ActivityViewAction extends AbstractI18nAction {

        public ActivityViewAction() {
            super();
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            doActivityView();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show activity")));
            setShortDescription(I18N.tr("Show details about the activity."));
        }
    }

    /**
     * Small input form panel to assign activities to addresses.
     */
    private class RelationForm extends CrmActivityRelationPanel {

        private RelationForm() {
            super(false);
        }

        /**
         * Closing the form drops the table selection so that no row stays marked as being edited.
         */
        @Override
        protected void close() {
            // unselect activities table, if it is currently selected
            if (activitiesTable.getSelectedRowCount() > 0) {
                activitiesTable.clearSelection();
            }
        }

        /**
         * Returns false only for a null activity. Otherwise it returns true, even when an edit
         * finds no selected row and so changes nothing.
         */
        @Override
        public boolean submit(final DbCrmActivity activity, final String note) {
            if (activity == null) {
                // ignore, cause we can't create something like an empty or unsaved relation
                return false;
            }

            // disable table (cause we don't want to get select events)
            activitiesTable.setEnabled(false);
            try {
                // An ID below 1 means the form holds no existing relation, so the activity is
                // appended. Otherwise the selected row is replaced at its model index.
                final long currentActivityId = getCurrentCrmActivityId();
                if (currentActivityId < 1) {
                    // add as new row
                    activitiesTable.addRow(new CrmActivityTable.Row(activity));
                } else {
                    // commit modified row
                    final int rowIdx = activitiesTable.getSelectedRow();
                    if (rowIdx >= 0) {
                        final int rowIdxModel = activitiesTable.convertRowIndexToModel(rowIdx);
                        activitiesTable.setRowAt(rowIdxModel, new CrmActivityTable.Row(activity));
                    }
                }
            } finally {
                // Runs even if a table call throws, so the table is never left disabled; the title
                // is recounted after a row is added.
                activitiesTable.clearSelection();
                activitiesTable.setEnabled(true);
                updateTitle();
            }
            return true;
        }
    }
}
