/*
 * Shows the contacts mapped to one calendar entry in a sortable table and lets the user add, edit
 * and remove mappings and edit their notes. load stores the entry and clears the table.
 * doLoadInBackground then builds a new model off the event thread from the stored mappings and
 * swaps it in, so load must run first or no task is returned. User actions change only the
 * in-memory model and mark the form modified. save writes nothing. saveFinished, called after the
 * entry is stored, removes mappings that are missing from the table from their contacts and writes
 * each table row into its contact's list of calendar mappings.
 */
package com.jallalio.openestate.tool.contacts.addons;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarEntryViewAddonPanel;
import com.jallalio.openestate.tool.calendar.CalendarObject;
import com.jallalio.openestate.tool.contacts.ContactsEntry;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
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
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.fortuna.ical4j.model.property.Uid;

import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * Panel for handling contact *adress* entries that are mapped to a calendar
 * entry.
 */
public class CalendarEntryContactTablePanel extends CalendarEntryViewAddonPanel {

    private static final Logger LOGGER = Logger.getLogger(CalendarEntryContactTablePanel.class);
    private ActionMap actionMap = null;
    private ResourceMap resourceMap = null;
    private JPopupMenu actionsMenu = null;
    /**
     * UID of the entry given to load, or null. doLoadInBackground returns no task while it is
     * null, and both passes of saveFinished compare mapping UIDs against the saved entry's UID
     * value.
     */
    private Uid selectedCalendarEntryUid = null;
    /**
     * Entry passed to the last load call; doRefresh reloads from it and reports an error instead
     * while it is null.
     */
    private CalendarEntry selectedCalendarEntry = null;
    /**
     * One row per mapped contact. A successful background load replaces this instance, so
     * listeners and helpers read the field each time rather than keeping a reference to the old
     * model.
     */
    private CalendarEntryContactTableModel contactsTableModel = null;
    /**
     * Mirrors the last setEditable call and is what isFormEnabled reports.
     */
    private boolean editable = true;
    /**
     * Set by add, edit and remove, reset to false by load; isFormModified reports it.
     */
    private boolean isModified = false;

    /**
     * Creates a new instance of the panel.
     */
    public CalendarEntryContactTablePanel() {
        build();
    }

    @SuppressWarnings("unchecked")
    private void build() {
        // Binds the @Action methods of this panel by name, so the strings used below must match
        // method names such as doViewAdress, doView and doRemove.
        actionMap = ImmoToolUtils.getActionMap(CalendarEntryContactTablePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(CalendarEntryContactTablePanel.class);

        // Must run before the steps below, which configure components that initComponents creates.
        initComponents();

        // Shared popup, opened both by a right click on a row and by the action button.
        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doViewAdress")));
        actionsMenu.addSeparator();
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));

        // Starts empty; a successful background load installs a new model and repeats the column
        // removal on it.
        contactsTableModel = new CalendarEntryContactTableModel();
        contactsTable.setModel(contactsTableModel);
        // Hides model column 0 from the view only; model column indexes stay as they are, so code
        // that writes cells uses model indexes.
        contactsTable.removeColumn(contactsTable.getColumn(0));
        contactsTable.setSortable(true);
        // Every action reads getSelectedRow, so single selection keeps each action working on
        // exactly one row.
        contactsTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        contactsTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                // A double left click opens the edit dialog. A single right click selects the row
                // under the pointer and opens the popup menu.
                if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
                    doView();
                } else if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1) {
                    // rowAtPoint gives -1 for a click below the last row. The code then falls back
                    // to the current selection and shows no menu if nothing is selected either.
                    int row = contactsTable.rowAtPoint(evt.getPoint());
                    if (row >= 0 && row != contactsTable.getSelectedRow()) {
                        if (row >= 0) {
                            contactsTable.getSelectionModel().setSelectionInterval(row, row);
                        }
                    }
                    if (row < 0) {
                        row = contactsTable.getSelectedRow();
                    }
                    if (row < 0) {
                        return;
                    }
                    actionsMenu.show(contactsTable,
                            contactsTable.getMousePosition().x,
                            contactsTable.getMousePosition().y);
                }
            }
        });
        // Keeps the action button and the notes panel in step with the selection; an empty
        // selection clears and hides the notes.
        contactsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                actionButton.setEnabled(contactsTable.getSelectedRowCount() > 0);
                if (contactsTable.getSelectedRowCount() < 1) {
                    contactsNotesField.setText("");
                    contactsNotesPanel.setVisible(false);
                } else {
                    // The table is sortable, so the view row must be converted before reading the
                    // model; after sorting, view row 0 may be model row 3.
                    final int row = contactsTable.convertRowIndexToModel(contactsTable.getSelectedRow());
                    final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(row);
                    String notes = adress.getDescription();
                    // Null notes show as an empty field. The caret is moved to the start so long
                    // notes are shown from the beginning.
                    contactsNotesField.setText((notes != null ? notes.trim() : ""));
                    contactsNotesField.setCaretPosition(0);
                    contactsNotesPanel.setVisible(true);
                }
            }
        });

        contactsTable.setColumnControl(QuickTableExport.createColumnControl(contactsTable));
        ImmoToolUtils.configureTable(contactsTable);
        // Applies resource texts and icons to components by the names set in initComponents.
        resourceMap.injectComponents(this);

        // The action button waits for a selection, and the refresh button waits for load to
        // receive an entry with a UID.
        actionButton.setEnabled(false);
        refreshButton.setEnabled(false);
        contactsNotesPanel.setVisible(false);
    }

    @Action
    public void doAction() {
        // Places the popup directly below the button by using the button's height as the y offset.
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    /**
     * Adds a new contact *adress* for the current calendar entry.
     */
    @Action
    public void doAdd() {
        // Declared outside the try block so the second block can read the dialog's status after it
        // closes.
        final ContactsEntryCalendarDialog dlg;

        try {
            dlg = new ContactsEntryCalendarDialog(2,
                    ImmoToolApp.getApplication().getMainFrame(),
                    true);
            // The dialog opens empty, with no mapping and no contact preselected.
            dlg.load(null);
            dlg.loadContact(null);
            dlg.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("cant create dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantCreateDialog"), ex);
            return;
        }

        try {
            // Any status other than 2 leaves the table unchanged.
            if (dlg.getStatus() != 2) {
                return;
            }

            // A fresh mapping is filled from the dialog, so nothing in the table is touched before
            // the duplicate check.
            final ContactsEntryCalendar newAdress = new ContactsEntryCalendar();
            dlg.save(newAdress);

            // Each contact may be mapped once. If contact 42 already sits in a row, the lookup
            // returns that row and the add is rejected with an error.
            final int rowToEntry = getRowForAdress(newAdress.getContactEntryId());
            if (rowToEntry > -1) {
                LOGGER.error("contact is already mapped!");
                LOGGER.error("> contact #" + newAdress.getContactEntryId());
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.contactIsAlreadyMapped"));
                return;
            }

            // Loads the display row for the chosen contact by entry id and group id; if no row
            // comes back, nothing is added and isModified stays unchanged.
            final ContactsEntry.Row selectedContact[] = ContactsEntry.loadRows(
                    new Long[]{newAdress.getContactEntryId()},
                    new Long[]{newAdress.getContactGroupId()},
                    null,
                    null);

            if (selectedContact != null && selectedContact.length > 0) {
                // Changes the in-memory model only; the mapping is written to the contact in
                // saveFinished.
                contactsTableModel.addContact(selectedContact[0], newAdress);
                isModified = true;
            }
        } catch (Exception ex) {
            LOGGER.error("cant put adress!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantPutAdress"), ex);
            return;
        }
    }

    /**
     * Loads form content in a background thread.
     */
    public final Task doLoadInBackground() {
        // With no entry loaded there is nothing to query, so null is returned and callers must
        // allow for it.
        if (selectedCalendarEntryUid == null) {
            return null;
        }

        // The table stays disabled while loading; finished re-enables it after success and after
        // failure.
        contactsTable.setEnabled(false);
        return new ImmoToolTask<CalendarEntryContactTableModel>() {

            @Override
            protected CalendarEntryContactTableModel executeTask()
                    throws Exception {
                // A separate model is built on the worker thread, so the displayed model is never
                // changed off the event thread.
                final CalendarEntryContactTableModel result = new CalendarEntryContactTableModel();

                final ContactsEntryCalendar[] adresses = ContactsEntryCalendar.loadEntriesForCalendar(
                        selectedCalendarEntryUid.getValue());

                if (adresses == null || adresses.length < 1) {
                    return result;
                }

                // Keyed by contact id. A second mapping for the same contact overwrites the first,
                // so the result has at most one row per contact.
                final Map<Long, ContactsEntryCalendar> adressEntries = new HashMap<Long, ContactsEntryCalendar>();
                for (ContactsEntryCalendar adress : adresses) {
                    adressEntries.put(adress.getContactEntryId(), adress);
                }

                // All contacts are fetched in one call and paired back to their mappings by
                // contact.id. Mappings whose contact returns no row do not appear in the result.
                final ContactsEntry.Row[] contacts = ContactsEntry.loadRows(
                        adressEntries.keySet().toArray(new Long[adressEntries.size()]),
                        null,
                        null,
                        null);

                if (contacts == null) {
                    return result;
                }

                for (ContactsEntry.Row contact : contacts) {
                    final ContactsEntryCalendar calendar = adressEntries.get(contact.id);
                    result.addContact(contact, calendar);
                }
                return result;
            }

            @Override
            protected void finished() {
                super.finished();
                contactsTable.setEnabled(true);
            }

            @Override
            protected void succeeded(CalendarEntryContactTableModel result) {
                super.succeeded(result);

                // Runs on the event thread. setModel rebuilds the view columns from the new model,
                // so column 0 must be hidden again.
                contactsTableModel = result;
                contactsTable.setModel(contactsTableModel);
                contactsTable.removeColumn(contactsTable.getColumn(0));
                // Appends the row count to the title, formatted with the locale's grouping, for
                // example 1234 as "1,234" in an English locale.
                titleLabel.setTitle(resourceMap.getString("titleLabel.title") + //
                        " / " + resourceMap.getString("message.resultCount", NumberFormat.getIntegerInstance().format(contactsTable.getRowCount())));
                // Sizes the columns to fit the newly loaded content.
                contactsTable.packAll();
            }
        };
    }

    /**
     * Refreshes current table content.
     */
    @Action
    public Task doRefresh() {
        if (selectedCalendarEntry == null) {
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.noCalendarEntryFound"));
            return null;
        }
        // Refreshing clears the table through load on the event thread, so pending changes are
        // no longer counted as modifications. The rows are filled again by doLoadInBackground.
        try {
            load(selectedCalendarEntry);
        } catch (ImmoToolException ex) {
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantRefresh"), ex);
            return null;
        }
        // The returned task is run by the application framework because this is an @Action method
        // returning a Task.
        return doLoadInBackground();
    }

    /**
     * Removes the selected contact *adress*.
     */
    @Action
    public void doRemove() {
        // With no selection, nothing happens and no question is shown.
        if (contactsTable.getSelectedRowCount() < 1) {
            return;
        }

        final int row = contactsTable.getSelectedRow();
        final int rowToEntry = contactsTable.convertRowIndexToModel(row);

        final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(rowToEntry);
        final Long entryId = adress.getContactEntryId();

        // The confirmation message includes the contact entry id of the selected mapping.
        final String message = resourceMap.getString("question.reallyDeleteContactEntry",
                entryId);
        if (ImmoToolUtils.showQuestionDialog(message)) {
            // Removes the row from the model only. saveFinished later finds the stored mapping
            // missing from the table and removes it from the contact.
            contactsTableModel.removeRow(rowToEntry);
            isModified = true;
        }
    }

    /**
     * Saves notes from the notes field to the selected <i>address</i> entry.
     */
    @Action
    public void doSaveNotes() {
        if (contactsTable.getSelectedRowCount() < 1) {
            return;
        }

        final int row = contactsTable.getSelectedRow();
        final int rowToEntry = contactsTable.convertRowIndexToModel(row);
        // Notes are trimmed before being stored, just as they are trimmed when shown.
        final String notes = contactsNotesField.getText().trim();

        final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(rowToEntry);
        if (adress != null) {
            // Updates both the mapping object, which saveFinished writes, and the model cell at
            // column 6, which the table displays.
            adress.setDescription(notes);
            contactsTableModel.setValueAt(notes, rowToEntry, 6);
        }
    }

    /**
     * Opens dialog to modify the selected contact *adress* entry.
     */
    @Action
    public void doView() {
        if (contactsTable.getSelectedRowCount() < 1) {
            return;
        }

        final int row = contactsTable.getSelectedRow();
        final int rowToEntry = contactsTable.convertRowIndexToModel(row);

        final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(rowToEntry);

        final ContactsEntryCalendarDialog dlg;
        try {
            dlg = new ContactsEntryCalendarDialog(2,
                    ImmoToolApp.getApplication().getMainFrame(),
                    true);
            // Prefills the dialog from the selected mapping and its contact, found by group id and
            // entry id.
            dlg.load(adress);
            dlg.loadContact(adress.getContactGroupId(), adress.getContactEntryId());
            dlg.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("cant create dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantCreateDialog"), ex);
            return;
        }

        // Any status other than 2 ends the edit with the mapping unchanged.
        if (dlg.getStatus() != 2) {
            return;
        }

        try {
            // The dialog values go into a scratch object first, so the duplicate check runs before
            // the existing mapping is changed.
            final ContactsEntryCalendar editedAdress = new ContactsEntryCalendar();
            dlg.save(editedAdress);

            // getRowForAdress already returns a model index
            final int rowToAdressEntry = getRowForAdress(editedAdress.getContactEntryId());
            // Finding the edited row itself is allowed, so keeping the same contact passes.
            // Picking a contact that is already on another row is rejected.
            if (rowToAdressEntry > -1 && rowToAdressEntry != rowToEntry) {
                LOGGER.error("contact is already mapped!");
                LOGGER.error("> contact #" + editedAdress.getContactEntryId());
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.contactIsAlreadyMapped"));
                return;
            }
            // Only after the check are the dialog values copied into the mapping object held by
            // the model.
            dlg.save(adress);

            final ContactsEntry.Row selectedContact[] = ContactsEntry.loadRows(
                    new Long[]{adress.getContactEntryId()},
                    new Long[]{adress.getContactGroupId()},
                    null,
                    null);
            if (selectedContact != null && selectedContact.length > 0) {
                // Replaces the row in place with the reloaded contact data; if no contact row is
                // returned, the mapping object has still been changed but the row keeps its old
                // contact data.
                contactsTableModel.setContactAt(rowToEntry, selectedContact[0], adress);
                isModified = true;
            }
        } catch (Exception ex) {
            LOGGER.error("cant put adress!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantPutAdress"), ex);
            return;
        }
    }

    /**
     * Shows the currently selected contact in a separated tab.
     */
    @Action
    public Task doViewAdress() {
        if (contactsTable.getSelectedRowCount() < 1) {
            return null;
        }

        final int row = contactsTable.getSelectedRow();
        final int rowToEntry = contactsTable.convertRowIndexToModel(row);
        final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(rowToEntry);

        // If a tab for this contact is already open, selectPanel brings it to the front and no
        // loading task is started.
        if (ImmoToolUtils.selectPanel(ContactsEntryViewPanel.getInstanceTabTitle(adress.getContactEntryId()))) {
            return null;
        }

        return new ImmoToolTask<ContactsEntryViewPanel>() {

            @Override
            protected ContactsEntryViewPanel executeTask() throws Exception {
                final ContactsEntryViewPanel panel = new ContactsEntryViewPanel();
                // The full contact is loaded on the worker thread. The panel is started and shown
                // in succeeded on the event thread.
                panel.setContact(adress.loadContactsEntry());
                return panel;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantLoadContact"), cause);
            }

            @Override
            protected void succeeded(ContactsEntryViewPanel result) {
                super.succeeded(result);
                result.executeFormTasks();
                ImmoToolUtils.showPanel(result);
            }
        };
    }

    /**
     * Linear scan comparing contact entry ids. It returns the first matching row or -1, which is
     * why callers test "> -1" or "< 0".
     */
    private int getRowForAdress(long contactEntryId) {
        for (int row = 0; row < contactsTable.getRowCount(); row++) {
            final ContactsEntryCalendar calendar = contactsTableModel.getEntryAt(row);
            if (calendar.getContactEntryId() == contactEntryId) {
                return row;
            }
        }
        return -1;
    }

    @Override
    public String getTitle() {
        return resourceMap.getString("title");
    }

    @Override
    public boolean isFormEnabled() {
        return editable;
    }

    @Override
    public boolean isFormModified() {
        return isModified;
    }

    @Override
    public boolean isFormUsable() {
        // The form is usable only while the project has the contacts plugin registered under this
        // name.
        return (ImmoToolApp.getApplication().getProject().getPlugin("OpenEstate-Contacts")) != null;
    }

    /**
     * Returns <code>true</code>, cause calendar entry form contents are loaded
     * in a background thread.
     *
     * @return always <code>true</code>
     */
    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void load(final CalendarEntry entry) throws ImmoToolException {
        // Runs on the calling thread. The table is cleared at once and isModified is reset, so a
        // later background load starts from an unmodified, empty state.
        selectedCalendarEntry = entry;
        selectedCalendarEntryUid = (entry != null ? entry.getUId() : null);
        contactsTableModel.clear();

        // Refresh is possible only when the entry has a UID to query mappings by.
        refreshButton.setEnabled(selectedCalendarEntryUid != null);
        isModified = false;
    }

    @Override
    public void save(final CalendarEntry entry) throws ImmoToolException {
        // nothing to do here; data will be saved to database after entry was created!
    }

    /**
     * Runs in two passes after the calendar entry is stored. The first removes stored mappings
     * that are missing from the table. The second writes every table row into its contact.
     */
    @Override
    public void saveFinished(final CalendarObject calendar, final CalendarEntry entry)
            throws ImmoToolException {

        // check for removed contact mappings
        final ContactsEntryCalendar[] adresses = ContactsEntryCalendar.loadEntriesForCalendar(entry.getUId().getValue());

        // For each stored mapping of this entry whose contact is no longer in the table, the
        // contact's list is rebuilt without this UID and the contact is saved.
        for (ContactsEntryCalendar adress : adresses) {
            if (getRowForAdress(adress.getContactEntryId()) < 0) {
                final ContactsEntry contact = adress.loadContactsEntry();
                final List<ContactsEntryCalendar> contractEntries = new ArrayList<ContactsEntryCalendar>();
                for (ContactsEntryCalendar contractEntry : ContactsEntryCalendar.getContactsEntryCalendars(contact)) {
                    // Mappings are matched to this entry by comparing UID strings; mappings of
                    // other calendar entries are kept.
                    if (!contractEntry.getCalendarUid().equals(entry.getUId().getValue())) {
                        contractEntries.add(contractEntry);
                    }
                }
                ContactsEntryCalendar.setContactsEntryCalendars(contact, contractEntries.toArray(new ContactsEntryCalendar[contractEntries.size()]));
                contact.save();
            }
        }

        // update mapped contacts
        for (int row = 0; row < contactsTableModel.getRowCount(); row++) {
            final ContactsEntryCalendar adress = contactsTableModel.getEntryAt(row);
            if (adress == null) {
                LOGGER.warn("contact  #" + row + " not found!");
                continue;
            }
            // Stamps each mapping with the saved entry's calendar id and UID, so mappings added
            // before the entry existed carry its ids.
            adress.setCalendarId(entry.getCalendarId());
            adress.setCalendarUid(entry.getUId().getValue());

            final ContactsEntry contact = adress.loadContactsEntry();
            final ContactsEntryCalendar[] contractEntries = ContactsEntryCalendar.getContactsEntryCalendars(contact);
            final List<ContactsEntryCalendar> contractEntriesNew = new ArrayList<ContactsEntryCalendar>();

            // Drops any mapping for this UID and then appends the current one. A contact mapped to
            // entries A and B keeps A when entry B is saved, and its B mapping is replaced, so
            // each contact holds at most one mapping per calendar entry.
            for (ContactsEntryCalendar contractEntry : contractEntries) {
                if (!contractEntry.getCalendarUid().equals(entry.getUId().getValue())) {
                    contractEntriesNew.add(contractEntry);
                }
            }
            contractEntriesNew.add(adress);
            ContactsEntryCalendar.setContactsEntryCalendars(contact,
                    contractEntriesNew.toArray(new ContactsEntryCalendar[contractEntriesNew.size()]));
            contact.save();
        }
    }

    @Override
    public void setEditable(boolean editable) {
        // Passes the flag to the superclass and keeps a copy for isFormEnabled.
        super.setEditable(editable);
        this.editable = editable;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Creates the components and lays them out. The names set here are the keys that resource
        // injection uses.
        titleLabel = ImmoToolUtils.createHead2Separator("");
        refreshButton = new JButton();
        addButton = new JButton();
        actionButton = new JButton();
        contactsTableScroller = new JScrollPane();
        contactsTable = new JXTable();
        contactsNotesPanel = new JPanel();
        contactsNotesTitleLabel = ImmoToolUtils.createHead2Separator("");
        contactsNotesButton = new JButton();
        contactsNotesScroller = new JScrollPane();
        contactsNotesField = new RTextArea();

        titleLabel.setName("titleLabel"); // NOI18N

        // This local action map shadows the field of the same name and binds each button to an
        // @Action method by its name.
        org.jdesktop.application.ApplicationActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(CalendarEntryContactTablePanel.class, this);
        refreshButton.setAction(actionMap.get("doRefresh")); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        addButton.setAction(actionMap.get("doAdd")); // NOI18N
        addButton.setName("addButton"); // NOI18N

        actionButton.setAction(actionMap.get("doAction")); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        contactsTableScroller.setName("contactsTableScroller"); // NOI18N

        // Shows the column control button, which build then replaces with one that also offers
        // table export.
        contactsTable.setColumnControlVisible(true);
        contactsTable.setName("contactsTable"); // NOI18N
        contactsTableScroller.setViewportView(contactsTable);

        contactsNotesPanel.setName("contactsNotesPanel"); // NOI18N

        contactsNotesTitleLabel.setName("contactsNotesTitleLabel"); // NOI18N

        contactsNotesButton.setAction(actionMap.get("doSaveNotes")); // NOI18N
        contactsNotesButton.setName("contactsNotesButton"); // NOI18N

        contactsNotesScroller.setName("contactsNotesScroller"); // NOI18N

        // A notes area with five rows and word wrapping, so long notes break between words rather
        // than scrolling sideways.
        contactsNotesField.setColumns(20);
        contactsNotesField.setLineWrap(true);
        contactsNotesField.setRows(5);
        contactsNotesField.setWrapStyleWord(true);
        contactsNotesField.setName("contactsNotesField"); // NOI18N
        contactsNotesScroller.setViewportView(contactsNotesField);

        // In the notes panel, the title stretches with the button to its right, and the text area
        // spans the full width below them.
        GroupLayout contactsNotesPanelLayout = new GroupLayout(contactsNotesPanel);
        contactsNotesPanel.setLayout(contactsNotesPanelLayout);
        contactsNotesPanelLayout.setHorizontalGroup(
            contactsNotesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, contactsNotesPanelLayout.createSequentialGroup()
                .addComponent(contactsNotesTitleLabel, GroupLayout.DEFAULT_SIZE, 635, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contactsNotesButton))
            .addComponent(contactsNotesScroller, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 696, Short.MAX_VALUE)
        );
        contactsNotesPanelLayout.setVerticalGroup(
            contactsNotesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactsNotesPanelLayout.createSequentialGroup()
                .addGroup(contactsNotesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(contactsNotesButton)
                    .addComponent(contactsNotesTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contactsNotesScroller, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The header row holds the stretching title and three buttons. The table takes the spare
        // vertical space, and the notes panel sits below at its preferred height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(contactsTableScroller, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 696, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(refreshButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton))
                    .addComponent(contactsNotesPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(actionButton)
                        .addComponent(addButton)
                        .addComponent(refreshButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contactsTableScroller, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contactsNotesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Applies resource values to the components named above.
        org.jdesktop.application.Application.getInstance().getContext().getResourceMap(CalendarEntryContactTablePanel.class).injectComponents(this);
    }
    /**
     * Created in initComponents and read by build and by the action methods.
     */
    private JButton actionButton;
    private JButton addButton;
    private JButton contactsNotesButton;
    private JTextArea contactsNotesField;
    private JPanel contactsNotesPanel;
    private JScrollPane contactsNotesScroller;
    private JXTitledSeparator contactsNotesTitleLabel;
    private JXTable contactsTable;
    private JScrollPane contactsTableScroller;
    private JButton refreshButton;
    private JXTitledSeparator titleLabel;
    // End of variables declaration
}
