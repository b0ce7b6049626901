/*
 * Shows a contacts search form above a sortable result table and runs every data operation as a
 * background task. The search task builds a filter string from the form fields and passes it to
 * ContactsEntry.loadRows, together with optional id and group arrays, then fills the table model
 * row by row. View, remove, export, change-group and change-status first turn the selected view
 * rows into (group id, entry id) pairs in model order, so the background work does not depend on
 * the table afterwards. Mutating tasks disable the toolbar through setButtonsEnabled, re-enable it
 * in finished and, on success, run a fresh search to refresh the table. Group choices for both the
 * filter box and the change-group submenu exist only after loadGroups has run.
 */
package com.jallalio.openestate.tool.contacts;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;

/**
 * Panel to display a table with contacts.
 */
public class ContactsEntryTablePanel extends ImmoToolTabPanel {

    /**
     * Used only for the invalid export format in doExport and for per-contact load failures in
     * loadContacts.
     */
    private static final Logger LOGGER = Logger.getLogger(ContactsEntryTablePanel.class);
    private ActionMap actionMap;
    /**
     * Supplies every label, message and error text, and injects resources into the components by
     * their setName names.
     */
    private ResourceMap resourceMap;
    /**
     * One popup shared by the action button (doAction) and a right-click on the table, so both
     * show the same items over the same selection.
     */
    private JPopupMenu actionsMenu;
    /**
     * Row indexes passed to this model are model indexes, so view rows from the sortable table are
     * converted before use.
     */
    private ContactsEntryTableModel resultTableModel;
    /**
     * Parses only integers. Text that is not valid is reset to null when focus leaves, so doSearch
     * never reads a stale half-typed id.
     */
    private JFormattedTextField idField;
    private JTextField adressField;
    private JTextField personNameField;
    private JTextField companyNameField;
    private JTextField contactField;
    /**
     * statusBox holds null, "active" and "inactive", where null means no status filter. groupBox
     * holds a placeholder string at index 0 followed by the items loaded in loadGroups.
     */
    private JComboBox groupBox, statusBox;
    /**
     * actionGroupMenu is rebuilt by loadGroups with one item per group. actionStatusMenu gets its
     * two fixed items in build.
     */
    private JMenu actionGroupMenu, actionStatusMenu;
    /**
     * Checked by the Enter-key listener before it starts a search.
     */
    private boolean isSearching = false;

    /**
     * Creates new instance.
     */
    public ContactsEntryTablePanel() {
        // All components and listeners are created in build, so the panel is fully wired once the
        // constructor returns.
        super();
        build();
    }

    /**
     * Create and configure all needed components for a new instance.
     */
    private void build() {
        // Binding the action map to this instance makes each @Action method run on this panel when
        // its button or menu item fires.
        actionMap = ImmoToolUtils.getActionMap(ContactsEntryTablePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsEntryTablePanel.class);

        // init UI
        initComponents();
        // initComponents must run first because it creates formPanel and the buttons that this
        // call and the rest of build dereference. Injection comes after both so every named
        // component exists when resources are applied.
        buildFormPanel();
        // Applies resources by component name, which is why each field and button is given a
        // setName value.
        resourceMap.injectComponents(this);

        // init contacts action menu
        actionsMenu = new JPopupMenu();
        // Menu items built from actions show the action's text and follow its enabled state.
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));
        actionsMenu.add(new JMenuItem(actionMap.get("doExport")));
        actionsMenu.addSeparator();

        // add change-group menu
        actionGroupMenu = new JMenu();
        // The name lets injectComponent give the submenu its text. doChangeGroup later reuses that
        // text as the task title.
        actionGroupMenu.setName("actionGroupMenu");
        resourceMap.injectComponent(actionGroupMenu);
        actionsMenu.add(actionGroupMenu);

        // add change-status menu
        actionStatusMenu = new JMenu();
        actionStatusMenu.setName("actionStatusMenu");
        resourceMap.injectComponent(actionStatusMenu);
        actionsMenu.add(actionStatusMenu);

        // The item label comes from ContactsEntry.writeStatus. A null task means nothing is
        // selected or the user declined the question, so no dialog opens. Otherwise the task runs
        // inside an ImmoToolTaskDialog rather than through executeTask.
        final JMenuItem actionStatusActiveItem = new JMenuItem(ContactsEntry.writeStatus("active"));
        actionStatusActiveItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                final ImmoToolTask task = (ImmoToolTask) doChangeStatus("active");
                if (task == null) {
                    return;
                }
                final ImmoToolTaskDialog dialog = new ImmoToolTaskDialog();
                dialog.addTask(task);
                dialog.execute();
            }
        });
        actionStatusMenu.add(actionStatusActiveItem);

        // Same flow as the active item above, with "inactive" as the target status.
        final JMenuItem actionStatusInactiveItem = new JMenuItem(ContactsEntry.writeStatus("inactive"));
        actionStatusInactiveItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                final ImmoToolTask task = (ImmoToolTask) doChangeStatus("inactive");
                if (task == null) {
                    return;
                }
                final ImmoToolTaskDialog dialog = new ImmoToolTaskDialog();
                dialog.addTask(task);
                dialog.execute();
            }
        });
        actionStatusMenu.add(actionStatusInactiveItem);

        // configure contacts result table
        resultTableModel = new ContactsEntryTableModel();
        // The model is set before the column tweaks below, which address columns created from it.
        resultTable.setModel(resultTableModel);
        resultTable.setSortable(true);
        resultTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Caps column 0 at 75 pixels while the other columns keep free widths.
        resultTable.getColumn(0).setMaxWidth(75);
        // getColumnExt takes a view index, so column 12 is hidden before column 9. Hiding 9 first
        // would shift what was view column 13 to index 12 and hide the wrong column. Hidden
        // columns stay in the model.
        resultTable.getColumnExt(12).setVisible(false);
        resultTable.getColumnExt(9).setVisible(false);
        // A double left click opens the selection; a single right click opens the actions popup.
        resultTable.addMouseListener(new MouseAdapter() {
            // mouse-click listener

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click has already selected the clicked row, so doView acts on it.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    doView();
                } else if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
                    // A right click only selects the row under the pointer when nothing is
                    // selected. With an existing selection the popup acts on that selection, even
                    // if the click landed elsewhere. A click below the last row yields -1 and
                    // shows no menu.
                    if (resultTable.getSelectedRow() < 0) {
                        int row = resultTable.rowAtPoint(e.getPoint());
                        if (row < 0) {
                            return;
                        }
                        resultTable.getSelectionModel().setSelectionInterval(row, row);
                    }
                    // Places the popup at the pointer's current position in table coordinates.
                    actionsMenu.show(resultTable,
                            resultTable.getMousePosition().x, resultTable.getMousePosition().y);
                }
            }
        });

        // Keeps the action button enabled exactly while at least one row is selected, the same
        // rule setButtonsEnabled(true) applies.
        resultTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // row-selection listener

            @Override
            public void valueChanged(ListSelectionEvent e) {
                actionButton.setEnabled(resultTable.getSelectedRow() >= 0);
            }
        });
        // Replaces the default column control with one from QuickTableExport for this table.
        resultTable.setColumnControl(QuickTableExport.createColumnControl(resultTable));
        ImmoToolUtils.configureTable(resultTable);

        // configure buttons
        searchButton.setAction(actionMap.get(searchButton.getText()));
        // As with the search button above, each button's placeholder text names its action key;
        // setAction then replaces that text with the action's own text and binds the click.
        addButton.setAction(actionMap.get(addButton.getText()));
        closeButton.setAction(actionMap.get(closeButton.getText()));
        helpButton.setAction(actionMap.get(helpButton.getText()));
        actionButton.setAction(actionMap.get(actionButton.getText()));
        // Starts disabled because no row is selected yet. The selection listener enables it later.
        actionButton.setEnabled(false);

    }

    /**
     * Build form to search for existing contacts.
     */
    private void buildFormPanel() {
        // Shared by the id and the four text fields, so Enter in any of them starts a search on
        // key release. The two combo boxes do not get it, so changing them does not search by
        // itself.
        KeyAdapter searchKeyListener = new KeyAdapter() {
            // key-listener to search after pressing the enter key

            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && isSearching == false) {
                    ImmoToolUtils.executeTask(doSearch());
                }
            }
        };

        // The integer format makes getValue a Number after a valid commit, which doSearch converts
        // through its string form.
        idField = new JFormattedTextField(NumberFormat.getIntegerInstance());
        idField.setName("idField");
        idField.addKeyListener(searchKeyListener);
        idField.addFocusListener(new FocusAdapter() {
            // focus-listener to reset wrong id's

            @Override
            public void focusLost(FocusEvent e) {
                // Clearing an invalid entry makes doSearch's null check skip the id filter, so bad
                // text does not block the search.
                if (!idField.isEditValid()) {
                    idField.setValue(null);
                }
            }
        });
        // The renderer shows null as the "all" label and the two strings through
        // ContactsEntry.writeStatus. Defaulting to "active" means a fresh panel lists only active
        // contacts.
        statusBox = new JComboBox();
        statusBox.setName("statusBox");
        statusBox.setRenderer(new StatusRenderer());
        statusBox.addItem(null);
        statusBox.addItem("active");
        statusBox.addItem("inactive");
        statusBox.setSelectedItem("active");
        // Left empty here; loadGroups fills it, and doSearch only filters by group when an index
        // above 0 is selected.
        groupBox = new JComboBox();
        groupBox.setName("groupBox");

        adressField = new JTextField();
        adressField.setName("adressField");
        adressField.addKeyListener(searchKeyListener);
        personNameField = new JTextField();
        personNameField.setName("personNameField");
        personNameField.addKeyListener(searchKeyListener);
        companyNameField = new JTextField();
        companyNameField.setName("companyNameField");
        companyNameField.addKeyListener(searchKeyListener);
        contactField = new JTextField();
        contactField.setName("contactField");
        contactField.addKeyListener(searchKeyListener);

        // Fifteen columns give four label/field pairs per row, each pair separated by 3dlu. The
        // first field column is a fixed 20dlu for the short id, while the other three field
        // columns grow.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
                "right:pref, 3dlu, 20dlu, "
                + "3dlu, right:pref, 3dlu, 20dlu:grow, "
                + "3dlu, right:pref, 3dlu, 20dlu:grow, "
                + "3dlu, right:pref, 3dlu, 10dlu:grow",
                formPanel);
        // The first row holds id, company, person and status, in that order.
        builder.append(resourceMap.getString("label.id"), idField);
        builder.append(resourceMap.getString("label.company"), companyNameField);
        builder.append(resourceMap.getString("label.person"), personNameField);
        builder.append(resourceMap.getString("label.status"), statusBox);
        // Ends the first row, so the next appends start at column 1 of the second row.
        builder.nextLine();
        // Blank label and field take the id pair's columns in the second row, so address lines up
        // under company, contact under person and group under status.
        builder.append(" ", new JLabel(" "));
        builder.append(resourceMap.getString("label.adress"), adressField);
        builder.append(resourceMap.getString("label.contact"), contactField);
        builder.append(resourceMap.getString("label.group"), groupBox);
        builder.nextLine();

        // The form is filled after initComponents has already laid out formPanel, so it is
        // revalidated and repainted to show the new fields.
        formPanel.revalidate();
        formPanel.repaint();
    }

    /**
     * Displays actions-menu for the selected contacts.
     */
    @Action()
    public void doAction() {
        // Opens the popup just below the button's bottom-left corner.
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    /**
     * Show form to create a new contact.
     */
    @Action()
    public Task doAdd() {
        // select contact panel (if existing)
        String tabTitle = ContactsEntryViewPanel.getInstanceTabTitle(0L);
        // Tab title for id 0 marks the new-contact form. If that tab already exists it is selected
        // and no task is returned, so only one blank form is open at a time.
        if (ImmoToolUtils.selectPanel(tabTitle)) {
            return null;
        }

        // create new contact
        setButtonsEnabled(false);
        // Buttons are disabled before the task is returned and re-enabled only in its finished
        // step, so the returned task has to be executed.
        return new ImmoToolTask<ContactsEntryViewPanel>() {
            // task to create contact

            @Override
            protected ContactsEntryViewPanel executeTask() throws Exception {
                ContactsEntryViewPanel panel = new ContactsEntryViewPanel();
                // The panel is built off the event thread and receives no contact.
                panel.setContact(null);
                return panel;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCreateContactForm"), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsEntryViewPanel result) {
                super.succeeded(result);
                // Form tasks are started before the panel is shown.
                result.executeFormTasks();
                ImmoToolUtils.showPanel(result);
            }
        };
    }

    /**
     * Task to change group for the selected contacts.
     *
     * @param groupId the new group-id for the selected contacts
     * @return task to change the group for the selected contacts
     */
    public Task doChangeGroup(final long groupId) {
        // A non-positive id is a caller error and throws, unlike an empty selection, which just
        // returns null.
        if (groupId <= 0) {
            throw new IllegalArgumentException("invalid group-id!");
        }
        // Nothing selected: no question is asked and no task is created.
        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }
        // The question text is formatted with the number of selected rows.
        if (!ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyChangeGroup",
                resultTable.getSelectedRowCount()), this)) {
            return null;
        }
        // The pairs are read here on the calling thread, because a later search clears the model
        // and sorting can reorder the view while the task runs.
        final List<Long[]> entries = new ArrayList<Long[]>();
        for (int row : resultTable.getSelectedRows()) {
            // Converts view to model index. For example, after a sort the first visible row may be
            // model row 5, and its ids must come from row 5.
            row = resultTable.convertRowIndexToModel(row);
            long gId = resultTableModel.getGroupIdAt(row);
            long eId = resultTableModel.getEntryIdAt(row);
            entries.add(new Long[]{gId, eId});
        }
        setButtonsEnabled(false);
        // The task is titled with the change-group menu's injected text.
        return new ImmoToolTask<Integer>(actionGroupMenu.getText()) {
            // task to change group for the selected contact

            @Override
            protected Integer executeTask() throws Exception {
                int count = 0;
                for (Long[] entry : entries) {
                    // Entries already in the target group are skipped and not counted. For
                    // example, three selected rows with one already in that group return 2.
                    if (entry[0].equals(groupId)) {
                        continue;
                    }
                    setMessage("#" + entry[1]);
                    // Loads by the old group and entry id. A null result throws and ends the task,
                    // and entries handled earlier in the loop keep their new group.
                    ContactsEntry contact = ContactsEntry.load(entry[0], entry[1]);
                    if (contact == null) {
                        throw new Exception("Can't load entry #" + entry[1] + " from group #" + entry[0]);
                    } else {
                        // The contact is removed under its old group, then given the new group id
                        // and saved.
                        contact.remove();
                        contact.setGroupId(groupId);
                        contact.save();
                        count++;
                    }
                }
                // The count goes to succeeded, which only refreshes the table.
                return count;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantChangeGroup"), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Integer result) {
                // The refresh clears the table and runs a new search with the current form values,
                // so moved contacts appear under their new group name.
                super.succeeded(result);
                // refresh results
                ImmoToolUtils.executeTask(doSearch());
            }
        };
    }

    /**
     * Task to change status for the selected contacts.
     *
     * @param status the new status for the selected contacts
     * @return task to change the status for the selected contacts
     */
    public Task doChangeStatus(final String status) {
        // Only null is rejected; any other string is stored as the status without checking.
        if (status == null) {
            throw new IllegalArgumentException("invalid status!");
        }
        // Nothing selected: no question and no task.
        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }
        if (!ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyChangeStatus",
                resultTable.getSelectedRowCount()), this)) {
            return null;
        }
        // Pairs are taken in model order before the task starts, for the same reasons as in
        // doChangeGroup.
        final List<Long[]> entries = new ArrayList<Long[]>();
        for (int row : resultTable.getSelectedRows()) {
            row = resultTable.convertRowIndexToModel(row);
            long gId = resultTableModel.getGroupIdAt(row);
            long eId = resultTableModel.getEntryIdAt(row);
            entries.add(new Long[]{gId, eId});
        }
        setButtonsEnabled(false);
        // Titled with the change-status menu's injected text.
        return new ImmoToolTask<Integer>(actionStatusMenu.getText()) {
            // task to change status for the selected contact

            @Override
            protected Integer executeTask() throws Exception {
                int count = 0;
                // Unlike doChangeGroup, no entry is skipped. Each one is loaded and saved even if
                // it already has this status, so on success the count equals the number of
                // selected rows.
                for (Long[] entry : entries) {
                    setMessage("#" + entry[1]);
                    // A missing entry throws and ends the task. Entries saved earlier in the loop
                    // keep their new status.
                    ContactsEntry contact = ContactsEntry.load(entry[0], entry[1]);
                    if (contact == null) {
                        throw new Exception("Can't load entry #" + entry[1] + " from group #" + entry[0]);
                    } else {
                        contact.setStatus(status);
                        contact.save();
                        count++;
                    }
                }
                return count;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantChangeStatus"), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Integer result) {
                // Refreshes the table; with the status filter on "active", contacts just set to
                // inactive drop out of the list.
                super.succeeded(result);
                // refresh results
                ImmoToolUtils.executeTask(doSearch());
            }
        };
    }

    /**
     * Close this contacts tab.
     */
    @Action()
    public void doClose() {
        // Removes this tab by the same title getTabTitle returns.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * Export selected entries to a CSV, XLS or vCard file.
     *
     * @return export-task for selected contacts
     */
    @Action()
    public Task doExport() {
        // Nothing selected means no dialog and no task.
        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }
        // prepare dir for export-file
        final File exportFile;
        // May be null when no export location has been stored; the file name is then used without
        // a directory.
        File exportDir = ContactsPlugin.getLastExportLocation();

        // prepare list of contact-ids to be exported
        final List<Long[]> entries = new ArrayList<Long[]>();
        // Pairs are collected before the modal dialogs open, in model order.
        for (int row : resultTable.getSelectedRows()) {
            row = resultTable.convertRowIndexToModel(row);
            long gId = resultTableModel.getGroupIdAt(row);
            long eId = resultTableModel.getEntryIdAt(row);
            entries.add(new Long[]{gId, eId});
        }

        // show export-dialog
        ContactsEntryExportDialog exportDialog = new ContactsEntryExportDialog();
        // Group selection is hidden because the exported contacts come from the table selection.
        exportDialog.setGroupSelectionVisible(false);
        exportDialog.setVisible(true);
        // Only dialog status 2 continues; any other status returns null without exporting.
        if (exportDialog.getStatus() != 2) {
            return null;
        }

        // configure export action
        final boolean exportAsCsv = exportDialog.isCsvSelected();
        // The three format flags and the charset are copied into finals so the filter and the task
        // classes below can capture them.
        final boolean exportAsXls = exportDialog.isXlsSelected();
        final boolean exportAsVCard = exportDialog.isVCardSelected();
        final Charset selectedCharset = exportDialog.getSelectedCharset();
        // With no format chosen there is nothing to build, so an error is logged and null
        // returned.
        if (exportAsCsv == false && exportAsXls == false && exportAsVCard == false) {
            LOGGER.error("invalid export-format!");
            return null;
        }

        // display save-dialog to select export-file
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(resourceMap.getString("label.export"));
        fileChooser.setApproveButtonText(resourceMap.getString("label.export.approve"));
        String exportFileName = null;
        // The default file name comes from a resource formatted with the current time in
        // milliseconds. CSV takes precedence over vCard, and vCard over XLS.
        if (exportAsCsv) {
            exportFileName = resourceMap.getString("label.export.csvFile", System.currentTimeMillis());
        } else if (exportAsVCard) {
            exportFileName = resourceMap.getString("label.export.vcardFile", System.currentTimeMillis());
        } else if (exportAsXls) {
            exportFileName = resourceMap.getString("label.export.xlsFile", System.currentTimeMillis());
        }
        // With no stored directory the chooser gets a bare file name; otherwise the name is joined
        // to the stored directory's absolute path.
        if (exportDir == null) {
            fileChooser.setSelectedFile(new File(exportFileName));
        } else {
            fileChooser.setSelectedFile(new File(exportDir.getAbsolutePath() + File.separator + exportFileName));
        }
        fileChooser.setFileFilter(new FileFilter() {
            // file filter to select only CSV, XLS or vCard files

            @Override
            public boolean accept(File file) {
                // Directories stay visible so the user can navigate. Names are lowercased, so
                // "CONTACTS.CSV" matches a CSV export, and vCard accepts both .vcf and .vcard.
                return file.isDirectory()
                        || (exportAsCsv && file.getName().toLowerCase().endsWith(".csv"))
                        || (exportAsXls && file.getName().toLowerCase().endsWith(".xls"))
                        || (exportAsVCard && file.getName().toLowerCase().endsWith(".vcf"))
                        || (exportAsVCard && file.getName().toLowerCase().endsWith(".vcard"));
            }

            @Override
            public String getDescription() {
                String title = null;
                if (exportAsCsv) {
                    title = resourceMap.getString("label.filter.csv", "*.csv");
                } else if (exportAsXls) {
                    title = resourceMap.getString("label.filter.xls", "*.xls");
                } else if (exportAsVCard) {
                    title = resourceMap.getString("label.filter.vcard", "*.vcf, *.vcard");
                }
                return title;
            }
        });
        // Cancelling the save dialog returns null and leaves the stored export location unchanged.
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        // The chosen file is used as is, with no extension added. Its parent directory becomes the
        // next default export location.
        exportFile = fileChooser.getSelectedFile();

        // store export-directory
        ContactsPlugin.setLastExportLocation(exportFile.getAbsoluteFile().getParentFile());

        // create export-task
        ImmoToolTask task = null;
        // The task type follows the same format precedence as the file filter, CSV first. Each
        // subclass only supplies the contacts and the result dialogs.
        if (exportAsCsv) {
            task = new ContactsEntryExportCsvTask(exportFile, selectedCharset) {
                // CSV export task

                @Override
                protected ContactsEntry[] loadCsvObjects() throws ImmoToolException {
                    // Contacts are loaded inside the task from the captured pairs, not from the
                    // table.
                    return loadContacts(entries);
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportFile"), t);
                }

                @Override
                protected void succeeded(Long result) {
                    super.succeeded(result);
                    // The reported count is entries.size(), the number of selected pairs.
                    ImmoToolUtils.showMessageInfoDialog(
                            resourceMap.getString("message.exportSuccessful", entries.size(), exportFile.getAbsolutePath()));
                }
            };
        }
        else if (exportAsXls) {
            task = new ContactsEntryExportXlsTask(exportFile, selectedCharset) {
                // XLS export task

                @Override
                protected ContactsEntry[] loadXlsObjects() throws ImmoToolException {
                    return loadContacts(entries);
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportFile"), t);
                }

                @Override
                protected void succeeded(Long result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(
                            resourceMap.getString("message.exportSuccessful", entries.size(), exportFile.getAbsolutePath()));
                }
            };
        }
        else if (exportAsVCard) {
            task = new ContactsEntryExportVcardTask(exportFile, selectedCharset) {
                // vCard export task
                @Override
                protected ContactsEntry[] loadContacts() throws ImmoToolException {
                    // Qualified with the outer class because this anonymous class's own
                    // loadContacts() would otherwise hide the static method of the same name.
                    return ContactsEntryTablePanel.loadContacts(entries);
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportFile"), t);
                }

                @Override
                protected void succeeded(Long result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(
                            resourceMap.getString("message.exportSuccessful", entries.size(), exportFile.getAbsolutePath()));
                }
            };
        }
        // Not null here, because the no-format case already returned above.
        return task;
    }

    /**
     * Display help dialog about contacts.
     */
    @Action()
    public void doHelp() {
        // Opens the help page for the contacts entries topic.
        ImmoToolUtils.showHelpDialog("contacts.entries");
    }

    /**
     * Start task to search for matching contacts.
     *
     * @return task to search for existing contacts
     */
    @Action
    public Task doSearch() {

        // The model is cleared and the table disabled as soon as this method is called, before the
        // task runs. The returned task has to be executed, or the table stays disabled.
        resultTableModel.clear();
        resultTable.setEnabled(false);
        setButtonsEnabled(false);
        return new ImmoToolTask<Boolean>() {
            // search-task

            @Override
            protected Boolean executeTask() throws Exception {
                // Opened only when rows are found and closed in the finally block, so the group
                // lookups share one collection.
                Collection col = null;
                try {
                    // prepare group-filter
                    Long[] groupIds = null;
                    // Index 0 is the placeholder string, so only an index above 0 holds a
                    // ContactsGroupItem to filter by.
                    if (groupBox.getSelectedIndex() > 0) {
                        groupIds = new Long[]{((ContactsGroupItem) groupBox.getSelectedItem()).getGroupId()};
                    }

                    // prepare id-filter
                    List<String> parts = new ArrayList<String>();
                    Long[] ids = null;
                    // The edit must also be valid, so a value committed earlier but edited into
                    // invalid text is ignored. A typed 42 becomes Long 42, then "42", then ids
                    // {42}.
                    if (idField.getValue() != null && idField.isEditValid()) {
                        ids = new Long[]{Long.valueOf(idField.getValue().toString())};
                    }

                    // prepare person-name-filter
                    String personName = personNameField.getText().trim();
                    // Matches the text in either the first or the last name, comparing both sides
                    // upper-cased so case is ignored. escapeSql doubles single quotes, turning
                    // O'Neil into 'O''Neil' inside the quoted literal.
                    if (personName.trim().length() > 0) {
                        parts.add("(contains(upper-case($x/@"
                                + "PersonFirstName" + "),upper-case('" + StringEscapeUtils.escapeSql(personName) + "')) "
                                + "or contains(upper-case($x/@" + "PersonLastName" + "),upper-case('" + StringEscapeUtils.escapeSql(personName) + "')) "
                                + ")");
                    }

                    // prepare address-filter
                    String address = adressField.getText().trim();
                    // Matches the text in either the street or the street number attribute.
                    if(address.trim().length() > 0) {
                        parts.add("(contains(upper-case($x/@"
                                + "Street" + "),upper-case('" + StringEscapeUtils.escapeSql(address) + "')) "
                                + "or contains(upper-case($x/@" + "StreetNr" + "),upper-case('" + StringEscapeUtils.escapeSql(address) + "')) "
                                + ")");
                    }

                    // prepare company-filter
                    String companyName = companyNameField.getText().trim();
                    // A single attribute, so this clause carries no inner parentheses; the join
                    // below still wraps it.
                    if (companyName.trim().length() > 0) {
                        parts.add("contains(upper-case($x/@" + "CompanyName"
                                + "),upper-case('" + StringEscapeUtils.escapeSql(companyName) + "'))");
                    }

                    // prepare contact-values-filter
                    String contactPart = contactField.getText().trim();
                    // Matches the text in any of eight person and company fax, mail, mobile and
                    // phone attributes.
                    if (contactPart.trim().length() > 0) {
                        parts.add("(contains(upper-case($x/@"
                                + "PersonFax" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "PersonMail" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "PersonMobilePhone" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "PersonPhone" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "CompanyFax" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "CompanyMail" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "CompanyMobilePhone" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + "or contains(upper-case($x/@" + "CompanyPhone" + "),upper-case('" + StringEscapeUtils.escapeSql(contactPart) + "')) "
                                + ")");
                    }

                    // prepare status-filter
                    String status = (String) statusBox.getSelectedItem();
                    // "active" also accepts entries that have no status at all, while "inactive"
                    // needs the exact value. The null item adds no clause. Both refer to a $status
                    // variable, not an attribute of $x.
                    if ("active".equals(status)) {
                        parts.add("not($status) or $status='active'");
                    } else if ("inactive".equals(status)) {
                        parts.add("$status='inactive'");
                    }

                    // prepare search-query
                    StringBuilder query = new StringBuilder();
                    // Each part is wrapped in parentheses and joined with "and". Parts A and B
                    // become "(A) and (B)"; with no parts the query is an empty string.
                    if (!parts.isEmpty()) {
                        for (int i = 0; i < parts.size(); i++) {
                            if (i > 0) {
                                query.append(" and ");
                            }
                            query.append("(").append(parts.get(i)).append(")");
                        }
                    }

                    // search for matching contacts
                    ContactsEntry.Row[] rows = ContactsEntry.loadRows(ids, groupIds, query.toString(), null);
                    // ids and groupIds stay null when their filters are unset. The collection is
                    // opened only when at least one row comes back.
                    if (rows != null && rows.length > 0) {
                        col = ContactsPluginUtils.openPluginCollection("");
                        // Caches group names by id so each group is loaded once per search. For
                        // example, 50 rows spread over 2 groups cause 2 group loads.
                        Map<Long, String> groups = new HashMap<Long, String>();
                        for (ContactsEntry.Row row : rows) {
                            ContactsGroup group = null;
                            String groupName;
                            // Rows with a non-positive group get the "unknown" label, which is not
                            // cached.
                            if (row.group <= 0) {
                                groupName = resourceMap.getString("label.unknown");
                            } else if (groups.containsKey(row.group)) {
                                groupName = groups.get(row.group);
                            } else {
                                // Loads through the shared collection and stores the name under
                                // the group's own id, which later rows with the same group id then
                                // read.
                                group = ContactsGroup.load(row.group, col);
                                groupName = group.getName();
                                groups.put(group.getId(), groupName);
                            }
                            // Each row is added to the model together with its resolved group
                            // name.
                            resultTableModel.addContactsEntry(row, groupName);
                        }
                    }
                    // The task reports true whenever no exception escaped, even with zero rows.
                    return true;
                } finally {
                    ImmoToolDbUtils.close(col);
                }
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSearchContacts"), t);
            }

            @Override
            protected void finished() {
                // Runs after success and after failure, so the table and buttons come back either
                // way.
                super.finished();
                // finally restore components
                resultTable.setEnabled(true);
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // The count is the table's row count after the search, formatted as an integer and
                // added to the result title; packAll then fits the columns to the new content.
                resultLabel.setTitle(resourceMap.getString("resultLabel.title") + " / "
                        + resourceMap.getString("message.resultCount", NumberFormat.getIntegerInstance().format(resultTable.getRowCount())));
                resultTable.packAll();
            }
        };
    }

    /**
     * Remove all selected contacts.
     *
     * @return task to delete all selected contacts
     */
    @Action
    public Task doRemove() {
        // Nothing selected means no question and no task.
        if (resultTable.getSelectedRowCount() < 1) {
            return null;
        }
        // The question text includes the number of selected rows.
        if (!ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyDeleteContacts",
                resultTable.getSelectedRowCount()), this)) {
            return null;
        }

        // prepare list of selected contacts
        final List<Long[]> entries = new ArrayList<Long[]>();
        // Pairs are taken in model order before the task starts, because the refresh afterwards
        // clears the model.
        for (int row : resultTable.getSelectedRows()) {
            row = resultTable.convertRowIndexToModel(row);
            long gId = resultTableModel.getGroupIdAt(row);
            long eId = resultTableModel.getEntryIdAt(row);
            entries.add(new Long[]{gId, eId});
        }

        // prepare and return delete-task
        setButtonsEnabled(false);
        return new ImmoToolTask<Boolean>() {
            // delete-task

            @Override
            protected Boolean executeTask() throws Exception {
                // A missing entry throws and stops the loop, but contacts removed earlier in the
                // list stay removed.
                for (Long[] entry : entries) {
                    ContactsEntry contact = ContactsEntry.load(entry[0], entry[1]);
                    if (contact == null) {
                        throw new Exception("could not load entry #" + entry[1] + " from group #" + entry[0]);
                    } else {
                        contact.remove();
                    }
                }
                return true;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveContacts"), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // The refresh runs only on success, so after a failure the table still shows
                // removed contacts until the next search.
                ImmoToolUtils.executeTask(doSearch());
            }
        };
    }

    /**
     * Open all selected contacts or display currently selected one.
     */
    @Action
    public void doView() {
        // Nothing selected: nothing opens.
        if (resultTable.getSelectedRowCount() < 1) {
            return;
        }
        // Caps the count at 10. For example, 25 selected rows give count 10, and the question asks
        // about 10 contacts.
        int count = resultTable.getSelectedRowCount() < 10 ? resultTable.getSelectedRowCount() : 10;

        // check if more than one contact should be opened
        if (count > 1) {
            // Asking only when more than one contact will open keeps the single double-click case
            // free of prompts.
            if (!ImmoToolUtils.showQuestionDialog(
                    resourceMap.getString("question.openMultipleObjects", count), this)) {
                return;
            }
        }

        // open contacts
        int itemNr = 0;
        for (int row : resultTable.getSelectedRows()) {
            row = resultTable.convertRowIndexToModel(row);
            final long gId = resultTableModel.getGroupIdAt(row);
            final long eId = resultTableModel.getEntryIdAt(row);
            final String tabTitle = ContactsEntryViewPanel.getInstanceTabTitle(eId);

            // select specific contact panel, if only one contact should be opened
            if (count == 1 && ImmoToolUtils.selectPanel(tabTitle)) {
                return;
            }
            // With several, already open contacts are skipped without counting toward the limit.
            // For example, with 25 selected and 3 already open, up to 10 new tabs still open.
            if (count > 1 && ImmoToolUtils.hasPanel(tabTitle)) {
                continue;
            }

            // create task to open selected contact
            ImmoToolUtils.executeTask(new ImmoToolTask<ContactsEntryViewPanel>() {
                // task to open contact

                @Override
                protected ContactsEntryViewPanel executeTask() throws Exception {
                    // Each contact gets its own task. Loading uses the ids captured before the
                    // loop moves on, and a missing contact fails only that task.
                    ContactsEntry contact = ContactsEntry.load(gId, eId);
                    if (contact == null) {
                        throw new Exception("could not load entry #" + eId + " from group #" + gId);
                    }
                    ContactsEntryViewPanel panel = new ContactsEntryViewPanel();
                    panel.setContact(contact);
                    // Passes true only when a single contact is opened.
                    ImmoToolUtils.showPanel(panel, (count == 1));
                    return panel;
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCreateContactForm"), t);
                }

                @Override
                protected void succeeded(ContactsEntryViewPanel result) {
                    super.succeeded(result);
                    // start form-tasks for opened panel
                    if (result != null) {
                        // Form tasks start only once a panel exists.
                        result.executeFormTasks();
                    }
                }
            });

            itemNr++;
            // itemNr counts launched tasks, so the loop stops after the tenth even if more rows
            // are selected.
            if (itemNr >= 10) {
                // abort to open more than 10 contacts
                return;
            }
        }
    }

    /**
     * Return current tab title (usefull to (un)select contacts tab).
     *
     * @return tab title
     */
    public static String getInstanceTabTitle() {
        // Static so the tab can be found by title without an instance; it reads a fresh resource
        // map on each call.
        return ImmoToolUtils.getResourceMap(ContactsEntryTablePanel.class).getString("tabTitle");
    }

    /**
     * Return the info text of this tab.
     *
     * @return tab info
     */
    public String getTabInfo() {
        // Reads the "tabInfo" resource of this panel.
        return resourceMap.getString("tabInfo");
    }

    /**
     * Return the title of this tab.
     *
     * @return tab title
     */
    public String getTabTitle() {
        // Delegates to the static method so the instance title and the title used for lookup by
        // other code match.
        return getInstanceTabTitle();
    }

    /**
     * Load available contacts by group- and contact-id's.
     *
     * @param list list of group- and contact-id's
     * @return available contacts
     */
    private static ContactsEntry[] loadContacts(final List<Long[]> list) {
        // A pair whose load throws is logged and skipped, so the array can be shorter than the
        // list, and export keeps going past that contact.
        List<ContactsEntry> con = new ArrayList<ContactsEntry>();
        for (Long[] entry : list) {
            try {
                con.add(ContactsEntry.load(entry[0], entry[1]));
            } catch (Exception e) {
                LOGGER.warn("Can't load contact #" + entry[1] + " from group #" + entry[0]);
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
        return con.toArray(new ContactsEntry[con.size()]);
    }

    /**
     * Load and display available contacts groups.
     *
     * @throws ImmoToolDbException if available groups can't be loaded
     */
    public void loadGroups() throws ImmoToolDbException {
        // The selection is cleared before the items are removed; the first item added afterwards,
        // the "all" placeholder, then becomes the selection.
        groupBox.setSelectedIndex(-1);
        groupBox.removeAllItems();
        // The placeholder at index 0 is why doSearch checks for an index above 0 and why the loop
        // below starts at 1.
        groupBox.addItem(" [ " + resourceMap.getString("label.group.all") + " ] ");
        ContactsGroupItem.load(groupBox);
        // The submenu is rebuilt from scratch, so calling loadGroups again replaces the old group
        // items instead of adding duplicates.
        actionGroupMenu.removeAll();
        for (int i = 1; i < groupBox.getItemCount(); i++) {
            // Each menu item captures its own group item, so its listener passes that group's id
            // to doChangeGroup.
            final ContactsGroupItem item = (ContactsGroupItem) groupBox.getItemAt(i);
            final JMenuItem groupMenuItem = new JMenuItem(item.getGroupName());
            groupMenuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // As with the status items, a null task means no selection or a declined
                    // question, and a non-null task runs inside an ImmoToolTaskDialog.
                    final ImmoToolTask task = (ImmoToolTask) doChangeGroup(item.getGroupId());
                    if (task == null) {
                        return;
                    }
                    final ImmoToolTaskDialog dialog = new ImmoToolTaskDialog();
                    dialog.addTask(task);
                    dialog.execute();
                }
            });
            actionGroupMenu.add(groupMenuItem);
        }
    }

    /**
     * Start search-task.
     */
    public void refreshTab() {
        // Starts a search with the current form values.
        ImmoToolUtils.executeTask(doSearch());
    }

    /**
     * Set enabled/disabled state for all toolbar buttons.
     *
     * @param enabled enable button, if <b>true</b>, else disable button
     */
    private void setButtonsEnabled(boolean enabled) {
        // Only add, search and action change; close and help stay usable while a task runs.
        addButton.setEnabled(enabled);
        searchButton.setEnabled(enabled);

        // When enabling, the action button follows the selection again, the same rule as the
        // table's selection listener.
        if (!enabled) {
            actionButton.setEnabled(false);
        } else {
            actionButton.setEnabled(resultTable.getSelectedRow() >= 0);
        }
    }

    /**
     * Initialize components on this panel.
     */
    private void initComponents() {
        // Creates every component field, which build later dereferences, so this must run before
        // any other setup.
        titleLabel = ImmoToolUtils.createHead1Separator("");
        searchButton = new JButton();
        addButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        formPanel = new JPanel();
        resultLabel = ImmoToolUtils.createHead2Separator("");
        resultTableScroller = new JScrollPane();
        resultTable = new JXTable();

        //======== this ========
        setName("Form");

        //---- titleLabel ----
        titleLabel.setName("titleLabel");
        // The literal title is only a placeholder next to the component name that resources are
        // injected by.
        titleLabel.setTitle("titleLabel");

        //---- searchButton ----
        searchButton.setText("doSearch");
        // The text "doSearch" doubles as the action key that build passes to actionMap.get.
        searchButton.setName("searchButton");

        //---- addButton ----
        addButton.setText("doAdd");
        // "doAdd" is the action key for this button.
        addButton.setName("addButton");

        //---- actionButton ----
        actionButton.setText("doAction");
        // "doAction" is the action key; the action opens the popup below this button.
        actionButton.setName("actionButton");

        //---- helpButton ----
        helpButton.setText("doHelp");
        // "doHelp" is the action key for this button.
        helpButton.setName("helpButton");

        //---- closeButton ----
        closeButton.setText("doClose");
        // "doClose" is the action key for this button.
        closeButton.setName("closeButton");

        //======== formPanel ========
        formPanel.setName("formPanel");

        // Gaps of 0 to 706 by 0 to 41 give the empty panel a preferred size of 706 by 41 before
        // buildFormPanel adds the fields.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup()
                .addGap(0, 706, Short.MAX_VALUE)
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup()
                .addGap(0, 41, Short.MAX_VALUE)
        );

        //---- resultLabel ----
        resultLabel.setName("resultLabel");
        resultLabel.setTitle("resultLabel");

        //======== resultTableScroller ========
        resultTableScroller.setName("resultTableScroller");

        //---- resultTable ----
        resultTable.setColumnControlVisible(true);
        // The table sits in the scroll pane's viewport, so its header and scroll bars come from
        // the scroller.
        resultTable.setName("resultTable");
        resultTableScroller.setViewportView(resultTable);

        // Horizontally, the title grows in front of the five buttons, and the form, result label
        // and scroller span the full width. Vertically, the header row and form take their
        // preferred heights, and only the scroller grows, from a preferred 274.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(resultLabel, GroupLayout.DEFAULT_SIZE, 706, Short.MAX_VALUE)
                        .addComponent(formPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(searchButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(addButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(actionButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(helpButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(closeButton))
                        .addComponent(resultTableScroller, GroupLayout.DEFAULT_SIZE, 706, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(closeButton)
                            .addComponent(helpButton)
                            .addComponent(actionButton)
                            .addComponent(addButton)
                            .addComponent(searchButton))
                        .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(resultLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(resultTableScroller, GroupLayout.DEFAULT_SIZE, 274, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }

    /**
     * Status renderer for the status-box.
     */
    private final class StatusRenderer extends JLabel implements ListCellRenderer {

        /**
         * Opaque so the background set for selected and unselected rows is actually painted.
         */
        public StatusRenderer() {
            super();
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            // Copies the list's own selection colors, so the box looks like the default renderer.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            // Status strings go through ContactsEntry.writeStatus with a leading space. Any other
            // value, such as the null first item, shows the bracketed "all" label.
            if (value instanceof String) {
                setText(" " + ContactsEntry.writeStatus((String) value));
            } else {
                setText(" [ " + resourceMap.getString("label.status.all") + " ]");
            }
            return this;
        }
    }
    /**
     * These fields are assigned in initComponents and read throughout build, the listeners and the
     * tasks.
     */
    private JButton actionButton;
    private JButton addButton;
    private JButton closeButton;
    private JPanel formPanel;
    private JButton helpButton;
    private JXTitledSeparator resultLabel;
    private JXTable resultTable;
    private JScrollPane resultTableScroller;
    private JButton searchButton;
    private JXTitledSeparator titleLabel;
}
