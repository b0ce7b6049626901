/*
 * Builds the address list tab: a keyword field and a group combo box above a ContactsEntryTable,
 * plus a popup menu for entry and group actions. doRefresh() is the reload path. It refills the
 * group combo from the database while keeping the previous selection by id, then refills the table
 * with the entries found for the keyword in the chosen group, naming each row's group from the
 * same group list. The remove, change-group and group edit actions open their own connection,
 * write through the contacts handler and then refresh or trim the table. View row indices are
 * converted to model indices before ids are read.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Main tab with the table of the address book entries; it searches by keyword and group.
 */
public class ContactsEntryTableTab extends AbstractMainTable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsEntryTableTab.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryTableTab.class);

    /**
     * Set by createTable() and buildHeaderComponentForm(). The constructor's doRefresh() reads
     * table, searchField and groupField, so all three must exist by the time super() returns.
     */
    private ContactsEntryTable<ContactsEntryTable.Row> table;
    private JTextField searchField;
    private JComboBox<Object> groupField;

    public ContactsEntryTableTab() {
        super();
        // Fills the combo and the table once at construction; doRefresh() returns early when no
        // project or contacts extension is available.
        doRefresh();
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // Passes 0 as the entry id, the value ContactsEntryViewPanel uses for a new address.
        builder.addButton(new ContactsPlugin.EntryFormAction(0L));
        builder.addRelatedGap();
        builder.addButton(createDefaultRefreshAction());
        builder.addRelatedGap();
        builder.addButton(createDefaultShowActionsAction(ImmoToolEnvironment.getResourceIcon("down.png", 16)));
        builder.addRelatedGap();
        builder.addButton(createDefaultHelpAction());
        builder.addRelatedGap();
        builder.addButton(createDefaultCloseAction());
    }

    @Override
    protected JComponent buildHeaderComponentForm() {
        searchField = new JTextField();
        searchField.setToolTipText(I18N.tr("Looking up addresses."));
        // Pressing Enter in the search field runs a full refresh with the current keyword.
        searchField.addActionListener(e -> doRefresh());
        groupField = new JComboBox<>();
        // doRefresh() clears and refills this combo, which fires action events of its own. This
        // listener only refreshes for events that carry modifier flags.
        groupField.addActionListener(e -> {
            if (e.getModifiers() != 0) doRefresh();
        });
        final JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(searchField, BorderLayout.CENTER);
        panel.add(groupField, BorderLayout.EAST);
        return panel;
    }

    @Override
    protected JXTable createTable() {
        // An anonymous subclass routes the table's remove, popup and view callbacks back into this
        // tab.
        table = new ContactsEntryTable<ContactsEntryTable.Row>("contacts.entries") {
            @Override
            protected void doRemove() {
                doRemoveEntries();
            }

            @Override
            protected void doShowActions(int x, int y) {
                ContactsEntryTableTab.this.doShowActions(this, x, y);
            }

            @Override
            protected void doView() {
                // getSelectedRow() is a view index, and -1 means nothing is selected. It is
                // converted to a model index because sorting reorders the view.
                final int row = getSelectedRow();
                if (row >= 0) {
                    ImmoToolAppUtils.showTab(ContactsEntryViewPanel.createTab(
                            getContactEntryIdAt(convertRowIndexToModel(row))));
                }
            }
        };
        return table;
    }

    /**
     * @return group, that is selected for the search, or <code>null</code> for all groups
     */
    public DbContactsGroup getSelectedGroup() {
        // Item 0 is the translated "all address groups" string, not a group. The instanceof check
        // maps it, and an empty combo, to null.
        final Object group = groupField.getSelectedItem();
        return (group instanceof DbContactsGroup) ? (DbContactsGroup) group : null;
    }

    /**
     * @return the table with the found entries
     */
    public ContactsEntryTable<ContactsEntryTable.Row> getTable() {
        return table;
    }

    private long[] getSelectedIds() {
        final List<Long> ids = new ArrayList<>();
        for (int row : table.getSelectedRows()) {
            // Each selected view row is mapped to its model row before its id is read; a row
            // without an entry adds 0.
            ids.add(table.getContactEntryIdAt(table.convertRowIndexToModel(row)));
        }
        // Unboxes into a long[]; an empty selection gives an empty array.
        return ArrayUtils.toPrimitive(ids.toArray(new Long[0]));
    }

    @Override
    protected void doHelp() {
        ImmoToolAppUtils.showManual(ContactsHelpKeys.ENTRIES, SwingUtilities.getWindowAncestor(this));
    }

    @Override
    protected Icon getHeaderIcon() {
        return ContactsPlugin.getResourceIcon("vcard.png", 32);
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("addresses"));
    }

    /**
     * Search the entries for the keyword of the search field in the selected group.
     */
    @Override
    public void doRefresh() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Does nothing when no project is open or the contacts extension is missing, leaving the
        // combo and table as they are.
        if (project == null || ContactsPlugin.getDbContactsExtension() == null) return;
        final DbContactsHandler handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        try (Connection c = project.getDbConnection()) {
            // Read before the combo is cleared and restored inside the loop by comparing ids, not
            // object identity.
            final DbContactsGroup selected = getSelectedGroup();
            final DbContactsGroup[] groups = handler.getGroups(c);
            final Map<Long, String> names = new HashMap<>();
            groupField.removeAllItems();
            // The placeholder is added first into the empty combo, so it becomes the selection
            // unless a matching group replaces it. doRemoveGroup() goes back to it with index 0.
            groupField.addItem(StringUtils.capitalize(I18N.tr("all address groups")));
            for (DbContactsGroup group : groups) {
                // Maps each group id to its name so that the rows below can show group names
                // without another query.
                names.put(group.id, group.name);
                groupField.addItem(group);
                if (selected != null && selected.id == group.id) groupField.setSelectedItem(group);
            }
            // Read again after the refill. If the former group no longer exists, the placeholder
            // stays selected and the search spans all groups.
            final DbContactsGroup group = getSelectedGroup();
            table.clearRows();
            for (DbContactsEntry entry : handler.getEntriesByKeyword(c, searchField.getText(),
                    (group != null) ? group.id : 0L, 0)) {
                // names.get() returns null for a group id not in the map, and the GROUP cell then
                // shows nothing.
                table.addRow(new ContactsEntryTable.Row(entry, names.get(entry.groupId)));
            }
        } catch (SQLException ex) {
            // On failure the error is logged and shown; the combo and table keep whatever state
            // they reached before the exception.
            LOGGER.error("Can't search addresses!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't search addresses!"), ex, this);
        }
    }

    private void doRemoveEntries() {
        final long[] ids = getSelectedIds();
        // Short-circuit order means the confirmation dialog only appears when there is a selection
        // and the permission check passes. Otherwise the method returns silently.
        if (ids.length < 1 || !ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_REMOVE)
                || !ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to delete the selected addresses?"), this))
            return;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            ContactsPlugin.getDbContactsExtension().getContactsHandler().removeEntries(c, ids);
            // View rows are removed only after the database call succeeded, so no full reload is
            // needed.
            table.removeSelectedRows();
        } catch (SQLException ex) {
            LOGGER.error("Can't remove addresses!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove addresses!"), ex, this);
        }
    }

    private void doChangeGroup() {
        final long[] ids = getSelectedIds();
        if (ids.length < 1) return;
        final DbContactsGroup group = ContactsGroupChooser.showDialog(ImmoToolProject.getAppInstance(),
                ImmoToolEnvironment.getFrame());
        // A null group from the chooser ends the action without any change.
        if (group == null) return;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            ContactsPlugin.getDbContactsExtension().getContactsHandler().setEntriesGroup(c, ids, group.id);
        } catch (SQLException ex) {
            LOGGER.error("Can't change group of addresses!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't change group of addresses!"), ex, this);
        }
        // Refreshes even after a failed update, so the table shows what is stored; entries moved
        // to another group drop out of a filtered view.
        doRefresh();
    }

    private void doEditGroup(boolean create) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try {
            // Create shows the dialog for a new group. Edit reuses the selected group only when
            // the dialog returns true; otherwise group is null and nothing is saved.
            final DbContactsGroup group = create ? ContactsGroupDialog.showDialog(project, ImmoToolEnvironment.getFrame())
                    : (getSelectedGroup() != null && ContactsGroupDialog.showDialog(getSelectedGroup(), project,
                    ImmoToolEnvironment.getFrame())) ? getSelectedGroup() : null;
            if (group == null) return;
            try (Connection c = project.getDbConnection()) {
                ContactsPlugin.getDbContactsExtension().getContactsHandler().saveGroup(c, group);
            }
            // Selecting the saved group lets the following doRefresh() find it by id and keep it
            // as the search group.
            groupField.addItem(group);
            groupField.setSelectedItem(group);
            doRefresh();
        } catch (SQLException ex) {
            LOGGER.error("Can't save address group!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save address group!"), ex, this);
        }
    }

    private void doRemoveGroup() {
        final DbContactsGroup group = getSelectedGroup();
        if (group == null || !ImmoToolUtils.showQuestionDialog(
                I18N.tr("Do you really want to remove address group {0}?", group.name), this)) return;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            ContactsPlugin.getDbContactsExtension().getContactsHandler().removeGroup(c, group.id);
            // Switching to the placeholder first makes the refresh search all groups instead of
            // the removed one.
            groupField.setSelectedIndex(0);
            doRefresh();
        } catch (SQLException ex) {
            LOGGER.error("Can't remove address group!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove address group!"), ex, this);
        }
    }

    @Override
    protected void doShowActions(Component invoker, int x, int y) {
        // Entry actions need a selected row plus a permission. Group edit and remove need a
        // selected group in the combo plus a permission. Each flag is fixed when the menu is
        // built.
        final boolean selected = table.getSelectedRowCount() > 0;
        final JPopupMenu menu = new JPopupMenu();
        menu.add(action(I18N.tr("remove address"), selected
                && ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_REMOVE), this::doRemoveEntries));
        menu.add(action(I18N.tr("change group"), selected
                && ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT_GROUP), this::doChangeGroup));
        menu.addSeparator();
        menu.add(action(I18N.tr("add address group"),
                ContactsPlugin.isUserAllowedTo(ContactsPermission.GROUPS_EDIT), () -> doEditGroup(true)));
        menu.add(action(I18N.tr("edit group"), getSelectedGroup() != null
                && ContactsPlugin.isUserAllowedTo(ContactsPermission.GROUPS_EDIT), () -> doEditGroup(false)));
        menu.add(action(I18N.tr("remove group"), getSelectedGroup() != null
                && ContactsPlugin.isUserAllowedTo(ContactsPermission.GROUPS_REMOVE), this::doRemoveGroup));
        menu.addSeparator();
        menu.add(new JMenuItem(new ContactsPlugin.ImportVCardAction()));
        menu.add(new JMenuItem(new ContactsPlugin.BulkLetterAction()));
        final List<Long> ids = new ArrayList<>();
        // Extensions get the boxed ids of the selected entries, possibly an empty array.
        for (long id : getSelectedIds()) ids.add(id);
        for (EntryTableExtension addon : table.getAddons()) {
            final JMenuItem[] items = addon.createActionMenuItems(ImmoToolProject.getAppInstance(),
                    ids.toArray(new Long[0]), this);
            // An extension returning null adds nothing, not even a separator.
            if (items == null) continue;
            menu.addSeparator();
            for (JMenuItem item : items) menu.add(item);
        }
        menu.show(invoker, x, y);
    }

    private static Action action(String name, boolean enabled, Runnable job) {
        final AbstractI18nAction action = new AbstractI18nAction() {
            {
                // The instance initializer sets the name at construction. Capitalization happens
                // in updateLocalization(), so callers pass translated lower-case text.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                job.run();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(name));
            }
        };
        // The enabled state is fixed here and isn't checked again when the action runs.
        action.setEnabled(enabled);
        return action;
    }
}
