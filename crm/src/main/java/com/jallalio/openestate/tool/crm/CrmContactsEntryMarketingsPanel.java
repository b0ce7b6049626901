package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingFeedback;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Show a table with marketing actions.
 */
public class CrmContactsEntryMarketingsPanel
        extends ContactsEntryViewPanel.AbstractTab {
    private static final Logger LOGGER = LoggerFactory.getLogger(
            CrmContactsEntryMarketingsPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(
            CrmContactsEntryMarketingsPanel.class);
    private static final String RELATION_TABLE_ID =
            "CrmContactsEntryMarketingsPanel.RelationTable";
    
    private DbContactsEntry currentContactsEntry = null;

    /**
     * Accessor reference for the panel title.
     */
    private JXTitledSeparator marketingsTitle;

    /**
     * Accessor reference for the assignment table.
     */
    private RelationTable marketingsTable;

    /**
     * Accessor reference for the assignment form.
     */
    private RelationForm relationForm;

    /**
     * Accessor reference for the assignment add action.
     */
    private AbstractI18nAction relationAddAction;

    /**
     * Accessor reference for the table refresh action.
     */
    private AbstractI18nAction refreshAction;

    /**
     * Accessor reference for the action to show the marketing actions
     * menu.
     */
    private AbstractI18nAction showActionsAction;

    /**
     * Create a panel to display marketing actions for a contact entry.
     */
    public CrmContactsEntryMarketingsPanel() {
        build();
    }

    /**
     * Initialize the user interface.
     */
    private void build() {
        marketingsTable = new RelationTable();
        marketingsTitle = ImmoToolUtils.createHead2Separator("");

        showActionsAction = new ShowActionsAction();
        relationAddAction = new RelationAddAction();
        refreshAction = new RefreshAction();
        final JPanel marketingsActions = ImmoToolUtils.buildTitleBar(
                marketingsTitle, new Action[]{refreshAction, relationAddAction,
                    showActionsAction});

        relationForm = new RelationForm();
        setLayout(new BorderLayout(5, 5));
        add(marketingsActions, BorderLayout.NORTH);
        add(marketingsTable.createScrollPane(), BorderLayout.CENTER);
        add(relationForm, BorderLayout.SOUTH);
        updateLocalization();
    }
    
    /**
     * Reads the marketing actions and their feedback for the loaded contact, then fills the table
     * on the event thread. Requires a loaded entry, because its id is read without a null check.
     */
    public void doLoadInBackground(final Connection connection) 
            throws Exception {
        marketingsTable.setEnabled(false);
        marketingsTable.clearRows();
        final List<DbCrmMarketing> marketingsList = new ArrayList<DbCrmMarketing>();
        try {
            final DbCrmMarketingHandler crmMarketingHandler =
                    CrmPlugin.getDbCrmExtension().getCrmMarketingHandler();
            final DbCrmMarketing[] marketings = 
                    crmMarketingHandler.getMarketingsForContact(connection, currentContactsEntry.id);
            crmMarketingHandler.loadFeedbacks(connection, marketings);
            marketingsList.addAll(Arrays.asList(marketings));
        } finally {
            // This runs in finally, so the table is re-enabled and the title updated even when a
            // query fails. The list is then empty, so the table stays empty, and the exception
            // still reaches the caller.
            SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    // show assignments in the GUI
                    try {
                        final long currentContactId = currentContactsEntry.id;
                        for ( DbCrmMarketing marketing : marketingsList ) {
                            // Actions without feedback for this contact get an empty feedback
                            // item, so every row holds a non-null feedback.
                            final DbCrmMarketingFeedback feedback =
                                marketing.feedback.containsKey(currentContactId) ?
                                marketing.feedback.get(currentContactsEntry.id) :
                                new DbCrmMarketingFeedback();

                            marketingsTable.addRow(
                                    new RelationTableRow(
                                    marketing, feedback));
                        }
                    } finally {
                        marketingsTable.setEnabled(true);
                        updateTitle();
                    }
                }
            });
        }        
    }
    
    /**
     * Run the action, that shows additional information for the currently selected
     * marketing actions.
     */
    private void doMarketingView() {
        final int selectedRowIdx = marketingsTable.getSelectedRow();
        if ( selectedRowIdx < 0 ) return;
        // The selected view index is converted to a model index, because the rows may be sorted by
        // the user.
        final long marketingId =
                marketingsTable.getMarketingIdAt(marketingsTable.convertRowIndexToModel(selectedRowIdx));
        
        // The action is invoked directly, without an event object.
        new CrmPlugin.MarketingFormAction(marketingId).actionPerformed(null);
    }

    /**
     * Perform the refresh action.
     */
    private void doRefresh() {
        // Only a loaded entry with a positive id is reloaded. load() clears the table first, and
        // the background task fills it again.
        if ( currentContactsEntry != null && currentContactsEntry.id > 0 ) {
            try {
                // load GUI values with current assignment data
                load(currentContactsEntry);

                // do some work in background
                if ( isLoadedInBackground() )
                    ImmoToolUtils.executeTask( new RefreshTask() );
            } catch ( Exception ex ) {
                // Errors are only logged, so a failed refresh leaves the table empty and disabled.
                LOGGER.error("Can't load address into panel!");
                LOGGER.error("> "+ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Perform the assignment add action.
     */
    private void doRelationAdd() {
        relationForm.selectEmptyRelation();
    }

    /**
     * Perform the assignment remove action.
     */
    private void doRelationRemove() {
        // The form and title are only touched when rows were actually removed.
        if (marketingsTable.removeSelectedRows()) {
            relationForm.unselectRelation();
            updateTitle();
        }
    }

    /**
     * Show actions for the currently selected assignments.
     *
     * @param comp reference to the invoking component
     * @param x the horizontal position for the popup menu
     * @param y the vertical position for the popup menu
     */
    private void doShowActions(Component comp, int x, int y) {
        // Without a selected row no menu is shown.
        if (marketingsTable.getSelectedRowCount() < 1) return;
        final JPopupMenu menu = new JPopupMenu();
        menu.add(new JMenuItem(new RelationRemoveAction()));
        menu.addSeparator();
        menu.add(new JMenuItem(new MarketingViewAction()));
        menu.show(comp, x, y);
    }

    /**
     * Returns the TAB title.
     *
     * @return TAB title
     */
    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("marketing actions"));
    }

    @Override
    public boolean isLoadedInBackground() {
        // Only stored entries, those with a positive id, get their assignments loaded in
        // background. For any other entry the table stays empty.
        return ( currentContactsEntry != null &&
                currentContactsEntry.id > 0 );
    }

    /**
     * Prepare the GUI for the contacts entry. The assignments are loaded
     * afterwards in background.
     *
     * @param entry a data bean
     * @throws ImmoToolException
     */
    @Override
    public void load(DbContactsEntry entry)
            throws ImmoToolException {
        // Resets the form and empties the table. The actions menu stays disabled until a row is
        // selected.
        currentContactsEntry = entry;
        relationForm.unselectRelation();
        marketingsTable.setEnabled(false);
        marketingsTable.clearRows();
        showActionsAction.setEnabled(false);
        updateTitle();
    }

    /**
     * Save entered changes into the database.
     *
     * @param entry
     * @throws ImmoToolException
     */
    @Override
    public void save(DbContactsEntry entry)
            throws ImmoToolException {
        // all action assignments will be saved in #saveFinished()
    }

    /**
     * Save entered changes into the database.
     *
     * @param con a database connection, initialized for the project values
     * @param project the currently active project
     * @param entry to write properties into the database
     * @throws SQLException on database errors
     * @throws IOException on server errors
     */
    @Override
    public void saveFinished(Connection con, ImmoToolProject project,
            DbContactsEntry entry)
                throws SQLException, IOException {
        // Syncs the database with the table: every row's feedback is saved, then feedback of
        // marketing actions that were stored for the contact but are no longer in the table is
        // removed. Stored actions are looked up by the loaded entry's id, so removals only match
        // when that is the entry being saved.
        final DbCrmMarketingHandler crmMarketingHandler =
                CrmPlugin.getDbCrmExtension().getCrmMarketingHandler();

        // Get a list of all marketing actions currently stored for the
        // loaded contact entry. We will compare the new assignments with
        // these actions.
        final Map<Long,DbCrmMarketing> currentMarketings = new HashMap<Long,DbCrmMarketing>();
        final DbCrmMarketing[] marketings =
                crmMarketingHandler.getMarketingsForContact(con, currentContactsEntry.id);
        // A null or empty result leaves the map empty, so every row is saved with a new feedback
        // item and nothing is removed.
        if ( !ArrayUtils.isEmpty(marketings) ) {
            // load all known feedback items for the available marketing actions
            crmMarketingHandler.loadFeedbacks(con, marketings);
            
            // add all marketing actions to an internal map
            for ( DbCrmMarketing marketing : marketings ) {
                currentMarketings.put(marketing.id, marketing);
            }
        }

        // update feedback items with current data ...
        final List<Long> handledMarketings = new ArrayList<Long>();
        // The loop runs over model row indexes, so no view-to-model conversion is done here.
        for ( int rowIndex=0; rowIndex < marketingsTable.getRowCount(); rowIndex++ ) {
            // get current marketing action assigned to this row
            final Long marketingId = marketingsTable.getMarketingIdAt(rowIndex);
            final DbCrmMarketing marketing =
                    currentMarketings.get(marketingId);

            // create some empty data or get the feedback item from an existing
            // marketing action
            final DbCrmMarketingFeedback feedback;
            // No stored action with this id means the row was added by the user since loading.
            if ( marketing == null ) {
                // We have a marketing action, that was added by the user
                // and is not yet assigned to this contact.
                feedback = new DbCrmMarketingFeedback();
            } else if ( marketing.feedback != null && marketing.feedback.containsKey(entry.id) ) {
                // The stored feedback item is passed back for saving instead of a new one.
                feedback = marketing.feedback.get(entry.id);
            } else {
                // We have an existing marketing action, but no
                // feedback item is stored for this contact.
                feedback = new DbCrmMarketingFeedback();
            }

            // Update the feedback item of the selected marketing action.
            feedback.contactEntryId = entry.id;
            feedback.marketingId = marketingId;
            feedback.isPositive = marketingsTable.isPositiveAt(rowIndex);
            feedback.time = marketingsTable.getTimeAt(rowIndex);

            // Save the feedback item into the database.
            crmMarketingHandler.saveMarketingFeedback(con, feedback);
            // Every marketing id saved here is kept out of the removal step below.
            handledMarketings.add(marketingId);
        }
        
        // Remove feedback items of previously assigned marketing actions,
        // that are no longer shown in the table.
        for ( Long marketingId : currentMarketings.keySet() ) {
            // Only ids that were stored but have no row in the table get their feedback removed.
            if (handledMarketings.contains(marketingId)) continue;
            crmMarketingHandler.removeMarketingFeedback(con,
                    marketingId, entry.id);
        }
    }

    /**
     * Update the translation of all GUI elements.
     */
    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        updateTitle();
    }

    /**
     * Update the text in the panel header.
     */
    private void updateTitle() {
        String title = StringUtils.capitalize(I18N.tr("marketing actions for the address"));
        // Without a table no count is shown. With 3 rows the title reads "Marketing actions for
        // the address / 3 entries" (in English).
        int rowCount = (marketingsTable != null ? marketingsTable.getRowCount() : 0);
        if ( rowCount > 0 ) {
            title += " / " + I18N.trn("{0} entry", "{0} entries", rowCount, rowCount);
        }
        marketingsTitle.setTitle(title);
    }

    /**
     * A form to edit the settings of a single assignment.
     */
    private class RelationForm extends CrmMarketingRelationPanel {
        @Override
        protected void close() {
            // deselect an assignment, if the relation editor was closed
            if ( marketingsTable.getSelectedRowCount() > 0 )
                marketingsTable.clearSelection();
        }

        @Override
        public boolean submit(DbCrmMarketing marketing,
                DbCrmMarketingFeedback feedback) {
            // Without a marketing action nothing is added and false is returned.
            if (marketing == null) return false;

            marketingsTable.setEnabled(false);
            try {
                // An id below 1 means the form holds a new assignment, so a row is appended.
                // Otherwise the selected row is replaced, and if nothing is selected the change is
                // dropped while true is still returned.
                if (getCurrentCrmMarketingId() < 1) {
                    // create a new assignment
                    marketingsTable.addRow(
                            new RelationTableRow(marketing, feedback));
                } else {
                    // update the selected assignment
                    final int selectedIdx = marketingsTable.getSelectedRow();
                    if (selectedIdx >= 0) {
                        // Convert the view index into a model index, because the
                        // view colums may be sorted by the user.
                        final int modelIdx = marketingsTable.convertRowIndexToModel(
                                selectedIdx);
                        // Set values from form at the selected row.
                        marketingsTable.setRowAt(modelIdx,
                                new RelationTableRow(marketing, feedback));
                    }
                }
            } finally {
                // The selection is cleared on every path, so no row stays selected after a submit.
                marketingsTable.clearSelection();
                marketingsTable.setEnabled(true);
                updateTitle();
            }
            return true;
        }
    }

    /**
     * Table to show and edit assignments.
     */
    private final class RelationTable
            extends CrmMarketingTable<RelationTableRow> {

        public RelationTable() {
            super(RELATION_TABLE_ID);
        }

        @Override
        protected void doRemove() {
            doRelationRemove();
        }

        @Override
        protected void doSelect() {
            showActionsAction.setEnabled(getSelectedRowCount() > 0);
            if (getSelectedRowCount() < 1) {
                relationForm.unselectRelation();
            } else {
                // If the user clicked on a table row, convert the view index into
                // the model index (because the view/table cols may be sorted).
                final int selectedIdx = convertRowIndexToModel(getSelectedRow());

                // The form gets a new feedback object, so edits reach the row only through submit.
                // It holds contact id 0 when no entry is loaded.
                final DbCrmMarketingFeedback feedback =
                        new DbCrmMarketingFeedback();
                feedback.contactEntryId = (currentContactsEntry != null ?
                    currentContactsEntry.id : 0);
                feedback.marketingId =
                        marketingsTable.getMarketingIdAt(selectedIdx);
                feedback.isPositive =
                        marketingsTable.isPositiveAt(selectedIdx);
                feedback.time =
                        marketingsTable.getTimeAt(selectedIdx);
                relationForm.selectRelation(
                        getMarketingAt(selectedIdx), feedback);
            }
        }

        @Override
        protected void doShowActions(int x, int y) {
            CrmContactsEntryMarketingsPanel.this.doShowActions(this, x, y);
        }
        
        @Override
        protected void doView() {
            doMarketingView();
        }

        public DbCrmMarketingFeedback getFeedbackAt(int rowIndex) {
            RelationTableRow row = getRow(rowIndex);
            return row != null ? row.getFeedback() : null;
        }

        public Date getTimeAt(int rowIndex) {
            final DbCrmMarketingFeedback feedback = getFeedbackAt(rowIndex);
            return (feedback != null ? feedback.time : null);
        }

        public boolean isPositiveAt(int rowIndex) {
            final DbCrmMarketingFeedback feedback = getFeedbackAt(rowIndex);
            return ( feedback != null && feedback.isPositive );
        }

        /**
         * Column order is FEEDBACK_TIME, then the columns of the base table, then the remaining
         * own columns such as FEEDBACK_POSITIVE. Own columns already listed by the base table are
         * not added twice.
         */
        @Override
        protected List<AbstractTable.Column> listColumns() {
            final List<AbstractTable.Column> result = new ArrayList<AbstractTable.Column>();
            result.add(RelationTableColumn.FEEDBACK_TIME);
            result.addAll(super.listColumns());
            for ( RelationTableColumn col : RelationTableColumn.values() ) {
                if ( !result.contains(col) )
                    result.add(col);
            }
            return result;
        }
    }

    /**
     * Definition of the columns, that shall be shown by the assignment table.
     */
    public static enum RelationTableColumn
            implements AbstractTable.Column {
        FEEDBACK_TIME,
        FEEDBACK_POSITIVE;

        @Override
        public TableCellEditor getCellEditor() {
            // Every column has no cell editor.
            switch (this) {
                default:
                    return null;
            }
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            switch (this) {
                case FEEDBACK_TIME:
                    // Shows the date in medium format and the time in short format.
                    return new ImmoToolUtils.DateRenderer(
                            DateFormat.getDateTimeInstance(
                            DateFormat.MEDIUM, DateFormat.SHORT));
                case FEEDBACK_POSITIVE:
                    return new ImmoToolUtils.BooleanRenderer();
                default:
                    return null;
            }
        }

        @Override
        public Class<?> getColumnClass() {
            switch (this) {
                case FEEDBACK_TIME:
                    return Date.class;
                case FEEDBACK_POSITIVE:
                    return Boolean.class;
                default:
                    return Object.class;
            }
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case FEEDBACK_TIME:
                    return StringUtils.capitalize(I18N.tr("time"));
                case FEEDBACK_POSITIVE:
                    return I18N.tr("positive");
                default:
                    return null;
            }
        }

        @Override
        public String getColumnId() {
            // The constant name is the column id, so renaming a constant changes its id.
            return name();
        }

        @Override
        public Comparator getComparator() {
            // No column has its own comparator.
            switch (this) {
                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable() {
            // Every column is read-only, hideable, sortable and visible by default.
            switch (this) {
                default:
                    return false;
            }
        }

        @Override
        public boolean isHideable() {
            switch (this) {
                default:
                    return true;
            }
        }

        @Override
        public boolean isSortable() {
            switch (this) {
                default:
                    return true;
            }
        }

        @Override
        public boolean isVisibleByDefault() {
            switch (this) {
                default:
                    return true;
            }
        }
    }

    /**
     * Table row to manage an assignment.
     */
    public static class RelationTableRow
            extends CrmMarketingTable.Row {
        private final DbCrmMarketingFeedback feedback;

        public RelationTableRow(DbCrmMarketing marketing,
                DbCrmMarketingFeedback feedback) {
            super(marketing);
            this.feedback = feedback;
        }

        public DbCrmMarketingFeedback getFeedback() {
            return feedback;
        }
        
        /**
         * Requires a non-null feedback, unlike getValueForFeedback.
         */
        public Date getTime() {
            return feedback.time;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            if (column instanceof RelationTableColumn) {
                return getValueForFeedback((RelationTableColumn) column);
            } else {
                return super.getValue(column);
            }
        }

        public Object getValueForFeedback(RelationTableColumn column) {
            // A row without feedback shows empty feedback cells.
            if ( feedback == null ) return null;
            
            switch (column) {
                case FEEDBACK_TIME:
                    return feedback.time;
                case FEEDBACK_POSITIVE:
                    return feedback.isPositive;
                default:
                    return null;
            }
        }

        /**
         * Requires a non-null feedback.
         */
        public boolean isPositive() {
            return feedback.isPositive;
        }
    }

    /**
     * Show details about the currently selected marketing actions.
     */
    private class MarketingViewAction extends AbstractI18nAction {

        public MarketingViewAction() {
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doMarketingView();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show activity")));
            setShortDescription(I18N.tr("Show details about the activity."));
        }
    }
    
    /**
     * Action to reload the assignment table with current data from database.
     */
    private class RefreshAction extends AbstractI18nAction {

        public RefreshAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doRefresh();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
            setShortDescription(I18N.tr("Reload assignments from database."));
        }
    }
    
    /**
     * Action to add a new assignment to the table.
     */
    private class RelationAddAction extends AbstractI18nAction {

        public RelationAddAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doRelationAdd();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new assignment")));
            setShortDescription(I18N.tr("Add an assignment."));
        }
    }
    
    /**
     * Action to remove the selected assignments.
     */
    private class RelationRemoveAction extends AbstractI18nAction {

        public RelationRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doRelationRemove();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove assignment")));
            setShortDescription(I18N.tr("Remove the selected assignments."));
        }
    }
    
    /**
     * Action to show the marketing actions menu.
     */
    private class ShowActionsAction extends AbstractI18nAction {

        public ShowActionsAction() {
            setSmallIcon(CrmPlugin.getResourceIcon("crm.png", 16));
            // Disabled until doSelect enables it for a selected row.
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // get reference to the menu button
            final JButton btn = (JButton) e.getSource();

            // show the popup menu
            doShowActions(btn, 0, btn.getSize().height);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("actions")));
            setShortDescription(I18N.tr("Show actions for the selected assignments."));
        }
    }
    
    /**
     * Background task to refresh the assignment table with current data from
     * database.
     */
    private class RefreshTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground()
                throws Exception {
            // create database connection
            Connection con = null;
            try {
                // A connection is opened for each refresh and always closed, even when loading
                // fails.
                con = ImmoToolProject.getAppInstance().getDbConnection();
                doLoadInBackground(con);
                return true;
            } finally {
                JdbcUtils.closeQuietly(con);
            }
        }
    }
}
