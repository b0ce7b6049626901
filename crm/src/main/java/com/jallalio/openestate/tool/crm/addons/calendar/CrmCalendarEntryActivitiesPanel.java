/*
 * A tab in the calendar-entry view that lists the CRM activities linked to one entry and lets the
 * user add, replace or remove those links in the table before they are written back. load resets
 * the table for an entry. doLoadInBackground is then given a connection, either by the view panel
 * or by RefreshTask. It reads the stored link records and their activities, and hands the rows to
 * the event thread through SwingUtilities.invokeLater. RelationForm and RelationTable change only
 * the in-memory rows. saveFinished compares those rows with the stored links, inserting new links
 * and deleting dropped ones. load sets currentCalendarEntry, which the background load
 * dereferences, so load has to run first.
 */
package com.jallalio.openestate.tool.crm.addons.calendar;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntryViewPanel;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.crm.CrmActivityRelationPanel;
import com.jallalio.openestate.tool.crm.CrmActivityTable;
import com.jallalio.openestate.tool.crm.CrmPlugin;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmActivityCalendarEntry;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarHandler;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The panel for related activities in the view of a calendar entry.
 * <p/>
 * It is loaded in background when included in {@link CalendarEntryViewPanel}.
 */
public class CrmCalendarEntryActivitiesPanel extends CalendarEntryViewPanel.AbstractTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmCalendarEntryActivitiesPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmCalendarEntryActivitiesPanel.class);
    /**
     * Identifier handed to the CrmActivityTable constructor of RelationTable.
     */
    private static final String RELATION_TABLE_ID = "CrmCalendarEntryActivitiesPanel.RelationTable";
    /**
     * Null until load is called. isLoadedInBackground treats a null entry, or one with an id of
     * zero or less, as having nothing stored to load.
     */
    private DbCalendarEntry currentCalendarEntry;
    private JXTitledSeparator activitiesTitle;
    private RelationTable activitiesTable;
    private RelationForm relationForm;
    private AbstractI18nAction relationAddAction;
    private AbstractI18nAction refreshAction;
    private AbstractI18nAction showActionsAction;

    /**
     * Create a new panel.
     */
    public CrmCalendarEntryActivitiesPanel() {
        this.currentCalendarEntry = null;
        build();
    }

    private void build() {
        activitiesTable = new RelationTable();
        // Created with an empty title. updateTitle fills it in when build ends with
        // updateLocalization.
        activitiesTitle = ImmoToolUtils.createHead2Separator("");
        showActionsAction = new ShowActionsAction();
        relationAddAction = new RelationAddAction();
        refreshAction = new RefreshAction();
        JPanel panel = ImmoToolUtils.buildTitleBar(
                activitiesTitle,
                new Action[]{
                        refreshAction,
                        relationAddAction,
                        showActionsAction
                }
        );
        relationForm = new RelationForm();

        setLayout(new BorderLayout(5, 5));
        add(panel, BorderLayout.NORTH);
        add(activitiesTable.createScrollPane(), BorderLayout.CENTER);
        add(relationForm, BorderLayout.SOUTH);
        // Kept last because updateTitle writes to activitiesTitle and counts the rows of
        // activitiesTable, so both must already exist.
        updateLocalization();
    }

    private class ShowActionsAction extends AbstractI18nAction {

        public ShowActionsAction() {
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            // Stays disabled until RelationTable.doSelect sees at least one selected row.
            setEnabled(false);
            updateLocalization();
        }

        public void actionPerformed(ActionEvent event) {
            // Assumes the action was fired from a JButton. Passing the button height as y opens
            // the popup just below the button.
            JButton sender = (JButton) event.getSource();
            doShowActions(sender, 0, sender.getSize().height);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("actions")));
            setShortDescription(I18N.tr("Show actions for the selected assignments."));
        }
    }

    private class RelationAddAction extends AbstractI18nAction {

        public RelationAddAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent event) {
            doRelationAdd();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new assignment")));
            setShortDescription(I18N.tr("Add an assignment."));
        }
    }

    private class RelationRemoveAction extends AbstractI18nAction {

        public RelationRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent event) {
            doRelationRemove();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove assignment")));
            setShortDescription(I18N.tr("Remove the selected assignments."));
        }
    }

    private class RefreshAction extends AbstractI18nAction {

        public RefreshAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent event) {
            doRefresh();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
            setShortDescription(I18N.tr("Reload assignments from database."));
        }
    }

    private class ActivityViewAction extends AbstractI18nAction {

        public ActivityViewAction() {
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent event) {
            doActivityView();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show activity")));
            setShortDescription(I18N.tr("Show details about the activity."));
        }
    }

    private void doActivityView() {
        int selectedRow = activitiesTable.getSelectedRow();
        if (selectedRow < 0) {
            return;
        }
        // The selected index is a view index, so it is converted before asking the model for the
        // activity id.
        long id = activitiesTable.getActivityIdAt(activitiesTable.convertRowIndexToModel(selectedRow));
        new CrmPlugin.ActivityFormAction(id).actionPerformed(null);
    }

    @Override
    public void doLoadInBackground(Connection conn) throws Exception {
        // Runs off the event thread: the table is disabled and cleared on the event thread before
        // querying, and rows are replaced there afterwards.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                activitiesTable.setEnabled(false);
                activitiesTable.clearRows();
                updateTitle();
            }
        });
        // Final so the event-thread runnable below can read it. It is filled here on the
        // background thread and read only by the runnable queued after the query has finished.
        final List<DbCrmActivity> activitiesList = new ArrayList<DbCrmActivity>();
        try {
            // search activity relations for the current calendar entry
            DbCrmCalendarHandler calendarHandler = CrmCalendarUtils.getCrmCalendarHandler();
            DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            DbCrmActivityCalendarEntry[] activityCalendarEntryArray = calendarHandler.getActivityCalendarEntries(conn,
                    0, currentCalendarEntry.id);
            List<Long> activityIdList = new ArrayList<Long>();
            for (DbCrmActivityCalendarEntry entry : activityCalendarEntryArray) {
                activityIdList.add(entry.crmActivityId);
            }

            // load and show activities
            activitiesList.addAll(Arrays.asList(activityHandler.getActivities(conn,
                    ArrayUtils.toPrimitive(activityIdList.toArray(new Long[0])))));
        } finally {
            // Runs even if the query throws, so the table is not left disabled. In that case the
            // exception propagates and the fill runnable below is never queued, leaving the table
            // empty. Show-actions is disabled because the rows are about to be replaced and no
            // selection survives.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    activitiesTable.setEnabled(true);
                    showActionsAction.setEnabled(false);
                }
            });
        }
        // The rows are always replaced on the event thread, so an earlier load's rows are dropped.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    activitiesTable.clearRows();
                    for (DbCrmActivity activity : activitiesList) {
                        activitiesTable.addRow(new CrmActivityTable.Row(activity));
                    }
                } finally {
                    // In a finally block so the entry count in the title matches the rows even if
                    // adding one of them fails.
                    updateTitle();
                }
            }
        });
    }

    /**
     * Gets its own connection from the project, runs the same background load the view panel uses,
     * and closes the connection quietly whether or not the load succeeds.
     */
    private class RefreshTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground() throws Exception {
            // establish database connection
            Connection conn = null;
            try {
                conn = ImmoToolProject.getAppInstance().getDbConnection();
                doLoadInBackground(conn);
                return true;
            } finally {
                JdbcUtils.closeQuietly(conn);
            }
        }
    }

    private void doRefresh() {
        try {
            // Reloading the same entry first clears the table, so any unsaved additions or
            // removals of assignments are discarded. The background task is started only for an
            // entry that already has an id; for a new entry the table simply stays empty.
            load(currentCalendarEntry);
            if (isLoadedInBackground()) {
                ImmoToolUtils.executeTask(new RefreshTask());
            }
        } catch (Exception e) {
            // Only exceptions thrown while resetting the panel or starting the task reach this
            // block. Failures inside the task's background run are not caught here.
            LOGGER.error("Can't reload activities for calendar entry!");
            LOGGER.error(">" + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog("Can't reload activities for calendar entry!", e,
                    ImmoToolEnvironment.getFrame());
        }
    }

    private void doRelationAdd() {
        // No row is added yet. Because the form now has no current activity id, a later submit
        // takes the "new activity" branch and appends the row.
        relationForm.selectEmptyRelation();
    }

    private void doRelationRemove() {
        // Only table rows are removed; the stored links are deleted later by saveFinished. The
        // form and title are updated only when removeSelectedRows reports that something changed.
        if (activitiesTable.removeSelectedRows()) {
            relationForm.unselectRelation();
            updateTitle();
        }
    }

    /**
     * Without a selected row no menu is shown. New action instances are created each time the
     * popup opens.
     */
    private void doShowActions(Component invoker, int x, int y) {
        if (activitiesTable.getSelectedRowCount() < 1) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        menu.add(new JMenuItem(new RelationRemoveAction()));
        menu.addSeparator();
        menu.add(new JMenuItem(new ActivityViewAction()));
        menu.show(invoker, x, y);
    }

    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("activities"));
    }

    @Override
    public boolean isLoadedInBackground() {
        // Unsaved entries have no stored links, so there is nothing to load.
        return (currentCalendarEntry != null && currentCalendarEntry.id > 0);
    }

    @Override
    public void load(DbCalendarEntry entry)
            throws ImmoToolException {
        this.currentCalendarEntry = entry;
        relationForm.unselectRelation();
        // The table stays disabled here. It is enabled again when the background load finishes or
        // when a submit from the form completes.
        activitiesTable.setEnabled(false);
        activitiesTable.clearSelection();
        activitiesTable.clearRows();
        showActionsAction.setEnabled(false);
        updateTitle();
    }

    /**
     * Links cannot be written here; saveFinished does that, using the connection and the id of the
     * saved entry.
     */
    @Override
    public void save(DbCalendarEntry entry)
            throws ImmoToolException {
        // do nothing
    }

    @Override
    public void saveFinished(Connection conn, ImmoToolProject project, DbCalendarEntry entry)
            throws SQLException, IOException {
        // Example: the stored links point to activities 3 and 5, and the table holds rows for 5
        // and 7. Link 5 is kept, 7 is inserted, and 3 is removed.
        DbCrmCalendarHandler calendarHandler = CrmCalendarUtils.getCrmCalendarHandler();
        Map<Long, DbCrmActivityCalendarEntry> dbRelations = new HashMap<Long, DbCrmActivityCalendarEntry>();
        DbCrmActivityCalendarEntry[] dbRelationArray = calendarHandler.getActivityCalendarEntries(conn, 0, entry.id);
        // A null or empty result leaves the map empty, so every table row is inserted as a new
        // link.
        if (!ArrayUtils.isEmpty(dbRelationArray)) {
            for (DbCrmActivityCalendarEntry dbRelation : dbRelationArray) {
                dbRelations.put(dbRelation.crmActivityId, dbRelation);
            }
        }
        List<Long> formRelations = new ArrayList<Long>();
        Long activityId;
        for (int rowNum = 0; rowNum < activitiesTable.getRowCount(); rowNum++) {
            activityId = activitiesTable.getActivityIdAt(rowNum);
            if (dbRelations.containsKey(activityId)) {
                // already referenced by the calendar entry
            } else {
                // new reference detected
                DbCrmActivityCalendarEntry crmRelation = new DbCrmActivityCalendarEntry();
                crmRelation.crmActivityId = activityId;
                crmRelation.calendarEntryId = entry.id;
                calendarHandler.saveActivityCalendarEntries(conn, crmRelation);
                // Adding the new link to the map means a second row for the same activity finds it
                // and does not insert it again. It also places the link in the set checked by the
                // deletion loop below.
                dbRelations.put(activityId, crmRelation);
            }

            formRelations.add(activityId);
        }
        // The map now holds both the loaded links and the ones just inserted. Only links whose
        // activity id was not collected from any row are removed.
        for (Map.Entry<Long, DbCrmActivityCalendarEntry> dbRelation : dbRelations.entrySet()) {
            // check if an old reference is to be deleted
            if (formRelations.contains(dbRelation.getKey())) {
                // reference is still in use
            } else {
                // delete old reference
                calendarHandler.removeActivityCalendarEntry(conn, dbRelation.getValue());
            }
        }
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        updateTitle();
    }

    private void updateTitle() {
        String title = StringUtils.capitalize(I18N.tr("activities for the calendar entry"));
        // Without a table the count is treated as zero. With three rows the title gets the suffix
        // " / 3 entries"; with none it gets no suffix.
        int entryCount = ((activitiesTable != null) ? activitiesTable.getRowCount() : 0);
        if (entryCount > 0) {
            title = title + " / " + I18N.trn("{0} entry", "{0} entries", entryCount, entryCount);
        }
        activitiesTitle.setTitle(title);
    }

    private class RelationForm extends CrmActivityRelationPanel {

        private RelationForm() {
            super(false);
        }

        @Override
        protected void close() {
            if (activitiesTable.getSelectedRowCount() > 0) {
                activitiesTable.clearSelection();
            }
        }

        @Override
        public boolean submit(DbCrmActivity dbActivity, String relation) {
            // A null activity is rejected and the table is left untouched.
            if (dbActivity == null) {
                return false;
            }
            activitiesTable.setEnabled(false);
            try {
                // An id below one means the form was opened through doRelationAdd, so a row is
                // appended. Otherwise the selected row is replaced at its model index. If nothing
                // is selected, no row changes but true is still returned.
                if (getCurrentCrmActivityId() < 1) {
                    // reference for a new activity
                    activitiesTable.addRow(new CrmActivityTable.Row(dbActivity));
                } else {
                    // reference for an existing activity
                    int viewRow = activitiesTable.getSelectedRow();
                    if (viewRow >= 0) {
                        int modelRow = activitiesTable.convertRowIndexToModel(viewRow);
                        activitiesTable.setRowAt(modelRow, new CrmActivityTable.Row(dbActivity));
                    }
                }
            } finally {
                // Runs even if adding a row fails, so the table is always re-enabled and its title
                // recounted.
                activitiesTable.clearSelection();
                activitiesTable.setEnabled(true);
                updateTitle();
            }

            return true;
        }
    }

    /**
     * Forwards the table's callbacks for remove, select, show-actions and view to the panel's
     * methods.
     */
    private class RelationTable extends CrmActivityTable<CrmActivityTable.Row> {

        public RelationTable() {
            super(RELATION_TABLE_ID);
        }

        @Override
        protected void doRemove() {
            CrmCalendarEntryActivitiesPanel.this.doRelationRemove();
        }

        @Override
        protected void doSelect() {
            // With several rows selected, the form shows only the first selected row, as returned
            // by getSelectedRow.
            showActionsAction.setEnabled(getSelectedRowCount() > 0);
            if (getSelectedRowCount() < 1) {
                relationForm.unselectRelation();
            } else {
                int modelRow = convertRowIndexToModel(getSelectedRow());
                relationForm.selectRelation(getActivityAt(modelRow), null);
            }
        }

        @Override
        protected void doShowActions(int x, int y) {
            // The outer class is named explicitly because this class's own doShowActions method
            // hides the outer method of the same name.
            CrmCalendarEntryActivitiesPanel.this.doShowActions(this, x, y);
        }

        @Override
        protected void doView() {
            CrmCalendarEntryActivitiesPanel.this.doActivityView();
        }
    }

}
