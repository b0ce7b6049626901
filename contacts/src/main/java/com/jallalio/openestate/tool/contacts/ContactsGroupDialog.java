/*
 * Shows a dialog for creating or editing an address group and copies the edited values back into a
 * DbContactsGroup object. Each static showDialog method picks a constructor from the parent window
 * type. It then opens a database connection, calls load and then loadPermissions, and closes the
 * connection before showing the dialog. The code reads the submitted flag as soon as
 * setVisible(true) returns, so it depends on showing being blocking. Only when submit has passed
 * validation does save pass the group to every tab in turn. Both load and save walk the tabs and
 * treat each ContactsGroupDialogTab alike.
 */
package com.jallalio.openestate.tool.contacts;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.utils.SwingUtils;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public final class ContactsGroupDialog extends AbstractDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsGroupDialog.class);

    private static final I18n I18N = I18nFactory.getI18n(ContactsGroupDialog.class);

    /**
     * Zero means a new group and a positive value means an existing one; load sets it, and the
     * title getters choose their text from it.
     */
    private long currentGroupId = 0;

    /**
     * Computed by loadPermissions; it decides whether the submit button is enabled, so a user
     * without write access can view the group but not submit it.
     */
    private boolean mayEditGroup = false;

    /**
     * Set only by doSubmit after every tab has validated. The showDialog methods read it after the
     * dialog is hidden to decide between saving and returning null or false.
     */
    private boolean submitted = false;

    private JTabbedPane tabPanel;

    private GroupTab groupTab;

    private PermissionsTab permissionsTab;

    private SubmitAction submitAction;

    /**
     * At construction currentGroupId is still 0, so load calls updateLocalization again once the
     * real id is known.
     */
    private ContactsGroupDialog(Dialog owner) {
        super(owner);
        updateLocalization();
        pack();
        setLocationRelativeTo(owner);
    }

    private ContactsGroupDialog(Frame owner) {
        super(owner);
        updateLocalization();
        pack();
        setLocationRelativeTo(owner);
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
        // Kept in a field because loadPermissions later enables or disables this action;
        // loadPermissions would fail if the footer had not been built first.
        submitAction = new SubmitAction();
        builder.addGlue();
        builder.addButton(new Action[]{submitAction});
        builder.addRelatedGap();
        builder.addButton(new Action[]{new CancelAction()});
    }

    @Override
    protected JComponent buildMainComponent() {
        ImmoToolProject project = ImmoToolProject.getAppInstance();

        tabPanel = new JTabbedPane();
        groupTab = ImmoToolUtils.addTab(new GroupTab(), tabPanel);
        permissionsTab = null;
        // The check uses the application-wide project instance, not the project passed to
        // showDialog. When the project is local, permissionsTab stays null and loadPermissions
        // skips it.
        if (project != null && project.isRemoteProject()) {
            permissionsTab = ImmoToolUtils.addTab(new PermissionsTab(), tabPanel);
        }

        return tabPanel;
    }

    /**
     * Prints the notes text area of the group tab. A failure is logged and reported in an error
     * dialog over the main frame, and the group dialog stays open.
     */
    private void doGroupPrintNotes() {
        try {
            groupTab.textField.print();
        } catch (Exception e) {
            LOGGER.error("Printing failed!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog("Printing failed!", e, ImmoToolEnvironment.getFrame());
        }
    }

    private void doSubmit() {
        boolean valid = true;
        // The loop does not stop at the first invalid tab, so every tab runs its own validation
        // and can mark its fields.
        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component cmp = tabPanel.getComponentAt(i);
            if (!(cmp instanceof ContactsGroupDialogTab)) {
                continue;
            }
            ContactsGroupDialogTab tab = (ContactsGroupDialogTab) cmp;
            if (!tab.hasValidInput()) {
                valid = false;
            }
        }

        // If any tab is invalid, the dialog stays open with an error message; otherwise hiding it
        // hands control back to the waiting showDialog call.
        if (!valid) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), null, this);
        } else {
            submitted = true;
            setVisible(false);
        }
    }

    @Override
    protected String getDialogTitle() {
        // For example, id 0 gives "Add address group", while any positive id gives "Edit address
        // group".
        if (currentGroupId > 0) {
            return StringUtils.capitalize(I18N.tr("edit address group"));
        } else {
            return StringUtils.capitalize(I18N.tr("add address group"));
        }
    }

    @Override
    protected Icon getHeaderIcon() {
        return ContactsPlugin.getResourceIcon("edit_group.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        // For example, id 42 gives the header "Address group #42".
        if (currentGroupId > 0) {
            return StringUtils.capitalize(I18N.tr("address group")) + " #" + currentGroupId;
        } else {
            return StringUtils.capitalize(I18N.tr("add address group"));
        }
    }

    /**
     * A null group becomes id 0, but GroupTab.load reads group fields, so that tab would then fail
     * to load.
     */
    private void load(DbContactsGroup group) {
        currentGroupId = (group != null ? group.id : 0);

        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component cmp = tabPanel.getComponentAt(i);
            if (!(cmp instanceof ContactsGroupDialogTab)) {
                continue;
            }
            ContactsGroupDialogTab tab = (ContactsGroupDialogTab) cmp;

            // The tab is disabled first and enabled again only after its load succeeds, so a tab
            // whose load throws stays disabled; the error is logged rather than passed on.
            tabPanel.setEnabledAt(i, false);
            try {
                tab.load(group);
                tabPanel.setEnabledAt(i, true);
            } catch (Exception e) {
                LOGGER.error("Can't load group into tab '" + tab.getTabTitle() + "'!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
        }

        // Runs after currentGroupId is set, so the title and header can switch between the add and
        // edit text.
        updateLocalization();
    }

    private void loadPermissions(Connection db, DbExtension extension, DbContactsGroup group, DbUser session)
            throws SQLException {
        // The plugin-wide GROUPS_EDIT right is required first. A permission object on the group
        // can only narrow it further, by checking write access for the session user against the
        // group's owners.
        mayEditGroup = (ContactsPlugin.isUserAllowedTo(ContactsPermission.GROUPS_EDIT));
        // group must not be null here, because its permission field is read directly.
        if (mayEditGroup && group.permission != null) {
            mayEditGroup = group.permission.canWrite(session, group.ownerUserId, group.ownerGroupId);
        }

        try {
            if (permissionsTab != null) {
                permissionsTab.loadPermissions(db, extension, group, session);
            }
        } finally {
            // Placed in finally so that the submit button matches mayEditGroup even when loading
            // the permission form throws SQLException.
            submitAction.setEnabled(mayEditGroup);
        }
    }

    /**
     * Each tab writes its fields into the same object, in tab order; this method changes only the
     * object in memory.
     */
    private void save(DbContactsGroup group) {
        if (group == null) {
            throw new IllegalArgumentException("No address group provided!");
        }

        for (int i = 0; i < tabPanel.getTabCount(); i++) {
            Component cmp = tabPanel.getComponentAt(i);
            if (!(cmp instanceof ContactsGroupDialogTab)) {
                continue;
            }
            ContactsGroupDialogTab tab = (ContactsGroupDialogTab) cmp;
            tab.save(group);
        }
    }

    public static DbContactsGroup showDialog(ImmoToolProject project, Window parent)
            throws SQLException {
        ContactsGroupDialog dialog = null;
        // The outer finally disposes the dialog on every path, including cancel and exceptions.
        try {
            // A Dialog or Frame parent becomes the owner; any other Window type, or null, gets a
            // dialog with no owner.
            dialog = (parent instanceof Dialog ? new ContactsGroupDialog((Dialog) parent)
                    : parent instanceof Frame ? new ContactsGroupDialog((Frame) parent)
                    : new ContactsGroupDialog((Frame) null));

            DbContactsGroup group = new DbContactsGroup();
            // The connection is used only to prepare the dialog and is closed before the dialog is
            // shown, so no connection stays open while the user edits.
            Connection db = null;
            try {
                db = project.getDbConnection();
                dialog.load(group);
                dialog.loadPermissions(db, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(db);
            }

            dialog.setVisible(true);
            // Cancel or any close other than submit leaves submitted false, so no group is
            // returned.
            if (!dialog.submitted) {
                return null;
            }
            dialog.save(group);

            return group;
        } finally {
            SwingUtils.disposeRecursively(dialog);
        }
    }

    public static DbContactsGroup showDialog(long groupId, ImmoToolProject project, Window parent)
            throws SQLException {
        // Ids below 1 cannot name a stored group, so this call falls through to the create path.
        if (groupId < 1) {
            return showDialog(project, parent);
        }

        DbContactsHandler handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        ContactsGroupDialog dialog = null;
        try {
            dialog = (parent instanceof Dialog ? new ContactsGroupDialog((Dialog) parent)
                    : parent instanceof Frame ? new ContactsGroupDialog((Frame) parent)
                    : new ContactsGroupDialog((Frame) null));

            DbContactsGroup group = null;
            Connection db = null;
            try {
                db = project.getDbConnection();
                group = handler.getGroup(db, groupId);
                // A missing group is reported as SQLException. The connection is still closed and
                // the dialog disposed on the way out.
                if (group == null) {
                    throw new SQLException("Can't find address group #" + groupId + "!");
                }
                dialog.load(group);
                dialog.loadPermissions(db, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(db);
            }

            dialog.setVisible(true);
            if (!dialog.submitted) {
                return null;
            }
            dialog.save(group);

            return group;
        } finally {
            SwingUtils.disposeRecursively(dialog);
        }
    }

    /**
     * Edits the caller's object in place. True means the group now holds the edited values; false
     * means the dialog did not change it, because load and loadPermissions only read from it.
     */
    public static boolean showDialog(DbContactsGroup group, ImmoToolProject project, Window parent)
            throws SQLException {
        if (group == null) {
            throw new IllegalArgumentException("No address group provided!");
        }

        ContactsGroupDialog dialog = null;
        try {
            dialog = (parent instanceof Dialog ? new ContactsGroupDialog((Dialog) parent)
                    : parent instanceof Frame ? new ContactsGroupDialog((Frame) parent)
                    : new ContactsGroupDialog((Frame) null));

            Connection db = null;
            try {
                db = project.getDbConnection();
                dialog.load(group);
                dialog.loadPermissions(db, project.getDbExtension(), group, project.getUser());
            } finally {
                JdbcUtils.closeQuietly(db);
            }

            dialog.setVisible(true);
            if (!dialog.submitted) {
                return false;
            }
            dialog.save(group);

            return true;
        } finally {
            SwingUtils.disposeRecursively(dialog);
        }
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
    }

    private class CancelAction extends AbstractI18nAction {

        public CancelAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_cancel.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // Leaves submitted false, which makes showDialog return null or false.
            doClose();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("cancel")));
            setShortDescription(I18N.tr("Close this window without saving modifications."));
        }
    }

    private class GroupPrintNotesAction extends AbstractI18nAction {

        public GroupPrintNotesAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("print.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent evt) {
            doGroupPrintNotes();
        }

        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("print notes")));
        }
    }

    /**
     * The name field is required to be non-blank; the notes are optional and fill the centre of
     * the tab.
     */
    private final class GroupTab extends ContactsGroupDialogTab {

        private ValidationHandler validationHandler;

        private JXTitledSeparator nameLabel;

        private JTextField nameField;

        private JXTitledSeparator textLabel;

        private DefaultTextArea textField;

        private GroupTab() {
            build();
            updateLocalization();
        }

        private void build() {
            nameLabel = ImmoToolUtils.createHead2Separator("");
            nameField = new JTextField();
            textLabel = ImmoToolUtils.createHead2Separator("");
            textField = new DefaultTextArea();
            JScrollPane textScroll = textField.createScrollPane();
            textScroll.setPreferredSize(new Dimension(100, 100));
            // The print item is added only when the text area provides a popup menu.
            if (textField.getPopupMenu() != null) {
                textField.getPopupMenu().add(new JMenuItem(new GroupPrintNotesAction()));
            }

            validationHandler = ImmoToolUtils.createValidationHandler();
            validationHandler.putRule(nameField, ValidationHandler.NOT_BLANK);

            DefaultFormBuilder builder = DefaultFormBuilder.create("200dlu:grow");
            builder.add(nameLabel).xy(1, builder.nextRow());
            builder.add(nameField).xy(1, builder.nextRow());
            builder.add(new JLabel("")).xy(1, builder.nextRow());
            builder.add(textLabel).xy(1, builder.nextRow());

            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.DIALOG);
            add(builder.getPanel(), BorderLayout.NORTH);
            add(textScroll, BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("group"));
        }

        @Override
        public boolean hasValidInput() {
            validationHandler.validate();
            return validationHandler.isValid();
        }

        /**
         * The caret is reset so long notes are shown from the top.
         */
        @Override
        public void load(DbContactsGroup group) {
            nameField.setText(StringUtils.trimToEmpty(group.name));
            textField.setText(StringUtils.trimToEmpty(group.notes));
            textField.setCaretPosition(0);

            // Existing groups are validated at once so problems are marked immediately; a new
            // group only initialises the handler, so its empty name is not flagged before the user
            // types.
            if (group.id > 0) {
                validationHandler.validate();
            } else {
                validationHandler.init();
            }
        }

        @Override
        public void save(DbContactsGroup group) {
            // Tags are stripped before trimming, so whitespace left behind by the stripping is
            // removed too.
            group.name = ImmoToolUtils.stripTags(nameField.getText()).trim();
            group.notes = ImmoToolUtils.stripTags(textField.getText()).trim();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            nameLabel.setTitle(StringUtils.capitalize(I18N.tr("title")));
            nameField.setToolTipText(I18N.tr("Select a descriptive name for the address group."));
            textLabel.setTitle(StringUtils.capitalize(I18N.tr("description")));
            textField.setToolTipText(I18N.tr("Enter a short description about the address group."));
        }
    }

    /**
     * load is empty because the permission form needs a connection and the session user, which
     * only loadPermissions receives.
     */
    private static final class PermissionsTab extends ContactsGroupDialogTab {

        private ImmoToolPermissionPanel form;

        private PermissionsTab() {
            build();
            updateLocalization();
        }

        private void build() {
            form = new ImmoToolPermissionPanel(true);
            form.setBorder(Paddings.DIALOG);
            JScrollPane scroll = new JScrollPane(form);
            scroll.setBorder(Paddings.EMPTY);

            setBorder(Paddings.EMPTY);
            setLayout(new BorderLayout(5, 5));
            add(scroll, BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return form.getTitle();
        }

        @Override
        public void load(DbContactsGroup group) {
        }

        public void loadPermissions(Connection db, DbExtension extension, DbContactsGroup group, DbUser session)
                throws SQLException {
            // An existing group shows its current owners and permission. A new group defaults to
            // the session user as owner, group id 0 and no permission, so session must not be
            // null.
            if (group != null && group.id > 0) {
                form.setPermission(group.ownerUserId, group.ownerGroupId, group.permission);
            } else {
                form.setPermission(session.id, 0L, null);
            }
            form.load(db, extension.getUserHandler(), session, extension.getBaseGroupName());
        }

        @Override
        public void save(DbContactsGroup group) {
            // The permission is always overwritten, even with null; owner and group ids change
            // only when a selection exists, so otherwise the previous ids remain.
            group.permission = form.getSelectedPermission();
            DbUser owner = form.getSelectedOwner();
            if (owner != null) {
                group.ownerUserId = owner.id;
            }
            DbGroup userGroup = form.getSelectedGroup();
            if (userGroup != null) {
                group.ownerGroupId = userGroup.id;
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
        }
    }

    private class SubmitAction extends AbstractI18nAction {

        public SubmitAction() {
            // Its enabled state is set by loadPermissions from mayEditGroup, separately from
            // validation.
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSubmit();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("submit")));
            setShortDescription(I18N.tr("Close this window and save modifications."));
        }
    }
}
