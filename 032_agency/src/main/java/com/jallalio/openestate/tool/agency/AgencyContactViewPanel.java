/*
 * Shows one agency contact in a tab for viewing and editing: address fields in a JAdressPanel,
 * free-text notes, and a sortable table of the estates linked to the contact. build assembles the
 * widgets, popup menus and key bindings once. loadContact then fills them from a contact, loads
 * its estates, and scans every stored contact id to find the neighbours used by the previous/next
 * buttons. The save, copy, remove and navigation actions return tasks that store or load data and
 * call loadContact again. Buttons are disabled while a task runs and re-enabled in its finished
 * hook; setButtonsEnabled reads modifiedContact and the neighbour ids, so it must run only after
 * loadContact.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskContainer;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JAdressPanel;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Form to show or edit agency contacts.
 *
 */
public class AgencyContactViewPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(AgencyContactViewPanel.class);
    /**
     * Actions of this panel, looked up by name for the popup menus and the key bindings.
     */
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    /**
     * Tracks edits of the notes field; isTabModified combines it with the address panel's own
     * modification flag.
     */
    private ModificationHandler modifications;
    // edited contact
    private AgencyContact modifiedContact = null;
    /**
     * True while the panel holds a contact without a stored id; copy and remove do nothing then.
     * Successful submit, copy or navigation sets it to false.
     */
    private boolean newContact = false;
    /**
     * Nearest stored contact number above the current one, found by loadContact; 0 means there is
     * none, and the next button stays disabled.
     */
    private long nextContactId = 0L;
    /**
     * Nearest stored contact number below the current one; 0 means there is none, and the previous
     * button stays disabled.
     */
    private long prevContactId = 0L;
    private JAdressPanel personAdressPanel;
    private RTextArea personNotesField;
    /**
     * Model behind estateTable; it is cleared and refilled on every loadContact.
     */
    private AgencyEstateTableModel estateTableModel;
    /**
     * Popup opened under actionButton, holding the copy, remove and print-notes actions.
     */
    private JPopupMenu actionsMenu;
    /**
     * Popup for the estate table, opened from estateActionButton or by a right click; it holds the
     * show-estate action and the status submenu.
     */
    private JPopupMenu estateActionsMenu;

    /**
     * Opens the panel for a new, unsaved contact.
     */
    public AgencyContactViewPanel() {
        this(null);
    }

    /**
     * A null contact or one without an id counts as new, and a fresh AgencyContact is loaded
     * instead. New inputs are initialised, while existing ones are validated so their state shows
     * at once. setButtonsEnabled comes last because it reads the neighbour ids that loadContact
     * has just computed.
     */
    public AgencyContactViewPanel(AgencyContact contact) {
        build();
        newContact = contact == null || contact.getId() == null;
        loadContact(newContact ? new AgencyContact() : contact);
        if (newContact) {
            personAdressPanel.initInputs();
        } else {
            personAdressPanel.validateInputs();
        }
        setButtonsEnabled(true);
    }

    /**
     * Order matters here. initComponents creates and names the widgets, the address panel then
     * replaces the placeholder layout of the person tab, and the notes tab is appended as the
     * third tab. injectComponents runs after all names are set, so resource texts reach the new
     * components too.
     */
    private void build() {
        modifications = ImmoToolUtils.createModificationHandler();
        actionMap = ImmoToolUtils.getActionMap(AgencyContactViewPanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(AgencyContactViewPanel.class);
        initComponents();

        // create person adress panel
        buildAdressPanel();

        // set tab titles
        tabPanel.setTitleAt(0, resourceMap.getString("label.tab.person"));
        tabPanel.setTitleAt(1, resourceMap.getString("label.tab.estates"));
        tabPanel.add(resourceMap.getString("label.tab.notes"),
                buildDescriptionPanel());

        resourceMap.injectComponents(this);

        // create menu for estate status
        final String[] statusList = AgencyEstate.getStatusList();
        JMenu statusMenu = new JMenu();
        statusMenu.setName("estateActionStatusMenu");
        for (String state : statusList) {
            JMenuItem statusItem = new JMenuItem(AgencyEstate.writeStatus(state));
            final String status = state;
            statusItem.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doChangeEstateStatus(status);
                }
            });
            statusMenu.add(statusItem);
        }
        // The submenu gets its text from the resource map through its name
        // "estateActionStatusMenu".
        resourceMap.injectComponent(statusMenu);

        estateActionsMenu = new JPopupMenu();
        estateActionsMenu.add(actionMap.get("doShowEstate"));
        estateActionsMenu.add(statusMenu);

        actionsMenu = new JPopupMenu();
        actionsMenu.add(new JMenuItem(actionMap.get("doCopy")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));
        actionsMenu.addSeparator();
        actionsMenu.add(new JMenuItem(actionMap.get("doPrintNotes")));


        // assign keyboard shortcuts for navigation
        getActionMap().put("doViewNext", actionMap.get("doViewNext"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_UP"), "doViewNext");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed RIGHT"), "doViewNext");
        getActionMap().put("doViewPrevious", actionMap.get("doViewPrevious"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_DOWN"), "doViewPrevious");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed LEFT"), "doViewPrevious");

        // mac users need tabs at top
        if (SystemUtils.IS_OS_MAC_OSX) {
            tabPanel.setTabPlacement(JTabbedPane.TOP);
        }

        // create table of estates
        estateTableModel = new AgencyEstateTableModel();
        estateTable.setModel(estateTableModel);
        estateTable.setSortable(true);
        estateTable.getColumnExt(14).setVisible(false);
        estateTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        estateTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A left double click opens the selected estate. A single right click keeps any
                // existing selection; only when nothing is selected does it select the row under
                // the pointer, and it shows no menu if the pointer is over no row. The menu then
                // acts on the selection.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    ImmoToolUtils.executeTask(doShowEstate());
                } else if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
                    //create context menu or...
                    //select row for contextual operation
                    if (estateTable.getSelectedRow() < 0) {
                        int selectedRow = estateTable.rowAtPoint(e.getPoint());
                        if (selectedRow < 0) {
                            return;
                        }
                        estateTable.getSelectionModel().setSelectionInterval(
                                selectedRow, selectedRow);
                    }
                    estateActionsMenu.show(estateTable,
                            estateTable.getMousePosition().x,
                            estateTable.getMousePosition().y);
                }
            }
        });
        // Enter in the table opens the selected estate, like a double click.
        estateTable.getActionMap().put("doShowEstate", actionMap.get("doShowEstate"));
        estateTable.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "doShowEstate");
        // Replaces the table's column control with one built by QuickTableExport for this table.
        estateTable.setColumnControl(QuickTableExport.createColumnControl(estateTable));
        ImmoToolUtils.configureTable(estateTable);
    }

    /**
     * The anonymous subclass overrides init to register validation on the name, mail and phone
     * fields. The person tab drops its generated GroupLayout for a BorderLayout holding the panel
     * in a borderless scroller.
     */
    private void buildAdressPanel() {
        personAdressPanel = new JAdressPanel() {

            protected void init() {
                registerValidation(personFirstNameField);
                registerValidation(personLastNameField);
                registerValidation(personMailField);
                registerValidation(personPhoneField);
            }
        };
        JScrollPane scroller = new JScrollPane(personAdressPanel);
        scroller.setBorder(Borders.EMPTY);
        personPanel.setBorder(Borders.DIALOG);
        personPanel.setLayout(new BorderLayout());
        personPanel.add(scroller, BorderLayout.CENTER);
        personPanel.revalidate();
        personPanel.repaint();
    }

    /**
     * Builds the notes tab: a titled separator above a word-wrapping text area. When the text area
     * has a popup menu, a print item is added to it so notes can be printed from the context menu
     * as well.
     */
    private JPanel buildDescriptionPanel() {
        final JXTitledSeparator descriptionLabel = ImmoToolUtils.createHead2Separator("notesTitleLabel");
        descriptionLabel.setName("notesTitleLabel");
        descriptionLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

        personNotesField = new RTextArea();
        personNotesField.setName("personNotesField");
        personNotesField.setLineWrap(true);
        personNotesField.setWrapStyleWord(true);
        if (personNotesField.getPopupMenu() != null) {
            personNotesField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
        }

        JScrollPane scroll = new JScrollPane(personNotesField);
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(11, 13, 11, 13));
        panel.add(descriptionLabel, BorderLayout.NORTH);
        panel.add(scroll, BorderLayout.CENTER);
        panel.revalidate();
        panel.repaint();
        return panel;
    }

    /**
     * A null, zero or negative id gives the "new" title; any other id is formatted into the edit
     * title. Tabs are found by this title, for example when doClose removes the panel, so two
     * panels for the same id share a title.
     */
    public static String getInstanceTabTitle(Long id) {
        if (id == null || id <= 0L) {
            return ImmoToolUtils.getResourceMap(AgencyContactViewPanel.class).getString(
                    "tabTitle.new");
        } else {
            return ImmoToolUtils.getResourceMap(AgencyContactViewPanel.class).getString(
                    "tabTitle.edit", id);
        }
    }

    /**
     * Joins the full name and the address with "<br>" separators; a new contact shows the generic
     * text instead.
     */
    public String getTabInfo() {
        if (!newContact && modifiedContact != null) {
            StringBuilder buf = new StringBuilder();
            buf.append(modifiedContact.writePersonFullName());
            buf.append("<br>");
            buf.append(modifiedContact.writeFullAdress("<br>"));
            return buf.toString();
        } else {
            return resourceMap.getString("tabInfo.new");
        }
    }

    /**
     * Takes the part of the id after its last dot as the number. For example, an id ending in
     * ".42" yields 42 and the edit title for 42. A last part that is not numeric makes
     * Long.valueOf throw NumberFormatException.
     */
    public String getTabTitle() {
        if (newContact) {
            return AgencyContactViewPanel.getInstanceTabTitle(null);
        } else {
            String[] tokens = modifiedContact.getId().split("\\.");
            return AgencyContactViewPanel.getInstanceTabTitle(Long.valueOf(
                    tokens[tokens.length - 1]));
        }
    }

    /**
     * True if either the notes or any address input differs from what was last loaded.
     */
    @Override
    public boolean isTabModified() {
        return modifications.isModified() || personAdressPanel.isModifiedInput();
    }

    /**
     * The neighbour ids and the estate table are reset first, so values from the previous contact
     * never survive a reload. Selecting tab 0 matters because the estates tab may be disabled
     * next.
     */
    private void loadContact(AgencyContact contact) {
        nextContactId = 0L;
        prevContactId = 0L;
        estateTableModel.clear();
        modifiedContact = contact;
        tabPanel.setSelectedIndex(0);
        // A null or blank id means an unsaved contact: no estates, no neighbours, empty notes, and
        // the estates tab cannot be opened.
        if (modifiedContact.getId() == null || modifiedContact.getId().trim().length() == 0) {
            tabPanel.setEnabledAt(1, false);
            titleLabel.setTitle(resourceMap.getString("label.newContact"));
            personNotesField.setText("");
        } else {
            // load general contact attributes
            Long idNr = modifiedContact.getIdNr();
            tabPanel.setEnabledAt(1, true);
            personNotesField.setText(modifiedContact.getNotes());
            personNotesField.setCaretPosition(0);
            // load estates
            try {
                titleLabel.setTitle(resourceMap.getString("label.editContact", idNr));
                // If loading the estates fails, the error is logged and the panel still opens.
                // Rows added before the failure stay in the table.
                AgencyEstate.Row[] estates = AgencyContact.loadEstateRows(idNr);
                if (estates != null && estates.length > 0) {
                    for (AgencyEstate.Row estate : estates) {
                        estateTableModel.addEstate(estate);
                    }
                }
            } catch (Exception ex) {
                LOGGER.error("could not load connected estates!");
                LOGGER.error("> for contact: " + contact.getId());
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
            // load ids of previous and next entry
            Collection col = null;
            try {
                col = AgencyPluginUtils.openPluginCollection("/contacts");
                // The query returns one row element per stored contact, carrying that contact's
                // id.
                String query = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n" +
                        "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                        "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/contacts')/openestate:AgentContact\n" +
                        "return <row id=\"{$x/@Id}\" />";
                ResourceSet resultSet = ImmoToolDbUtils.executeXQuery(col, query);
                for (long i = 0; i < resultSet.getSize(); i++) {
                    try {
                        XMLResource resource = (XMLResource) resultSet.getResource(i);
                        Node resourceNode = resource.getContentAsDOM();
                        // Each contact number is the part after the first dot of its id. Next is
                        // the smallest number above idNr, and previous is the largest below it.
                        // Example: with idNr 5 and ids numbered 2, 7, 4, 9, next becomes 7 (9 is
                        // not less than 7) and previous moves from 2 to 4. A row whose id can't be
                        // parsed is skipped with a warning.
                        Long id = Long.valueOf(resourceNode.getAttributes().getNamedItem("id").getNodeValue().split("\\.")[1]);
                        if (id > idNr && (id < nextContactId || nextContactId <= 0L)) {
                            nextContactId = id;
                        }
                        if (id < idNr && (id > prevContactId || prevContactId <= 0L)) {
                            prevContactId = id;
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't extract id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            } catch (Exception ex) {
                // Any failure of the whole query disables navigation by resetting both neighbours
                // to 0. The collection is closed in every case.
                nextContactId = 0L;
                prevContactId = 0L;
                LOGGER.warn("Can't load previous and next entry!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                ImmoToolDbUtils.close(col);
            }
        }

        // load person attributes
        personAdressPanel.loadAdress(contact);

        // clear modifications
        modifications.putValue(personNotesField);

        // update estate table title
        estateTableTitleLabel.setTitle(resourceMap.getString("estateTableTitleLabel.title") + " / " +
                resourceMap.getString("message.resultCount",
                NumberFormat.getIntegerInstance().format(estateTable.getRowCount())));
    }

    /**
     * Only stored contacts can be refreshed. The contact is reloaded by its number inside a task.
     * Buttons are disabled before the task starts and re-enabled in finished, whether it succeeded
     * or failed.
     */
    public void refreshTab() {
        if (!newContact && modifiedContact != null) {
            ImmoToolTask task = new ImmoToolTask<Boolean>() {

                @Override
                protected Boolean executeTask() throws Exception {
                    loadContact(AgencyContact.loadContact(
                            modifiedContact.getIdNr()));
                    return true;
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(
                            resourceMap.getString("error.cantRefresh"), t);
                }

                @Override
                protected void finished() {
                    setButtonsEnabled(true);
                }
            };
            setButtonsEnabled(false);
            ImmoToolUtils.executeTask(task);
        }
    }

    /**
     * Delegates to doSubmit, so it returns null when the address inputs are invalid and no save
     * runs.
     */
    public ImmoToolTask saveModifications() {
        return (ImmoToolTask) doSubmit();
    }

    /**
     * Submit, close and action buttons follow the flag alone. Next and previous also need a
     * positive contact number and a neighbour found by loadContact. The help button is never
     * touched.
     */
    private void setButtonsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
        actionButton.setEnabled(enabled);
        nextButton.setEnabled(enabled && modifiedContact.getIdNr() > 0L && nextContactId > 0L);
        prevButton.setEnabled(enabled && modifiedContact.getIdNr() > 0L && prevContactId > 0L);
    }

    /**
     * Opens the actions popup directly below the button; the y offset is the button's height.
     */
    @Action
    public void doAction() {
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    @Action
    public void doClose() {
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * Selected view rows are mapped to model rows because sorting reorders the view. Their estate
     * ids are collected before the confirmation dialog, and nothing happens when no row is
     * selected or the user declines.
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
        if (!ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyChangeEstateStatus",
                AgencyEstate.writeStatus(status)), this)) {
            return;
        }
        setButtonsEnabled(false);
        Long[] estateIds = estateIdList.toArray(new Long[estateIdList.size()]);
        ImmoToolTaskDialog.execute(new AgencyEstateStatusTask(estateIds, status) {

            {
                setTitle(resourceMap.getString("estateActionStatusMenu.text"));
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantChangeEstateStatus"), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean value) {
                super.succeeded(value);
                if (!Boolean.TRUE.equals(value)) {
                    return;
                }

                // Only a result of TRUE updates the table. The status text is written into model
                // column 13 of the rows selected at that moment, in place, without reloading the
                // estates.
                for (int row : estateTable.getSelectedRows()) {
                    row = estateTable.convertRowIndexToModel(row);
                    estateTableModel.setValueAt(AgencyEstate.writeStatus(status), row, 13);
                }
            }
        });
    }

    /**
     * Does nothing for a new contact or invalid inputs. Unlike doSubmit, buttons stay enabled
     * while the task runs.
     */
    @Action
    public Task doCopy() {
        if (newContact) {
            return null;
        }

        // check subject contact
        personAdressPanel.validateInputs();
        if (!personAdressPanel.isValidInput()) {
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.invalidPerson"), this);
            return null;
        }

        return new ImmoToolTask<Boolean>(resourceMap.getString("doCopy.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // The form is written into modifiedContact and its id is cleared before
                // storeContact. loadContact then shows that same object, with whatever id the
                // store left on it.
                personAdressPanel.saveAdress(modifiedContact);
                modifiedContact.setNotes(personNotesField.getText().trim());
                modifiedContact.setId(null);
                AgencyContact.storeContact(modifiedContact);
                loadContact(modifiedContact);
                return true;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantSavePerson"), t.getLocalizedMessage());
            }

            @Override
            protected void succeeded(Boolean value) {
                super.succeeded(value);
                newContact = false;
                ImmoToolUtils.updateTabs();
            }
        };
    }

    @Action
    public void doHelp() {
        // Opens the help page registered under this key.
        ImmoToolUtils.showHelpDialog("agency.contacts.form");
    }

    @Action
    public void doEstateAction() {
        // Opens the estate popup directly below its button, like doAction.
        estateActionsMenu.show(estateActionButton, 0, estateActionButton.getSize().height);
    }

    @Action
    public void doPrintNotes() {
        // Printing errors are logged and shown in a dialog, never rethrown.
        try {
            ImmoToolUtils.print(personNotesField);
        } catch (Exception ex) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", ex);
        }
    }

    /**
     * Does nothing for a new contact or when the user declines. The contact number is captured
     * before the task, so the task works on that number even if the panel later shows another
     * contact.
     */
    @Action
    public Task doRemove() {
        if (newContact) {
            return null;
        }
        final long contactId = modifiedContact.getIdNr();
        if (!ImmoToolUtils.showQuestionDialog(
                resourceMap.getString("question.reallyDeleteContact", contactId), this)) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTaskContainer(resourceMap.getString("doRemove.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // load contact
                AgencyContact contact = AgencyContact.loadContact(contactId);
                if (contact == null) {
                    throw new Exception("Can't find contact #" + contactId + "!");
                }

                // load associated estates
                Long[] estateIds = AgencyContact.loadEstateIds(contactId);
                // When estates still reference the contact, a selection dialog offers every other
                // contact, because its own row is filtered out. Any status other than 2 ends the
                // task with result false and a message, and the contact is not removed.
                if (estateIds.length > 0) {
                    AgencyContactDialog dialog = new AgencyContactDialog(
                            ImmoToolApp.getApplication().getMainFrame()) {

                        @Override
                        protected boolean loadContactToSelection(AgencyContact.Row row) {
                            return row.id != contactId;
                        }
                    };
                    dialog.setMessage(resourceMap.getString("message.newContactBeforeDelete",
                            contact.writePersonFullName(), estateIds.length));
                    dialog.load();
                    dialog.setVisible(true);
                    if (dialog.getStatus() != 2) {
                        setMessage(resourceMap.getString("error.contactHasEstateRelations",
                                estateIds.length));
                        return false;
                    }

                    // store new contact for estates
                    add(new AgencyEstateContactTask(estateIds, dialog.getContactId()));
                }

                // remove old contact
                AgencyContact.removeContact(contactId);

                return super.executeTask();
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantDeleteContact", contactId), t);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean value) {
                super.succeeded(value);
                if (!Boolean.TRUE.equals(value)) {
                    return;
                }
                // The tab is closed only when the container reports TRUE.
                ImmoToolUtils.removePanel(getTabTitle(), true);
            }
        };
    }

    @Action
    public Task doShowEstate() {
        // Returns null when nothing is selected. Otherwise the first selected view row is mapped
        // to the model to find its estate id. Double click, Enter and the estate popup all use
        // this.
        int selectedRow = estateTable.getSelectedRow();
        if (selectedRow < 0) {
            return null;
        }
        selectedRow = estateTable.convertRowIndexToModel(selectedRow);
        return new AgencyEstateViewTask(estateTableModel.getEstateIdAt(selectedRow).longValue());
    }

    /**
     * Validates first and returns null with an error message on invalid input. Otherwise it
     * disables the buttons and returns an unstarted task for the caller to execute.
     */
    @Action
    public Task doSubmit() {
        // check contact
        personAdressPanel.validateInputs();
        if (!personAdressPanel.isValidInput()) {
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.invalidPerson"), this);
            return null;
        }


        setButtonsEnabled(false);
        return new ImmoToolTask<Boolean>(resourceMap.getString("doSubmit.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // save contact
                personAdressPanel.saveAdress(modifiedContact);
                modifiedContact.setNotes(personNotesField.getText().trim());
                AgencyContact.storeContact(modifiedContact);

                // update dialog
                loadContact(modifiedContact);
                return true;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantSavePerson"), t.getLocalizedMessage());
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean value) {
                super.succeeded(value);
                newContact = false;
                // The tabs are refreshed because a new contact's tab title and info change once it
                // is stored.
                ImmoToolUtils.updateTabs();
            }
        };
    }

    @Action
    public Task doViewNext() {
        // Without a next neighbour, or when checkForModifications returns false, no task is
        // created and the contact stays unchanged.
        if (nextContactId <= 0L) {
            return null;
        }
        if (!checkForModifications()) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<AgencyContact>() {

            @Override
            protected AgencyContact executeTask() throws Exception {
                // load next contact
                AgencyContact contact = AgencyContact.loadContact(nextContactId);
                if (contact == null) {
                    throw new Exception("Contact #" + nextContactId + " not found!");
                }

                // show contact
                loadContact(contact);
                return contact;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(AgencyContact contact) {
                super.succeeded(contact);
                newContact = false;
                ImmoToolUtils.updateTabs();
                // Focus returns to the panel so the panel-level navigation shortcuts keep working.
                AgencyContactViewPanel.this.requestFocus();
            }
        };
    }

    @Action
    public Task doViewPrevious() {
        // Mirror of doViewNext, using prevContactId; no task is created when there is no previous
        // neighbour or checkForModifications returns false.
        if (prevContactId <= 0L) {
            return null;
        }
        if (!checkForModifications()) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<AgencyContact>() {

            @Override
            protected AgencyContact executeTask() throws Exception {
                // load previous contact
                AgencyContact contact = AgencyContact.loadContact(prevContactId);
                if (contact == null) {
                    throw new Exception("Contact #" + prevContactId + " not found!");
                }

                // show contact
                loadContact(contact);
                return contact;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(AgencyContact contact) {
                super.succeeded(contact);
                newContact = false;
                ImmoToolUtils.updateTabs();
                AgencyContactViewPanel.this.requestFocus();
            }
        };
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = ImmoToolUtils.createHead1Separator("");
        prevButton = new JButton();
        nextButton = new JButton();
        submitButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        tabPanel = new JTabbedPane();
        personPanel = new JPanel();
        estatePanel = new JPanel();
        estateTableTitleLabel = ImmoToolUtils.createHead2Separator("");
        estateActionButton = new JButton();
        estateTableScroller = new JScrollPane();
        estateTable = new JXTable();

        setName("Form"); // NOI18N

        titleLabel.setName("titleLabel"); // NOI18N

        // This local map shadows the field but is looked up for the same class and instance, so
        // the buttons get the same actions.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(AgencyContactViewPanel.class, this);
        prevButton.setAction(actionMap.get("doViewPrevious")); // NOI18N
        prevButton.setName("prevButton"); // NOI18N

        nextButton.setAction(actionMap.get("doViewNext")); // NOI18N
        nextButton.setName("nextButton"); // NOI18N

        submitButton.setAction(actionMap.get("doSubmit")); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        actionButton.setAction(actionMap.get("doAction")); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        helpButton.setAction(actionMap.get("doHelp")); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setAction(actionMap.get("doClose")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        // Default tab placement; build moves the tabs to the top on Mac OS X.
        tabPanel.setTabPlacement(JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        personPanel.setName("personPanel"); // NOI18N

        // Placeholder layout only; buildAdressPanel swaps it for a BorderLayout.
        GroupLayout personPanelLayout = new GroupLayout(personPanel);
        personPanel.setLayout(personPanelLayout);
        personPanelLayout.setHorizontalGroup(
            personPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 593, Short.MAX_VALUE)
        );
        personPanelLayout.setVerticalGroup(
            personPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 401, Short.MAX_VALUE)
        );

        tabPanel.addTab("person", personPanel); // NOI18N

        estatePanel.setName("estatePanel"); // NOI18N

        estateTableTitleLabel.setName("estateTableTitleLabel"); // NOI18N

        estateActionButton.setAction(actionMap.get("doEstateAction")); // NOI18N
        estateActionButton.setName("estateActionButton"); // NOI18N

        estateTableScroller.setName("estateTableScroller"); // NOI18N

        // Empty placeholder model; build replaces it with an AgencyEstateTableModel.
        estateTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        estateTable.setColumnControlVisible(true);
        estateTable.setName("estateTable"); // NOI18N
        estateTableScroller.setViewportView(estateTable);

        GroupLayout estatePanelLayout = new GroupLayout(estatePanel);
        estatePanel.setLayout(estatePanelLayout);
        estatePanelLayout.setHorizontalGroup(
            estatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, estatePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(estatePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(estateTableScroller, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 569, Short.MAX_VALUE)
                    .addGroup(estatePanelLayout.createSequentialGroup()
                        .addComponent(estateTableTitleLabel, GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(estateActionButton)))
                .addContainerGap())
        );
        estatePanelLayout.setVerticalGroup(
            estatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(estatePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(estatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(estateActionButton)
                    .addComponent(estateTableTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(estateTableScroller, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabPanel.addTab("estates", estatePanel); // NOI18N

        GroupLayout mainLayout = new GroupLayout(this);
        this.setLayout(mainLayout);
        mainLayout.setHorizontalGroup(
            mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tabPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                    .addGroup(mainLayout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prevButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nextButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        mainLayout.setVerticalGroup(
            mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(actionButton)
                        .addComponent(submitButton)
                        .addComponent(nextButton))
                    .addComponent(prevButton)
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabPanel, GroupLayout.DEFAULT_SIZE, 408, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Injects resources by component name; build injects again once the notes tab and menus
        // exist.
        org.jdesktop.application.Application.getInstance().getContext().getResourceMap(AgencyContactViewPanel.class).injectComponents(this);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton actionButton;
    private JButton closeButton;
    private JButton estateActionButton;
    private JPanel estatePanel;
    private JXTable estateTable;
    private JScrollPane estateTableScroller;
    private JXTitledSeparator estateTableTitleLabel;
    private JButton helpButton;
    private JButton nextButton;
    private JPanel personPanel;
    private JButton prevButton;
    private JButton submitButton;
    private JTabbedPane tabPanel;
    private JXTitledSeparator titleLabel;
    // End of variables declaration//GEN-END:variables
}
