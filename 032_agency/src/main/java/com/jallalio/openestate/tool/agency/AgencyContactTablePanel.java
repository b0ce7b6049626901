/*
 * Provides a Swing tab that searches the agency's contact persons, lists them in a sortable table,
 * and opens or deletes the selected ones. The constructor builds the widgets and wires table
 * clicks, the popup menu and the buttons to the @Action methods. doSearch reads the form, turns
 * the filled fields and the estate-relation filter into XPath conditions, and fills the table
 * model from a background task. The isSearching flag and setButtonsEnabled keep the user from
 * starting a second search or a removal while one is running. doRemove deletes contacts one at a
 * time and offers a replacement contact when a contact still has estates.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskContainer;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.QuickTableExport;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * A {@link ImmoToolTabPanel} which lists all contact persons in the agency.
 */
public class AgencyContactTablePanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(AgencyContactTablePanel.class);
    /**
     * The filter constants match the item positions in personFilterBox: index 0 is the empty
     * choice (no filter), 1 keeps contacts linked to an estate, and 2 keeps contacts without one.
     */
    private static final int FILTER_CONTACTS_WITH_ESTATE = 1;
    private static final int FILTER_CONTACTS_WITHOUT_ESTATE = 2;
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    private JFormattedTextField personIdField;
    private JTextField personNameField;
    private JTextField personAdressField;
    private JTextField personMailField;
    private JComboBox personFilterBox;
    private AgencyContactTableModel resultTableModel;
    private JPopupMenu actionsMenu;
    /**
     * Set when doSearch starts and cleared in its finished callback, so that pressing Enter in a
     * form field doesn't start a second search while one is running.
     */
    private boolean isSearching = false;

    /** Creates new panel.*/
    public AgencyContactTablePanel() {
        build();
    }

    /** Build the static GUI components.*/
    private void build() {

        // get shortcuts
        actionMap = ImmoToolUtils.getActionMap(AgencyContactTablePanel.class, this);
        // The action and resource maps are fetched first because buildFormPanel and the menu setup
        // below read labels and actions from them.
        resourceMap = ImmoToolUtils.getResourceMap(AgencyContactTablePanel.class);

        // init GUI form
        initComponents();
        // initComponents must run before this call, because it creates formPanel, which the form
        // builder fills.
        buildFormPanel();
        resourceMap.injectComponents(this);

        // initialize actions menu
        actionsMenu = new JPopupMenu();
        // The popup holds the same view and remove actions for the right-click menu and the action
        // button, so both act on the current table selection.
        actionsMenu.add(new JMenuItem(actionMap.get("doView")));
        actionsMenu.add(new JMenuItem(actionMap.get("doRemove")));

        // connect table model
        resultTableModel = new AgencyContactTableModel();
        // The table is sortable, so view rows differ from model rows; every lookup by row goes
        // through convertRowIndexToModel.
        resultTable.setModel(resultTableModel);
        resultTable.setSortable(true);
        resultTable.setColumnControl(QuickTableExport.createColumnControl(resultTable));
        ImmoToolUtils.configureTable(resultTable);
        resultTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent event) {
                // A left double-click opens the selected contacts in the same way as the view
                // action, including the confirmation when several rows are selected.
                if (event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2) {
                    doView();
                } else if (event.getButton() == MouseEvent.BUTTON3 && event.getClickCount() == 1) {
                    // select the current row, if no selection
                    if (resultTable.getSelectedRow() < 0) {
                        // A right-click with nothing selected selects the row under the pointer
                        // first, so the menu has a target; a click below the last row returns
                        // without showing the menu. If rows are already selected, that selection
                        // stays even when the click lands on another row.
                        int selectedRow = resultTable.rowAtPoint(event.getPoint());
                        if (selectedRow < 0) {
                            return;
                        }
                        resultTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                    }
                    // open the actions menu
                    actionsMenu.show(resultTable, resultTable.getMousePosition().x, resultTable.getMousePosition().y);
                }
            }
        });
        resultTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent event) {
                // The action button is enabled only while at least one row is selected, because
                // every entry in its menu needs a selection.
                actionButton.setEnabled((resultTable.getSelectedRow() >= 0));
            }
        });

        // connect buttons with actions
        closeButton.setAction(actionMap.get(closeButton.getText()));
        createButton.setAction(actionMap.get(createButton.getText()));
        searchButton.setAction(actionMap.get(searchButton.getText()));
        helpButton.setAction(actionMap.get(helpButton.getText()));
        actionButton.setAction(actionMap.get(actionButton.getText()));
        // Nothing is selected yet, so the action button starts disabled.
        actionButton.setEnabled(false);
    }

    /** Init search form builder.*/
    private void buildFormPanel() {
        // initialize key listeners
        KeyAdapter searchKeyListener = new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent event) {
                // Enter in any search field starts a search unless one is already running; the key
                // listener is shared by all four text fields.
                if (event.getKeyCode() == KeyEvent.VK_ENTER && !isSearching) {
                    // show search
                    ImmoToolUtils.executeTask(doSearch());
                }
            }
        };
        // initialize ID field
        personIdField = new JFormattedTextField(NumberFormat.getIntegerInstance());
        // The component names let resourceMap.injectComponents find the fields, which are created
        // here and not in initComponents.
        personIdField.setName("personIdField");
        personIdField.addKeyListener(searchKeyListener);
        personIdField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                // reset field value if not valid
                if (!personIdField.isEditValid()) {
                    // Text that does not parse as an integer is cleared when the field loses
                    // focus, so the search never sees a half-typed ID; doSearch also checks
                    // isEditValid before it reads the value.
                    personIdField.setValue(null);
                }
            }
        });
        // initialize name field
        personNameField = new JTextField();
        personNameField.setName("personNameField");
        personNameField.addKeyListener(searchKeyListener);
        // initialize adress field
        personAdressField = new JTextField();
        personAdressField.setName("personAdressField");
        personAdressField.addKeyListener(searchKeyListener);
        // initialize e-mail field
        personMailField = new JTextField();
        personMailField.setName("personMailField");
        personMailField.addKeyListener(searchKeyListener);
        // initialize filter box
        personFilterBox = new JComboBox(new String[]{
                    " " + resourceMap.getString("label.personFilterBox.empty"),
                    " " + resourceMap.getString("label.personFilterBox.contactsWithEstateRelation"),
                    " " + resourceMap.getString("label.personFilterBox.contactsWithoutEstateRelation")});
        personFilterBox.setName("personFilterBox");
        // build form builder
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 20dlu, 3dlu, right:pref, 3dlu, 20dlu:grow, 3dlu, right:pref, 3dlu, 20dlu:grow", formPanel);
        builder.append(resourceMap.getString("label.personIdField"), personIdField);
        builder.append(resourceMap.getString("label.personNameField"), personNameField);
        builder.append(resourceMap.getString("label.personMailField"), personMailField);
        builder.nextLine();
        // On the second row an empty label and an empty JLabel fill the narrow ID slot, so the
        // address lines up under the name and the filter under the e-mail.
        builder.append(" ", new JLabel(""));
        builder.append(resourceMap.getString("label.personAdressField"), personAdressField);
        builder.append(resourceMap.getString("label.personFilterBox"), personFilterBox);
        builder.nextLine();
        // Components are added after the panel is laid out, so it is revalidated and repainted to
        // show them.
        formPanel.revalidate();
        formPanel.repaint();
    }

    @Action
    public void doAction() {
        // Does nothing without a selection, otherwise shows the actions popup just below the
        // action button, at its height.
        if (resultTable.getSelectedRowCount() < 1) {
            return;
        }
        actionsMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    @Action
    public void doClose() {
        // The panel is closed by its tab title, which comes from the resource map.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    @Action
    public void doCreate() {
        // refuse to open a second 'create contact' panel
        if (ImmoToolUtils.selectPanel(AgencyContactViewPanel.getInstanceTabTitle(null))) {
            return;
        }
        // open new contact view
        ImmoToolUtils.showPanel(new AgencyContactViewPanel());
    }

    @Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("agency.contacts");
    }

    @Action
    public void doRemove() {
        if (resultTable.getSelectedRowCount() < 1) {
            return;
        }
        // get selected contact IDs
        final List<Long> contactIds = new ArrayList<Long>();
        // The IDs are collected before the confirmation dialog and the background task, so later
        // sorting or a new selection can't change which contacts are removed.
        for (int selectedRow : resultTable.getSelectedRows()) {
            // read contact ID
            int idx = resultTable.convertRowIndexToModel(selectedRow);
            contactIds.add(resultTableModel.getContactIdAt(idx));
        }
        // ask user: are you sure?
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteContact"), AgencyContactTablePanel.this)) {
            return;
        }
        // The buttons stay disabled until the task's finished callback runs, whether it succeeds
        // or fails.
        setButtonsEnabled(false);
        // remove all contacts
        ImmoToolTaskDialog.execute(new ImmoToolTaskContainer(resourceMap.getString("doRemove.Action.text")) {

            // Counts only the contacts actually removed; it is reset to 0 when the task starts, so
            // the success message shows the removed number and not the number selected.
            private int count = -1;

            @Override
            protected Boolean executeTask() throws Exception {
                count = 0;
                for (Long contactId : contactIds) {
                    // get contact
                    AgencyContact contact = AgencyContact.loadContact(contactId);
                    // contact not found?
                    if (contact == null) {
                        // A contact deleted in the meantime is logged and skipped, so the rest of
                        // the batch still runs.
                        LOGGER.warn("contact #" + contactId + " not found!");
                        continue;
                    }
                    setMessage("#" + contact.getIdNr());
                    // contact has relations? => ask how to relate
                    final Long[] estateIds = AgencyContact.loadEstateIds(contactId);
                    // A contact still linked to estates is removed only after the user picks a
                    // replacement contact to take over those estates.
                    if (estateIds.length > 0) {
                        AgencyContactDialog d = new AgencyContactDialog(ImmoToolApp.getApplication().getMainFrame()) {

                            @Override
                            protected boolean loadContactToSelection(AgencyContact.Row record) {
                                // The replacement list leaves out every contact in this batch, so
                                // estates are never moved to a contact that is about to be removed
                                // as well.
                                return !contactIds.contains(record.id);
                            }
                        };
                        d.setMessage(resourceMap.getString("message.newContactBeforeDelete", contact.writePersonFullName(), estateIds.length));
                        d.load();
                        d.setVisible(true);
                        // no replacement contact was confirmed?
                        if (d.getStatus() != 2) {
                            setMessage(resourceMap.getString("error.contactHasEstateRelations", estateIds.length));
                            // skip this one!
                            continue;
                        }
                        // assign to new contact
                        add(new AgencyEstateContactTask(estateIds, d.getContactId()));
                    }
                    // remove the contact
                    AgencyContact.removeContact(contactId);
                    count++;
                }
                // The result of the container's own executeTask becomes the task's result, and
                // succeeded acts on it only when it is TRUE.
                return super.executeTask();
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantDeleteContact"), throwable);
            }

            @Override
            protected void finished() {
                super.finished();
                // The buttons are enabled again whatever the outcome, which also restores the
                // action button based on the current selection.
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // The table is refreshed and the removed count shown only for a TRUE result; any
                // other result ends without a new search.
                if (!Boolean.TRUE.equals(result)) {
                    return;
                }
                // trigger new search -> refresh UI
                ImmoToolUtils.executeTask(doSearch());
                ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.contactsDeleted", count), AgencyContactTablePanel.this);
            }
        });
    }

    @Action
    public Task doSearch() {

        // These changes run on the calling thread before the task is returned: the table is hidden
        // and emptied and the buttons disabled, and finished reverses all of it.
        isSearching = true;
        resultTable.setVisible(false);
        resultTableModel.clear();
        setButtonsEnabled(false);

        return new ImmoToolTask<Integer>() {

            @Override
            protected Integer executeTask() throws Exception {

                // The filter index is read inside the task, so it reflects the combo box when the
                // task runs.
                int filterIdx = personFilterBox.getSelectedIndex();

                // open plugin collection
                Collection col = null;
                try {
                    // The collection is opened here and closed in the finally block, so it is
                    // released on every return path, including the early return of 0.
                    col = AgencyPluginUtils.openPluginCollection("");

                    // prepare the contact list to filter by relation status
                    List<Long> estateContactIds = new ArrayList<Long>();
                    // The estate IDs are needed only when one of the two relation filters is
                    // selected; for the empty choice this query is skipped.
                    if (filterIdx == FILTER_CONTACTS_WITHOUT_ESTATE || filterIdx == FILTER_CONTACTS_WITH_ESTATE) {
                        // search all estate relations to collect their contact IDs
                        String query = "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n"
                                + "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
                                + "for $x in xmldb:xcollection( 'ImmoTool/OpenEstate-Agency/estates' )/openestate:Estate\n"
                                + "let $ContactId := $x/@ContactId\n"
                                + "return <result ContactId=\"{$ContactId}\"/>";
                        // The query returns one result element per estate, holding that estate's
                        // ContactId attribute; estates with no contact give an empty value, which
                        // the loop skips.
                        ResourceSet resources = ImmoToolDbUtils.executeXQuery(col, query);
                        for (long idx = 0; idx < resources.getSize(); idx++) {
                            XMLResource contact = (XMLResource) resources.getResource(idx);
                            String rawResource = contact.getContentAsDOM().getAttributes().getNamedItem("ContactId").getNodeValue();
                            if (rawResource == null || rawResource.trim().length() == 0) {
                                continue;
                            }
                            // extract contact ID from resource name
                            String[] rawParts = rawResource.split("\\.");
                            Long contactId = Long.valueOf(rawParts[rawParts.length - 1]);
                            if (contactId != null && !estateContactIds.contains(contactId)) {
                                estateContactIds.add(contactId);
                            }
                        }
                        // perhaps no relations were found?
                        if (filterIdx == FILTER_CONTACTS_WITH_ESTATE && estateContactIds.isEmpty()) {
                            return 0; // no result was found!
                        }
                    }

                    // prepare single search parameters
                    Long[] personIds = null;
                    // The ID is used only when the field holds a valid parsed value; it becomes a
                    // one-element array passed to the loader apart from the XPath conditions.
                    if (personIdField.getValue() != null && personIdField.isEditValid()) {
                        personIds = new Long[]{Long.valueOf(personIdField.getValue().toString())};
                    }

                    // prepare search parameters by XPath conditions
                    List<String> conditions = new ArrayList<String>();

                    // search by name
                    String searchFulltext = personNameField.getText().trim();
                    // The name text matches first or last name as a case-insensitive substring,
                    // since both sides are upper-cased. escapeSql doubles single quotes, which
                    // XQuery reads as a literal quote inside the single-quoted string.
                    if (searchFulltext.trim().length() > 0) {
                        conditions.add(
                                "(" + "contains(upper-case($x/@PersonFirstName),upper-case('" + StringEscapeUtils.escapeSql(searchFulltext) + "')) "
                                + "or contains(upper-case($x/@" + "PersonLastName" + "),upper-case('" + StringEscapeUtils.escapeSql(searchFulltext) + "')) "
                                + ")");
                    }

                    // search by address
                    String searchAdress = personAdressField.getText().trim();
                    // The address text matches a substring of either the street or the street
                    // number.
                    if (searchAdress.trim().length() > 0) {
                        conditions.add(
                                "(" + "contains(upper-case($x/@Street),upper-case('" + StringEscapeUtils.escapeSql(searchAdress) + "')) "
                                + "or contains(upper-case($x/@" + "StreetNr" + "),upper-case('" + StringEscapeUtils.escapeSql(searchAdress) + "')) "
                                + ")");
                    }

                    // search by mail
                    String searchMail = personMailField.getText().trim();
                    if (searchMail.trim().length() > 0) {
                        conditions.add(
                                "(" + "contains(upper-case($x/@PersonMail),upper-case('" + StringEscapeUtils.escapeSql(searchMail) + "')) "
                                + ")");
                    }

                    // perhaps we don't have to search all persons
                    if (filterIdx == FILTER_CONTACTS_WITHOUT_ESTATE || filterIdx == FILTER_CONTACTS_WITH_ESTATE) {
                        // Each linked contact becomes a comparison on $doc. For IDs 3 and 7,
                        // "with" gives $doc='AgentContact.3.xml' or $doc='AgentContact.7.xml', and
                        // "without" gives the != forms joined by and. The joiner is added only
                        // when exprWhere already holds text, so the expression never starts with
                        // one.
                        StringBuilder exprWhere = new StringBuilder();
                        for (Long contactId : estateContactIds) {
                            String condition = "";
                            if (filterIdx == FILTER_CONTACTS_WITHOUT_ESTATE) {
                                if (exprWhere.length() > 0) {
                                    condition += "\n  and ";
                                }
                                condition += "$doc!='AgentContact." + contactId + ".xml'";
                            } else {
                                if (filterIdx == FILTER_CONTACTS_WITH_ESTATE) {
                                    if (exprWhere.length() > 0) {
                                        condition += "\n  or ";
                                    }
                                    condition += "$doc='AgentContact." + contactId + ".xml'";
                                }
                            }
                            if (condition.trim().length() > 0) {
                                exprWhere.append(condition);
                            }
                        }
                        // perhaps we have an empty list with valid estate relations?
                        if (exprWhere.length() > 0) {
                            conditions.add(exprWhere.toString());
                        }
                    }
                    // combine conditions
                    StringBuilder condition = new StringBuilder();
                    // Each condition is wrapped in parentheses and joined with " and ", so the
                    // or-chains inside a condition keep their grouping. With no conditions an
                    // empty string is passed, and only the ID, if any, narrows the result.
                    if (!conditions.isEmpty()) {
                        for (int i = 0; i < conditions.size(); i++) {
                            if (i > 0) {
                                condition.append(" and ");
                            }
                            condition.append("(").append(conditions.get(i)).append(")");
                        }
                    }

                    // execute search
                    AgencyContact.Row[] result = AgencyContact.loadContactRows(personIds, condition.toString(), null);
                    // A null result is treated like an empty one, and the returned count is the
                    // table model's row count after the rows are added.
                    if (result != null) {
                        for (AgencyContact.Row resultRecord : result) {
                            resultTableModel.addContact(resultRecord);
                        }
                    }
                    return resultTableModel.getRowCount();
                } finally {
                    ImmoToolDbUtils.close(col);
                }
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                // On failure only a status message is set; finished still runs, so the buttons and
                // the table come back.
                setMessage(resourceMap.getString("error.cantSearchContacts"));
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
                resultTable.setVisible(true);
                // The flag is cleared last, after the table is visible again, so a new
                // Enter-triggered search can start only once the UI is back.
                isSearching = false;
            }

            @Override
            protected void succeeded(Integer count) {
                super.succeeded(count);
                // The result header shows the base title plus the count formatted for the default
                // locale, and packAll sizes the columns to the new rows.
                resultLabel.setTitle(
                        resourceMap.getString("resultLabel.title") + " / "
                        + resourceMap.getString("message.resultCount", NumberFormat.getIntegerInstance().format(count)));
                resultTable.packAll();
            }
        };

    }

    @Action
    public void doView() {
        if (resultTable.getSelectedRowCount() < 1) {
            return;
        }
        // At most 10 contacts are opened at once. With 15 selected, maxCount is 10: the question
        // names 10 and the loop stops after opening the first 10 in view order.
        int maxCount = (resultTable.getSelectedRowCount() < 10 ? resultTable.getSelectedRowCount() : 10);
        if (maxCount > 1) {
            if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.openMultipleObjects", maxCount), AgencyContactTablePanel.this)) {
                return;
            }
        }
        int count = 0;
        for (int selectedRow : resultTable.getSelectedRows()) {
            // read contact ID
            int idx = resultTable.convertRowIndexToModel(selectedRow);
            long contactId = resultTableModel.getContactIdAt(idx);
            // open contact view
            ImmoToolUtils.executeTask(new AgencyContactViewTask(contactId, maxCount == 1));
            count++;
            if (count >= 10) {
                break;
            }
        }
    }

    /**
     * This is static, so the tab title can be read without creating the panel; getTabTitle returns
     * the same value.
     */
    public static String getInstanceTabTitle() {
        ResourceMap map = ImmoToolUtils.getResourceMap(AgencyContactTablePanel.class);
        return map.getString("tabTitle");
    }

    @Override
    public String getTabInfo() {
        return resourceMap.getString("tabInfo");
    }

    @Override
    public String getTabTitle() {
        return getInstanceTabTitle();
    }

    @Override
    public void refreshTab() {
        // Refreshing the tab re-runs the search with the current form values.
        ImmoToolUtils.executeTask(doSearch());
    }

    /** Enable/disable search panel.*/
    private void setButtonsEnabled(boolean enabled) {
        createButton.setEnabled(enabled);
        searchButton.setEnabled(enabled);
        // The help and close buttons are never touched here. When enabling, the action button
        // follows the selection, as the selection listener does.
        if (!enabled) {
            actionButton.setEnabled(false);
        } else {
            actionButton.setEnabled(resultTable.getSelectedRow() >= 0);
        }
    }

    private void initComponents() {

        titleLabel = ImmoToolUtils.createHead1Separator("");
        searchButton = new JButton();
        createButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        formPanel = new JPanel();
        resultLabel = ImmoToolUtils.createHead2Separator("");
        resultScroller = new JScrollPane();
        resultTable = new JXTable();

        // The names link each component to its entries in the resource map; the button texts are
        // action keys, not shown labels, until the actions are attached in build.
        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle("titleLabel"); // NOI18N

        searchButton.setText("doSearch"); // NOI18N
        searchButton.setName("searchButton"); // NOI18N

        createButton.setText("doCreate"); // NOI18N
        createButton.setName("createButton"); // NOI18N

        actionButton.setText("doAction"); // NOI18N
        actionButton.setName("actionButton"); // NOI18N

        helpButton.setText("doHelp"); // NOI18N
        // The help and close buttons start disabled here; build later attaches their actions.
        helpButton.setEnabled(false);
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setText("doClose"); // NOI18N
        closeButton.setEnabled(false);
        closeButton.setName("closeButton"); // NOI18N

        formPanel.setName("formPanel"); // NOI18N

        // This GroupLayout reserves the form area at 866 by 39 pixels; buildFormPanel then hands
        // formPanel to the form builder, which fills it with the search fields.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 866, Short.MAX_VALUE)
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 39, Short.MAX_VALUE)
        );

        resultLabel.setName("resultLabel"); // NOI18N
        resultLabel.setTitle("resultLabel"); // NOI18N

        resultScroller.setName("resultScroller"); // NOI18N

        // The column control is shown, and build replaces it with one from QuickTableExport.
        resultTable.setColumnControlVisible(true);
        resultTable.setName("resultTable"); // NOI18N
        resultScroller.setViewportView(resultTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the title and the buttons share one row above the full-width form, result
        // header and table; only the table scroller grows vertically.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(resultScroller, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE)
                    .addComponent(formPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(searchButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(createButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton))
                    .addComponent(resultLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 866, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(actionButton)
                        .addComponent(createButton)
                        .addComponent(searchButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(resultLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultScroller, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * These components are created in initComponents and used by both the layout and the action
     * methods.
     */
    private JButton actionButton;
    private JButton closeButton;
    private JButton createButton;
    private JPanel formPanel;
    private JButton helpButton;
    private JXTitledSeparator resultLabel;
    private JScrollPane resultScroller;
    private JXTable resultTable;
    private JButton searchButton;
    private JXTitledSeparator titleLabel;
}
