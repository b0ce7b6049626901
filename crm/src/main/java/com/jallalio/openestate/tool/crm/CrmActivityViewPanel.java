/*
 * Builds the main-window tab that shows, creates, copies and removes one CRM activity. Its inner
 * tabs hold the activity fields, the assigned contact addresses, addon tabs, free notes and, in
 * remote projects only, access permissions. setActivity stores the activity in currentActivity,
 * works out the edit and remove rights, disables each inner tab and calls its load on the Swing
 * thread. The background load then finds the previous and next activity ids and passes the open
 * connection on to the base class. Submitting runs SubmitTask, which fills one activity object
 * through each tab's save, stores it, calls each tab's saveFinished on the same connection and
 * then reloads the panel with the stored result.
 */
package com.jallalio.openestate.tool.crm;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.ContactsEntryExtendedAddressPanel;
import com.jallalio.openestate.tool.contacts.ContactsEntryRelationPanel;
import com.jallalio.openestate.tool.contacts.ContactsEntryTable;
import com.jallalio.openestate.tool.contacts.ContactsPermission;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.ContactsPluginUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.crm.extensions.ActivityViewExtension;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainView;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.DateTimeIntervalValidationListener;
import com.jallalio.openestate.tool.gui.DefaultDateTimeField;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.utils.StatusNotification;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tabbed pane to view, create and edit activities.
 * 
 */
public final class CrmActivityViewPanel extends AbstractMainView {

    private static final I18n I18N = I18nFactory.getI18n(CrmActivityViewPanel.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(CrmActivityViewPanel.class);
    /**
     * Table id handed to the ContactsEntryTable constructor by ContactsTable; it is a constant, so
     * every activity panel passes the same value.
     */
    private static final String CONTACTS_TABLE_ID = "CrmActivityViewPanel.ContactsTable";
    /**
     * Activity view extensions, filled once in init. An extension may add inner tabs, popup menu
     * items and a view component for the activity tab, so this list is read by
     * buildMainComponentTabs, doShowActions and ActivityTab.load.
     */
    private List<ActivityViewExtension> addons;
    /**
     * Activity shown in the panel. setActivity replaces it and never leaves it null: a null
     * argument becomes a new DbCrmActivity. Throughout this class an id below 1 is treated as an
     * activity that is not stored yet.
     */
    private DbCrmActivity currentActivity = null;
    /**
     * Neighbour ids taken from the list returned by getActivityIds in doLoadInBackground. A value
     * of 0 means there is no neighbour, which keeps the matching navigation button disabled and
     * makes doViewNext or doViewPrevious return at once.
     */
    private long nextActivityId = 0;
    private long prevActivityId = 0;
    /**
     * Rights worked out in setActivity from the plugin permission, narrowed by the activity's own
     * permission object when it has one; they gate submit, copy and remove.
     */
    private boolean mayEditActivity = false;
    private boolean mayRemoveActivity = false;
    private ActivityTab activityTab;
    private ContactsTab contactsTab;
    private NotesTab notesTab;
    private PermissionsTab permissionTab;
    /**
     * Header actions, created in buildHeaderComponentButtons and switched on and off together in
     * setButtonsEnabled while background tasks run.
     */
    private AbstractI18nAction submitAction;
    private AbstractI18nAction helpAction;
    private AbstractI18nAction closeAction;
    private AbstractI18nAction showActionsAction;
    private AbstractI18nAction viewNextAction;
    private AbstractI18nAction viewPrevAction;

    /**
     * Private, so panels come only from the createTab factories, each of which calls setActivity
     * before returning the panel.
     */
    private CrmActivityViewPanel() {
    }

    /**
     * Reload buttons bar and calls all required builder methods.
     */
    @Override
    protected void buildHeaderComponentButtons(
            final ButtonBarBuilder builder
    ) {
        // Submit starts enabled only with the plugin-wide edit permission; setButtonsEnabled later
        // narrows it with mayEditActivity, which also checks the activity's own permission.
        submitAction = createDefaultSubmitAction(CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT));
        helpAction = createDefaultHelpAction();
        closeAction = createDefaultCloseAction();
        viewNextAction = createDefaultViewNextAction();
        viewPrevAction = createDefaultViewPreviousAction();
        showActionsAction = createDefaultShowActionsAction(CrmPlugin.getResourceIcon("crm.png", 16));

        // build button bar
        builder.addRelatedGap();
        // Buttons are laid out from left to right as previous, next, submit, actions, help and
        // close, each preceded by a related gap.
        builder.addFixed(new JButton(viewPrevAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(viewNextAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(submitAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(showActionsAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(helpAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));
    }

    /**
     * Reload view components and calls all required builder methods.
     */
    @Override
    protected void buildMainComponentTabs(
            final JTabbedPane pane
    ) {
        // Inner tabs are added in a fixed order: activity, contacts, addon tabs, notes and
        // permissions. SubmitTask and setActivity walk the tabs through getTabs, so saving happens
        // in this order too.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();

        // activity
        activityTab = ImmoToolUtils.addTab(new ActivityTab(), pane);

        // contacts
        contactsTab = ImmoToolUtils.addTab(new ContactsTab(), pane);

        // addons
        try {
            // The try encloses the whole loop, so an exception from one addon ends it and later
            // addons add no tabs; the notes and permission tabs are still added after the catch.
            // An addon returning null or an empty array is skipped.
            for (final ActivityViewExtension addon : addons) {
                final AbstractTab[] tabs = addon.createTabs();
                if (ArrayUtils.isEmpty(tabs)) {
                    continue;
                }
                for (final AbstractTab tab : tabs) {
                    ImmoToolUtils.addTab(tab, pane);
                }
            }
        } catch (Exception exc) {
            LOGGER.warn("Can't load addon-panels!");
            LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
        }

        // notes
        notesTab = ImmoToolUtils.addTab(new NotesTab(), pane);

        // permission settings (remote only)
        if (project != null && project.isRemoteProject()) {
            // The permissions tab exists only in remote projects, so permissionTab stays null
            // otherwise; the rest of the class reaches that tab only through getTabs.
            permissionTab = ImmoToolUtils.addTab(new PermissionsTab(), pane);
        }
    }

    /**
     * Creates a panel to edit a new activity.
     * 
     * @return panel
     */
    public static CrmActivityViewPanel createTab() {
        // The new panel starts with a new DbCrmActivity, so the header reads "new activity" unless
        // that object comes with an id of 1 or more.
        final CrmActivityViewPanel panel = new CrmActivityViewPanel();
        panel.setActivity(null, null);
        return panel;
    }

    /**
     * Creates a panel to edit a new activity.
     * 
     * @param type type of new activity
     * @return panel
     */
    public static CrmActivityViewPanel createTab(
            final DbCrmActivity.Type type
    ) {
        // Like the other factory but presets the type, so ActivityTab.load preselects it and sets
        // up the end checkbox and the direction box to suit that type.
        final CrmActivityViewPanel panel = new CrmActivityViewPanel();
        panel.setActivity(null, type);
        return panel;
    }

    /**
     * Creates a panel to view the given activity object.
     * 
     * @param activity activity object to edit
     * @return panel
     */
    public static CrmActivityViewPanel createTab(
            final DbCrmActivity activity
    ) {
        // The given object is shown as it is; when its id is above 0 the background load later
        // fills the neighbour ids and the contacts table.
        final CrmActivityViewPanel panel = new CrmActivityViewPanel();
        panel.setActivity(activity);
        return panel;
    }

    /**
     * Opens the relation form to assign a new contact.
     */
    private void doContactsAdd() {
        // Clears the relation form for a new entry. Because no contact entry id is current
        // afterwards, ContactsRelationForm.submit then adds a row instead of replacing the
        // selected one.
        contactsTab.tablePanel.contactsRelationForm.selectEmptyRelation();
    }

    /**
     * Removes the selected contact from the activity and contacts table.
     */
    private void doContactsRemove() {
        // removeSelectedRows reports whether anything was removed, and only then are the relation
        // form and the row count title reset. Removed rows stay assigned in the database until the
        // next submit, when ContactsTab.saveFinished unassigns every id no longer in the table.
        if (contactsTab.tablePanel.contactsTable.removeSelectedRows()) {
            contactsTab.tablePanel.contactsRelationForm.unselectRelation();
            contactsTab.tablePanel.updateTitle();
        }
    }

    /**
     * Saves the currently opened contact address in the addresses table.
     * The contact address is not included in the current activity until
     * the activity has been submitted.
     */
    private void doContactsEntrySubmit() {
        // The new-address form fills this entry. If validation fails it shows its own error dialog
        // and returns false, so nothing is stored. Without the form tab, which needs the contacts
        // edit permission, submitNewContact returns false as well.
        final DbContactsEntry entry = new DbContactsEntry();
        if (!contactsTab.submitNewContact(entry)) {
            return;
        }
        // Buttons stay disabled until ContactsEntrySubmitTask.finished switches them on again, so
        // a second click cannot start a parallel save.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new ContactsEntrySubmitTask(entry));
    }

    /**
     * Shows the selected contact in the contacts form.
     */
    private void doContactsEntryView() {
        // getSelectedRow gives a view index, which differs from the model index once the table is
        // sorted, so it is converted before the contact id is read. For example the first visible
        // row may be model row 3.
        final int viewRow = contactsTab.tablePanel.contactsTable.getSelectedRow();
        if (viewRow < 0) {
            return;
        }
        final int modelRow = contactsTab.tablePanel.contactsTable.convertRowIndexToModel(viewRow);
        final long contactId = contactsTab.tablePanel.contactsTable.getContactEntryIdAt(modelRow);
        // Opens the contact in the contacts plugin's own entry form; the event is null because the
        // action is triggered from code rather than by a component.
        new ContactsPlugin.EntryFormAction(contactId).actionPerformed(null);
    }

    /**
     * Reload the contacts for the currently opened activity.
     * Unsaved contacts will be lost.
     */
    private void doContactsRefresh() {
        try {
            // load clears the table synchronously on the Swing thread; the task then reads groups
            // and assigned contacts from the database and refills the table, so rows added but not
            // yet submitted are dropped.
            contactsTab.load(currentActivity);
            ImmoToolUtils.executeTask(new ContactsRefreshTask());
        } catch (Exception exc) {
            LOGGER.error("Can't reload activity contacts!");
            LOGGER.error(">" + exc.getLocalizedMessage(), exc);
            ImmoToolUtils.showMessageErrorDialog("Can't reload activity contacts!", exc, ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Shows a popup menu with actions for the currently selected address.
     * 
     * @param invoker popup owner
     * @param x horizontal position of the popup to invoker
     * @param y vertical position of the popup to invoker
     */
    private void doContactsShowActions(
            final Component invoker,
            final int x,
            final int y
    ) {
        // Without a selected row no menu is shown, so the remove action and the addon items always
        // have at least one contact to act on.
        if (contactsTab.tablePanel.contactsTable.getSelectedRowCount() < 1) {
            return;
        }
        // The menu holds the remove action, a separator and a submenu with the view action
        // followed by items from the contact table's extensions.
        final JPopupMenu menu = new JPopupMenu();
        menu.add(new ContactsRemoveAction());
        menu.addSeparator();

        final JMenu entryMenu = new JMenu();
        entryMenu.setText(StringUtils.capitalize(I18N.tr("actions for address")));
        entryMenu.setIcon(ContactsPlugin.getResourceIcon("edit_user.png", 16));
        menu.add(entryMenu);

        entryMenu.add(new ContactsEntryViewAction());

        final EntryTableExtension[] addons = contactsTab.tablePanel.contactsTable.getAddons();
        if (!ArrayUtils.isEmpty(addons)) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            Long[] contactEntryIds = null;
            if (contactEntryIds == null) {
                final List<Long> list = new ArrayList<Long>();
                // Collects the contact ids of all selected rows, converting each view index to the
                // model index so a sorted table still yields the right ids. Example: selected view
                // rows 0 and 2 may map to model rows 4 and 1, giving the ids stored in those two
                // model rows.
                for (final int viewRow : contactsTab.tablePanel.contactsTable.getSelectedRows()) {
                    final int modelRow = contactsTab.tablePanel.contactsTable.convertRowIndexToModel(viewRow);
                    final long contactId = contactsTab.tablePanel.contactsTable.getContactEntryIdAt(modelRow);
                    list.add(contactId);
                }
                contactEntryIds = list.toArray(new Long[list.size()]);
            }
            for (final EntryTableExtension addon : addons) {
                JMenuItem[] items = null;
                // Each extension is called in its own try, so one that throws is logged and
                // skipped while the others still add their items; a null or empty result adds
                // nothing.
                try {
                    items = addon.createActionMenuItems(project, contactEntryIds, this);
                } catch (Exception exc) {
                    LOGGER.error("Can't load popup extension!");
                    LOGGER.error("> " + exc.getLocalizedMessage(), exc);
                    continue;
                }
                if (ArrayUtils.isEmpty(items)) {
                    continue;
                }
                for (final JMenuItem item : items) {
                    entryMenu.add(item);
                }
            }
        }

        // The popup opens at x and y relative to the invoker, which is the table or the actions
        // button.
        menu.show(invoker, x, y);
    }

    /**
     * Copying passes the same permission and validation checks as submitting. The true flag makes
     * SubmitTask build a new DbCrmActivity and store it as a separate record, leaving the
     * currently shown one unchanged.
     */
    @Override
    protected void doCopy() {
        // check permission
        if (!mayEditActivity) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }

        // validate forms
        if (!validateTabs()) {
            return;
        }

        // save activity
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), true));
    }

    /**
     * Help has no behaviour in this panel.
     */
    @Override
    protected void doHelp() {
    }

    /**
     * Runs off the Swing thread with an open connection. It first finds the neighbour ids in the
     * list from getActivityIds and then hands the connection to the base class.
     */
    @Override
    protected void doLoadInBackground(
            final Connection dbConnection
    ) throws Exception {
        final DbCrmActivityHandler handler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
        // Both ids are reset first, so neighbours of a previously shown activity never survive a
        // failed lookup.
        nextActivityId = 0;
        prevActivityId = 0;

        try {
            final long[] ids = handler.getActivityIds(dbConnection);
            // Example: ids [4, 7, 9] and current id 7 give index 1, so the previous id is 4 and
            // the next 9; for id 4 only the next id is set, for id 9 only the previous. An id
            // absent from the list gives -1, which leaves the previous id at 0 and makes the next
            // id the first one in the list.
            final int selectedIdx = ArrayUtils.indexOf(ids, currentActivity.id);
            // load previous id:
            if (selectedIdx > 0) {
                prevActivityId = ids[selectedIdx - 1];
            }
            // load next id:
            if (selectedIdx + 1 < ids.length) {
                nextActivityId = ids[selectedIdx + 1];
            }

        } catch (Exception exc) {
            // A failed lookup is only logged; both ids stay 0, the navigation buttons stay
            // disabled and the rest of the load still runs.
            LOGGER.warn("Can't load previous & next dataset!");
            LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
        }
        super.doLoadInBackground(dbConnection);
    }

    @Override
    public void doRefresh() {
        // Only stored activities are refreshed: setActivity reloads every tab from the object in
        // memory, and loadInBackground then reads the neighbour ids and the database-backed tabs
        // again. A new, unsaved activity is left as it is.
        if (currentActivity != null && currentActivity.id > 0) {
            this.setActivity(currentActivity);
            this.loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }

    @Override
    protected void doRemove() {
        // An activity that is not stored has nothing to remove, so the call returns without any
        // message.
        if (currentActivity == null || currentActivity.id < 1) {
            return;
        }

        // check permission
        if (!mayRemoveActivity) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }

        // show confirmation dialog
        if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to remove activity {0}?", "#" + currentActivity.id), this)) {
            return;
        }

        // RemoveTask closes this tab when the removal succeeds and switches the buttons on again
        // in finished.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new RemoveTask(currentActivity.id));
    }

    /**
     * Shows a popup menu with available actions for the currently edited
     * contact activity.
     * 
     * @param invoker popup owner
     * @param x horizontal position of the popup to invoker
     * @param y vertical position of the popup to invoker
     */
    @Override
    protected void doShowActions(
            final Component invoker,
            final int x,
            final int y
    ) {
        final JPopupMenu menu = new JPopupMenu();

        // Copy is offered only for a stored activity and checks the plugin-wide edit permission,
        // while remove also needs mayRemoveActivity, which includes the activity's own permission.
        menu.add(createDefaultCopyAction(
                currentActivity != null && currentActivity.id > 0
                && CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT)));
        menu.add(createDefaultRemoveAction(
                currentActivity != null && currentActivity.id > 0
                && mayRemoveActivity));
        menu.addSeparator();

        // Each addon may add items for the current activity; null or empty arrays add nothing and
        // the loop moves on.
        for (final ActivityViewExtension addon : addons) {
            final JMenuItem[] items = addon.createActionMenuItems(currentActivity);
            if (ArrayUtils.isEmpty(items)) {
                continue;
            }
            for (final JMenuItem item : items) {
                menu.add(item);
            }
        }

        // The notes text area's print action is always the last item in the menu.
        menu.add(notesTab.notesField.getPrintAction());
        menu.show(invoker, x, y);
    }

    @Override
    protected void doSubmit() {
        // check permission
        if (!mayEditActivity) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }

        // validate forms
        if (!validateTabs()) {
            return;
        }

        // save activity
        setButtonsEnabled(false);
        // False means update the stored activity, or create one when the current id is below 1.
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), false));
    }

    @Override
    protected void doViewNext() {
        // An id of 0 means no neighbour was found. Otherwise CrmActivityViewTask gets the
        // project's database driver, the id and this panel.
        if (nextActivityId <= 0) {
            return;
        }

        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new CrmActivityViewTask(ImmoToolProject.getAppInstance().getDbDriver(), nextActivityId, this));
    }

    @Override
    protected void doViewPrevious() {
        if (prevActivityId <= 0) {
            return;
        }

        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new CrmActivityViewTask(ImmoToolProject.getAppInstance().getDbDriver(), prevActivityId, this));
    }

    /**
     * Returns the id of the currently edited activity.
     * 
     * @return activity id
     */
    public long getCurrentActivityId() {
        // 0 stands for a panel without a stored activity, matching the rule that ids below 1 mean
        // not stored.
        return currentActivity != null ? currentActivity.id : 0;
    }

    @Override
    protected Icon getHeaderIcon() {
        return CrmPlugin.getResourceIcon("crm.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        // Titles depend on whether the activity is stored: id 12 gives "Activity #12" through the
        // translation, anything below 1 gives "New activity".
        if (currentActivity != null && currentActivity.id >= 1) {
            return StringUtils.capitalize(I18N.tr("activity")) + " #" + currentActivity.id;
        } else {
            return StringUtils.capitalize(I18N.tr("new activity"));
        }
    }

    @Override
    public String getTabTitle() {
        if (currentActivity != null && currentActivity.id >= 1) {
            return StringUtils.capitalize(I18N.tr("activity")) + " #" + currentActivity.id;
        } else {
            return StringUtils.capitalize(I18N.tr("new activity"));
        }
    }

    @Override
    public String getTabToolTipText() {
        // The id is passed as a format argument, for example "#12" fills the placeholder of "Edit
        // activity {0}.".
        if (currentActivity != null && currentActivity.id >= 1) {
            return I18N.tr("Edit activity {0}.", "#" + currentActivity.id);
        } else {
            return I18N.tr("Create a new activity.");
        }
    }

    @Override
    protected void init() {
        // Extensions are copied one by one into a new list; if the lookup throws, the list stays
        // empty or partial and the panel works without the missing addons.
        super.init();

        // load addons
        addons = new ArrayList<ActivityViewExtension>();
        try {
            for (final ActivityViewExtension addon : CrmPluginUtils.getActivityViewExtensions()) {
                addons.add(addon);
            }
        } catch (Exception exc) {
            LOGGER.warn("Can't load addons!");
            LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
        }
    }

    @Override
    protected boolean isLoadedInBackground() {
        // Background loading is asked for only for stored activities, since the neighbour lookup
        // needs an id in the database list.
        return (currentActivity != null && currentActivity.id > 0);
    }

    @Override
    protected void setButtonsEnabled(
            final boolean enabled
    ) {
        // Enabling never overrides the other rules: submit also needs mayEditActivity, each
        // navigation button needs a neighbour id above 0, and the contacts actions button needs at
        // least one table row. The new-address submit exists only when formPanel was built.
        super.setButtonsEnabled(enabled);
        submitAction.setEnabled(enabled && mayEditActivity);
        closeAction.setEnabled(enabled);
        helpAction.setEnabled(enabled);
        showActionsAction.setEnabled(enabled);
        viewNextAction.setEnabled(enabled && nextActivityId > 0);
        viewPrevAction.setEnabled(enabled && prevActivityId > 0);
        contactsTab.tablePanel.createAction.setEnabled(enabled);
        contactsTab.tablePanel.refreshAction.setEnabled(enabled);
        contactsTab.tablePanel.showActionsAction.setEnabled(enabled && contactsTab.tablePanel.contactsTable.getRowCount() > 0);
        if (contactsTab.formPanel != null) {
            contactsTab.formPanel.submitAction.setEnabled(enabled);
        }
    }

    /**
     * Sets the current activity.
     * 
     * @param activity activity to edit or null to create a new activity
     */
    public void setActivity(
            final DbCrmActivity activity
    ) {
        // Public entry point; the type can only be preset for new activities through createTab.
        setActivity(activity, null);
    }

    /**
     * Sets the current activity.
     * 
     * @param activity activity to edit or null to create a new activity
     * @param type type of activity to create, ignored for existing activities
     */
    private void setActivity(
            final DbCrmActivity activity,
            final DbCrmActivity.Type type
    ) {
        // set contact and reset values
        currentActivity = (activity != null ? activity : new DbCrmActivity());
        // A given type replaces the one in the object; null keeps whatever type the object already
        // has.
        if (type != null) {
            currentActivity.type = type;
        }
        // Neighbour ids belong to the activity shown before, so they are cleared until the next
        // background load finds new ones.
        prevActivityId = 0;
        nextActivityId = 0;

        // get user and priviledges
        // WARNING: permission check is only a visual feature! Checking the
        // permissions on client-side doesn't increase the security and may be
        // easy circumvented! Always do a server-side-check before doing some
        // potentially unsafe operations!
        mayEditActivity = CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT);
        mayRemoveActivity = CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_REMOVE);
        // Without a permission object the plugin rights stand alone; with one, each right is
        // narrowed by canWrite or canDelete for the current user against the activity's owner user
        // and owner group.
        if (currentActivity.permission != null) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbUser user = project.getUser();
            mayEditActivity = mayEditActivity && currentActivity.permission.canWrite(
                    user,
                    currentActivity.ownerUserId,
                    currentActivity.ownerGroupId);
            mayRemoveActivity = mayRemoveActivity && currentActivity.permission.canDelete(
                    user,
                    currentActivity.ownerUserId,
                    currentActivity.ownerGroupId);
        }

        // disable edit tabs
        for (final AbstractMainViewTab tab : getTabs()) {
            // Tabs not in the tabbed pane give -1 and are skipped. Every other tab is disabled and
            // loaded with the new activity; the load sits in a try, so an exception or a failed
            // cast in one tab is logged and the remaining tabs still load.
            final int tabIdx = indexOf(tab);
            if (tabIdx < 0) {
                continue;
            }
            getTabbedPane().setEnabledAt(tabIdx, false);

            try {
                ((AbstractTab) tab).load(currentActivity);
            } catch (Exception exc) {
                LOGGER.error("Can't load tab '" + tab.getTabTitle() + "'!");
                LOGGER.error("> " + exc.getLocalizedMessage(), exc);
            }
        }

        // update gui
        updateLocalization();
    }

    @Override
    protected void tabComponentAdded(
            final ContainerEvent event
    ) {
        // Links every added AbstractTab, including addon tabs, back to this panel so it can reach
        // the panel through getViewPanel.
        super.tabComponentAdded(event);
        final Component tab = event.getChild();

        if (tab instanceof AbstractTab) {
            ((AbstractTab) tab).setViewPanel(this);
        }
    }

    @Override
    protected void tabComponentRemoved(
            final ContainerEvent event
    ) {
        // Clears the link when a tab leaves the pane, so getViewPanel on a detached tab returns
        // null.
        super.tabComponentRemoved(event);
        final Component tab = event.getChild();

        if (tab instanceof AbstractTab) {
            ((AbstractTab) tab).setViewPanel(null);
        }
    }

    /**
     * Main form tab with subject, begin, end, type, direction and status, plus an optional view
     * component supplied by the first addon that has one for a stored activity.
     */
    private final class ActivityTab extends CrmActivityViewPanel.AbstractTab {

        /**
         * Addon whose component fills viewPanel. It is chosen in load and used by
         * doLoadInBackground, and stays null when no addon applies or the activity is not stored.
         */
        private ActivityViewExtension viewExtension = null;
        private ValidationHandler validationHandler;
        private JXTitledSeparator formTitle;
        private JPanel formPanel;
        private JPanel viewPanel;
        private JLabel subjectLabel;
        private JTextField subjectField;
        private JLabel beginLabel;
        private DefaultDateTimeField beginField;
        private DefaultDateTimeField endField;
        private JCheckBox endLabelBox;
        private JLabel statusLabel;
        private JComboBox statusField;
        private JLabel typeLabel;
        private JComboBox typeField;
        private JComboBox directionField;

        private ActivityTab() {
            build();
            updateLocalization();
        }

        private void build() {
            // Rules are registered further down; isTabValid and load ask the handler for their
            // results.
            validationHandler = ImmoToolUtils.createValidationHandler();

            formTitle = ImmoToolUtils.createHead2Separator("");

            subjectLabel = new JLabel();
            subjectField = new JTextField();

            beginLabel = new JLabel();
            beginField = new DefaultDateTimeField();
            // Begin shows the current time until load sets the activity's own value.
            beginField.setValue(new Date());

            endField = new DefaultDateTimeField();
            // End starts empty; load sets either the stored end or a default of begin plus 30
            // minutes.
            endField.setValue((Date) null);

            endLabelBox = new JCheckBox();
            endLabelBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(
                        final ActionEvent event
                ) {
                    // Clicks on a disabled checkbox are ignored. Ticking or unticking switches
                    // endField on or off, and save stores the end only while endField is enabled,
                    // so an unticked box saves a null end.
                    if (!endLabelBox.isEnabled()) {
                        return;
                    }

                    endField.setEnabled(endLabelBox.isSelected());
                    validationHandler.validate(endField);
                }
            });

            statusLabel = new JLabel();
            statusField = new JComboBox();
            // Each combo box starts with a null entry, shown as "-" by its renderer, so "nothing
            // chosen" is selectable and is then caught by the NOT_NULL rules below.
            statusField.setRenderer(new CrmPluginUtils.ActivityStatusRenderer("-"));
            // The prototype string fixes the width Swing reserves for the combo box instead of
            // measuring every item.
            statusField.setPrototypeDisplayValue("XXXXXXXXXX");
            statusField.addItem(null);
            for (final DbCrmActivity.Status status : DbCrmActivity.Status.values()) {
                statusField.addItem(status);
            }

            directionField = new JComboBox();
            directionField.setRenderer(new CrmPluginUtils.ActivityDirectionRenderer("-"));
            directionField.setPrototypeDisplayValue("XXXXXXXXXX");
            directionField.addItem(null);
            for (final DbCrmActivity.Direction direction : DbCrmActivity.Direction.values()) {
                directionField.addItem(direction);
            }

            typeLabel = new JLabel();
            typeField = new JComboBox();
            typeField.setRenderer(new CrmPluginUtils.ActivityTypeRenderer("-"));
            typeField.setPrototypeDisplayValue("XXXXXXXXXX");
            typeField.addItem(null);
            for (final DbCrmActivity.Type type : DbCrmActivity.Type.values()) {
                typeField.addItem(type);
            }
            typeField.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(
                        final ActionEvent event
                ) {
                    // setSelectedItem in load also fires this listener. The isEnabled guard means
                    // a disabled type box, as for fixed activities, never rewrites the end or
                    // direction fields.
                    if (!typeField.isEnabled()) {
                        return;
                    }

                    final DbCrmActivity.Type itemType = (DbCrmActivity.Type) typeField.getSelectedItem();
                    // A type whose supportsEndDate is false disables and unticks the end checkbox,
                    // which disables endField, so save stores a null end. No type at all (null)
                    // keeps the end available.
                    endLabelBox.setEnabled(itemType == null || itemType.supportsEndDate());
                    if (!endLabelBox.isEnabled()) {
                        endLabelBox.setSelected(false);
                    }

                    endField.setEnabled(endLabelBox.isSelected());
                    validationHandler.validate(endField);

                    // A meeting has no direction: the field is disabled and cleared, and save then
                    // stores a null direction because the field is disabled.
                    directionField.setEnabled(!DbCrmActivity.Type.MEETING.equals(itemType));
                    if (DbCrmActivity.Type.MEETING.equals(itemType)) {
                        directionField.setSelectedItem(null);
                    }
                    validationHandler.validate(directionField);

                    // Refreshes labels and titles of the whole panel after the type changes.
                    CrmActivityViewPanel.this.updateLocalization();
                }
            });

            // The subject must not be blank, and status, type and direction must each have an item
            // chosen.
            validationHandler.putRule(subjectField, ValidationHandler.NOT_BLANK);
            validationHandler.putRule(statusField, ValidationHandler.NOT_NULL);
            validationHandler.putRule(typeField, ValidationHandler.NOT_NULL);
            validationHandler.putRule(directionField, ValidationHandler.NOT_NULL);
            // Links begin and end so the handler can check the interval between them when either
            // changes.
            DateTimeIntervalValidationListener.install(validationHandler, beginField, endField);

            // build form
            final DefaultFormBuilder formBuilder = DefaultFormBuilder.create("right:pref, 3dlu, 35dlu:grow, 3dlu, right:[30dlu,pref], 3dlu, 35dlu:grow, 3dlu, pref");
            // The column spec has nine columns, with content in the odd ones: labels in 1 and 5,
            // fields in 3 and 7, direction in 9. The subject field spans seven columns from column
            // 3, covering 3 to 9. Row two holds begin, type and direction; row three holds the end
            // checkbox, end field and status.
            formBuilder.add(subjectLabel).xy(1, formBuilder.nextRow());
            formBuilder.add(subjectField).xyw(3, formBuilder.row(), 7);
            formBuilder.add(beginLabel).xy(1, formBuilder.nextRow());
            formBuilder.add(beginField).xy(3, formBuilder.row());
            formBuilder.add(typeLabel).xy(5, formBuilder.row());
            formBuilder.add(typeField).xy(7, formBuilder.row());
            formBuilder.add(directionField).xy(9, formBuilder.row());
            formBuilder.add(endLabelBox).xy(1, formBuilder.nextRow());
            formBuilder.add(endField).xy(3, formBuilder.row());
            formBuilder.add(statusLabel).xy(5, formBuilder.row());
            formBuilder.add(statusField).xy(7, formBuilder.row());

            // viewPanel stays empty until load finds an addon view for a stored activity.
            viewPanel = new JPanel(new BorderLayout());

            formPanel = new JPanel(new BorderLayout(5, 5));
            formPanel.add(formTitle, BorderLayout.NORTH);
            formPanel.add(formBuilder.getPanel(), BorderLayout.CENTER);

            // build panel
            setLayout(new BorderLayout(5, 5));
            add(formPanel, BorderLayout.NORTH);
            add(viewPanel, BorderLayout.CENTER);
        }

        @Override
        public void doLoadInBackground(
                final Connection connection
        ) throws Exception {
            // Hands the connection to the addon chosen in load so it can fill its component with
            // data; isLoadedInBackground is false when no addon was chosen.
            viewExtension.load(ImmoToolProject.getAppInstance(), connection, currentActivity);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("activity"));
        }

        @Override
        public boolean isLoadedInBackground() {
            return currentActivity != null
                    && currentActivity.id > 0
                    && viewExtension != null;
        }

        @Override
        public boolean isTabValid() {
            // Runs every rule first and then reports whether all of them passed.
            validationHandler.validate();
            return validationHandler.isValid();
        }

        /**
         * Loads activity data to the GUI form.
         * 
         * @param activity activity object, not null
         * @throws Exception on any error
         */
        @Override
        public void load(
                final DbCrmActivity activity
        ) throws Exception {
            // The end date is usable when the type is unknown or supports an end date.
            final boolean activityEndVisible = (activity.type == null || activity.type.supportsEndDate());
            // Defaults for unset dates: begin is now and end is 30 minutes later, for example
            // 10:00 and 10:30.
            final Calendar defaultBegin = Calendar.getInstance();
            final Calendar defaultEnd = (Calendar) defaultBegin.clone();
            defaultEnd.add(Calendar.MINUTE, 30);

            subjectField.setText(activity.subject);
            beginField.setValue(activity.begin != null ? activity.begin : defaultBegin.getTime());
            endField.setValue(activity.end != null ? activity.end : defaultEnd.getTime());
            // The box is ticked for a new activity or one with a stored end. A stored activity
            // without an end shows it unticked, so saving again keeps the end null.
            endLabelBox.setSelected(activity.id < 1 || activity.end != null);
            // A missing status is shown as FINISHED, which save then stores.
            statusField.setSelectedItem(activity.status != null ? activity.status : DbCrmActivity.Status.FINISHED);
            typeField.setSelectedItem(activity.type);
            // Meetings never show a direction, even if the object holds one.
            directionField.setSelectedItem(!DbCrmActivity.Type.MEETING.equals(activity.type)
                    ? activity.direction : null);

            // A fixed activity locks begin, status, type and direction and hides the end controls;
            // save then leaves all of these fields of the object unchanged.
            beginField.setEnabled(!activity.fixed);
            endField.setEnabled(!activity.fixed && activityEndVisible && endLabelBox.isSelected());
            endField.setVisible(!activity.fixed);
            endLabelBox.setEnabled(!activity.fixed && activityEndVisible);
            endLabelBox.setVisible(!activity.fixed);
            statusField.setEnabled(!activity.fixed);
            typeField.setEnabled(!activity.fixed);
            directionField.setEnabled(!activity.fixed && !DbCrmActivity.Type.MEETING.equals(activity.type));

            // view panel
            viewPanel.removeAll();
            // Only stored activities look for an addon view. The first addon that returns a
            // component wins and the loop stops, so later addons are not asked; an addon that
            // throws is logged and the next one is tried.
            viewExtension = null;
            if (activity.id > 0) {
                for (final ActivityViewExtension addon : addons) {
                    try {
                        final JComponent comp = addon.getActivityView(activity);
                        if (comp == null) {
                            continue;
                        }
                        viewExtension = addon;
                        viewPanel.add(comp, BorderLayout.CENTER);
                        break;

                    } catch (Exception exc) {
                        LOGGER.warn("Can't load addon-view!");
                        LOGGER.warn("from " + addon.getClass().getName());
                        LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
                    }
                }
            }
            // The children of viewPanel changed after layout, so it is revalidated and repainted
            // to show the new content.
            viewPanel.revalidate();
            viewPanel.repaint();

            // init form
            if (activity.id > 0) {
                // A stored activity is validated at once so its loaded values show their
                // validation state; a new one only resets the handler.
                validationHandler.validate();
            } else {
                validationHandler.init();
            }

            // update gui
            CrmActivityViewPanel.this.updateLocalization();
        }

        /**
         * Saves activity data from GUI form to activity object.
         * 
         * @param activity activity object, should not be null
         * @throws Exception on any error
         */
        @Override
        public void save(
                final DbCrmActivity activity
        ) throws Exception {
            // The subject is always taken, trimmed. The other fields are written only for
            // activities that are not fixed, and a disabled end or direction field stores null.
            activity.subject = subjectField.getText().trim();
            if (!activity.fixed) {
                activity.begin = beginField.getValueAsDate();
                activity.end = endField.isEnabled()
                        ? endField.getValueAsDate() : null;
                activity.status = (DbCrmActivity.Status) statusField.getSelectedItem();
                activity.type = (DbCrmActivity.Type) typeField.getSelectedItem();
                activity.direction = directionField.isEnabled()
                        ? (DbCrmActivity.Direction) directionField.getSelectedItem() : null;
            }
        }

        @Override
        protected void updateLocalization() {
            // Labels are rebuilt from the translation, each capitalized and followed by a colon.
            super.updateLocalization();
            formTitle.setTitle(StringUtils.capitalize(I18N.tr("details about the activity")));
            subjectLabel.setText(StringUtils.capitalize(I18N.tr("title")) + ":");
            beginLabel.setText(StringUtils.capitalize(I18N.tr("begin")) + ":");
            endLabelBox.setText(StringUtils.capitalize(I18N.tr("end")) + ":");
            statusLabel.setText(StringUtils.capitalize(I18N.tr("status")) + ":");
            typeLabel.setText(StringUtils.capitalize(I18N.tr("type")) + ":");
        }
    }

    /**
     * Provides a service to save additional data for an activity.
     * 
     */
    public abstract static class AbstractTab extends AbstractMainViewTab {

        /**
         * A weak reference, so a tab does not keep the panel reachable. It is set and cleared by
         * tabComponentAdded and tabComponentRemoved.
         */
        private WeakReference<CrmActivityViewPanel> viewPanel = null;
        /**
         * Warnings collected during one save. SubmitTask clears the list before calling save,
         * copies it out after saveFinished and shows each entry as a status notification.
         */
        private final List<String> saveWarnings = new ArrayList<String>();

        /**
         * Should be called during activity saving to add some warnings, which
         * were created during activity saving process.
         * 
         * @param message warning message
         */
        protected final void addSaveWarning(
                final String message
        ) {
            // Meant for save or saveFinished; messages added at other times are cleared by the
            // next submit before they are shown.
            saveWarnings.add(message);
        }

        /**
         * Gets the related view panel.
         * 
         * @return view panel, may be null
         */
        public CrmActivityViewPanel getViewPanel() {
            // Returns null when the tab is detached or the panel has already been collected.
            return viewPanel != null ? viewPanel.get() : null;
        }

        /**
         * Loads all data of the given activity to the tab.
         * This method will be called before doLoadInBackground() inside of Swing
         * event dispatching thread (EDT), so you shouldn't execute blocking
         * operations and you have to load all 'long-running' data nested in
         * doLoadInBackground() method.
         * 
         * @param activity activity object, maybe null
         * @throws Exception on any error
         */
        public abstract void load(
                final DbCrmActivity activity
        ) throws Exception;

        /**
         * Saves all data of the tab to the specified activity object.
         * 
         * @param activity activity object, not null
         * @throws Exception on any error
         */
        public abstract void save(
                final DbCrmActivity activity
        ) throws Exception;

        /**
         * This method will be called from within background thread and after
         * the activity has been saved in database.
         * 
         * @param connection opened database connection 
         * @param project current project
         * @param activity activity object, not null
         * @throws SQLException on any sql error
         * @throws IOException on any local file I/O error 
         */
        public void saveFinished(
                final Connection connection,
                final ImmoToolProject project,
                final DbCrmActivity activity
        ) throws SQLException, IOException {
        }

        public void setViewPanel(
                final CrmActivityViewPanel viewPanel
        ) {
            // Null clears the link instead of wrapping null in a reference.
            this.viewPanel = viewPanel != null ? new WeakReference<CrmActivityViewPanel>(viewPanel) : null;
        }
    }

    private class ContactsEntrySubmitAction extends AbstractI18nAction {

        /**
         * Submit button in the title bar of the new-address form; it runs doContactsEntrySubmit.
         */
        public ContactsEntrySubmitAction() {
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            doContactsEntrySubmit();
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("submit")));
            this.setShortDescription(I18N.tr("Save and assign the new address."));
        }
    }

    private class ContactsAddAction extends AbstractI18nAction {

        /**
         * Starts a new assignment in the relation form below the contacts table.
         */
        public ContactsAddAction() {
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            doContactsAdd();
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("new assignment")));
            this.setShortDescription(I18N.tr("Add an assignment."));
        }
    }

    private class ContactsRefreshAction extends AbstractI18nAction {

        /**
         * Reloads the contacts table from the database and drops unsaved rows.
         */
        public ContactsRefreshAction() {
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            doContactsRefresh();
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("refresh")));
            this.setShortDescription(I18N.tr("Reload assignments from database."));
        }
    }

    private class ContactsRemoveAction extends AbstractI18nAction {

        /**
         * Used in the contacts popup menu to remove the selected rows.
         */
        public ContactsRemoveAction() {
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            doContactsRemove();
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("remove assignment")));
            this.setShortDescription(I18N.tr("Remove the selected assignments."));
        }
    }

    private class ContactsShowActionsAction extends AbstractI18nAction {

        public ContactsShowActionsAction() {
            this.setSmallIcon(ContactsPlugin.getResourceIcon("edit_user.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            // The popup opens directly below the clicked button, at x 0 and y equal to the
            // button's height; the source is cast to JButton.
            final JButton btn = (JButton) event.getSource();
            doContactsShowActions(btn, 0, btn.getSize().height);
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("actions")));
            this.setShortDescription(I18N.tr("Show actions for the selected addresses."));
        }
    }

    private class ContactsEntryViewAction extends AbstractI18nAction {

        /**
         * Opens the selected contact in the contacts plugin's form.
         */
        public ContactsEntryViewAction() {
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
            this.updateLocalization();
        }

        @Override
        public void actionPerformed(
                final ActionEvent event
        ) {
            doContactsEntryView();
        }

        @Override
        protected void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("show address")));
            this.setShortDescription(I18N.tr("Show the selected addresses."));
        }
    }

    /**
     * Stores a new contact entry in the contacts database and finds its group name for the table
     * row.
     */
    private class ContactsEntrySubmitTask extends ImmoToolTask<Boolean, Void> {

        private final DbContactsEntry entry;
        /**
         * Set in doInBackground and read in succeeded to label the new row.
         */
        private String groupName = null;

        public ContactsEntrySubmitTask(
                final DbContactsEntry entry
        ) {
            this.entry = entry;
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbContactsHandler handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
            Connection connection = null;
            groupName = null;
            try {
                connection = project.getDbConnection();

                // save contact
                handler.saveEntry(connection, entry);

                // load group
                final DbContactsGroup group = handler.getGroup(connection, entry.groupId);
                // An unknown group makes the task fail after the entry has already been stored by
                // saveEntry.
                if (group == null) {
                    throw new Exception("Can't find group #" + entry.groupId + "!");
                }
                groupName = group.name;

                return true;
            } finally {
                // The connection is closed whether the task succeeds or throws.
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void finished() {
            super.finished();
            // Runs after success or failure, so the buttons disabled in doContactsEntrySubmit are
            // always switched on again.
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(
                final Boolean result
        ) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }

            // show saved contact
            contactsTab.tablePanel.contactsRelationForm.unselectRelation();
            // The row is only added to the table; the link between contact and activity is written
            // by ContactsTab.saveFinished at the next submit.
            contactsTab.tablePanel.contactsTable.addRow(new ContactsEntryTable.Row(entry, groupName));
            contactsTab.tablePanel.updateTitle();

            // clear new-contact-form
            contactsTab.clearNewContact();
            // After clearing the form, the first inner tab, the table, is selected again so the
            // user sees the new row.
            contactsTab.tabbedPane.setSelectedIndex(0);
        }
    }

    private class ContactsRefreshTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground() throws Exception {
            // Runs the contacts tab's background load with its own connection; that method passes
            // all table updates to the Swing thread.
            Connection connection = null;
            try {
                // load activity contacts in background
                connection = ImmoToolProject.getAppInstance().getDbConnection();
                contactsTab.doLoadInBackground(connection);

                return true;
            } finally {
                JdbcUtils.closeQuietly(connection);
            }
        }
    }

    /**
     * Contacts tab with an inner table tab and, when permitted, a form tab for new addresses.
     */
    private final class ContactsTab extends CrmActivityViewPanel.AbstractTab {

        private JXTitledSeparator titleLabel;
        private JTabbedPane tabbedPane;
        private ContactsTabForm formPanel;
        private ContactsTabTable tablePanel;

        private ContactsTab() {
            build();
            updateLocalization();
        }

        private void build() {
            titleLabel = ImmoToolUtils.createHead2Separator("");

            tabbedPane = new JTabbedPane();
            tablePanel = ImmoToolUtils.addTab(new ContactsTabTable(), tabbedPane);
            // The form tab exists only with the contacts edit permission; otherwise formPanel is
            // null, and every user of it checks for null.
            if (ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT)) {
                formPanel = ImmoToolUtils.addTab(new ContactsTabForm(), tabbedPane);
            } else {
                formPanel = null;
            }

            setLayout(new BorderLayout(5, 5));
            add(titleLabel, BorderLayout.NORTH);
            add(tabbedPane, BorderLayout.CENTER);
        }

        private void clearNewContact() {
            if (formPanel != null) {
                formPanel.clearNewContact();
            }
        }

        @Override
        public void doLoadInBackground(
                final Connection connection
        ) throws Exception {
            // Runs on a background thread. It clears the table and the activity's id list, reads
            // groups and entries into local collections and moves all Swing work into invokeLater;
            // the finally queues the update even if a query throws, and the exception still
            // propagates afterwards.
            tablePanel.contactsTable.setEnabled(false);
            tablePanel.contactsTable.clearSelection();
            tablePanel.contactsTable.clearRows();
            if (currentActivity != null) {
                // The id list is emptied so that after loadContactEntries it holds only what was
                // read now.
                if (currentActivity.contactEntryIds == null) {
                    currentActivity.contactEntryIds = new ArrayList<Long>();
                } else {
                    currentActivity.contactEntryIds.clear();
                }
            }

            final Map<Long, DbContactsGroup> groups = new HashMap<Long, DbContactsGroup>();
            final List<DbContactsEntry> contactEntries = new ArrayList<DbContactsEntry>();

            try {
                final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
                final DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();

                // load groups
                for (final DbContactsGroup group : contactsHandler.getGroups(connection)) {
                    groups.put(group.id, group);
                }

                // Contacts are read only for stored activities; new ones get just the group
                // models.
                if (currentActivity != null && currentActivity.id > 0) {
                    // load contacts
                    activityHandler.loadContactEntries(connection, currentActivity);

                    final List<Long> ids = currentActivity.contactEntryIds;
                    // The boxed ids are unboxed to a long array for getEntries; an empty list
                    // gives an empty array.
                    final DbContactsEntry[] entries = contactsHandler.getEntries(connection, ArrayUtils.toPrimitive(ids.toArray(new Long[ids.size()])));

                    // load entry settings
                    contactsHandler.loadEntrySettings(connection, entries);

                    contactEntries.addAll(Arrays.asList(entries));
                }
            } finally {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // sort groups by name
                            final Map<String, DbContactsGroup> sortedGroups = new TreeMap<String, DbContactsGroup>();
                            for (final DbContactsGroup group : groups.values()) {
                                String name = StringUtils.trimToEmpty(group.name);
                                int idx = 0;
                                while (sortedGroups.containsKey(name)) {
                                    name = StringUtils.trimToEmpty(group.name) + "_" + (++idx);
                                }
                                sortedGroups.put(name, group);
                            }

                            // build group selection models
                            final DefaultComboBoxModel groupsModel = new DefaultComboBoxModel();
                            // Two models because a Swing combo box model keeps its own selected
                            // item; sharing one would tie the relation form's choice to the
                            // new-address group box.
                            final DefaultComboBoxModel relationGroupsModel = new DefaultComboBoxModel();
                            // The leading null entry means no group chosen and is drawn as a
                            // placeholder.
                            groupsModel.addElement(null);
                            relationGroupsModel.addElement(null);
                            for (final DbContactsGroup group : sortedGroups.values()) {
                                groupsModel.addElement(group);
                                relationGroupsModel.addElement(group);
                            }

                            // set model to relation form
                            tablePanel.contactsRelationForm.setContactsGroupsModel(relationGroupsModel);

                            // set model to new-contact-form
                            if (formPanel != null) {
                                formPanel.newContactGroupBox.setModel(groupsModel);
                            }

                            // add contacts
                            for (final DbContactsEntry entry : contactEntries) {
                                // The group name is null when the entry's group was not among the
                                // loaded groups.
                                final String groupName = (groups.containsKey(entry.groupId) ? groups.get(entry.groupId).name : null);
                                tablePanel.contactsTable.addRow(new ContactsEntryTable.Row(entry, groupName));
                            }
                        } finally {
                            tablePanel.contactsTable.setEnabled(true);
                            // The refill leaves no selection, so the actions button starts
                            // disabled.
                            tablePanel.showActionsAction.setEnabled(false);
                            tablePanel.updateTitle();
                        }
                    }
                });
            }
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("addresses"));
        }

        @Override
        public boolean isLoadedInBackground() {
            // Always true, so even new activities load in the background and get their group lists
            // filled.
            return true;
        }

        @Override
        public boolean isTabUsable() {
            return tabbedPane.getTabCount() > 0;
        }

        @Override
        public void load(
                final DbCrmActivity activity
        ) throws Exception {
            // Only clears the table synchronously on the Swing thread; rows arrive later through
            // doLoadInBackground.
            tablePanel.contactsRelationForm.unselectRelation();
            tablePanel.contactsTable.setEnabled(false);
            tablePanel.contactsTable.clearSelection();
            tablePanel.contactsTable.clearRows();
            tablePanel.updateTitle();
        }

        @Override
        public void save(
                final DbCrmActivity activity
        ) throws Exception {
            // Only switches to the table tab; assignments are written in saveFinished once the
            // activity is stored.
            tabbedPane.setSelectedIndex(0);
        }

        @Override
        public void saveFinished(
                final Connection connection,
                final ImmoToolProject project,
                final DbCrmActivity activity
        ) throws SQLException, IOException {
            // Brings the stored assignments in line with the table on the submit connection.
            // Example: stored ids 5 and 6, table ids 5 and 8: ids 5 and 8 are saved and the list
            // becomes 5, 6, 8, then 6 is unassigned, leaving 5 and 8.
            final DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            try {
                // load current assigned contacts
                activityHandler.loadContactEntries(connection, activity);
                if (activity.contactEntryIds == null) {
                    activity.contactEntryIds = new ArrayList<Long>();
                }
                
                // assign all contacts with the table
                final List<Long> ids = new ArrayList<Long>();
                // Rows are read by model index, so sorting the table does not change which ids are
                // saved.
                for (int row = 0; row < tablePanel.contactsTable.getRowCount(); row++) {
                    final Long id = (Long) tablePanel.contactsTable.getContactEntryIdAt(row);
                    // Every id in the table is passed to saveActivityContactEntry, including ids
                    // that were already assigned.
                    activityHandler.saveActivityContactEntry(connection, activity.id, id);
                    ids.add(id);
                    if (!activity.contactEntryIds.contains(id)) {
                        activity.contactEntryIds.add(id);
                    }
                }
                
                // unassign all removed contacts
                for (final Long id : activity.contactEntryIds.toArray(new Long[activity.contactEntryIds.size()])) {
                    if (!ids.contains(id)) {
                        activityHandler.removeActivityContactEntry(connection, activity.id, id);
                        if (activity.contactEntryIds.contains(id)) {
                            // remove is called with a Long, which picks List.remove(Object) and
                            // removes the value rather than the element at that index.
                            activity.contactEntryIds.remove(id);
                        }
                    }
                }
            } finally {
            }
        }

        /**
         * Saves the new contact.
         * 
         * @param entry target to save contact in
         * @return whether the contact was saved successfully or not
         */
        private boolean submitNewContact(
                final DbContactsEntry entry
        ) {
            // Without the form tab no contact can be submitted, so the result is false.
            return formPanel != null ? formPanel.submitNewContact(entry) : false;
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            titleLabel.setTitle(StringUtils.capitalize(I18N.tr("addresses of the activity")));
        }
    }

    /**
     * Form tab that collects a new address and its group before ContactsEntrySubmitTask stores it.
     */
    private final class ContactsTabForm extends com.jallalio.openestate.tool.gui.AbstractTab {

        private ValidationHandler newContactValidationHandler;
        private JXTitledSeparator titleLabel;
        private JLabel newContactGroupLabel;
        private JComboBox newContactGroupBox;
        private ContactsEntryExtendedAddressPanel newContactAddressPanel;
        private ContactsEntrySubmitAction submitAction;

        public ContactsTabForm() {
            build();
            updateLocalization();
        }

        private void build() {
            submitAction = new ContactsEntrySubmitAction();

            titleLabel = ImmoToolUtils.createHead2Separator("");
            final JPanel titleBar = ImmoToolUtils.buildTitleBar(titleLabel, new Action[]{submitAction});

            newContactGroupLabel = new JLabel();
            // The model starts empty; ContactsTab.doLoadInBackground later replaces it with the
            // sorted group model.
            newContactGroupBox = new JComboBox(new DefaultComboBoxModel());
            newContactGroupBox.setRenderer(new GroupRenderer());
            newContactGroupBox.setPrototypeDisplayValue("XXXXXXXXXX");

            newContactAddressPanel = new ContactsEntryExtendedAddressPanel(50);
            newContactAddressPanel.load(new DbContactsEntry());

            // init new-contact-validator
            newContactValidationHandler = ImmoToolUtils.createValidationHandler();
            // The group box is checked before any new contact is accepted.
            newContactValidationHandler.putRule(newContactGroupBox, ValidationHandler.NOT_BLANK);
            newContactValidationHandler.init();

            // Labels sit in column 1 and fields in column 3; the title bar and the address panel
            // span all three columns.
            final DefaultFormBuilder builder = DefaultFormBuilder.create("right:[50dlu,pref], 3dlu, 30dlu:grow");
            builder.border(Paddings.DIALOG);
            builder.add(titleBar).xyw(1, builder.nextRow(), 3);
            builder.add(newContactGroupLabel).xy(1, builder.nextRow());
            builder.add(newContactGroupBox).xy(3, builder.row());
            builder.add(newContactAddressPanel).xyw(1, builder.nextRow(), 3);

            final JScrollPane scrollPane = new JScrollPane(builder.getPanel());
            scrollPane.setBorder(Paddings.EMPTY);
            // A unit increment of 20 pixels makes mouse-wheel scrolling move faster through the
            // long address form.
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);

            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.EMPTY);
            add(scrollPane, BorderLayout.CENTER);
        }

        private void clearNewContact() {
            // Loads an empty entry, clears the group and resets both validators so no error marks
            // remain from the previous input.
            newContactAddressPanel.load(new DbContactsEntry());
            newContactGroupBox.setSelectedItem(null);
            newContactValidationHandler.init();
            newContactAddressPanel.initInputs();
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("new address"));
        }

        private boolean submitNewContact(
                final DbContactsEntry entry
        ) {
            // Both checks run before the result is read, so group and address problems are marked
            // together and reported by one error dialog.
            newContactValidationHandler.validate();
            newContactAddressPanel.validateInputs();

            if (!newContactValidationHandler.isValid() || !newContactAddressPanel.isValidInput()) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided address is incomplete!"), CrmActivityViewPanel.this);
                return false;
            } else {
                // The address panel writes its fields into the caller's entry, which
                // ContactsEntrySubmitTask then stores.
                newContactAddressPanel.save(entry);

                // set group to contact
                final DbContactsGroup group = (DbContactsGroup) newContactGroupBox.getSelectedItem();
                // The entry takes its group id from the selected group.
                entry.groupId = group.id;

                return true;
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            titleLabel.setTitle(StringUtils.capitalize(I18N.tr("create a new address")));
            newContactGroupLabel.setText(StringUtils.capitalize(I18N.tr("group")) + ":");
        }
    }

    /**
     * Table tab listing the assigned addresses, with the relation form for adding or changing an
     * assignment below it.
     */
    private final class ContactsTabTable extends com.jallalio.openestate.tool.gui.AbstractTab {

        private JXTitledSeparator titleLabel;
        private ContactsTable contactsTable;
        private ContactsRelationForm contactsRelationForm;
        private AbstractI18nAction showActionsAction;
        private AbstractI18nAction refreshAction;
        private AbstractI18nAction createAction;

        public ContactsTabTable() {
            build();
            updateLocalization();
        }

        private void build() {
            createAction = new ContactsAddAction();
            refreshAction = new ContactsRefreshAction();
            showActionsAction = new ContactsShowActionsAction();
            // The actions button starts disabled until a row is selected.
            showActionsAction.setEnabled(false);

            contactsTable = new ContactsTable();

            titleLabel = ImmoToolUtils.createHead2Separator("");
            final JPanel titlePanel = ImmoToolUtils.buildTitleBar(titleLabel, new Action[]{refreshAction, createAction, showActionsAction});

            contactsRelationForm = new ContactsRelationForm();

            setLayout(new BorderLayout(5, 5));
            add(titlePanel, BorderLayout.NORTH);
            // The table sits in its own scroll pane in the centre, between the title bar and the
            // relation form.
            add(contactsTable.createScrollPane(), BorderLayout.CENTER);
            add(contactsRelationForm, BorderLayout.SOUTH);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("addresses"));
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            updateTitle();
        }

        private void updateTitle() {
            // Example: three rows give "Assigned addresses / 3 entries" through the plural
            // translation; with no rows only the base title is shown. A missing table counts as
            // zero rows.
            String title = StringUtils.capitalize(I18N.tr("assigned addresses"));
            final int count = (contactsTable != null ? contactsTable.getRowCount() : 0);
            if (count > 0) {
                title += " / " + I18N.trn("{0} entry", "{0} entries", count, count);
            }
            titleLabel.setTitle(title);
        }
    }

    private final class ContactsTable extends ContactsEntryTable<ContactsEntryTable.Row> {

        public ContactsTable() {
            // Uses the shared table id so the table is set up under one fixed key.
            super(CONTACTS_TABLE_ID);
        }

        @Override
        protected void doSelect() {
            // Without a selected row the relation form is cleared; otherwise it shows the entry of
            // the selected row, converted to its model index, with no relation text.
            contactsTab.tablePanel.showActionsAction.setEnabled(getSelectedColumnCount() > 0);
            if (getSelectedRowCount() < 1) {
                contactsTab.tablePanel.contactsRelationForm.unselectRelation();
            } else {
                final int modelRow = convertRowIndexToModel(getSelectedRow());
                contactsTab.tablePanel.contactsRelationForm.selectRelation(getContactEntryAt(modelRow), null);
            }
        }

        @Override
        protected void doShowActions(
                final int x,
                final int y
        ) {
            // Right-click actions of the table go to the panel's contacts popup at the given
            // position.
            CrmActivityViewPanel.this.doContactsShowActions(this, x, y);
        }

        @Override
        protected void doView() {
            // Viewing a row opens the contact in the contacts plugin's form.
            doContactsEntryView();
        }
    }

    private final class ContactsRelationForm extends ContactsEntryRelationPanel {

        private ContactsRelationForm() {
            super(false);
        }

        @Override
        protected void close() {
            // unselect the whole table when user clicked in the form's close button 
            if (contactsTab.tablePanel.contactsTable.getSelectedRowCount() > 0) {
                contactsTab.tablePanel.contactsTable.clearSelection();
            }
        }

        @Override
        public boolean submit(
                final DbContactsGroup group,
                final DbContactsEntry newContact,
                final String relation
        ) {
            // A group and a contact are both required; otherwise nothing changes and false is
            // returned.
            if (group == null || newContact == null) {
                return false;
            }

            // The table is disabled while its rows change.
            contactsTab.tablePanel.contactsTable.setEnabled(false);
            try {
                // A current entry id below 1 means a new assignment started by doContactsAdd, so a
                // row is added; otherwise the selected row is replaced, and nothing changes
                // without a selection.
                if (getCurrentContactEntryId() < 1) {
                    // add new
                    contactsTab.tablePanel.contactsTable.addRow(new ContactsEntryTable.Row(newContact, group.name));
                } else {
                    // update current
                    final int selRow = contactsTab.tablePanel.contactsTable.getSelectedRow();
                    if (selRow >= 0) {
                        final int modelRow = contactsTab.tablePanel.contactsTable.convertRowIndexToModel(selRow);
                        contactsTab.tablePanel.contactsTable.setRowAt(modelRow, new ContactsEntryTable.Row(newContact, group.name));
                    }
                }
            } finally {
                // Whatever happened, the selection is cleared, the table is enabled again and the
                // row count title is updated.
                contactsTab.tablePanel.contactsTable.clearSelection();
                contactsTab.tablePanel.contactsTable.setEnabled(true);
                contactsTab.tablePanel.updateTitle();
            }

            return true;
        }
    }

    /**
     * Notes tab holding one free text field for the activity.
     */
    private final class NotesTab extends CrmActivityViewPanel.AbstractTab {

        private ModificationHandler modificationHandler;
        private JXTitledSeparator title;
        private DefaultTextArea notesField;

        private NotesTab() {
            build();
            updateLocalization();
        }

        private void build() {
            modificationHandler = ImmoToolUtils.createModificationHandler();

            title = ImmoToolUtils.createHead2Separator("");
            notesField = new DefaultTextArea();

            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(notesField.createScrollPane(), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("notes"));
        }

        @Override
        public boolean isTabModified() {
            // Reports the handler's state, whose baseline is set in load.
            return modificationHandler.isModified();
        }

        /**
         * Loads the notes data to the GUI form.
         * 
         * @param activity activity or null to create a new activity
         * @throws Exception on any error
         */
        @Override
        public void load(
                final DbCrmActivity activity
        ) throws Exception {
            // Without an activity the text is empty; the caret moves to the start so long notes
            // show from the top.
            notesField.setText(activity != null ? StringUtils.trimToEmpty(activity.notes) : "");
            notesField.setCaretPosition(0);

            modificationHandler.clear();
            // The loaded text becomes the new baseline, so a freshly loaded tab does not count as
            // modified.
            modificationHandler.putValue(notesField);
        }

        /**
         * Saves notes data from GUI form to activity object.
         * 
         * @param activity activity object, should not be null
         * @throws Exception on any error
         */
        @Override
        public void save(
                final DbCrmActivity activity
        ) throws Exception {
            // Notes are stored trimmed, so surrounding whitespace is never saved.
            activity.notes = notesField.getText().trim();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            title.setTitle(StringUtils.capitalize(I18N.tr("notes about the activity")));
        }
    }

    /**
     * Permissions tab for remote projects, editing the owner user, owner group and permission of
     * the activity.
     */
    private final class PermissionsTab extends CrmActivityViewPanel.AbstractTab {

        private ImmoToolPermissionPanel form;
        /**
         * True only after a successful background load; isTabEnabled uses it, so the tab stays
         * disabled until the form has its data.
         */
        private boolean loaded = false;

        public PermissionsTab() {
            build();
        }

        private void build() {
            form = new ImmoToolPermissionPanel();
            form.setBorder(Paddings.DIALOG);

            final JScrollPane scrollPane = new JScrollPane(form);
            scrollPane.setBorder(Paddings.EMPTY);

            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.EMPTY);
            add(scrollPane, BorderLayout.CENTER);
        }

        @Override
        public void doLoadInBackground(
                final Connection connection
        ) throws Exception {
            loaded = false;
            try {
                final ImmoToolProject project = ImmoToolProject.getAppInstance();
                final DbExtension dbExt = project.getDbExtension();
                final DbUser user = project.getUser();
                
                // A stored activity shows its owner user, owner group and permission; a new one
                // proposes the current user as owner, group 0 and no permission.
                if (currentActivity != null && currentActivity.id > 0) {
                    form.setPermission(currentActivity.ownerUserId, currentActivity.ownerGroupId, currentActivity.permission);
                } else {
                    form.setPermission(user.id, 0, null);
                }
                
                // The form loads the user and group choices through the project's user handler and
                // base group name.
                form.load(connection, dbExt.getUserHandler(), user, dbExt.getBaseGroupName());
                loaded = true;
            } catch (Exception exc) {
                // A failure is only logged and leaves loaded false, so the tab stays disabled.
                LOGGER.warn("Can't load permissions!");
                LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
                loaded = false;
            }
        }

        @Override
        public String getTabTitle() {
            // The tab title comes from the permission form.
            return form.getTitle();
        }

        @Override
        public boolean isLoadedInBackground() {
            return true;
        }

        @Override
        public boolean isTabEnabled() {
            return loaded;
        }

        @Override
        public void load(
                final DbCrmActivity activity
        ) {
            // Resets the form and the loaded flag; the real values come from doLoadInBackground.
            loaded = false;
            form.setPermission(0, 0, null);
        }

        @Override
        public void save(
                final DbCrmActivity activity
        ) {
            // The permission is always replaced; owner user and group change only when the form
            // has a selection, otherwise the activity keeps its values.
            activity.permission = form.getSelectedPermission();
            final DbUser owner = form.getSelectedOwner();
            if (owner != null) {
                activity.ownerUserId = owner.id;
            }
            final DbGroup group = form.getSelectedGroup();
            if (group != null) {
                activity.ownerGroupId = group.id;
            }
        }
    }

    /**
     * Deletes the activity in the background and closes the panel when that succeeds.
     */
    private class RemoveTask extends ImmoToolTask<Boolean, Void> {

        private final long activityId;

        public RemoveTask(
                final long activityId
        ) {
            this.activityId = activityId;
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbCrmActivityHandler handler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            Connection connection = null;
            try {
                connection = project.getDbConnection();
                // The connection is closed in the finally, whether removal succeeds or throws.
                handler.removeActivity(connection, activityId);
                return true;
            } finally {
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void failed(
                final Throwable ex
        ) {
            super.failed(ex);
            // Any failure is reported in an error dialog over the main frame.
            ImmoToolUtils.showMessageErrorDialog("Can't delete activity!", ex, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            // Runs after success or failure, so the buttons disabled in doRemove are switched on
            // again.
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(
                final Boolean result
        ) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }

            // Only a true result closes this panel's tab in the main window.
            ImmoToolAppUtils.removeTab(CrmActivityViewPanel.this, true);
        }
    }

    /**
     * Saves the activity in the background: tabs write into one object, it is stored, then the
     * tabs finish on the same connection.
     */
    private class SubmitTask extends ImmoToolTask<DbCrmActivity, Void> {

        private final AbstractMainViewTab[] tabs;
        /**
         * True when called from doCopy, so a new record is created from the form values.
         */
        private final boolean saveAsCopy;
        /**
         * Warnings from all tabs of one run, shown in succeeded.
         */
        private final List<String> warnings = new ArrayList<String>();

        public SubmitTask(
                final AbstractMainViewTab[] tabs,
                final boolean saveAsCopy
        ) {
            this.tabs = tabs;
            this.saveAsCopy = saveAsCopy;
        }

        @Override
        protected DbCrmActivity doInBackground() throws Exception {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbCrmActivityHandler handler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
            // Warnings from an earlier run are cleared first.
            warnings.clear();

            Connection connection = null;
            try {
                connection = project.getDbConnection();

                // load activity

                final long activityId = (currentActivity != null ? currentActivity.id : 0);
                final DbCrmActivity activity; 
                
                // New activities and copies get a new object, so a copy leaves the stored record
                // untouched and holds only what the tabs write. Otherwise the stored activity is
                // read again with its contacts, so fields no tab writes keep their stored values.
                if (activityId < 1 || saveAsCopy) {
                    // create new entry
                    activity = new DbCrmActivity();
                } else {
                    // load current entry
                    activity = handler.getActivity(connection, activityId);
                    // A missing activity makes the task fail, and failed shows an error dialog.
                    if (activity == null) {
                        throw new Exception("Can't load activity #" + activityId + "!");
                    }
                    handler.loadContactEntries(connection, activity);
                }

                // update data
                for (final AbstractMainViewTab tab : tabs) {
                    // Only this class's AbstractTab subclasses take part in saving; other tab
                    // kinds are skipped.
                    if (!(tab instanceof CrmActivityViewPanel.AbstractTab)) {
                        continue;
                    }
                    ((CrmActivityViewPanel.AbstractTab) tab).saveWarnings.clear();
                    ((CrmActivityViewPanel.AbstractTab) tab).save(activity);
                }

                // save activity
                handler.saveActivity(connection, activity);

                // inform tabs about finished saving
                for (final AbstractMainViewTab tab : tabs) {
                    if (!(tab instanceof CrmActivityViewPanel.AbstractTab)) {
                        continue;
                    }
                    // saveFinished runs after saveActivity on the same connection, so tabs such as
                    // the contacts tab can write rows that refer to activity.id; their warnings
                    // are collected here.
                    final AbstractTab absTab = (AbstractTab) tab;
                    absTab.saveFinished(connection, project, activity);
                    if (!absTab.saveWarnings.isEmpty()) {
                        warnings.addAll(absTab.saveWarnings);
                    }
                }

                // The stored object becomes the result passed to succeeded.
                return activity;
            } finally {
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void failed(
                final Throwable ex
        ) {
            super.failed(ex);
            // Any failure, including an activity that could not be loaded, is shown in an error
            // dialog.
            ImmoToolUtils.showMessageErrorDialog("Can't save activity!", ex, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            // Runs after success or failure, so the buttons disabled in doSubmit and doCopy are
            // switched on again.
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(
                final DbCrmActivity result
        ) {
            super.succeeded(result);
            // A null result leaves the panel as it is.
            if (result == null) {
                return;
            }

            // display warnings
            if (!warnings.isEmpty()) { 
                // Each warning is shown as its own status notification.
                for (final String warning : warnings) {
                    ImmoToolEnvironment.showStatusNotification(new StatusNotification.Warning(warning));
                }
            }

            // reload current activity
            setActivity(result);
            // After setActivity shows the stored object, so a new activity's title now shows its
            // id, the background load fetches neighbour ids and contacts again.
            loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }

    private static class GroupRenderer extends ContactsPluginUtils.GroupRenderer {

        @Override
        protected void initValue(
                final Object value
        ) {
            // Groups are drawn by the contacts plugin's renderer, plain strings such as the
            // prototype value as they are, and anything else, including the leading null entry, as
            // a bracketed prompt to select a group.
            if (value instanceof DbContactsGroup) {
                super.initValue(value);
            } else if (value instanceof String) {
                setText((String) value);
            } else {
                setText("[ " + I18N.tr("select address group") + " ]");
            }
        }
    }
}
