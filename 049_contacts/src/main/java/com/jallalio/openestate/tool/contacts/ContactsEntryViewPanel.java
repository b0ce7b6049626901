/*
 * Shows one contact in a tabbed editor and writes edits back through background tasks. The
 * address, details and notes tabs and any plugin tabs are all ContactsEntryViewAddonPanel forms.
 * The outer panel never touches contact fields itself: it loops over the tabs, calling load from
 * setContact, then validateForm and isFormValid before saving, then each form's save, the entry's
 * own save, and saveFinished. setContact also scans the contacts collection for the neighbouring
 * ids that the next and previous actions jump to. The id fields decide which buttons are enabled,
 * what the tab title is, and whether submit creates or updates a record.
 */
package com.jallalio.openestate.tool.contacts;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JAdressPanel;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTitledSeparator;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * <p>
 * This is a tab-panel which offers a form that can be used to show and
 * edit informations about a contact.
 * </p>
 *
 */
public class ContactsEntryViewPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(ContactsEntryViewPanel.class);
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    private AdressPanel adressPanel;
    private DetailsPanel detailsPanel;
    private NotesPanel notesPanel;
    private JPopupMenu contactActionMenu;
    /**
     * Plugin panels returned by ContactsEntryViewAddonPanel.getUsablePanels, in the order their
     * tabs were added.
     */
    private List<ContactsEntryViewAddonPanel> entryAddonPanels;
    /**
     * Id of the loaded contact. A value of 0 means the form holds a new, unsaved contact, so
     * doSubmit creates a record and the copy, remove, export and navigation actions do nothing.
     */
    private long contactId = 0;
    /**
     * Group of the loaded contact; together with contactId it is the key passed to
     * ContactsEntry.load. It is 0 when nothing stored is loaded.
     */
    private long groupId = 0;
    /**
     * Text returned by getTabInfo for a stored contact: the person's full name followed by the
     * address lines, joined with <br>. It is null when no contact is loaded.
     */
    private String contactInfo = null;
    /**
     * Neighbour keys found by setContact. The next contact is the one with the smallest id above
     * contactId and the previous one has the largest id below it; each is stored with the group it
     * lives in. A value of 0 means there is no neighbour, which disables the matching button.
     */
    private long nextContactId = 0;
    private long nextGroupId = 0;
    private long prevContactId = 0;
    private long prevGroupId = 0;
    private JButton actionButton;
    private JButton closeButton;
    private JButton helpButton;
    private JButton nextButton;
    private JButton prevButton;
    private JButton submitButton;
    private JTabbedPane tabPanel;
    private JXTitledSeparator titleLabel;

    /**
     * <p>
     * Creates a new <code>ContactsEntryViewPanel</code> object.
     * </p>
     */
    public ContactsEntryViewPanel() {
        build();
    }

    /**
     * Assembles the panel in a fixed order. The generated layout comes first, because the tab pane
     * and buttons must exist before tabs are added and before setButtonsEnabled reads them. Then
     * come the address and details tabs, any plugin tabs, and the notes tab last. Every tab starts
     * disabled and is switched on later by setContact.
     */
    private void build() {
        // load resources and/or actions
        actionMap = ImmoToolUtils.getActionMap(ContactsEntryViewPanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsEntryViewPanel.class);
        
        // build gui-components
        initComponents();
        resourceMap.injectComponents(this);
        
        // create address panel
        adressPanel = new AdressPanel();
        // The address and details forms sit inside scroll panes, which is why every loop over the
        // tabs unwraps a JScrollPane to reach the form inside. A unit increment of 20 pixels makes
        // wheel scrolling move faster than the default.
        JScrollPane adressPane = new JScrollPane(adressPanel);
        adressPane.setBorder(Borders.EMPTY);
        adressPane.getHorizontalScrollBar().setUnitIncrement(20);
        adressPane.getVerticalScrollBar().setUnitIncrement(20);
        tabPanel.addTab(adressPanel.getTitle(), adressPane);
        // Resources are injected into each sub-panel after it is built, so the texts keyed by its
        // component names reach its children as well.
        resourceMap.injectComponents(adressPanel);
        
        // create details panel
        detailsPanel = new DetailsPanel();
        JScrollPane detailsPane = new JScrollPane(detailsPanel);
        detailsPane.setBorder(Borders.EMPTY);
        detailsPane.getHorizontalScrollBar().setUnitIncrement(20);
        detailsPane.getVerticalScrollBar().setUnitIncrement(20);
        tabPanel.addTab(detailsPanel.getTitle(), detailsPane);
        resourceMap.injectComponents(detailsPanel);
        
        // create plugin panels
        entryAddonPanels = new ArrayList<ContactsEntryViewAddonPanel>();
        // A failure while loading plugin panels is only logged. Panels added before the exception
        // keep their tabs, later ones are skipped, and the built-in tabs still work.
        try {
            for (ContactsEntryViewAddonPanel p : ContactsEntryViewAddonPanel.getUsablePanels()) {
                entryAddonPanels.add(p);
                tabPanel.addTab(p.getTitle(), p);
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load addon-panels!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        
        // create notes panel
        notesPanel = new NotesPanel();
        // The notes panel is added without a scroll pane because it wraps its own text area in
        // one.
        tabPanel.addTab(notesPanel.getTitle(), notesPanel);
        resourceMap.injectComponents(notesPanel);
        
        // disable all form tabs
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (c instanceof ContactsEntryViewAddonPanel) {
                tabPanel.setEnabledAt(i, false);
            }
        }
        
        // create action-menu
        contactActionMenu = new JPopupMenu();
        contactActionMenu.setName("contactActionMenu");
        contactActionMenu.add(new JMenuItem(actionMap.get("doCopy")));
        contactActionMenu.add(new JMenuItem(actionMap.get("doRemove")));
        contactActionMenu.addSeparator();
        contactActionMenu.add(new JMenuItem(actionMap.get("doSaveVcard")));
        contactActionMenu.add(new JMenuItem(actionMap.get("doPrintNotes")));
        resourceMap.injectComponents(contactActionMenu);
        
        // add action-keys
        getActionMap().put("doViewNext", actionMap.get("doViewNext"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_UP"), "doViewNext");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed RIGHT"), "doViewNext");
        getActionMap().put("doViewPrevious", actionMap.get("doViewPrevious"));
        getInputMap().put(KeyStroke.getKeyStroke("alt pressed PAGE_DOWN"), "doViewPrevious");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl pressed LEFT"), "doViewPrevious");
        
        // initialize states and values
        setButtonsEnabled(true);
        // initComponents places the tabs on the left; on macOS they are moved to the top.
        if (SystemUtils.IS_OS_MAC_OSX) {
            tabPanel.setTabPlacement(JTabbedPane.TOP);
        }
    }

    /**
     * <p>
     * This method executes all pending background-tasks of all tabs.
     * This should be done after reloadning the form content to allow
     * the tabs to load additional informations asynchronously.
     * </p>
     */
    public void executeFormTasks() {
        // Runs the background loader of each form that asks for one. If doLoadInBackground returns
        // no task, the tab is enabled at once according to isFormEnabled. Otherwise the tab is
        // updated only in succeeded, so after a failed or cancelled load it stays disabled as
        // setContact left it.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (!(c instanceof ContactsEntryViewAddonPanel)) {
                continue;
            }
            final ContactsEntryViewAddonPanel form = (ContactsEntryViewAddonPanel) c;
            if (!form.isLoadedInBackground()) {
                continue;
            }
            Task task = form.doLoadInBackground();
            if (task == null) {
                tabPanel.setEnabledAt(i, form.isFormEnabled());
            } else {
                // The index is copied into a final local so the anonymous listener can use it
                // after the loop has moved on.
                final int pos = i;
                // Only the succeeded callback is handled; the other callbacks are left empty.
                task.addTaskListener(new TaskListener() {

                    @Override
                    public void cancelled(TaskEvent taskEvent) {
                    }

                    @Override
                    public void doInBackground(TaskEvent taskEvent) {
                    }

                    @Override
                    public void failed(TaskEvent taskEvent) {
                    }

                    @Override
                    public void finished(TaskEvent taskEvent) {
                    }

                    @Override
                    public void interrupted(TaskEvent taskEvent) {
                    }

                    @Override
                    public void process(TaskEvent taskEvent) {
                    }

                    @Override
                    public void succeeded(TaskEvent taskEvent) {
                        tabPanel.setEnabledAt(pos, form.isFormEnabled());
                    }
                });
                ImmoToolUtils.executeTask(task);
            }
        }
    }

    /**
     * <p>
     * This method creates a new compatible title, that can be used as
     * tabbed-pane title for this tab-panel.
     * </p>
     *
     * @param id the id of the contact
     * @return a compabible title for different contacts
     */
    public static String getInstanceTabTitle(long id) {
        // The title depends only on the id. A stored contact gets the tabTitle.edit text formatted
        // with its id; an id of 0 or less gets the tabTitle.new text.
        return id > 0 ? ImmoToolUtils.getResourceMap(ContactsEntryViewPanel.class).getString("tabTitle.edit", id) : ImmoToolUtils.getResourceMap(ContactsEntryViewPanel.class).getString("tabTitle.new");
    }

    /**
     * <p>
     * Returns a short information-text about the current tab.
     * </p>
     *
     * @return a short information-text
     */
    public String getTabInfo() {
        // current contact is not stored yet
        if (contactId <= 0) {
            return resourceMap.getString("tabInfo.new");
        }
        // return contact-name
        return contactInfo;
    }

    /**
     * <p>
     * Returns the compabible title of this tab-panel.
     * </p>
     *
     * @return the title of this tab
     */
    public String getTabTitle() {
        // The title changes as soon as setContact assigns a new id, for example when a new contact
        // is first saved. setContact then calls ImmoToolUtils.updateTabs so the shown title
        // follows.
        return getInstanceTabTitle(contactId);
    }

    /**
     * <p>
     * This method returns <code>true</code> if any tab of this form is
     * modified.
     * </p>
     *
     * @return <code>true</code> if the form is modified
     */
    public boolean isTabModified() {
        // Returns true as soon as one form's isFormModified does; forms are checked in tab order
        // and the loop stops at the first hit.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (!(c instanceof ContactsEntryViewAddonPanel)) {
                continue;
            }
            if (((ContactsEntryViewAddonPanel) c).isFormModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>
     * Reloads the content of the current tab.
     * </p>
     */
    @Override
    public void refreshTab() {
        // Nothing stored is loaded, so there is nothing to reload.
        if (groupId <= 0 || contactId <= 0) {
            return;
        }
        // Reloads the stored record in the background and feeds it through setContact, which
        // reloads every form and recomputes the neighbour ids. finished then re-enables the
        // buttons and starts the forms' own background loads, whether the reload succeeded or not.
        final ImmoToolTask task = new ImmoToolTask<Boolean>() {

            @Override
            protected Boolean executeTask() throws Exception {
                setContact(ContactsEntry.load(groupId, contactId));
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefresh"), cause);
            }

            @Override
            protected void finished() {
                setButtonsEnabled(true);
                executeFormTasks();
            }
        };
        // Buttons are disabled before the task starts, so no second action can act on the same
        // contact while it runs.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(task);
    }

    /**
     * <p>
     * Saves all modifications of the form to the database.
     * </p>
     *
     * @return task which does the save-operation in background
     */
    @Override
    public ImmoToolTask saveModifications() {
        // Returns null when doSubmit rejects invalid input; in that case nothing is saved.
        return (ImmoToolTask) doSubmit();
    }

    /**
     * Submit and close follow the flag alone. The action button also needs a stored contact, and
     * each navigation button also needs a known neighbour. Example: enabled true, contactId 5,
     * groupId 2, nextContactId 9, nextGroupId 2 and prevContactId 0 turn action and next on and
     * previous off.
     */
    private void setButtonsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
        actionButton.setEnabled(enabled && contactId > 0 && groupId > 0);
        nextButton.setEnabled(enabled && contactId > 0 && groupId > 0 && nextContactId > 0 && nextGroupId > 0);
        prevButton.setEnabled(enabled && contactId > 0 && groupId > 0 && prevContactId > 0 && prevGroupId > 0);
    }

    /**
     * <p>
     * Loads a contact into the form.
     * </p>
     *
     * @param contact the contact to load or <code>null</code>
     */
    public void setContact(ContactsEntry contact) {
        // The neighbour keys are reset first. A null contact, a search that finds nothing, or a
        // failed search therefore leaves navigation disabled.
        nextContactId = 0;
        nextGroupId = 0;
        prevContactId = 0;
        prevGroupId = 0;
        contactId = contact != null ? contact.getId() : 0;
        groupId = contact != null ? contact.getGroupId() : 0;
        actionButton.setEnabled(contact != null);
        // For a null contact getTabInfo uses its resource text instead, because contactId is then
        // 0.
        contactInfo = contact != null ? contact.getPersonAdress().writePersonFullName() + "<br>" + contact.getAdress().writeFullAdress("<br>") : null;
        // load all addon-panels
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (!(c instanceof ContactsEntryViewAddonPanel)) {
                continue;
            }
            ContactsEntryViewAddonPanel panel = (ContactsEntryViewAddonPanel) c;
            try {
                panel.load(contact);
                panel.getValidationHandler().init();
                tabPanel.setTitleAt(i, panel.getTitle());
                tabPanel.setEnabledAt(i, panel.isFormEnabled() && !panel.isLoadedInBackground());
            } catch (Exception ex) {
                LOGGER.error("Can't load contact-form!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                tabPanel.setEnabledAt(i, false);
            }
        }
        // try to find next and previous record
        if (groupId > 0 && contactId > 0) {
            long id = contactId;
            Collection c = null;
            try {
                // open DB-collection
                c = ContactsPluginUtils.openPluginCollection("");
                // find next and previous contact
                ResourceSet resources = ImmoToolDbUtils.executeXQuery(c,
                        "declare namespace util=\"http://exist-db.org/xquery/util\";\n" +
                        "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                        "for $x in collection('ImmoTool/OpenEstate-Contacts')/openestate:CompanyAdress\n" +
                        "return <row doc=\"{util:document-name($x)}\" col=\"{util:collection-name($x)}\" />");
                for (long i = 0; i < resources.getSize(); i++) {
                    try {
                        XMLResource res = (XMLResource) resources.getResource(i);
                        Node n = res.getContentAsDOM();
                        // The group id is the last segment of the collection path, and the contact
                        // id is the second dot-separated part of the document name. For example, a
                        // document named x.17.y in a collection ending in /4 gives contact 17 in
                        // group 4. A row that cannot be parsed is logged and skipped.
                        String[] cols = n.getAttributes().getNamedItem("col").getNodeValue().split("/");
                        Long docId = Long.valueOf(n.getAttributes().getNamedItem("doc").getNodeValue().split("\\.")[1]);
                        // Keeps the smallest id above the current one as next and the largest id
                        // below it as previous; 0 means none found yet. Example: current id 10 and
                        // rows 3, 12, 8, 15 end with next 12 and previous 8. The current contact's
                        // own row matches neither test.
                        if (docId > id && (docId < nextContactId || nextContactId <= 0)) {
                            nextContactId = docId;
                            nextGroupId = Long.valueOf(cols[cols.length - 1]);
                        }
                        if (docId < id && (docId > prevContactId || prevContactId <= 0)) {
                            prevContactId = docId;
                            prevGroupId = Long.valueOf(cols[cols.length - 1]);
                        }
                    } catch (Exception ex) {
                        LOGGER.warn("Can't extract id!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            } catch (Exception ex) {
                // If the query itself fails, any partial result is discarded, so the buttons
                // cannot point at a half-found neighbour.
                nextContactId = 0;
                nextGroupId = 0;
                prevContactId = 0;
                prevGroupId = 0;
                LOGGER.warn("Can't load previous and next entry!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                // The collection is closed whether or not the search succeeded.
                ImmoToolDbUtils.close(c);
            }
        }
        // update tabs and title
        ImmoToolUtils.updateTabs();
        titleLabel.setTitle(getTabTitle());
        setButtonsEnabled(true);
    }

    private void initComponents() {

        titleLabel = ImmoToolUtils.createHead1Separator("");
        prevButton = new JButton();
        nextButton = new JButton();
        submitButton = new JButton();
        actionButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        tabPanel = new JTabbedPane();

        setName("Form");

        titleLabel.setName("titleLabel");

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(ContactsEntryViewPanel.class, this);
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

        tabPanel.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(tabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 812, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prevButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nextButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(actionButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(actionButton)
                        .addComponent(submitButton)
                        .addComponent(nextButton)
                        .addComponent(prevButton))
                    .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE)
                .addContainerGap())
        );

        org.jdesktop.application.Application.getInstance().getContext().getResourceMap(ContactsEntryViewPanel.class).injectComponents(this);
    }

    /**
     * <p>
     * Shows the action-menu for this contact.
     * </p>
     */
    @org.jdesktop.application.Action
    public void doAction() {
        // The popup opens directly under the action button, with its top-left corner at the
        // button's lower-left corner.
        contactActionMenu.show(actionButton, 0, actionButton.getSize().height);
    }

    /**
     * <p>
     * Closes this panel.
     * </p>
     */
    @org.jdesktop.application.Action
    public void doClose() {
        // The panel to remove is looked up by its current tab title.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * <p>
     * Copies the current contact-entry to a new record and stores the new
     * record to the database.
     * </p>
     *
     * @return task that copies the current contact
     */
    @org.jdesktop.application.Action
    public Task doCopy() {
        // Copying needs a stored contact; for a new one the action does nothing.
        if (groupId <= 0 || contactId <= 0) {
            return null;
        }
        // check input
        List<String> errors = new ArrayList<String>();
        // All forms are validated first, and every invalid tab is named in one error dialog. With
        // any error, no task is created and the buttons keep their state.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (!(c instanceof ContactsEntryViewAddonPanel)) {
                continue;
            }
            ContactsEntryViewAddonPanel f = (ContactsEntryViewAddonPanel) c;
            f.validateForm();
            if (!f.isFormValid()) {
                errors.add(resourceMap.getString("error.invalidTab", f.getTitle()));
            }
        }
        if (!errors.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
            return null;
        }
        // start background task...
        setButtonsEnabled(false);
        // The task is returned unstarted; the application framework runs tasks returned by an
        // @Action method.
        return new ImmoToolTask<ContactsEntry>(resourceMap.getString("doCopy.Action.text")) {

            @Override
            protected ContactsEntry executeTask() throws Exception {
                // load old contact
                ContactsEntry contact = ContactsEntry.load(groupId, contactId);
                if (contact == null) {
                    throw new Exception("contact #" + contactId + " in group #" + groupId + " not found");
                }
                // With the id set to 0, the following save stores a new record and the original
                // stays untouched.
                contact.setId(0);
                // save input to contact
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    Component c = tabPanel.getComponentAt(i);
                    if (c instanceof JScrollPane) {
                        c = ((JScrollPane) c).getViewport().getView();
                    }
                    if (!(c instanceof ContactsEntryViewAddonPanel)) {
                        continue;
                    }
                    ((ContactsEntryViewAddonPanel) c).save(contact);
                }
                // save contact to database
                contact.save();
                // finish saving of contact
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    Component c = tabPanel.getComponentAt(i);
                    if (c instanceof JScrollPane) {
                        c = ((JScrollPane) c).getViewport().getView();
                    }
                    if (!(c instanceof ContactsEntryViewAddonPanel)) {
                        continue;
                    }
                    ((ContactsEntryViewAddonPanel) c).saveFinished(contact);
                }
                // reload contact
                setContact(contact);
                return contact;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveContact"), cause);
            }

            @Override
            protected void finished() {
                // Runs after both success and failure, so the buttons always come back.
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsEntry result) {
                super.succeeded(result);
                // The forms' background loads start only after a successful copy, because
                // setContact left those tabs disabled.
                executeFormTasks();
                ImmoToolUtils.updateTabs();
            }
        };
    }

    /**
     * <p>
     * Opens and shows the help for this form.
     * </p>
     */
    @org.jdesktop.application.Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("contacts.entries.form");
    }

    /**
     * <p>
     * Prints the notes.
     * </p>
     */
    @org.jdesktop.application.Action
    public void doPrintNotes() {
        try {
            // Prints the notes text as it currently stands in the form, saved or not. A failure is
            // logged and shown with a fixed English message.
            ImmoToolUtils.print(notesPanel.notesField);
        } catch (Exception ex) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", ex);
        }
    }

    /**
     * <p>
     * Removes the current contact from the database.
     * </p>
     *
     * @return task that removes the current contact
     */
    @org.jdesktop.application.Action
    public Task doRemove() {
        // Removal needs a stored contact and the user's confirmation; otherwise nothing happens
        // and null is returned.
        if (groupId <= 0 || contactId <= 0) {
            return null;
        }
        if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.reallyDeleteContact"))) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<Boolean>(resourceMap.getString("doRemove.Action.text")) {

            @Override
            protected Boolean executeTask() throws Exception {
                // The record is reloaded by group and id before removal. If it no longer exists,
                // the task fails with an error dialog instead of removing anything.
                ContactsEntry contact = ContactsEntry.load(groupId, contactId);
                if (contact == null) {
                    throw new Exception("could not load entry #" + contactId + " from group #" + groupId);
                }
                contact.remove();
                return true;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRemoveContacts"), cause);
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // Only a successful removal closes this panel, which is looked up by its tab
                // title.
                if (Boolean.TRUE.equals(result)) {
                    ImmoToolUtils.removePanel(getTabTitle(), true);
                }
            }
        };
    }

    /**
     * <p>
     * Writes the current contact to a vCard-file.
     * </p>
     *
     * @return task to save the current contact
     */
    @org.jdesktop.application.Action
    public Task doSaveVcard() {
        // Export needs a stored contact; for a new one no dialog is shown.
        if (groupId <= 0 || contactId <= 0) {
            return null;
        }
        // show export-file-dialog
        File lastLocation = ContactsPlugin.getLastExportLocation();
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(resourceMap.getString("label.export"));
        chooser.setApproveButtonText(resourceMap.getString("label.export.approve"));
        // The suggested file name comes from a resource text formatted with the current time in
        // milliseconds. It is placed in the last export directory when one is known.
        String vCardFileName = resourceMap.getString("label.export.vcardFile", System.currentTimeMillis());
        if (lastLocation == null) {
            chooser.setSelectedFile(new File(vCardFileName));
        } else {
            chooser.setSelectedFile(new File(lastLocation.getAbsolutePath() + File.separator + vCardFileName));
        }
        // The filter shows directories and files ending in .vcf or .vcard in any letter case. It
        // does not add an extension to the chosen name.
        chooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".vcf") || f.getName().toLowerCase().endsWith(".vcard");
            }

            @Override
            public String getDescription() {
                return resourceMap.getString("label.filter.vcard", "*.vcf, *.vcard");
            }
        });
        // Cancelling or closing the dialog ends the action without a task.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        final File exportFile = chooser.getSelectedFile();
        // The chosen file's parent directory becomes the starting point for the next export.
        ContactsPlugin.setLastExportLocation(exportFile.getAbsoluteFile().getParentFile());
        // The export uses the platform's default charset. loadContacts reads the contact again
        // with ContactsEntry.load, so the exported data is the stored record rather than unsaved
        // edits in the form.
        return new ContactsEntryExportVcardTask(exportFile, Charset.defaultCharset()) {

            @Override
            protected ContactsEntry[] loadContacts() throws ImmoToolException {
                return new ContactsEntry[]{ContactsEntry.load(groupId, contactId)};
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantExportFile"), cause);
            }

            @Override
            protected void succeeded(Long result) {
                super.succeeded(result);
                ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.exportSuccessful", exportFile.getAbsolutePath()));
            }
        };
    }

    /**
     * <p>
     * Shows the menu to select the contact language.
     * </p>
     */
    @org.jdesktop.application.Action
    public void doSelectLanguage() {
        // Delegates to the details tab, which owns the language menu and its button.
        detailsPanel.showLanguageMenu();
    }

    /**
     * <p>
     * Saves/submits the entered informations to the database and loads them
     * on success.
     * </p>
     *
     * @return task that saves the current form-content and reloads it on success
     */
    @org.jdesktop.application.Action
    public Task doSubmit() {
        // check input
        List<String> errors = new ArrayList<String>();
        // Same validation as doCopy: every form validates itself and one dialog lists all invalid
        // tabs. On any error, null is returned and nothing is saved.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component c = tabPanel.getComponentAt(i);
            if (c instanceof JScrollPane) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (!(c instanceof ContactsEntryViewAddonPanel)) {
                continue;
            }
            ContactsEntryViewAddonPanel f = (ContactsEntryViewAddonPanel) c;
            f.validateForm();
            if (!f.isFormValid()) {
                errors.add(resourceMap.getString("error.invalidTab", f.getTitle()));
            }
        }
        if (!errors.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
            return null;
        }
        // start background task...
        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsEntry>(resourceMap.getString("doSubmit.Action.text")) {

            @Override
            protected ContactsEntry executeTask() throws Exception {
                // load contact, or create new one
                ContactsEntry contact = null;
                // A contactId of 0 or less creates a new contact. Otherwise the stored record is
                // reloaded and the forms overwrite its fields.
                if (contactId <= 0) {
                    contact = new ContactsEntry();
                } else {
                    contact = ContactsEntry.load(groupId, contactId);
                    if (contact == null) {
                        // The message names only the group, although the lookup used both group
                        // and id.
                        throw new Exception("group #" + groupId + " not found!");
                    }
                }
                // save input to contact
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    Component c = tabPanel.getComponentAt(i);
                    if (c instanceof JScrollPane) {
                        c = ((JScrollPane) c).getViewport().getView();
                    }
                    if (!(c instanceof ContactsEntryViewAddonPanel)) {
                        continue;
                    }
                    ((ContactsEntryViewAddonPanel) c).save(contact);
                }
                // save contact to database
                contact.save();
                // make sure that the contact is stored in correct group
                if (groupId > 0 && contactId > 0 && contact.getGroupId() != groupId) {
                    ContactsEntry old = ContactsEntry.load(groupId, contactId);
                    old.remove();
                }
                // finish saving of contact
                for (int i = 0; i < tabPanel.getTabCount(); i++) {
                    Component c = tabPanel.getComponentAt(i);
                    if (c instanceof JScrollPane) {
                        c = ((JScrollPane) c).getViewport().getView();
                    }
                    if (!(c instanceof ContactsEntryViewAddonPanel)) {
                        continue;
                    }
                    ((ContactsEntryViewAddonPanel) c).saveFinished(contact);
                }
                // reload contact
                setContact(contact);
                return contact;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveContact"), cause);
            }

            @Override
            protected void finished() {
                // Runs after both success and failure, so the buttons always come back.
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsEntry result) {
                super.succeeded(result);
                // After success, the forms' background loads run and the tab titles are refreshed,
                // since a first save changes the title.
                executeFormTasks();
                ImmoToolUtils.updateTabs();
            }
        };
    }

    /**
     * <p>
     * Loads the next contact in the list.
     * </p>
     *
     * @return task that loads the next contact
     */
    @org.jdesktop.application.Action
    public Task doViewNext() {
        // Without a known neighbour nothing happens. When checkForModifications returns false, the
        // switch is also aborted.
        if (nextContactId <= 0 || nextGroupId <= 0) {
            return null;
        }
        if (!checkForModifications()) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsEntry>() {

            @Override
            protected ContactsEntry executeTask() throws Exception {
                // The neighbour is loaded by the group and id remembered from the last setContact.
                // If it has been removed since, the task fails.
                ContactsEntry entry = ContactsEntry.load(nextGroupId, nextContactId);
                if (entry == null) {
                    throw new Exception("Contact #" + nextContactId + " not found!");
                }
                // setContact recomputes the neighbours around the newly loaded contact, so
                // repeated use walks through the ids in ascending order.
                setContact(entry);
                return entry;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsEntry result) {
                super.succeeded(result);
                executeFormTasks();
                ImmoToolUtils.updateTabs();
                // Focus returns to this panel so the navigation keys, bound to its focused input
                // map, keep working.
                requestFocus();
            }
        };
    }

    /**
     * <p>
     * Loads the previous contact in the list.
     * </p>
     *
     * @return task that loads the previous contact
     */
    @org.jdesktop.application.Action
    public Task doViewPrevious() {
        // Mirrors doViewNext, using the previous neighbour's keys.
        if (prevContactId <= 0 || prevGroupId <= 0) {
            return null;
        }
        if (!checkForModifications()) {
            return null;
        }
        setButtonsEnabled(false);
        return new ImmoToolTask<ContactsEntry>() {

            @Override
            protected ContactsEntry executeTask() throws Exception {
                ContactsEntry entry = ContactsEntry.load(prevGroupId, prevContactId);
                if (entry == null) {
                    throw new Exception("Contact #" + prevContactId + " not found!");
                }
                // setContact recomputes the neighbours around the loaded contact, so repeated use
                // walks through the ids in descending order.
                setContact(entry);
                return entry;
            }

            @Override
            protected void finished() {
                super.finished();
                setButtonsEnabled(true);
            }

            @Override
            protected void succeeded(ContactsEntry result) {
                super.succeeded(result);
                executeFormTasks();
                ImmoToolUtils.updateTabs();
                requestFocus();
            }
        };
    }

    /**
     * <p>
     * This tab-panel is used to show some basic informations (name, adress,
     * ...) about a contact and also for the contact-status (active/inactive).
     * </p>
     */
    private class AdressPanel extends ContactsEntryViewAddonPanel {

        /**
         * Tracks the group, status and contact-allowed fields; the address fields are tracked by
         * formPanel itself, and isFormModified combines both.
         */
        private ModificationHandler modifications;
        private JComboBox groupBox;
        private JComboBox statusBox;
        private JCheckBox contactAllowedBox;
        private JAdressPanel formPanel;
        /**
         * Group of the loaded entry, kept so the background group load can reselect it. It shadows
         * the outer panel's groupId.
         */
        private long groupId = 0;

        /**
         * <p>
         * Creates a new panel that is used to show some basic informations
         * about a contact and also for the contact-status (active/inactive).
         * </p>
         */
        public AdressPanel() {
            /* Build components */
            modifications = ImmoToolUtils.createModificationHandler();
            // Index 0 is a placeholder String; the real groups are added by doLoadInBackground.
            groupBox = new JComboBox(new String[]{" [ " + resourceMap.getString("label.group.select") + " ] "});
            groupBox.setName("groupBox");
            statusBox = new JComboBox();
            statusBox.setName("statusBox");
            statusBox.setRenderer(new StatusRenderer());
            // A null first item stands for no status; StatusRenderer shows it with the
            // label.status.empty text.
            statusBox.addItem(null);
            statusBox.addItem("active");
            statusBox.addItem("inactive");
            contactAllowedBox = new JCheckBox();
            contactAllowedBox.setName("contactAllowedBox");
            formPanel = new JAdressPanel(new CompanyAddressImpl()) {

                @Override
                protected void init() {
                    // Together the three name rules require at least one of first name, last name
                    // and company to be filled. Each field is valid when it is non-blank itself or
                    // when one of the other two is. Example: all three empty fails all three
                    // fields, while a company name alone makes all three pass.
                    registerValidation(personFirstNameField, new ValidationRule() {

                        @Override
                        public boolean isValid(Object target) {
                            String company = companyNameField.getText().trim();
                            String person = personLastNameField.getText().trim();
                            return company.length() > 0 || person.length() > 0 || ValidationHandler.NOT_BLANK.isValid(target);
                        }
                    });
                    registerValidation(personLastNameField, new ValidationRule() {

                        @Override
                        public boolean isValid(Object target) {
                            String company = companyNameField.getText().trim();
                            String person = personFirstNameField.getText().trim();
                            return company.length() > 0 || person.length() > 0 || ValidationHandler.NOT_BLANK.isValid(target);
                        }
                    });
                    registerValidation(companyNameField, new ValidationRule() {

                        @Override
                        public boolean isValid(Object target) {
                            String person1 = personFirstNameField.getText().trim();
                            String person2 = personLastNameField.getText().trim();
                            return person1.length() > 0 || person2.length() > 0 || ValidationHandler.NOT_BLANK.isValid(target);
                        }
                    });
                }
            };
            JScrollPane formScrollPane = new JScrollPane(formPanel);
            formScrollPane.setBorder(Borders.EMPTY);
            formScrollPane.getVerticalScrollBar().setUnitIncrement(20);
            // Group and status each get a NonEmptyComboBoxRule, checked through the inherited
            // validation handler.
            getValidationHandler().putRule(groupBox, new NonEmptyComboBoxRule(groupBox));
            getValidationHandler().putRule(statusBox, new NonEmptyComboBoxRule(statusBox));
            /* Build layout */
            DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[40dlu,pref], 3dlu, 20dlu:grow, 3dlu, right:pref, 3dlu, pref", this);
            builder.border(Borders.DIALOG);
            builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("contactTab.general")), 7);
            builder.nextLine();
            builder.append(resourceMap.getString("label.group"), groupBox);
            builder.append(resourceMap.getString("label.status"), statusBox);
            builder.nextLine();
            builder.append("", contactAllowedBox, 5);
            builder.nextLine();
            builder.append(formScrollPane, 7);
            builder.nextLine();
            /* Finish building */
            revalidate();
            repaint();
        }

        @Override
        public Task doLoadInBackground() {
            // The box is disabled and cleared while the groups load, so no stale choice can be
            // made or saved.
            groupBox.setEnabled(false);
            groupBox.setSelectedIndex(-1);
            return new ImmoToolTask<Boolean>() {

                @Override
                protected Boolean executeTask() throws Exception {
                    // The item list is rebuilt from scratch on each load: the placeholder first,
                    // then the groups added by ContactsGroupItem.load.
                    groupBox.removeAllItems();
                    groupBox.addItem(" [ " + resourceMap.getString("label.group.select") + " ] ");
                    ContactsGroupItem.load(groupBox);
                    return true;
                }

                @Override
                protected void finished() {
                    // The box is re-enabled and validation re-initialised even when loading
                    // failed.
                    super.finished();
                    groupBox.setEnabled(true);
                    getValidationHandler().init();
                }

                @Override
                protected void succeeded(Boolean result) {
                    super.succeeded(result);
                    // The placeholder is selected first. It is replaced by the entry's group when
                    // an item with the same id is found, searching from index 1 past the
                    // placeholder; with no match, the placeholder stays selected.
                    groupBox.setSelectedIndex(0);
                    if (AdressPanel.this.groupId > 0) {
                        for (int i = 1; i < groupBox.getItemCount(); i++) {
                            ContactsGroupItem item = (ContactsGroupItem) groupBox.getItemAt(i);
                            if (item.getGroupId() == AdressPanel.this.groupId) {
                                groupBox.setSelectedIndex(i);
                                break;
                            }
                        }
                    }
                    // The group is recorded as the unchanged value only now, after the
                    // reselection, so loading it does not count as a user edit.
                    modifications.putValue(groupBox);
                }
            };
        }

        @Override
        public String getTitle() {
            return resourceMap.getString("contactTab.title");
        }

        @Override
        public boolean isFormModified() {
            return modifications.isModified() || formPanel.isModifiedInput();
        }

        @Override
        public void load(ContactsEntry entry) throws ImmoToolException {
            // The group selection is cleared here. The box is filled and set later by
            // doLoadInBackground, using the id saved in this field.
            groupId = entry != null ? entry.getGroupId() : 0;
            groupBox.setSelectedIndex(-1);
            if (entry != null) {
                formPanel.loadAdress(entry.getAdress());
            }
            String status = entry != null ? entry.getStatus() : null;
            // A null or blank status selects the null item.
            statusBox.setSelectedItem(status != null && status.trim().length() > 0 ? status : null);
            contactAllowedBox.setSelected(entry != null && entry.isContactAllowed());
            // The change tracker is cleared and then given the freshly loaded values as its
            // baseline. The group box is added later, once its items exist.
            modifications.clear();
            modifications.putValue(statusBox);
            modifications.putValue(contactAllowedBox);
        }

        @Override
        public boolean isFormEnabled() {
            return true;
        }

        @Override
        public boolean isFormUsable() {
            return true;
        }

        @Override
        public boolean isFormValid() {
            return super.isFormValid() && formPanel.isValidInput();
        }

        @Override
        public boolean isLoadedInBackground() {
            // Returning true makes setContact keep this tab disabled until executeFormTasks has
            // run the group load.
            return true;
        }

        @Override
        public void save(ContactsEntry entry) throws ImmoToolException {
            // Requires a ContactsGroupItem selection rather than the String placeholder at index
            // 0. doSubmit and doCopy run validateForm and isFormValid before save is reached.
            entry.setGroupId(((ContactsGroupItem) groupBox.getSelectedItem()).getGroupId());
            entry.setStatus((String) statusBox.getSelectedItem());
            entry.setContactAllowed(contactAllowedBox.isSelected());
            formPanel.saveAdress(entry.getAdress());
        }

        @Override
        public void saveFinished(ContactsEntry entry) throws ImmoToolException {
        }

        /**
         * Runs both the handler's rules and the address form's own checks; isFormValid combines
         * their results the same way.
         */
        @Override
        public void validateForm() {
            super.validateForm();
            formPanel.validateInputs();
        }
    }

    /**
     * <p>
     * This tab-panel is used to show and edit some details about a contacts
     * citizenship, ids, bank-account and languages.
     * </p>
     */
    private class DetailsPanel extends ContactsEntryViewAddonPanel {

        private ModificationHandler modifications;
        private JXDatePicker dayOfBirthField;
        private JTextField placeOfBirthField;
        private JComboBox ausweisArtField;
        private JTextField ausweisBehoerdeField;
        private JTextField ausweisNrField;
        private JTextField citizenshipField;
        private JTextField steuerNrField;
        private JTextField steuerIdNrField;
        private JTextField steuerUmsatzIdNrField;
        private JTextField wirtschaftIdNrField;
        private JTextField kontoInhaberField;
        private JTextField kontoInstitutField;
        private JTextField kontoNrField;
        private JTextField kontoBlzField;
        private JTextField kontoIbanField;
        private JTextField kontoBicField;
        private JList languageList;
        private JButton setupLanguageButton;
        private JPopupMenu setupLanguageMenu;

        /**
         * <p>
         * Creates a new panel that is used to show and edit some details
         * about a contacts citizenship, ids, bank-account and languages.
         * </p>
         */
        public DetailsPanel() {
            /* Build components */
            modifications = ImmoToolUtils.createModificationHandler();
            dayOfBirthField = new JXDatePicker();
            dayOfBirthField.setName("dayOfBirthField");
            placeOfBirthField = new JTextField();
            placeOfBirthField.setName("placeOfBirthField");
            ausweisArtField = new JComboBox();
            ausweisArtField.setName("ausweisArtField");
            // The empty first item stands for no type. AusweisArtRenderer and AusweisArtEditor
            // show the three constants as resource texts, and the box is editable so other text
            // can be typed.
            ausweisArtField.addItem("");
            ausweisArtField.addItem("IDENTIFICATION_CARD");
            ausweisArtField.addItem("PASSPORT");
            ausweisArtField.addItem("DRIVING_LICENSE");
            ausweisArtField.setRenderer(new AusweisArtRenderer());
            ausweisArtField.setEditor(new AusweisArtEditor());
            ausweisArtField.setEditable(true);
            ausweisBehoerdeField = new JTextField();
            ausweisBehoerdeField.setName("ausweisBehoerdeField");
            ausweisNrField = new JTextField();
            ausweisNrField.setName("ausweisNrField");
            citizenshipField = new JTextField();
            citizenshipField.setName("citizenshipField");
            steuerNrField = new JTextField();
            steuerNrField.setName("steuerNrField");
            steuerIdNrField = new JTextField();
            steuerIdNrField.setName("steuerIdNrField");
            steuerUmsatzIdNrField = new JTextField();
            steuerUmsatzIdNrField.setName("steuerUmsatzIdNrField");
            wirtschaftIdNrField = new JTextField();
            wirtschaftIdNrField.setName("wirtschaftIdNrField");
            kontoInhaberField = new JTextField();
            kontoInhaberField.setName("kontoInhaberField");
            kontoInstitutField = new JTextField();
            kontoInstitutField.setName("kontoInstitutField");
            kontoNrField = new JTextField();
            kontoNrField.setName("kontoNrField");
            kontoBlzField = new JTextField();
            kontoBlzField.setName("kontoBlzField");
            kontoIbanField = new JTextField();
            kontoIbanField.setName("kontoIbanField");
            kontoBicField = new JTextField();
            kontoBicField.setName("kontoBicField");
            setupLanguageButton = new JButton();
            setupLanguageButton.setName("setupLanguageButton");
            // The button runs doSelectLanguage on the outer panel, which calls showLanguageMenu on
            // this tab.
            setupLanguageButton.setAction(actionMap.get("doSelectLanguage"));
            setupLanguageMenu = new JPopupMenu();
            languageList = new JList();
            languageList.setName("languageList");
            languageList.setModel(new DefaultListModel());
            // The list holds Locale objects, and LocaleRenderer shows each one by its display
            // language.
            languageList.setCellRenderer(new LocaleRenderer());
            JScrollPane languageScrollpane = new JScrollPane(languageList);
            // Width 0 leaves the width to the layout while fixing the list's preferred height at
            // 125 pixels.
            languageScrollpane.setPreferredSize(new Dimension(0, 125));
            /* Build layout */
            DefaultFormBuilder builder1 = ImmoToolUtils.createFormBuilder("right:[30dlu,pref], 3dlu, 30dlu:grow, 3dlu,right:pref, 3dlu, 30dlu:grow");
            builder1.border(Borders.DIALOG);
            builder1.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("detailsTab.citizenshipTitle")), 7);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.dayOfBirth"), dayOfBirthField);
            builder1.append(resourceMap.getString("label.placeOfBirth"), placeOfBirthField);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.ausweisArt"), ausweisArtField);
            builder1.append(resourceMap.getString("label.ausweisNr"), ausweisNrField);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.ausweisBehoerde"), ausweisBehoerdeField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.citizenship"), citizenshipField, 5);
            builder1.nextLine();
            builder1.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("detailsTab.idsAndNrsTitle")), 7);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.steuerNr"), steuerNrField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.steuerIdNr"), steuerIdNrField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.steuerUmsatzIdNr"), steuerUmsatzIdNrField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.wirtschaftIdNr"), wirtschaftIdNrField, 5);
            builder1.nextLine();
            builder1.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("detailsTab.accountTitle")), 7);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoNr"), kontoNrField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoInhaber"), kontoInhaberField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoInstitut"), kontoInstitutField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoBlz"), kontoBlzField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoIban"), kontoIbanField, 5);
            builder1.nextLine();
            builder1.append(resourceMap.getString("label.kontoBic"), kontoBicField, 5);
            builder1.nextLine();
            
            // The language block puts a heading with the setup button beside it in a top-aligned
            // first row. The list then spans both columns in a pref row, after the row spec is
            // switched back.
            DefaultFormBuilder langBuilder = ImmoToolUtils.createFormBuilder("75dlu:grow, 3dlu, pref");
            langBuilder.border(Borders.DIALOG);
            langBuilder.defaultRowSpec(RowSpec.decode("top:pref"));
            langBuilder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("detailsTab.languageTitle")));
            langBuilder.append(setupLanguageButton);
            langBuilder.nextLine();
            langBuilder.defaultRowSpec(FormSpecs.PREF_ROWSPEC);
            langBuilder.append(languageScrollpane, 3);
            langBuilder.nextLine();
            
            // The main form fills the centre and the language block sits on the right.
            setLayout(new BorderLayout(5, 5));
            add(builder1.getPanel(), BorderLayout.CENTER);
            add(langBuilder.getPanel(), BorderLayout.EAST);
            /* Finish building */
            revalidate();
            repaint();
        }

        @Override
        public String getTitle() {
            return resourceMap.getString("detailsTab.title");
        }

        @Override
        public boolean isFormModified() {
            return modifications.isModified();
        }

        @Override
        public void load(ContactsEntry entry) throws ImmoToolException {
            // A null entry clears every text field and the date, and gives the combo box the empty
            // type.
            ausweisArtField.setSelectedItem(entry != null ? entry.getAusweisArt() : "");
            ausweisBehoerdeField.setText(entry != null ? entry.getAusweisBehoerde() : "");
            ausweisNrField.setText(entry != null ? entry.getAusweisNr() : "");
            citizenshipField.setText(entry != null ? entry.getCitizenship() : "");
            kontoBicField.setText(entry != null ? entry.getKontoBic() : "");
            kontoBlzField.setText(entry != null ? entry.getKontoBlz() : "");
            kontoIbanField.setText(entry != null ? entry.getKontoIban() : "");
            kontoInhaberField.setText(entry != null ? entry.getKontoInhaber() : "");
            kontoInstitutField.setText(entry != null ? entry.getKontoInstitut() : "");
            kontoNrField.setText(entry != null ? entry.getKontoNr() : "");
            steuerIdNrField.setText(entry != null ? entry.getSteuerIdNr() : "");
            steuerNrField.setText(entry != null ? entry.getSteuerNr() : "");
            steuerUmsatzIdNrField.setText(entry != null ? entry.getSteuerUmsatzIdNr() : "");
            wirtschaftIdNrField.setText(entry != null ? entry.getWirtschaftIdNr() : "");
            dayOfBirthField.setDate(entry != null ? entry.getDayOfBirth() : null);
            placeOfBirthField.setText(entry != null ? entry.getPlaceOfBirth() : "");
            // load languages
            loadLanguages(entry);
            // The baseline is recorded after all fields are filled, so loading does not count as a
            // change.
            modifications.clear();
            modifications.putValue(ausweisArtField);
            modifications.putValue(ausweisBehoerdeField);
            modifications.putValue(ausweisNrField);
            modifications.putValue(citizenshipField);
            modifications.putValue(kontoBicField);
            modifications.putValue(kontoBlzField);
            modifications.putValue(kontoIbanField);
            modifications.putValue(kontoInhaberField);
            modifications.putValue(kontoInstitutField);
            modifications.putValue(kontoNrField);
            modifications.putValue(steuerIdNrField);
            modifications.putValue(steuerNrField);
            modifications.putValue(steuerUmsatzIdNrField);
            modifications.putValue(wirtschaftIdNrField);
            modifications.putValue(dayOfBirthField);
            modifications.putValue(placeOfBirthField);
        }

        /**
         * Fills the list with the entry's languages sorted by display name. It also rebuilds the
         * popup menu of all ISO languages, checking the used ones, so the menu always matches the
         * loaded contact.
         */
        private void loadLanguages(ContactsEntry entry) {
            // get all languages, that have really been selected
            List<Locale> usedLanguages = entry == null ? new ArrayList<Locale>() : Arrays.asList(entry.getSprachen());
            // sort selected languages by name for the list
            Map<String, Locale> usedLanguagesSorted = new TreeMap<String, Locale>();
            DefaultListModel langs = new DefaultListModel();
            for (Locale codeLang : usedLanguages) {
                // Keyed by display name, so two locales with the same display name keep only the
                // later one.
                usedLanguagesSorted.put(codeLang.getDisplayLanguage(), codeLang);
            }
            for (Locale codeLang : usedLanguagesSorted.values()) {
                langs.addElement(codeLang);
            }
            languageList.setModel(langs);
            // sort all languages by name for the setup-menu
            Map<String, Locale> languageSorted = new TreeMap<String, Locale>();
            // Keys are upper-cased display names, so the menu order ignores letter case.
            for (String code : Locale.getISOLanguages()) {
                Locale lang = new Locale(code);
                languageSorted.put(lang.getDisplayLanguage().toUpperCase(), lang);
            }
            setupLanguageMenu.removeAll();
            String actLetter = null;
            JMenu actLetterMenu = null;
            for (final Locale language : languageSorted.values()) {
                String name = language.getDisplayLanguage();
                // The map iterates in key order, so languages sharing a first letter arrive
                // together; a new submenu is opened each time the first letter changes. Example:
                // ENGLISH and then ESTONIAN both go into submenu E, and FINNISH opens submenu F.
                if (actLetter == null || !actLetter.equals(name.toUpperCase().substring(0, 1))) {
                    actLetter = name.toUpperCase().substring(0, 1);
                    actLetterMenu = new JMenu(actLetter);
                    setupLanguageMenu.add(actLetterMenu);
                }
                JCheckBoxMenuItem langItem = new JCheckBoxMenuItem(name);
                // The item is checked when the entry's languages contain an equal Locale.
                langItem.setSelected(usedLanguages.contains(language));
                langItem.setOpaque(true);
                actLetterMenu.add(langItem);
                langItem.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ticking adds the locale to the end of the list model and unticking
                        // removes it. Languages added this way stay unsorted until the next load.
                        if (((JCheckBoxMenuItem) e.getSource()).isSelected()) {
                            ((DefaultListModel) languageList.getModel()).addElement(language);
                        } else {
                            ((DefaultListModel) languageList.getModel()).removeElement(language);
                        }
                    }
                });
            }
        }

        @Override
        public void save(ContactsEntry entry) throws ImmoToolException {
            // The editor's getItem maps a shown label back to its constant; every text is stored
            // trimmed.
            entry.setAusweisArt(((String) ausweisArtField.getSelectedItem()).trim());
            entry.setAusweisBehoerde(ausweisBehoerdeField.getText().trim());
            entry.setAusweisNr(ausweisNrField.getText().trim());
            entry.setCitizenship(citizenshipField.getText().trim());
            entry.setKontoBic(kontoBicField.getText().trim());
            entry.setKontoBlz(kontoBlzField.getText().trim());
            entry.setKontoIban(kontoIbanField.getText().trim());
            entry.setKontoInhaber(kontoInhaberField.getText().trim());
            entry.setKontoInstitut(kontoInstitutField.getText().trim());
            entry.setKontoNr(kontoNrField.getText().trim());
            entry.setSteuerIdNr(steuerIdNrField.getText().trim());
            entry.setSteuerNr(steuerNrField.getText().trim());
            entry.setSteuerUmsatzIdNr(steuerUmsatzIdNrField.getText().trim());
            entry.setWirtschaftIdNr(wirtschaftIdNrField.getText().trim());
            entry.setDayOfBirth(dayOfBirthField.getDate());
            entry.setPlaceOfBirth(placeOfBirthField.getText().trim());
            // save languages
            List<Locale> usedLanguages = new ArrayList<Locale>();
            // Languages are stored in list order: the sorted ones from load first, then any added
            // since.
            for (int i = 0; i < languageList.getModel().getSize(); i++) {
                usedLanguages.add((Locale) languageList.getModel().getElementAt(i));
            }
            entry.setSprachen(usedLanguages.toArray(new Locale[usedLanguages.size()]));
        }

        @Override
        public void saveFinished(ContactsEntry entry) throws ImmoToolException {
        }

        private void showLanguageMenu() {
            // The language menu opens just below its button.
            setupLanguageMenu.show(setupLanguageButton, 0, setupLanguageButton.getSize().height);
        }

        @Override
        public boolean isFormEnabled() {
            return true;
        }

        @Override
        public boolean isFormUsable() {
            return true;
        }
    }

    /**
     * <p>
     * This tab-panel is used to show some notes (textual informations) about
     * a contact.
     * </p>
     */
    private class NotesPanel extends ContactsEntryViewAddonPanel {

        private ModificationHandler modifications;
        private RTextArea notesField;

        /**
         * <p>
         * Creates a new panel that is used to show some notes (textual
         * informations) about a contact.
         * </p>
         */
        public NotesPanel() {
            /* Build components */
            modifications = ImmoToolUtils.createModificationHandler();
            JXTitledSeparator headSep = ImmoToolUtils.createHead2Separator(resourceMap.getString("notesTab.textTitle"));
            headSep.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
            // Lines wrap at word boundaries, so long notes need no horizontal scrolling.
            notesField = new RTextArea();
            notesField.setName("notesField");
            notesField.setLineWrap(true);
            notesField.setWrapStyleWord(true);
            // The print action is added to the text area's context menu only when the area has
            // one.
            if (notesField.getPopupMenu() != null) {
                notesField.getPopupMenu().add(new JMenuItem(actionMap.get("doPrintNotes")));
            }
            JScrollPane scrollPane = new JScrollPane(notesField);
            /* Build layout */
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(11, 13, 11, 13));
            add(headSep, BorderLayout.NORTH);
            add(scrollPane, BorderLayout.CENTER);
            /* Finish building */
            revalidate();
            repaint();
        }

        @Override
        public String getTitle() {
            return resourceMap.getString("notesTab.title");
        }

        @Override
        public boolean isFormModified() {
            return modifications.isModified();
        }

        @Override
        public void load(ContactsEntry entry) throws ImmoToolException {
            // A null entry empties the text; the baseline is taken after the text is set.
            notesField.setText(entry != null ? entry.getText() : "");
            modifications.clear();
            modifications.putValue(notesField);
        }

        @Override
        public void save(ContactsEntry entry) throws ImmoToolException {
            // Leading and trailing whitespace is dropped on save.
            entry.setText(notesField.getText().trim());
        }

        @Override
        public void saveFinished(ContactsEntry entry) throws ImmoToolException {
        }

        @Override
        public boolean isFormEnabled() {
            return true;
        }

        @Override
        public boolean isFormUsable() {
            return true;
        }
    }

    /**
     * <p>
     * This class is used to show locales in lists as readable
     * language-names.
     * </p>
     */
    private static class LocaleRenderer extends JLabel implements ListCellRenderer {

        /**
         * Opaque so that the background colour set for each cell is painted.
         */
        public LocaleRenderer() {
            setOpaque(true);
        }

        /**
         * Selection colours come from the list. A Locale is shown as its display language after
         * one space; any other value shows as empty text.
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
            setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            setForeground(selected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof Locale) {
                setText(" " + ((Locale) value).getDisplayLanguage());
            } else {
                setText("");
            }
            return this;
        }
    }

    /**
     * <p>
     * This class is used to show the contact-status as readable text in
     * <code>javax.swing.JList</code>.
     * </p>
     */
    private class StatusRenderer extends JLabel implements ListCellRenderer {

        public StatusRenderer() {
            setOpaque(true);
        }

        /**
         * Status strings are shown through ContactsEntry.writeStatus after one space. Null, the
         * no-status item, is shown as the label.status.empty text in brackets.
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
            setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            setForeground(selected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof String) {
                setText(" " + ContactsEntry.writeStatus((String) value));
            } else {
                setText(" [ " + resourceMap.getString("label.status.empty") + " ]");
            }
            return this;
        }
    }

    /**
     * <p>
     * This class is used to edit the type of identification as readable text.
     * </p>
     */
    private class AusweisArtEditor extends JTextField implements ComboBoxEditor {

        public AusweisArtEditor() {
        }

        @Override
        public Component getEditorComponent() {
            return this;
        }

        /**
         * Shows each of the three constants as its resource label and any other string trimmed;
         * null or a non-string becomes empty text.
         */
        @Override
        public void setItem(Object anObject) {
            if ("DRIVING_LICENSE".equals(anObject)) {
                setText(resourceMap.getString("label.ausweisArt.fuehrerschein"));
            } else if ("IDENTIFICATION_CARD".equals(anObject)) {
                setText(resourceMap.getString("label.ausweisArt.personalausweis"));
            } else if ("PASSPORT".equals(anObject)) {
                setText(resourceMap.getString("label.ausweisArt.reisepass"));
            } else if (anObject instanceof String) {
                setText(StringUtils.trimToEmpty((String) anObject));
            } else {
                setText("");
            }
        }

        /**
         * Reverses setItem: text equal to one of the three labels, ignoring case, becomes its
         * constant, and anything else is returned trimmed. Example: the label.ausweisArt.reisepass
         * text typed in upper case yields PASSPORT.
         */
        @Override
        public Object getItem() {
            String str = StringUtils.trimToEmpty(getText());
            if (resourceMap.getString("label.ausweisArt.fuehrerschein").equalsIgnoreCase(str)) {
                return "DRIVING_LICENSE";
            }
            if (resourceMap.getString("label.ausweisArt.personalausweis").equalsIgnoreCase(str)) {
                return "IDENTIFICATION_CARD";
            }
            if (resourceMap.getString("label.ausweisArt.reisepass").equalsIgnoreCase(str)) {
                return "PASSPORT";
            }
            return str;
        }
    }

    /**
     * <p>
     * This class is used to render the type of identification as readable
     * text in <code>javax.swing.JList</code>.
     * </p>
     */
    private class AusweisArtRenderer extends JLabel implements ListCellRenderer {

        public AusweisArtRenderer() {
            setOpaque(true);
        }

        /**
         * Uses the same mapping as AusweisArtEditor.setItem, so the drop-down list and the edited
         * text show identical labels.
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
            setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            setForeground(selected ? list.getSelectionForeground() : list.getForeground());
            if ("DRIVING_LICENSE".equals(value)) {
                setText(resourceMap.getString("label.ausweisArt.fuehrerschein"));
            } else if ("IDENTIFICATION_CARD".equals(value)) {
                setText(resourceMap.getString("label.ausweisArt.personalausweis"));
            } else if ("PASSPORT".equals(value)) {
                setText(resourceMap.getString("label.ausweisArt.reisepass"));
            } else if (value instanceof String) {
                setText(StringUtils.trimToEmpty((String) value));
            } else {
                setText("");
            }
            return this;
        }
    }
}
