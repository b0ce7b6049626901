/*
 * Shows and edits the estates linked to one calendar entry as a table, with each row pairing an
 * estate with its own link record (AgencyEstateCalendar) and that link's notes. load resets the
 * panel for an entry, and the task from doLoadInBackground or doRefresh then fills a fresh table
 * model from the stored links of the entry's UID. The add, edit, remove and notes actions change
 * only that in-memory model. saveFinished writes it back: it drops stored links of estates no
 * longer listed and replaces each listed estate's link for this UID. All actions share the estate
 * table model, which each background load replaces whole, so selected view rows are converted to
 * model indices before the model is read.
 */
package com.jallalio.openestate.tool.agency.addons;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyEstateStatusTask;
import com.jallalio.openestate.tool.agency.AgencyEstateViewTask;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarEntryViewAddonPanel;
import com.jallalio.openestate.tool.calendar.CalendarObject;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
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
 * <p>Addon panel, for associating estates with calendar entries.</p>
 */
public class CalendarEntryEstateTablePanel extends CalendarEntryViewAddonPanel {

    /**
     * Logging facility
     */
    private static final Logger LOGGER
            = Logger.getLogger(CalendarEntryEstateTablePanel.class);

    /**
     * Stores form actions
     */
    private ActionMap actionMap;

    /**
     * Stores localized form messages
     */
    private ResourceMap resourceMap;

    /**
     * Popup-menu for estate entry actions
     */
    private JPopupMenu actionsMenu;

    /**
     * Container, holding the estate entries
     */
    private CalendarEntryEstateTableModel estateTableModel;

    /**
     * UID of the selected calendar entry
     */
    private Uid selectedCalendarEntryUid = null;

    /**
     * The selected calendar entry
     */
    private CalendarEntry selectedCalendarEntry = null;

    /**
     * Panel can be modified
     */
    private boolean editable = true;

    /**
     * Panel has modified data
     */
    private boolean isModified = false;

    /**
     * Actions button
     */
    private JButton actionButton;

    /**
     * New entry button
     */
    private JButton addButton;

    /**
     * Estate notes save button
     */
    private JButton estateNotesButton;

    /**
     * Text area for editing estate notes
     */
    private JTextArea estateNotesField;

    /**
     * Panel with notes editor
     */
    private JPanel estateNotesPanel;

    /**
     * Scrolling area for "estateNotesField"
     */
    private JScrollPane estateNotesScroller;

    /**
     * Label, displaying the estates notes title
     */
    private JXTitledSeparator estateNotesTitleLabel;

    /**
     * Table with associated estates
     */
    private JXTable estateTable;

    /**
     * Scrolling area for the estate table
     */
    private JScrollPane estateTableScroller;

    /**
     * Refresh button
     */
    private JButton refreshButton;

    /**
     * Label, displaying the panel title
     */
    private JXTitledSeparator titleLabel;

    /**
     * Creates new form CalendarEntryEstateTablePanel
     */
    public CalendarEntryEstateTablePanel() {
        // All setup is done in build; the panel shows no rows until load and a background load
        // have run.
        build();
    }

    /**
     * Build the panel
     */
    private void build() {
        // The action map holds this class's @Action methods by name; the popup menu below takes
        // its doViewEstate, doView and doRemove items from it.
        actionMap = ImmoToolUtils.getActionMap(CalendarEntryEstateTablePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(CalendarEntryEstateTablePanel.class);
        // Components are created before injection so that the resource map can find them by the
        // names set in initComponents.
        initComponents();
        resourceMap.injectComponents(this);

        // Submenu with one item per estate status; its own label is injected from resources under
        // the name estateActionStatusMenu.
        JMenu actionStatusMenu = new JMenu();
        actionStatusMenu.setName("estateActionStatusMenu");
        for (String status : AgencyEstate.getStatusList()) {
            // Copied into a final local so that each anonymous listener captures its own status
            // for doChangeEstateStatus.
            final String st = status;
            JMenuItem statItem = new JMenuItem(AgencyEstate.writeStatus(status));
            statItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ev) {
                    doChangeEstateStatus(st);
                }
            });
            actionStatusMenu.add(statItem);
        }
        resourceMap.injectComponent(actionStatusMenu);

        // One popup serves both the action button and right clicks on the table, and each of its
        // actions works on the current table selection.
        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doViewEstate")));
        actionsMenu.add(actionStatusMenu);
        actionsMenu.addSeparator();
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));

        estateTableModel = new CalendarEntryEstateTableModel();
        estateTable.setModel(estateTableModel);
        // Column 0 is hidden from the view but stays in the model, so later view column indices
        // are one lower than model ones; the columns 4 and 5 written below are model indices.
        estateTable.removeColumn(estateTable.getColumn(0));
        estateTable.setSortable(true);
        // Several rows may be selected: status change and removal act on all of them, while notes,
        // view and estate view use only the first selected row.
        estateTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        estateTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent event) {
                // Clicks are ignored while a load or a removal has disabled the table.
                if (!estateTable.isEnabled()) {
                    return;
                }
                if ((event.getButton() == MouseEvent.BUTTON1)
                        && (event.getClickCount() == 2)) {
                    doView();
                } else if ((event.getButton() == MouseEvent.BUTTON3)
                        && (event.getClickCount() == 1)) {
                    // A right click with no selection first selects the row under the pointer. If
                    // rows are already selected, the selection is kept even when the click lands
                    // on another row, and a click below the last row opens nothing.
                    if (estateTable.getSelectedRow() < 0) {
                        int row = estateTable.rowAtPoint(event.getPoint());
                        if (row < 0) {
                            return;
                        }
                        estateTable.getSelectionModel().setSelectionInterval(row, row);
                    }
                    actionsMenu.show(
                            estateTable, estateTable.getMousePosition().x,
                            estateTable.getMousePosition().y);
                }
            }
        });
        estateTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Selection events fired while the table is disabled, such as those during a load
                // or a removal, leave the button and the notes editor untouched.
                if (!estateTable.isEnabled()) {
                    return;
                }
                actionButton.setEnabled(estateTable.getSelectedRowCount() > 0);
                if (estateTable.getSelectedRowCount() < 1) {
                    estateNotesField.setText("");
                    estateNotesPanel.setVisible(false);
                } else {
                    // The notes shown are those of the first selected row, trimmed; a null
                    // description shows as empty text, and the caret goes to the start so the
                    // editor opens at the top.
                    int row = estateTable.getSelectedRow();
                    row = estateTable.convertRowIndexToModel(row);
                    String notes = estateTableModel.getDescriptionAt(row);
                    estateNotesField.setText((notes != null) ? notes.trim() : "");
                    estateNotesField.setCaretPosition(0);
                    estateNotesPanel.setVisible(true);
                }
            }
        });
        estateTable.setColumnControl(QuickTableExport.createColumnControl(estateTable));
        ImmoToolUtils.configureTable(estateTable);
        // Start state: with no selection the actions are off, with no loaded entry refresh is off,
        // and the notes editor stays hidden until a row is selected.
        actionButton.setEnabled(false);
        refreshButton.setEnabled(false);
        estateNotesPanel.setVisible(false);
    }

    /**
     * Opens the popup directly below the action button, at its left edge.
     */
    @Action
    public void doAction() {
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    /**
     * Asks for a new link in a dialog started empty, with no entry and no estate, and adds its
     * estate as a new row if the dialog was closed by saving. An estate already in the table is
     * refused with an error, so each estate appears at most once per calendar entry. Nothing is
     * stored here; the row is written later by saveFinished. Errors while opening the dialog and
     * while saving are logged and shown.
     */
    @Action
    public void doAdd() {
        AgencyEstateCalendarDialog calendarEntryDialog = null;
        try {
            calendarEntryDialog = new AgencyEstateCalendarDialog(
                    1,
                    ImmoToolApp.getApplication().getMainFrame(), true);
            calendarEntryDialog.load(null);
            calendarEntryDialog.loadEstate(null);
            calendarEntryDialog.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("cant open estate-dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils
                    .showMessageErrorDialog(resourceMap
                    .getString("error.cantOpenEstateDialog"), ex);
            return;
        }
        try {
            // 2 = dialog was closed by saving
            if (calendarEntryDialog.getStatus() != 2) {
                return;
            }
            // A fresh link object receives the dialog values; its estate id decides the duplicate
            // check below.
            AgencyEstateCalendar calendarEntry = new AgencyEstateCalendar();
            calendarEntryDialog.save(calendarEntry);
            if (getRowForEstate(calendarEntry.getEstateId()) > -1) {
                LOGGER.warn("estate-entry already exists!");
                LOGGER.warn("> estate #" + calendarEntry.getEstateId());
                ImmoToolUtils
                        .showMessageErrorDialog(resourceMap
                        .getString("error.estateEntryAlreadyExists"));
                return;
            }
            // The estate is loaded from storage by its id so that the row shows its current data.
            estateTableModel.addEstate(AgencyEstate.loadEstate(calendarEntry.getEstateId()), calendarEntry);
            isModified = true;
        } catch (Exception ex) {
            LOGGER.error("cant put estate-entry!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils
                    .showMessageErrorDialog(resourceMap
                    .getString("error.cantPutEstateEntry"), ex);
            return;
        }
    }

    /**
     * Sets one status on the estates of all selected rows after a confirmation that names the
     * localized status. The estate ids are collected before the question is asked and handed to
     * the status task, which the task dialog runs. On a TRUE result the status column of the rows
     * that are selected at that moment is set to the localized status, so the table matches
     * without a reload. A failure shows an error, and the modified flag is left as it is.
     */
    private void doChangeEstateStatus(final String status) {
        if (estateTable.getSelectedRowCount() < 1) {
            return;
        }
        List<Long> estateIdList = new ArrayList<Long>();
        for (int row : estateTable.getSelectedRows()) {
            row = estateTable.convertRowIndexToModel(row);
            estateIdList.add(estateTableModel.getEstateIdAt(row));
        }
        if (!ImmoToolUtils
                .showQuestionDialog(resourceMap
                .getString("question.reallyChangeEstateStatus",
                AgencyEstate.writeStatus(status)), this)) {
            return;
        }
        Long[] estateIds = estateIdList.toArray(new Long[estateIdList.size()]);
        AgencyEstateStatusTask task
                = new AgencyEstateStatusTask(estateIds, status) {

                    {
                        // The instance initializer takes the task title from the status submenu's
                        // label key.
                        setTitle(resourceMap.getString("estateActionStatusMenu.text"));
                    }

                    @Override
                    protected void failed(Throwable cause) {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(resourceMap
                                .getString("error.cantChangeEstateStatus"), cause);
                    }

                    @Override
                    protected void finished() {
                        super.finished();
                    }

                    @Override
                    protected void succeeded(Boolean success) {
                        super.succeeded(success);
                        // A null or FALSE result leaves the table as it is.
                        if (!Boolean.TRUE.equals(success)) {
                            return;
                        }
                        // Rows are read from the selection as it stands when the task ends, not
                        // from the ids gathered above.
                        for (int row : estateTable.getSelectedRows()) {
                            row = estateTable.convertRowIndexToModel(row);
                            // column 4 holds the estate status
                            estateTableModel.setValueAt(AgencyEstate.writeStatus(status), row, 4);
                        }
                    }
                };
        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Returns null if no entry with a UID is loaded; otherwise it returns a task that the caller
     * runs. The table is disabled at once and re-enabled in finished, so clicks and selection
     * events are ignored meanwhile. executeTask builds a separate model from the stored links of
     * the UID and skips links whose estate can't be loaded. succeeded then swaps that model in, so
     * all rows appear at once.
     */
    public final Task doLoadInBackground() {
        if (selectedCalendarEntryUid == null) {
            return null;
        }
        estateTable.setEnabled(false);
        ImmoToolTask<CalendarEntryEstateTableModel> task = new ImmoToolTask<CalendarEntryEstateTableModel>() {

            @Override
            protected CalendarEntryEstateTableModel executeTask() throws Exception {
                CalendarEntryEstateTableModel model = new CalendarEntryEstateTableModel();
                AgencyEstateCalendar[] calendarEntries
                        = AgencyEstateCalendar.loadEntriesForCalendar(selectedCalendarEntryUid.getValue());
                // No stored links yields an empty model, which still replaces the shown one.
                if (calendarEntries == null) {
                    return model;
                }
                for (AgencyEstateCalendar calendarEntry : calendarEntries) {
                    AgencyEstate estate = calendarEntry.loadAgencyEstate();
                    if (estate == null) {
                        LOGGER.warn("cant find estate #" + calendarEntry.getEstateId());
                    } else {
                        model.addEstate(estate, calendarEntry);
                    }
                }
                return model;
            }

            @Override
            protected void finished() {
                super.finished();
                estateTable.setEnabled(true);
            }

            @Override
            protected void succeeded(CalendarEntryEstateTableModel result) {
                super.succeeded(result);
                estateTableModel = result;
                estateTable.setModel(estateTableModel);
                // setModel rebuilds the view columns from the new model, so column 0 has to be
                // hidden again.
                estateTable.removeColumn(estateTable.getColumn(0));
                // The title gets the row count, formatted for the locale, inside the resultCount
                // message; 1234 rows, for example, give 1,234 in an English locale.
                titleLabel.setTitle(resourceMap.getString("titleLabel.title") + " / "
                        + resourceMap.getString("message.resultCount", NumberFormat.getIntegerInstance().format(estateTable.getRowCount())));
                // Sizes the columns to their content after the new rows are in.
                estateTable.packAll();
            }
        };
        return task;
    }

    /**
     * Reloads the rows of the current entry. With no entry it shows an error and returns null, so
     * nothing runs. Otherwise load resets the panel, which discards any unsaved table changes, and
     * the action framework runs the returned load task.
     */
    @Action
    public Task doRefresh() {
        if (selectedCalendarEntry == null) {
            ImmoToolUtils
                    .showMessageErrorDialog(resourceMap
                    .getString("error.cantLoadEstateEntries"));
            return null;
        }
        try {
            // load only resets the selected entry, clears the table and resets the modified
            // flag. The rows are fetched again by the returned task.
            load(selectedCalendarEntry);
        } catch (ImmoToolException ex) {
            ImmoToolUtils
                    .showMessageErrorDialog(
                    resourceMap
                    .getString("error.cantLoadEstateEntries"),
                    ex);
            return null;
        }
        return doLoadInBackground();
    }

    /**
     * After a confirmation, removes the selected rows from the table only; the stored links go
     * away in saveFinished, which drops the links of estates no longer listed. Ids are gathered
     * first, and each row is looked up again by id because every removal shifts the model indices
     * of later rows: with model rows 2 and 5 selected, removing row 2 moves the other one to 4.
     * Ids below 1 are skipped.
     */
    @Action
    public void doRemove() {
        if (estateTable.getSelectedRowCount() < 1) {
            return;
        }
        if (!ImmoToolUtils
                .showQuestionDialog(resourceMap
                .getString("question.reallyDeleteEstateEntries"), this)) {
            return;
        }
        List<Long> deleteIds = new ArrayList<Long>();
        for (int row : estateTable.getSelectedRows()) {
            row = estateTable.convertRowIndexToModel(row);
            deleteIds.add(estateTableModel.getEstateIdAt(row));
        }
        // Disabling the table mutes the selection listener while rows are removed.
        estateTable.setEnabled(false);
        for (Long estateId : deleteIds) {
            if (estateId < 1) {
                continue;
            }
            int row = getRowForEstate(estateId);
            if (row < 0) {
                continue;
            }
            estateTableModel.removeRow(row);
            isModified = true;
        }
        estateTable.setEnabled(true);
    }

    /**
     * Writes the trimmed notes text into the link of the first selected row and into model column
     * 5, so the table and the link agree. The text reaches storage when saveFinished writes that
     * row's link.
     */
    @Action
    public void doSaveNotes() {
        if (estateTable.getSelectedRowCount() < 1) {
            return;
        }
        int view = estateTable.getSelectedRow();
        int model = estateTable.convertRowIndexToModel(view);
        String notes = estateNotesField.getText().trim();
        AgencyEstateCalendar calendarEntry = estateTableModel.getEntryAt(model);
        // A row without a link is left unchanged.
        if (calendarEntry != null) {
            calendarEntry.setDescription(notes);
            // column 5 holds the notes
            estateTableModel.setValueAt(notes, model, 5);
        }
    }

    /**
     * Edits the link of the first selected row in the dialog, preloaded with that link and its
     * estate. The model index is fixed before the dialog opens and used afterwards. The estate may
     * be changed, but not to one that another row already holds; keeping the same estate passes
     * because its match is the row itself. On success the row gets the updated link and a freshly
     * loaded estate.
     */
    @Action
    public void doView() {
        if (estateTable.getSelectedRowCount() < 1) {
            return;
        }
        int view = estateTable.getSelectedRow();
        int model = estateTable.convertRowIndexToModel(view);
        AgencyEstateCalendar calendarEntry = estateTableModel.getEntryAt(model);
        AgencyEstateCalendarDialog calendarEntryDialog = null;
        try {
            calendarEntryDialog = new AgencyEstateCalendarDialog(
                    1,
                    ImmoToolApp.getApplication().getMainFrame(), true);
            calendarEntryDialog.load(calendarEntry);
            calendarEntryDialog.loadEstate(calendarEntry.getEstateId());
            calendarEntryDialog.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("cant open estate-dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils
                    .showMessageErrorDialog(resourceMap
                    .getString("error.cantOpenEstateDialog"), ex);
            return;
        }
        // 2 = dialog was closed by saving
        if (calendarEntryDialog.getStatus() != 2) {
            return;
        }
        try {
            // The dialog values are checked on a separate entry before the row's entry is changed.
            AgencyEstateCalendar editedEntry = new AgencyEstateCalendar();
            calendarEntryDialog.save(editedEntry);
            // getRowForEstate already returns a model index
            int existingModelRow = getRowForEstate(editedEntry.getEstateId());
            if ((existingModelRow > -1)
                    && (existingModelRow != model)) {
                LOGGER.warn("estate-entry already exists!");
                LOGGER.warn("> estate #" + editedEntry.getEstateId());
                ImmoToolUtils
                        .showMessageErrorDialog(resourceMap
                        .getString("error.estateEntryAlreadyExists"));
                return;
            }
            calendarEntryDialog.save(calendarEntry);
            // The row is replaced at the same model index with the reloaded estate, which may
            // differ from the one it showed before.
            estateTableModel.setEstateAt(model, AgencyEstate.loadEstate(calendarEntry.getEstateId()), calendarEntry);
            isModified = true;
        } catch (Exception ex) {
            LOGGER.error("cant put estate-entry!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils
                    .showMessageErrorDialog(resourceMap
                    .getString("error.cantPutEstateEntry"), ex);
            return;
        }
    }

    /**
     * Returns an estate view task for the estate id of the first selected row, or null with no
     * selection; the action framework runs the returned task.
     */
    @Action
    public Task doViewEstate() {
        if (estateTable.getSelectedRowCount() < 1) {
            return null;
        }
        int view = estateTable.getSelectedRow();
        int model = estateTable.convertRowIndexToModel(view);
        AgencyEstateCalendar calendarEntry = estateTableModel.getEntryAt(model);
        AgencyEstateViewTask task = new AgencyEstateViewTask(calendarEntry.getEstateId());
        return task;
    }

    /**
     * Linear search over the indices from 0 to the table's row count, comparing the estate id of
     * each model row's link, and returns the first match or -1. For example, ids 4, 9 and 12
     * searched for 9 give 1, and an empty table gives -1 at once.
     */
    private int getRowForEstate(long estateId) {
        for (int i = 0; i < estateTable.getRowCount(); i++) {
            if (estateTableModel.getEntryAt(i).getEstateId() == estateId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The panel title comes from the resource key "title".
     */
    public String getTitle() {
        return resourceMap.getString("title");
    }

    /**
     * Returns the flag last passed to setEditable, which is true until that method is called.
     */
    public boolean isFormEnabled() {
        return editable;
    }

    /**
     * True after an add, an edit or a removal since the last load, which resets it.
     */
    public boolean isFormModified() {
        return isModified;
    }

    /**
     * The panel is usable only when the current project returns a plugin for the agency id checked
     * here.
     */
    public boolean isFormUsable() {
        return ImmoToolApp
                .getApplication().getProject()
                .getPlugin("OpenEstate-Agency") != null;
    }

    /**
     * Always true, because rows come from the task of doLoadInBackground and never from load
     * itself.
     */
    public boolean isLoadedInBackground() {
        return true;
    }

    /**
     * Accepts null: then the UID is null, refresh stays disabled and doLoadInBackground returns
     * null. For any entry, the table is emptied and the modified flag cleared, so the previous
     * entry's rows and changes are gone.
     */
    public void load(CalendarEntry calendarEntry) throws ImmoToolException {
        selectedCalendarEntry = calendarEntry;
        selectedCalendarEntryUid = calendarEntry != null
                ? calendarEntry.getUId() : null;
        estateTableModel.clear();
        refreshButton.setEnabled(selectedCalendarEntryUid != null);
        isModified = false;
    }

    public void save(CalendarEntry calendarEntry) throws ImmoToolException {
    }

    /**
     * Writes the table back to the stored estates once the calendar entry has been saved, with its
     * UID as the key. First pass: for each stored link of this UID whose estate is not in the
     * table, that estate loses its links with this UID and is stored; a link whose estate can't be
     * loaded is only logged. Second pass: each row's link gets the entry's calendar id and UID,
     * which new rows from doAdd lack, and then replaces the estate's links with this UID. Example:
     * stored estates 5 and 7 with table rows 7 and 9 leave 5 unlinked, rewrite 7 and link 9.
     */
    public void saveFinished(CalendarObject calendar,
            CalendarEntry calendarEntry) throws ImmoToolException {
        AgencyEstateCalendar[] calendarEntries
                = AgencyEstateCalendar.loadEntriesForCalendar(calendarEntry.getUId().getValue());
        // No stored links counts as none, so only the second pass does any work.
        if (calendarEntries == null) {
            calendarEntries = new AgencyEstateCalendar[0];
        }
        for (AgencyEstateCalendar calendarEntry2 : calendarEntries) {
            if (getRowForEstate(calendarEntry2.getEstateId()) >= 0) {
                continue;
            }

            // remove the association of estates, that are not listed anymore
            AgencyEstate entry = calendarEntry2.loadAgencyEstate();
            if (entry == null) {
                LOGGER.warn("cant find estate #" + calendarEntry2.getEstateId());
                continue;
            }
            // Keeps the estate's links to other calendar entries; only the links with this UID are
            // dropped.
            List<AgencyEstateCalendar> calendars = new ArrayList<AgencyEstateCalendar>();
            for (AgencyEstateCalendar calendar2
                    : AgencyEstateCalendar.getAgencyEstateCalendars(entry)) {
                if (!calendar2.getCalendarUid().equals(calendarEntry.getUId().getValue())) {
                    calendars.add(calendar2);
                }
            }
            AgencyEstateCalendar.setAgencyEstateCalendars(
                    entry, calendars.toArray(new AgencyEstateCalendar[calendars.size()]));
            AgencyEstate.storeEstate(entry);
        }

        for (int i = 0; i < estateTableModel.getRowCount(); i++) {
            AgencyEstateCalendar calendarEntry2
                    = estateTableModel.getEntryAt(i);
            calendarEntry2.setCalendarId(calendarEntry.getCalendarId());
            calendarEntry2.setCalendarUid(calendarEntry.getUId().getValue());

            // The estate comes from storage for each row, not from the table model, so its stored
            // state is the base for the new link list.
            AgencyEstate entry = AgencyEstate.loadEstate(calendarEntry2.getEstateId());
            AgencyEstateCalendar[] calendars = AgencyEstateCalendar.getAgencyEstateCalendars(entry);
            List<AgencyEstateCalendar> calendarList = new ArrayList<AgencyEstateCalendar>();
            for (AgencyEstateCalendar calendar2 : calendars) {
                if (!calendar2.getCalendarUid().equals(calendarEntry.getUId().getValue())) {
                    calendarList.add(calendar2);
                }
            }
            // The row's link is appended after filtering, so each listed estate ends with exactly
            // one link for this UID.
            calendarList.add(calendarEntry2);
            AgencyEstateCalendar.setAgencyEstateCalendars(
                    entry, calendarList.toArray(new AgencyEstateCalendar[calendarList.size()]));
            AgencyEstate.storeEstate(entry);
        }
    }

    /**
     * Passes the flag to the base class and keeps it for isFormEnabled.
     */
    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        this.editable = editable;
    }

    /**
     * Initializes the form components.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The component names set below are the keys the resource map uses to inject texts into
        // these components.
        titleLabel = ImmoToolUtils.createHead2Separator("");
        refreshButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        actionButton = new javax.swing.JButton();
        estateTableScroller = new javax.swing.JScrollPane();
        estateTable = new org.jdesktop.swingx.JXTable();
        estateNotesPanel = new javax.swing.JPanel();
        estateNotesTitleLabel = ImmoToolUtils.createHead2Separator("");
        estateNotesButton = new javax.swing.JButton();
        estateNotesScroller = new javax.swing.JScrollPane();
        // An RTextArea serves as the notes editor; word wrap keeps long notes within the panel
        // width.
        estateNotesField = new RTextArea();

        titleLabel.setName("titleLabel"); // NOI18N

        // Buttons are bound to this panel's @Action methods, so a click calls the method of the
        // same name.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(CalendarEntryEstateTablePanel.class, this);
        refreshButton.setAction(actionMap.get("doRefresh")); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        addButton.setAction(actionMap.get("doAdd")); // NOI18N
        addButton.setName("addButton"); // NOI18N

        actionButton.setAction(actionMap.get("doAction")); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        estateTableScroller.setName("estateTableScroller"); // NOI18N

        estateTable.setColumnControlVisible(true);
        // The table is read-only; rows change only through the panel's dialog, status, notes and
        // remove actions.
        estateTable.setEditable(false);
        estateTable.setName("estateTable"); // NOI18N
        estateTableScroller.setViewportView(estateTable);

        estateNotesPanel.setName("estateNotesPanel"); // NOI18N

        estateNotesTitleLabel.setName("estateNotesTitleLabel"); // NOI18N

        estateNotesButton.setAction(actionMap.get("doSaveNotes")); // NOI18N
        estateNotesButton.setName("estateNotesButton"); // NOI18N

        estateNotesScroller.setName("estateNotesScroller"); // NOI18N

        estateNotesField.setColumns(20);
        estateNotesField.setLineWrap(true);
        estateNotesField.setRows(5);
        estateNotesField.setWrapStyleWord(true);
        estateNotesField.setName("estateNotesField"); // NOI18N
        estateNotesScroller.setViewportView(estateNotesField);

        // Notes panel: the title and the save button share one line, with the editor below at a
        // fixed height of 90 pixels.
        javax.swing.GroupLayout estateNotesPanelLayout = new javax.swing.GroupLayout(estateNotesPanel);
        estateNotesPanel.setLayout(estateNotesPanelLayout);
        estateNotesPanelLayout.setHorizontalGroup(
            estateNotesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, estateNotesPanelLayout.createSequentialGroup()
                .addComponent(estateNotesTitleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 516, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estateNotesButton))
            .addComponent(estateNotesScroller, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 577, Short.MAX_VALUE)
        );
        estateNotesPanelLayout.setVerticalGroup(
            estateNotesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(estateNotesPanelLayout.createSequentialGroup()
                .addGroup(estateNotesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(estateNotesButton)
                    .addComponent(estateNotesTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estateNotesScroller, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Main layout: a title row with the refresh, add and action buttons, the table taking the
        // remaining height, and the notes panel below it at its preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(estateTableScroller, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 577, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(refreshButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton))
                    .addComponent(estateNotesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(actionButton)
                        .addComponent(addButton)
                        .addComponent(refreshButton)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estateTableScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estateNotesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Resources are injected into the components by name once the layout is built.
        org.jdesktop.application.Application.getInstance().getContext().getResourceMap(CalendarEntryEstateTablePanel.class).injectComponents(this);
    }// </editor-fold>//GEN-END:initComponents
}
