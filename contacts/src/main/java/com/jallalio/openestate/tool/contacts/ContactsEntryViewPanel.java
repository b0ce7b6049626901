/*
 * Shows one address book entry as a main tab, with a group combo in the header and tabbed pages
 * for the address, details, notes and tabs supplied by extensions. createTab() loads the entry or
 * starts a new one, fills the group combo and hands the entry to each tab, giving the open
 * connection to tabs flagged for background loading. submit() validates every tab and lets each
 * write into the same entry object in list order. It then stores the entry with the chosen group,
 * writes an add or edit log record and calls saveFinished() on every tab. Removing a stored entry
 * also writes a log record before the tab closes.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLog;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.contacts.extensions.EntryViewExtension;
import com.jallalio.openestate.tool.gui.AbstractMainView;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.DefaultTextArea;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Main tab, that shows and edits one entry of the address book: the address, the details, the notes and the tabs,
 * that other plugins add through {@link EntryViewExtension}.
 */
public class ContactsEntryViewPanel extends AbstractMainView {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsEntryViewPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryViewPanel.class);

    /**
     * Set in load(). Every tab writes into this same object on submit, and its id decides between
     * add and edit and whether remove touches the database.
     */
    private DbContactsEntry currentEntry;
    private JComboBox<DbContactsGroup> groupField;
    /**
     * Built in buildMainComponentTabs(). Its order is the order of the tab pages and of loading,
     * validation, saving and saveFinished().
     */
    private List<AbstractTab> entryTabs;

    /**
     * Private: instances come only from createTab(), which also loads them.
     */
    private ContactsEntryViewPanel() {
        super();
    }

    /**
     * Create a tab for an entry of the address book.
     *
     * @param entryId id of the entry, <code>0</code> for a new entry
     * @return the tab, or <code>null</code> if the entry can't be loaded
     */
    public static ContactsEntryViewPanel createTab(long entryId) {
        // Group id 0 leaves a new entry on the first group listed.
        return createTab(entryId, 0L);
    }

    /**
     * Create a tab for an entry of the address book.
     *
     * @param entryId id of the entry, <code>0</code> for a new entry
     * @param groupId group of a new entry, <code>0</code> for the first group
     * @return the tab, or <code>null</code> if the entry can't be loaded
     */
    public static ContactsEntryViewPanel createTab(long entryId, long groupId) {
        final ContactsEntryViewPanel panel = new ContactsEntryViewPanel();
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            final DbContactsHandler handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
            // Ids above 0 are read from the database; 0 or below starts a blank entry.
            DbContactsEntry entry = (entryId > 0) ? handler.getEntry(c, entryId) : new DbContactsEntry();
            // A missing stored entry becomes an exception so it takes the same log, dialog and
            // null-return path.
            if (entry == null) throw new SQLException("Can't find address #" + entryId + "!");
            // Only new entries take the given group; stored entries keep their own.
            if (entryId < 1) entry.groupId = groupId;
            panel.load(c, handler.getGroups(c), entry);
            return panel;
        } catch (Exception ex) {
            LOGGER.error("Can't load address #" + entryId + "!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load address!"), ex, ImmoToolEnvironment.getFrame());
            return null;
        }
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // Submit and remove are enabled from the user's permissions when the header is built.
        builder.addButton(createDefaultSubmitAction(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT)));
        builder.addRelatedGap();
        builder.addButton(createDefaultRemoveAction(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_REMOVE)));
        builder.addRelatedGap();
        builder.addButton(createDefaultCloseAction());
    }

    @Override
    protected JComponent buildHeaderComponentForm() {
        groupField = new JComboBox<>();
        // Without group edit permission the combo is disabled, and submit() stores the group that
        // was selected on load.
        groupField.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT_GROUP));
        final JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(new JLabel(StringUtils.capitalize(I18N.tr("address group")) + ":"), BorderLayout.WEST);
        panel.add(groupField, BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected void buildMainComponentTabs(JTabbedPane pane) {
        entryTabs = new ArrayList<>();
        final AddressTab addressTab = new AddressTab();
        entryTabs.add(addressTab);
        // The details tab gets the address tab's form so it can read the current name when saving.
        entryTabs.add(new DetailsTab(addressTab.form));
        entryTabs.add(new NotesTab());
        for (EntryViewExtension extension : EntryViewExtension.load()) {
            // Each extension may supply regular and action tabs. Null arrays are skipped, and
            // extension tabs follow the three built-in ones.
            for (AbstractTab[] tabs : new AbstractTab[][]{extension.createTabs(), extension.createActionTabs()}) {
                if (tabs != null) entryTabs.addAll(java.util.Arrays.asList(tabs));
            }
        }
        for (AbstractTab tab : entryTabs) {
            pane.addTab(tab.getTabTitle(), tab);
        }
    }

    /**
     * @return the shown entry
     */
    public DbContactsEntry getEntry() {
        return currentEntry;
    }

    @Override
    protected Icon getHeaderIcon() {
        return ContactsPlugin.getResourceIcon("edit_user.png", 32);
    }

    @Override
    public String getTabTitle() {
        // currentEntry is null before load(); a blank name falls back to the "new address" title.
        final String name = (currentEntry != null) ? currentEntry.writeName() : "";
        return StringUtils.isNotBlank(name) ? name : StringUtils.capitalize(I18N.tr("new address"));
    }

    private void load(Connection c, DbContactsGroup[] groups, DbContactsEntry entry) throws Exception {
        currentEntry = entry;
        for (DbContactsGroup group : groups) {
            groupField.addItem(group);
            // addItem() selects the first group added to the empty combo, so an entry whose group
            // id matches none shows the first group. With no groups the selection stays null, and
            // submit() refuses to save.
            if (group.id == entry.groupId) groupField.setSelectedItem(group);
        }
        for (AbstractTab tab : entryTabs) {
            tab.load(entry);
            // The connection is closed once createTab()'s try block ends.
            if (tab.isLoadedInBackground()) tab.doLoadInBackground(c);
        }
        // Runs after currentEntry is set, so texts such as getTabTitle() reflect the loaded entry.
        updateLocalization();
    }

    @Override
    protected void doRemove() {
        // An unsaved entry is closed without asking and without touching the database.
        if (currentEntry.id < 1) {
            doClose(true);
            return;
        }
        if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to remove address {0}?", currentEntry.writeName()), this))
            return;
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            ContactsPlugin.getDbContactsExtension().getContactsHandler().removeEntry(c, currentEntry.id);
            // The log uses the same connection. Any SQLException from removal or logging keeps the
            // tab open and skips doClose().
            log(c, project, currentEntry.id, "remove");
        } catch (SQLException ex) {
            LOGGER.error("Can't remove address #" + currentEntry.id + "!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove address!"), ex, this);
            return;
        }
        doClose(true);
    }

    @Override
    protected void doSubmit() {
        if (submit()) {
            // Refreshes texts so the title of a newly saved entry shows its name.
            updateLocalization();
            ImmoToolEnvironment.showStatusNotification(I18N.tr("The address was saved."));
        }
    }

    /**
     * Check the form and save the entry into the project.
     *
     * @return true, if the entry was saved; false, if the form is incomplete or saving failed
     */
    public boolean submit() {
        final DbContactsGroup group = (DbContactsGroup) groupField.getSelectedItem();
        boolean valid = group != null;
        for (AbstractTab tab : entryTabs) {
            // isTabValid() is called first so that every tab validates and can flag its inputs
            // even after an earlier failure; "valid && tab.isTabValid()" would stop at the first
            // invalid tab.
            valid = tab.isTabValid() && valid;
        }
        if (!valid) {
            // Passes null as the exception because the message alone explains the problem.
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), null, this);
            return false;
        }
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            for (AbstractTab tab : entryTabs) {
                // Tabs write into the same entry in list order, so a later tab overwrites fields
                // an earlier one set.
                tab.save(currentEntry);
            }
            // Set after the tabs have saved, so the combo decides the group.
            currentEntry.groupId = group.id;
            // Read before saveEntry(), so the log action reflects whether the entry was stored
            // before this call.
            final boolean isNew = currentEntry.id < 1;
            ContactsPlugin.getDbContactsExtension().getContactsHandler().saveEntry(c, currentEntry);
            log(c, project, currentEntry.id, isNew ? "add" : "edit");
            for (AbstractTab tab : entryTabs) {
                // Runs after the entry is stored. An exception from here on reports failure even
                // though the entry is already written.
                tab.saveFinished(c, project, currentEntry);
            }
            return true;
        } catch (Exception ex) {
            LOGGER.error("Can't save address!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save address!"), ex, this);
            return false;
        }
    }

    private static void log(Connection c, ImmoToolProject project, long entryId, String action) throws SQLException {
        final DbContactsExtension ext = ContactsPlugin.getDbContactsExtension();
        final DbContactsEntryLog log = new DbContactsEntryLog();
        // Records the current user's id, a fixed type string, the action name and the entry id.
        log.userId = project.getUser().id;
        log.entryType = "Contacts.Entry";
        log.entryAction = action;
        log.entryId = entryId;
        ext.getContactsEntryLogHandler().saveLog(c, log);
    }

    /**
     * A tab of the entry view.
     */
    public abstract static class AbstractTab extends AbstractMainViewTab {

        /**
         * Called once per tab from ContactsEntryViewPanel.load() with the entry being shown.
         */
        public abstract void load(DbContactsEntry entry) throws ImmoToolException;

        /**
         * Should only copy form input into the given entry; submit() stores the entry afterwards.
         */
        public abstract void save(DbContactsEntry entry) throws ImmoToolException;

        /**
         * Called after the entry was saved into the project.
         *
         * @param connection database connection
         * @param project    current project
         * @param entry      the saved entry
         * @throws SQLException if the database can't be written
         * @throws IOException  if a file can't be written
         */
        public void saveFinished(Connection connection, ImmoToolProject project, DbContactsEntry entry)
                throws SQLException, IOException {
        }
    }

    private static final class AddressTab extends AbstractTab {

        /**
         * Shared with DetailsTab through buildMainComponentTabs().
         */
        private final ContactsEntryExtendedAddressPanel form = new ContactsEntryExtendedAddressPanel(40);

        private AddressTab() {
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(new JScrollPane(form), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("address"));
        }

        @Override
        public boolean isTabValid() {
            // validateInputs() runs first so that isValidInput() reports on the current input.
            form.validateInputs();
            return form.isValidInput();
        }

        @Override
        public void load(DbContactsEntry entry) {
            form.load(entry);
            form.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
            // Stored entries are validated at once so problems show on open; new entries get
            // initInputs() instead.
            if (entry.id > 0) form.validateInputs();
            else form.initInputs();
        }

        @Override
        public void save(DbContactsEntry entry) {
            form.save(entry);
        }
    }

    private static final class DetailsTab extends AbstractTab {

        private final ContactsEntryViewDetailsPanel form;

        private DetailsTab(ContactsEntryExtendedAddressPanel addressPanel) {
            // Passes on the address form used to default the bank account owner.
            form = new ContactsEntryViewDetailsPanel(addressPanel);
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(new JScrollPane(form), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return form.getTabTitle();
        }

        @Override
        public void load(DbContactsEntry entry) {
            form.load(entry);
            form.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
        }

        @Override
        public void save(DbContactsEntry entry) {
            form.save(entry);
        }
    }

    private static final class NotesTab extends AbstractTab {

        private final DefaultTextArea notesField = new DefaultTextArea();

        private NotesTab() {
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            add(notesField.createScrollPane(), BorderLayout.CENTER);
            notesField.setToolTipText(I18N.tr("notes about the address"));
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("notes"));
        }

        @Override
        public void load(DbContactsEntry entry) {
            // A null note shows as an empty area.
            notesField.setText(StringUtils.trimToEmpty(entry.notes));
            notesField.setEditable(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
        }

        @Override
        public void save(DbContactsEntry entry) {
            // trimToNull() stores blank notes as null and drops surrounding whitespace.
            entry.notes = StringUtils.trimToNull(notesField.getText());
        }
    }
}
