/*
 * Swing panel that lists the calendar entries linked to one contact and lets the user add, edit
 * and remove those links and edit a free-text note for each. load() only records the contact. The
 * host then runs the task from doLoadInBackground(), which fills two collections at once: the
 * table model, holding calendar entries plus a notes column, and selectedEntryCalendars, holding
 * the link records that save() writes back. Each action finds the link for a table row by calendar
 * id and uid, not by position. isModified reports unsaved edits; load() and a successful refresh
 * reset it, and add, edit, remove and note changes set it.
 */
package com.jallalio.openestate.tool.contacts.addons;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarEntryTableModel;
import com.jallalio.openestate.tool.calendar.CalendarEntryViewTask;
import com.jallalio.openestate.tool.calendar.CalendarSource;
import com.jallalio.openestate.tool.contacts.ContactsEntry;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewAddonPanel;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;

public class ContactsEntryCalendarTablePanel extends ContactsEntryViewAddonPanel
{
    private static final Logger LOGGER = Logger.getLogger(ContactsEntryCalendarTablePanel.class);
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    private JPopupMenu actionsMenu;
    /**
     * Table rows in model order. A row index from the view must be converted with
     * convertRowIndexToModel before use here, because the table is sortable.
     */
    private TableModel resultTableModel;
    /**
     * Link records that save() persists. Rows are added to and removed from this list together
     * with the table model, and lookups between the two match calendar id and uid.
     */
    private List<ContactsEntryCalendar> selectedEntryCalendars;
    /**
     * Contact set by load(); while it is null the refresh task returns 0 without reading anything.
     */
    private ContactsEntry selectedContactsEntry = null;
    /**
     * Set by every local edit; cleared by load() and by a successful refresh, and returned by
     * isFormModified().
     */
    private boolean isModified = false;

    public ContactsEntryCalendarTablePanel()
    {
        // Building in the constructor ensures every component, the model and the listeners exist
        // before the host calls load() or starts the background load.
        build();
    }

    private void build()
    {
        // The returned map holds this instance's @Action methods keyed by method name, so the keys
        // used for the menu below must match those names exactly.
        actionMap = ImmoToolUtils.getActionMap(ContactsEntryCalendarTablePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsEntryCalendarTablePanel.class);
        selectedEntryCalendars = new ArrayList<ContactsEntryCalendar>();

        // result table and texts
        initComponents();
        
        // build result actions menu
        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doViewEntry")));
        actionsMenu.addSeparator();
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));

        // build result table
        resultTableModel = new TableModel();
        // The model is set before the renderers and the column removal because getColumn(n)
        // resolves against the columns created from this model.
        resultTable.setModel(resultTableModel);
        resultTable.setSortable(true);
        resultTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // cell renderer
        resultTable.getColumn(1).setCellRenderer(new CalendarEntryTableModel.CalendarDateRenderer());
        resultTable.getColumn(2).setCellRenderer(new CalendarEntryTableModel.CalendarDateRenderer());

        // hide the first column
        resultTable.getColumnModel().removeColumn(resultTable.getColumn(0));

        // result table mouse handler
        resultTable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                // A double left click opens the edit dialog for the selected row.
                if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2)
                {
                    doView();
                }
                else if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1)
                {
                    // On a right click the row under the pointer is selected first, so the context
                    // menu acts on the row that was clicked rather than on an earlier selection.
                    int row = resultTable.rowAtPoint(evt.getPoint());
                    if (row >= 0 && row != resultTable.getSelectedRow())
                    {
                        // get point under mouse to select correct row to work with
                        if (row >= 0)
                        {
                            resultTable.getSelectionModel().setSelectionInterval(row, row);
                        }
                    }

                    // A click below the last row gives -1; the existing selection is then used
                    // instead, and if there is none no menu is shown.
                    if (row < 0)
                    {
                        row = resultTable.getSelectedRow();
                    }

                    if (row < 0)
                    {
                        return;
                    }

                    // show context menu
                    showActions(resultTable, resultTable.getMousePosition().x, resultTable.getMousePosition().y);
                }
            }
        });

        // result table, table listener
        resultTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // The action button is usable only while a row is selected; the same event shows
                // or hides the notes editor for that row.
                actionButton.setEnabled(resultTable.getSelectedRowCount() > 0);

                if (resultTable.getSelectedRowCount() < 1)
                {
                    calendarNotesField.setText("");
                    calendarNotesPanel.setVisible(false);
                }
                else
                {
                    // The selected view row is converted to a model index because sorting can
                    // reorder view rows; for example, view row 0 may be model row 3.
                    int selectedRow = resultTable.convertRowIndexToModel(resultTable.getSelectedRow());
                    String description = resultTableModel.getDescription(selectedRow);

                    // A null note becomes an empty field. setCaretPosition(0) scrolls a long note
                    // back to its start.
                    calendarNotesField.setText(description != null ? description.trim() : "");
                    calendarNotesField.setCaretPosition(0);
                    calendarNotesPanel.setVisible(true);
                }
            }
        });

        // result table settings
        resultTable.setColumnControl(QuickTableExport.createColumnControl(resultTable));
        // Applied after the model, renderers and column removal so that the shared table setup
        // sees the final columns.
        ImmoToolUtils.configureTable(resultTable);

        // Injecting resources after all components exist lets resource values override the
        // defaults set above.
        resourceMap.injectComponents(this);

        // initialize context helpers
        actionButton.setEnabled(false);

        // deactivate calendar notes panel per default
        calendarNotesPanel.setVisible(false);
    }

    @Action
    public void doAction()
    {
        // Opens the context menu directly below the action button: x is 0 and y is the button's
        // height.
        showActions(actionButton, 0, actionButton.getSize().height);
    }

    @Action
    public void doAdd()
    {
        // create dialog
        ContactsEntryCalendarDialog dlg = null;
        try
        {
            // The dialog is modal, so setVisible(true) blocks until the user closes it. Passing
            // null to load and loadCalendar starts it with no link and no calendar entry.
            dlg = new ContactsEntryCalendarDialog(
                    1,
                    ImmoToolApp.getApplication().getMainFrame(), true);
            dlg.load(null);
            dlg.loadCalendar(null);
            dlg.setVisible(true);
        }
        catch (Exception ex)
        {
            LOGGER.error("cant create dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCreateDialog"), ex);
            return;
        }

        // abort, if dialog was cancelled
        if (dlg.getStatus() != 2)
        {
            return;
        }

        // put
        try
        {
            // Reached only when the dialog reports status 2. The values are read into a new link
            // so they can be checked against the existing rows before anything is stored.
            ContactsEntryCalendar calendar = new ContactsEntryCalendar();
            dlg.save(calendar);
            // A calendar entry may be linked only once: a match on both id and uid shows an error
            // and leaves the table and the list unchanged.
            int row = getRowForCalendar(calendar.getCalendarId(), calendar.getCalendarUid());
            if (row > -1)
            {
                LOGGER.error("calendar is already mapped!");
                LOGGER.error("> cal #" + calendar.getCalendarId());
                LOGGER.error("> uid: " + calendar.getCalendarUid());
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.calendarIsAlreadyMapped"));
                return;
            }

            // Without a selected calendar source the row gets a null calendar name.
            CalendarSource source = dlg.getSelectedCalendarSource();
            String calName = source != null ? source.getName() : null;
            // The table row and the link are appended together so that every row keeps a matching
            // link for later lookups.
            resultTableModel.addCalendarEntry(dlg.getSelectedCalendarEntry(), calName, calendar.getDescription());
            selectedEntryCalendars.add(calendar);

            isModified = true;
        }
        catch (Exception ex)
        {
            LOGGER.error("cant put calendar!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantPutCalendar"), ex);
        }
    }

    /**
     * Called by the host because isLoadedInBackground() returns true; the refresh task does the
     * actual loading.
     */
    @Override
    public Task doLoadInBackground()
    {
        return doRefresh();
    }

    @Action
    public Task doRefresh()
    {
        // disable components
        resultTableModel.clear();
        // Both collections are cleared and the controls are disabled at once on the calling
        // thread, before the task runs, so no stale rows can be acted on during the load.
        selectedEntryCalendars.clear();
        resultTable.setEnabled(false);
        addButton.setEnabled(false);
        actionButton.setEnabled(false);
        refreshButton.setEnabled(false);

        // The task's result counts the link records read, not the rows added. For example, 3 links
        // with one missing calendar entry give a result of 3 but only 2 rows.
        return new ImmoToolTask<Long>()
        {
            @Override
            protected Long executeTask() throws Exception
            {
                // With no contact loaded nothing is read, and the table stays empty.
                if (selectedContactsEntry == null)
                {
                    return 0L;
                }

                // put all available calendars in a map for easier access
                Map<Long, CalendarSource> calMap = new HashMap<Long, CalendarSource>();
                // Calendar sources are indexed by calendar id once, so each row's calendar name is
                // a map lookup rather than a new load per entry.
                for (CalendarSource calSrc : CalendarSource.loadSources())
                {
                    calMap.put(calSrc.getCalendarId(), calSrc);
                }

                // load calendar entries
                ContactsEntryCalendar[] entries = ContactsEntryCalendar.loadEntriesForContact(
                        selectedContactsEntry.getGroupId(), selectedContactsEntry.getId());

                for (ContactsEntryCalendar entry : entries)
                {
                    // A link whose calendar entry cannot be loaded is skipped with a warning. It
                    // is also left out of selectedEntryCalendars, so a later save() writes the set
                    // without it.
                    CalendarEntry calEntry = entry.loadCalendarEntry();
                    if (calEntry == null)
                    {
                        LOGGER.warn("entry not found, " + entry.getCalendarUid());
                        continue;
                    }

                    selectedEntryCalendars.add(entry);
                    resultTableModel.addCalendarEntry(calEntry, calMap.get(calEntry.getCalendarId()).getName(), entry.getDescription());
                }

                return (long) entries.length;
            }

            @Override
            protected void failed(Throwable throwable)
            {
                // Shows the failure to the user after the base class has handled it.
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantRefresh"), throwable);
            }

            @Override
            protected void finished()
            {
                // finished() runs after both success and failure, so the table, add and refresh
                // controls always come back. The action button stays disabled until the selection
                // listener enables it again.
                super.finished();

                // enable components
                resultTable.setEnabled(true);
                addButton.setEnabled(true);
                refreshButton.setEnabled(true);
            }

            @Override
            protected void succeeded(Long result)
            {
                // A null result means no count was produced; the title, column widths and modified
                // flag are then left as they are.
                super.succeeded(result);

                if (result == null)
                {
                    return;
                }

                // refresh table
                titleLabel.setTitle(resourceMap.getString("titleLabel.title")
                        + " / " + resourceMap.getString("message.resultCount", NumberFormat.getIntegerInstance().format(resultTable.getRowCount())));
                // Columns are resized to their loaded content. The table now matches the stored
                // links, so the panel counts as unmodified.
                resultTable.packAll();
                isModified = false;
            }
        };
    }

    @Action
    public void doRemove()
    {
        // Every row action needs a selected row and returns silently without one.
        if (resultTable.getSelectedRowCount() < 1)
        {
            return;
        }

        int row = resultTable.getSelectedRow();
        int rowModelId = resultTable.convertRowIndexToModel(row);

        // confirm delete
        boolean confirmed = ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyDeleteCalendarEntry"));

        // stop, if user doesn't confirm deletion
        if (!confirmed)
        {
            return;
        }

        // delete calendar entry
        CalendarEntry calEntry = resultTableModel.getEntry(rowModelId);
        // The uid may be null when the calendar entry has none; the comparison below then calls
        // equals on the link's uid with a null argument.
        long calId = calEntry.getCalendarId();
        String uId = calEntry.getUId() != null ? calEntry.getUId().getValue() : null;

        // Only the first matching link is removed. The break is required because continuing a
        // for-each loop after remove() would throw ConcurrentModificationException.
        for (ContactsEntryCalendar entry : selectedEntryCalendars)
        {
            if (entry.getCalendarId() == calId && entry.getCalendarUid().equals(uId))
            {
                selectedEntryCalendars.remove(entry);
                break;
            }
        }

        // The table row is removed by its model index even if no matching link was found.
        resultTableModel.removeRow(rowModelId);

        isModified = true;
    }

    @Action
    public void doSaveNotes()
    {
        // Stores the trimmed note text in both the link and the table row, but only when a
        // matching link exists; otherwise nothing changes and isModified keeps its value.
        if (resultTable.getSelectedRowCount() < 1)
        {
            return;
        }

        int row = resultTable.getSelectedRow();
        int rowModelId = resultTable.convertRowIndexToModel(row);

        // change calendar notes
        CalendarEntry calEntry = resultTableModel.getEntry(rowModelId);
        long calId = calEntry.getCalendarId();
        String uId = calEntry.getUId() != null ? calEntry.getUId().getValue() : null;

        for (ContactsEntryCalendar entry : selectedEntryCalendars)
        {
            if (entry.getCalendarId() == calId && entry.getCalendarUid().equals(uId))
            {
                String notes = calendarNotesField.getText().trim();
                entry.setDescription(notes);
                resultTableModel.setDescriptionAt(rowModelId, notes);
                isModified = true;
                break;
            }
        }
    }

    @Action
    public void doView()
    {
        // Opens the edit dialog for the selected row's link and applies the edited values if the
        // user confirms.
        if (resultTable.getSelectedRowCount() < 1)
        {
            return;
        }

        int row = resultTable.getSelectedRow();
        int rowModelId = resultTable.convertRowIndexToModel(row);

        // get selected entry
        ContactsEntryCalendar selEntry = null;
        CalendarEntry calEntry = resultTableModel.getEntry(rowModelId);
        long calId = calEntry.getCalendarId();
        String uId = calEntry.getUId() != null ? calEntry.getUId().getValue() : null;

        for (ContactsEntryCalendar entry : selectedEntryCalendars)
        {
            if (entry.getCalendarId() == calId && entry.getCalendarUid().equals(uId))
            {
                selEntry = entry;
                break;
            }
        }

        // stop if there is no entry found for given properties
        if (selEntry == null)
        {
            // A row without a matching link cannot be edited, so the user sees an error instead of
            // the dialog.
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.noCalendarEntryFound"));
            return;
        }

        // create dialog
        ContactsEntryCalendarDialog dlg = null;
        try
        {
            // The dialog starts from the existing link and its current calendar entry, so the user
            // edits rather than re-enters them.
            dlg = new ContactsEntryCalendarDialog(
                    1,
                    ImmoToolApp.getApplication().getMainFrame(), true);
            dlg.load(selEntry);
            dlg.loadCalendar(calEntry);
            dlg.setVisible(true);
        }
        catch (Exception ex)
        {
            LOGGER.error("Can't create dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCreateDialog"), ex);
            return;
        }

        // abort, if dialog was cancelled
        if (dlg.getStatus() != 2)
        {
            return;
        }

        try
        {
            // read values from dialog into a separate entry first
            ContactsEntryCalendar edited = new ContactsEntryCalendar();
            dlg.save(edited);

            // abort if calendar entry is already mapped
            // getRowForCalendar already returns a model index
            int rowModelId2 = getRowForCalendar(edited.getCalendarId(), edited.getCalendarUid());
            // Finding the edited calendar on this same row is allowed, so the user can keep the
            // calendar entry and change only the note; a match on any other row is rejected.
            if (rowModelId2 > -1 && rowModelId2 != rowModelId)
            {
                LOGGER.error("Calendar entry is already mapped!");
                LOGGER.error("> cal #" + edited.getCalendarId());
                LOGGER.error("> uid: " + edited.getCalendarUid());
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.calendarIsAlreadyMapped"));
                return;
            }

            // add values from dialog to selected entry
            dlg.save(selEntry);

            // update table row
            CalendarSource source = dlg.getSelectedCalendarSource();
            String calName = source != null ? source.getName() : null;
            // The row gets the newly selected calendar entry and name plus the note from the
            // updated link.
            resultTableModel.setCalendarEntry(rowModelId, dlg.getSelectedCalendarEntry(), calName, selEntry.getDescription());

            isModified = true;
        }
        catch (Exception ex)
        {
            LOGGER.error("Can't put calendar entry!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantPutCalendar"), ex);
        }
    }

    @Action
    public Task doViewEntry()
    {
        // Returns no task when nothing is selected. Otherwise it returns a view task for the row's
        // calendar entry, which the action framework then runs.
        if (resultTable.getSelectedRowCount() < 1)
        {
            return null;
        }

        int row = resultTable.getSelectedRow();
        int rowModelId = resultTable.convertRowIndexToModel(row);

        // get selected entry
        CalendarEntry entry = resultTableModel.getEntry(rowModelId);

        // start view task
        return new CalendarEntryViewTask(entry);
    }

    /**
     * Linear scan that returns the first model row whose entry has the given uid and calendar id,
     * or -1 if none matches. The uid is compared first, so calUid must not be null.
     */
    private int getRowForCalendar(long calId, String calUid)
    {
        for (int row = 0; row < resultTable.getRowCount(); row++)
        {
            if (calUid.equals(resultTableModel.getEntryUId(row))
                    && calId == resultTableModel.getEntryCalId(row))
            {
                return row;
            }
        }
        return -1;
    }

    @Override
    public String getTitle()
    {
        // Tab or section title read from this panel's resources.
        return resourceMap.getString("title");
    }

    @Override
    public boolean isFormEnabled()
    {
        // The panel's controls are never disabled as a whole by the host.
        return true;
    }

    @Override
    public boolean isFormModified()
    {
        return isModified;
    }

    @Override
    public boolean isFormUsable()
    {
        // The panel is usable only when the current project has a plugin registered under this
        // fixed id.
        return ImmoToolApp.getApplication().getProject().getPlugin("OpenEstate-Contacts") != null;
    }

    @Override
    public boolean isLoadedInBackground()
    {
        // Tells the host to obtain its data through doLoadInBackground() rather than
        // synchronously.
        return true;
    }

    @Override
    public void load(ContactsEntry entry) throws ImmoToolException
    {
        // Only records the contact and clears the modified flag; the rows are read later by the
        // background task.
        selectedContactsEntry = entry;
        isModified = false;
    }

    @Override
    public void save(ContactsEntry entry) throws ImmoToolException
    {
        // Writes the complete current link list for the contact, sized exactly to the list.
        // isModified is not reset here.
        final int size = selectedEntryCalendars.size();
        ContactsEntryCalendar.setContactsEntryCalendars(entry,
                selectedEntryCalendars.toArray(new ContactsEntryCalendar[size]));
    }

    /**
     * Nothing further happens after the host finishes saving.
     */
    @Override
    public void saveFinished(ContactsEntry entry) throws ImmoToolException
    {
    }

    private void showActions(final JComponent sender, int mouseX, int mouseY)
    {
        // The menu appears only while a row is selected, so a right click on empty space or a
        // button press with no selection shows nothing.
        if (resultTable.getSelectedRow() >= 0)
        {
            actionsMenu.show(sender, mouseX, mouseY);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds and lays out the components that build() then configures.
        titleLabel = ImmoToolUtils.createHead2Separator("");
        refreshButton = new JButton();
        addButton = new JButton();
        actionButton = new JButton();
        resultTableScroller = new JScrollPane();
        resultTable = new JXTable();
        calendarNotesPanel = new JPanel();
        calendarNotesTitleLabel = ImmoToolUtils.createHead2Separator("");
        calendarNotesButton = new JButton();
        calendarNotesScroller = new JScrollPane();
        calendarNotesField = new RTextArea();

        titleLabel.setName("titleLabel"); // NOI18N

        // This local action map shadows the field of the same name within this method; it binds
        // the buttons to doRefresh, doAdd, doAction and doSaveNotes by name.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ContactsEntryCalendarTablePanel.class, this);
        refreshButton.setAction(actionMap.get("doRefresh")); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        addButton.setAction(actionMap.get("doAdd")); // NOI18N
        addButton.setName("addButton"); // NOI18N

        actionButton.setAction(actionMap.get("doAction")); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        resultTableScroller.setName("resultTableScroller"); // NOI18N

        resultTable.setColumnControlVisible(true);
        resultTable.setName("resultTable"); // NOI18N
        resultTableScroller.setViewportView(resultTable);

        calendarNotesPanel.setName("calendarNotesPanel"); // NOI18N

        calendarNotesTitleLabel.setName("calendarNotesTitleLabel"); // NOI18N

        calendarNotesButton.setAction(actionMap.get("doSaveNotes")); // NOI18N
        calendarNotesButton.setName("calendarNotesButton"); // NOI18N

        calendarNotesScroller.setName("calendarNotesScroller"); // NOI18N

        calendarNotesField.setColumns(20);
        calendarNotesField.setLineWrap(true);
        calendarNotesField.setRows(5);
        calendarNotesField.setWrapStyleWord(true);
        calendarNotesField.setName("calendarNotesField"); // NOI18N
        calendarNotesScroller.setViewportView(calendarNotesField);

        // The notes panel places a title and the save button on one row above the scrollable text
        // area, which stretches horizontally.
        GroupLayout calendarNotesPanelLayout = new GroupLayout(calendarNotesPanel);
        calendarNotesPanel.setLayout(calendarNotesPanelLayout);
        calendarNotesPanelLayout.setHorizontalGroup(
            calendarNotesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, calendarNotesPanelLayout.createSequentialGroup()
                .addComponent(calendarNotesTitleLabel, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(calendarNotesButton))
            .addComponent(calendarNotesScroller, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
        );
        calendarNotesPanelLayout.setVerticalGroup(
            calendarNotesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(calendarNotesPanelLayout.createSequentialGroup()
                .addGroup(calendarNotesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(calendarNotesButton)
                    .addComponent(calendarNotesTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(calendarNotesScroller, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The header row holds the title and the three buttons, the table grows vertically to fill
        // the space, and the notes panel keeps its preferred height below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(resultTableScroller, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 590, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(refreshButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(actionButton))
                    .addComponent(calendarNotesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(actionButton)
                        .addComponent(addButton)
                        .addComponent(refreshButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(resultTableScroller, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(calendarNotesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        Application.getInstance().getContext().getResourceMap(ContactsEntryCalendarTablePanel.class).injectComponents(this);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton actionButton;
    private JButton addButton;
    private JButton calendarNotesButton;
    private JTextArea calendarNotesField;
    private JPanel calendarNotesPanel;
    private JScrollPane calendarNotesScroller;
    private JXTitledSeparator calendarNotesTitleLabel;
    private JButton refreshButton;
    private JXTable resultTable;
    private JScrollPane resultTableScroller;
    private JXTitledSeparator titleLabel;
    // End of variables declaration//GEN-END:variables

    private final class TableModel extends CalendarEntryTableModel
    {
        /**
         * Model index of the extra notes column, which is appended after all base columns.
         */
        private int descriptionCol;

        public TableModel()
        {
            super();

            // set column count
            descriptionCol = getColumnCount();
            setColumnCount(descriptionCol + 1);
        }

        @Override
        public void addCalendarEntry(CalendarEntry entry, String calendarName)
        {
            // The inherited two-argument form is routed through the three-argument one, so rows
            // added by base-class code get an empty note rather than none.
            addCalendarEntry(entry, calendarName, "");
        }

        public void addCalendarEntry(CalendarEntry entry, String calendarName, String description)
        {
            // add calendar entry without description
            super.addCalendarEntry(entry, calendarName);

            // The base call appends the row, so the new row is the last one at getRowCount() - 1,
            // and its note can only be set after it exists.
            setDescriptionAt(getRowCount() - 1, description);
        }

        @Override
        public Class getColumnClass(int columnIndex)
        {
            // The notes column reports String; every other column keeps the base class's type.
            return (columnIndex == descriptionCol) ? String.class : super.getColumnClass(columnIndex);
        }

        @Override
        public String getColumnName(int column)
        {
            if (column == descriptionCol)
            {
                return resourceMap.getString("col.notes");
            }

            // fallback to default implementation
            return super.getColumnName(column);
        }

        public String getDescription(int row)
        {
            // Returns whatever setDescriptionAt stored, which can be null if a null note was
            // passed in.
            return (String) getValueAt(row, descriptionCol);
        }

        public int getDescriptionCol()
        {
            return descriptionCol;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            // All cells are read-only; notes change only through the text area and doSaveNotes().
            return false;
        }

        @Override
        public void setCalendarEntry(int row, CalendarEntry entry, String calendarName)
        {
            setCalendarEntry(row, entry, calendarName, "");
        }

        public void setCalendarEntry(int row, CalendarEntry entry, String calendarName, String description)
        {
            // set calendar entry without description
            super.setCalendarEntry(row, entry, calendarName);

            // The base call replaces the row's calendar data first, then the note is written into
            // the extra column.
            setDescriptionAt(row, description);
        }

        public void setDescriptionAt(int row, String description)
        {
            // Every note passes through this one setter, whether it comes from adding, editing or
            // saving notes.
            setValueAt(description, row, descriptionCol);
        }
    }
}
