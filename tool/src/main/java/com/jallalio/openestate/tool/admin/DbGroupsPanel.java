/*
 * Swing admin panel for editing the groups of a database: a list of groups on the left and tabs
 * for name and notes, members and permissions on the right. load() stores the driver and extension
 * and starts ReloadTask, which fills the list in the background. Selecting a group runs
 * LoadGroupTask to fetch any missing permissions and user ids, and then showGroup writes them into
 * the form. Edits stay in the form until showGroup switches groups or doSubmit runs;
 * saveChangesToGroup then copies them back into the DbGroup and records its id. SubmitTask writes
 * the recorded groups, deletes removed ones and reloads; updateForm(false)/updateForm(true)
 * brackets each step so the list and actions stay inert while state changes.
 */
package com.jallalio.openestate.tool.admin;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbPlugin;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.AbstractTab;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.gui.GroupRenderer;
import com.jallalio.openestate.tool.gui.PermissionAssignTreeTable;
import com.jallalio.openestate.tool.utils.ProjectPermission;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.table.TableColumnExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Also registered as a user and plugin listener of AdminApp, so the members and permissions tables
 * are rebuilt when those pools change while a group is shown.
 */
public class DbGroupsPanel extends AdminTab implements AdminApp.UserListener, AdminApp.PluginListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(DbGroupsPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(DbGroupsPanel.class);
    /**
     * Identifier passed to the AbstractTable constructor of the members table.
     */
    private static final String MEMBERS_TABLE_ID = "DbGroupsPanel.MembersTable";
    //
    private AbstractDbDriver dbDriver = null;
    /**
     * Both set only by load(); every background task and the bold-font checks in the renderers
     * read them, so load must run before reload, selection or submit.
     */
    private DbExtension dbExtension = null;
    //
    private DbGroup currentGroup = null;
    /**
     * Ids of stored groups (id > 0) whose form values were copied back at least once; SubmitTask
     * writes these plus groups with id < 1 and skips all other stored groups.
     */
    private final List<Long> modifiedGroupIds = new ArrayList<Long>();
    /**
     * Ids of stored groups taken out of the list; SubmitTask deletes them after all saves, and
     * doReload clears both lists.
     */
    private final List<Long> removedGroupIds = new ArrayList<Long>();
    //
    private ValidationHandler validationHandler;
    //
    private JList<DbGroup> groupsList;
    private JTabbedPane tabbedPane;
    private GeneralTab generalTab;
    private MembersTab membersTab;
    private PermissionsTab permissionsTab;
    //
    private ReloadAction reloadAction;
    private SubmitAction submitAction;
    private GroupAddAction groupAddAction;
    private GroupRemoveAction groupRemoveAction;

    /**
     * Builds the split pane: the group list left, the three tabs right; the tabs are kept in
     * fields because saveChangesToGroup and showGroup read and write their widgets directly.
     */
    @Override
    protected synchronized JComponent buildMainComponent() {
        validationHandler = ImmoToolUtils.createValidationHandler();
        //
        JScrollPane scroll;
        //
        groupsList = new JList<DbGroup>(new DefaultListModel<DbGroup>());
        groupsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Events are dropped while the list is disabled, so clearSelection or setModel during
        // updateForm(false) never starts a load; adjusting events are dropped so a group loads
        // only once the selection settles.
        groupsList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!groupsList.isEnabled()) {
                    return;
                }
                if (e.getValueIsAdjusting()) {
                    return;
                }
                loadSelectedGroup();
            }
        });
        // Base groups, as decided by dbExtension.isBaseGroup on the name, are drawn bold; all
        // others and empty cells plain.
        DefaultListCellRenderer renderer = new DefaultListCellRenderer<DbGroup>(new GroupRenderer() {
            @Override
            public void render(final DbGroup value, final JLabel label) {
                super.render(value, label);
                if (value != null) {
                    label.setFont(dbExtension.isBaseGroup(value.name)
                            ? label.getFont().deriveFont(Font.BOLD)
                            : label.getFont().deriveFont(Font.PLAIN));
                }
                else {
                    label.setFont(label.getFont().deriveFont(Font.PLAIN));
                }
            }
        });
        renderer.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        groupsList.setCellRenderer(renderer);
        scroll = new JScrollPane(groupsList);
        //
        tabbedPane = new JTabbedPane();
        tabbedPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        generalTab = ImmoToolUtils.addTab(new GeneralTab(), tabbedPane);
        membersTab = ImmoToolUtils.addTab(new MembersTab(), tabbedPane);
        permissionsTab = ImmoToolUtils.addTab(new PermissionsTab(), tabbedPane);
        //
        final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setBorder(Paddings.EMPTY);
        // The left list starts 150 pixels wide.
        splitPane.setDividerLocation(150);
        splitPane.setLeftComponent(scroll);
        splitPane.setRightComponent(tabbedPane);
        //
        return splitPane;
    }

    @Override
    protected void buildToolbarComponents(final JToolBar bar) {
        super.buildToolbarComponents(bar);
        //
        reloadAction = new ReloadAction();
        submitAction = new SubmitAction();
        groupAddAction = new GroupAddAction();
        groupRemoveAction = new GroupRemoveAction();
        //
        bar.add(new JButton(reloadAction));
        bar.add(new JButton(groupAddAction));
        bar.add(new JButton(groupRemoveAction));
        //
        bar.addSeparator();
        bar.add(new JButton(submitAction));
    }

    /**
     * Disables the form first so adding to the model fires no selection load, then re-enables it
     * before selecting the new last entry; that selection goes through loadSelectedGroup, which
     * saves the previous group and shows the new one.
     */
    private void doGroupAdd() {
        updateForm(false);
        //
        List<String> names = new ArrayList<String>();
        String name;
        // Collects the current names so the new group gets a name not yet in the list.
        for (int i = 0; i < groupsList.getModel().getSize(); i++) {
            names.add(groupsList.getModel().getElementAt(i).name);
        }
        final String nameBase = "group";
        int suffix = 1;
        name = nameBase;
        // Tries "group", then "group_1", "group_2" and so on; with "group" and "group_1" taken,
        // the loop passes "group" and "group_1" and stops at "group_2".
        while (names.contains(name)) {
            name = nameBase + "_" + suffix;
            suffix = suffix + 1;
        }
        //
        final DbGroup group = new DbGroup();
        group.name = name;
        // Empty collections are set here because saveChangesToGroup clears and fills them without
        // null checks, and PermissionsTab.loadTable fills its table only for a non-null map.
        group.userIds = new ArrayList<Long>();
        group.permissions = new HashMap<String, List<String>>();
        ((DefaultListModel) groupsList.getModel()).addElement(group);
        //
        updateForm(true);
        //
        groupsList.setSelectedIndex(groupsList.getModel().getSize() - 1);
    }

    /**
     * currentGroup is cleared before showGroup(null), so showGroup does not copy the form into the
     * removed group or record its id as modified; the finally block re-enables the form even when
     * nothing was selected.
     */
    private void doGroupRemove() {
        updateForm(false);
        try {
            final DbGroup selectedGroup = groupsList.getSelectedValue();
            if (selectedGroup == null) {
                return;
            }
            currentGroup = null;
            // Only stored groups (id > 0) are queued for deletion, each id once; a group never
            // saved just disappears from the list.
            if (selectedGroup.id > 0 && !removedGroupIds.contains(selectedGroup.id)) {
                removedGroupIds.add(selectedGroup.id);
            }
            if (selectedGroup.id > 0) {
                // Removes by value (the boxed id), so the group is tracked only as removed.
                modifiedGroupIds.remove(Long.valueOf(selectedGroup.id));
            }
            groupsList.clearSelection();
            ((DefaultListModel) groupsList.getModel()).removeElement(selectedGroup);
            showGroup(null);
        }
        finally {
            updateForm(true);
        }
    }

    /**
     * Sets every row's assigned flag to the toggle state; the rows are changed directly, so
     * updateUI forces the table to redraw them.
     */
    private void doGroupToggleMembers() {
        final boolean enabled = membersTab.toggleButton.isSelected();
        for (int i = 0; i < membersTab.table.getRowCount(); i++) {
            membersTab.table.setEnabledAt(i, enabled);
        }
        membersTab.table.updateUI();
    }

    /**
     * Marks or unmarks every permission in the tree table according to the toggle button.
     */
    private synchronized void doGroupTogglePermissions() {
        final boolean assigned = permissionsTab.toggleButton.isSelected();
        permissionsTab.table.setAllAssigned(assigned);
    }

    /**
     * Discards all pending edits: showGroup(null) may record the shown group as modified, so the
     * tracking lists are cleared only after it; the model is replaced by an empty one and
     * ReloadTask fills it and re-enables the form.
     */
    private void doReload() {
        updateForm(false);
        showGroup(null);
        modifiedGroupIds.clear();
        removedGroupIds.clear();
        groupsList.clearSelection();
        groupsList.setModel(new DefaultListModel<DbGroup>());
        ImmoToolUtils.executeTask(new ReloadTask());
    }

    /**
     * Edits of the shown group live only in the form until copied back, so they are saved into it
     * (and its id recorded) before the task reads the list.
     */
    private void doSubmit() {
        if (currentGroup != null) {
            saveChangesToGroup(currentGroup);
        }
        ImmoToolTaskDialog.showDialog(new SubmitTask(), ImmoToolEnvironment.getFrame());
    }

    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("groups"));
    }

    /**
     * Entry point: stores the database access objects and reloads all groups.
     */
    public void load(final AbstractDbDriver dbDriver, final DbExtension dbExtension) {
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;
        doReload();
    }

    /**
     * A cleared selection empties the form only if a group is shown; a different selection
     * disables the form and loads the group in the background, where LoadGroupTask shows it on
     * success and re-enables the form when finished.
     */
    private void loadSelectedGroup() {
        final DbGroup selectedGroup = groupsList.getSelectedValue();
        if (selectedGroup == null) {
            if (currentGroup != null) {
                showGroup(null);
                updateForm(true);
            }
        }
        else {
            // unsaved groups all share the same id, so compare the instances
            if (currentGroup == null || currentGroup != selectedGroup) {
                updateForm(false);
                ImmoToolUtils.executeTask(new LoadGroupTask(selectedGroup));
            }
        }
    }

    /**
     * If the set of available plugins is modified, the form will be updated.
     *
     * @param newPool new set of plugins
     */
    @Override
    public void pluginsWereUpdated(final DbPlugin[] newPool) {
        // Nothing to rebuild when no group is shown or its permissions are not loaded; the rebuild
        // holds the panel lock, the same one showGroup and updateForm use while they touch the
        // tabs.
        if (currentGroup == null || currentGroup.permissions == null) {
            return;
        }
        //
        synchronized (DbGroupsPanel.this) {
            permissionsTab.loadTable(newPool);
        }
    }

    /**
     * Copies the form into the group; it expects non-null userIds and permissions, which
     * doGroupAdd sets for new groups and LoadGroupTask requests for stored ones.
     */
    private void saveChangesToGroup(final DbGroup group) {
        if (group == null) {
            return;
        }
        // A stored group is recorded as modified whenever the form is copied back, even if no
        // value changed.
        if (group.id > 0 && !modifiedGroupIds.contains(Long.valueOf(group.id))) {
            modifiedGroupIds.add(group.id);
        }
        // General
        group.name = generalTab.nameField.getText().trim();
        group.notes = generalTab.notesField.getText().trim();
        // Members
        group.userIds.clear();
        // Rebuilds the member list from the table: each row with a user and a set assigned flag
        // adds that user's id.
        for (int line = 0; line < membersTab.table.getRowCount(); line++) {
            final DbUser user = membersTab.table.getUserAt(line);
            final boolean assigned = membersTab.table.isEnabledAt(line);
            if (user != null && assigned) {
                group.userIds.add(user.id);
            }
        }
        // Permissions
        for (final String pluginId : permissionsTab.table.getPluginIds()) {
            if (group.permissions.containsKey(pluginId)) {
                group.permissions.get(pluginId).clear();
            }
            else {
                group.permissions.put(pluginId, new ArrayList<String>());
            }
            group.permissions.get(pluginId).addAll(Arrays.asList(permissionsTab.table.getAssignedPermissionKeys(pluginId)));
        }
    }

    /**
     * Saves the form into the group shown so far, then makes the given group current and fills
     * every tab from it; null clears the form and leaves no group current.
     */
    private synchronized void showGroup(final DbGroup group) {
        final AdminApp admin = AdminApp.getInstance();
        if (currentGroup != null) {
            saveChangesToGroup(currentGroup);
        }
        currentGroup = group;
        // General
        generalTab.nameField.setEnabled(group != null && !dbExtension.isBaseGroup(group.name));
        generalTab.nameField.setText(group != null ? group.name : "");
        generalTab.notesField.setText(group != null ? group.notes : "");
        // Moves the caret to the start so long notes show from their first line.
        generalTab.notesField.setCaretPosition(0);
        // Members
        membersTab.toggleButton.setSelected(false);
        // Without an AdminApp instance the tables are built from empty pools.
        membersTab.loadTable(admin != null ? admin.getUsersPool() : new DbUser[0]);
        // Permissions
        permissionsTab.toggleButton.setSelected(false);
        permissionsTab.loadTable(admin != null ? admin.getPluginsPool() : new DbPlugin[0]);
        //
        validationHandler.init();
    }

    /**
     * Sets the enabled state of list, actions and tabs; the remove action also needs a shown group
     * that is not a base group, and the tabs need a shown group.
     */
    private void updateForm(final boolean enabled) {
        groupsList.setEnabled(enabled);
        reloadAction.setEnabled(enabled);
        submitAction.setEnabled(enabled);
        groupAddAction.setEnabled(enabled);
        groupRemoveAction.setEnabled(enabled && currentGroup != null && !dbExtension.isBaseGroup(currentGroup.name));
        synchronized (DbGroupsPanel.this) {
            for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                tabbedPane.setEnabledAt(i, enabled && currentGroup != null);
            }
            final int selectedTabIndex = tabbedPane.getSelectedIndex();
            // When the selected tab is not the first and has been disabled, the first tab is
            // selected; e.g. enabling with no group while tab 2 is selected switches to tab 0,
            // though that tab is disabled too.
            if (enabled && selectedTabIndex > 0 && !tabbedPane.isEnabledAt(selectedTabIndex)) {
                tabbedPane.setSelectedIndex(0);
            }
        }
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
    }

    /**
     * If the set of available users is modified, the form will be updated.
     *
     * @param newPool new set of users
     */
    @Override
    public void usersWereUpdated(final DbUser[] newPool) {
        // Rows are rebuilt from currentGroup.userIds, which holds the state from the last
        // showGroup or copy-back, so ticks changed in the table since then are replaced.
        if (currentGroup == null) {
            return;
        }
        membersTab.loadTable(newPool);
    }

    /**
     * Static, as it only holds the name field and notes area that the outer panel reads and
     * writes.
     */
    private static class GeneralTab extends AbstractTab {

        private JXTitledSeparator nameTitle;
        private JTextField nameField;
        private JXTitledSeparator notesTitle;
        private DefaultTextArea notesField;

        private GeneralTab() {
            build();
        }

        private void build() {
            nameTitle = ImmoToolUtils.createHead2Separator("");
            nameField = new JTextField();
            //
            notesTitle = ImmoToolUtils.createHead2Separator("");
            notesField = new DefaultTextArea();
            //
            final DefaultFormBuilder builder = DefaultFormBuilder.create("50dlu:grow");
            builder.add(nameTitle).xy(1, builder.nextRow());
            builder.add(nameField).xy(1, builder.nextRow());
            builder.add(new JLabel("")).xy(1, builder.nextRow());
            builder.add(notesTitle).xy(1, builder.nextRow());
            //
            setLayout(new BorderLayout(5, 5));
            add(builder.getPanel(), BorderLayout.NORTH);
            add(notesField.createScrollPane(), BorderLayout.CENTER);
            //
            updateLocalization();
        }

        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("group"));
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            nameTitle.setTitle(StringUtils.capitalize(I18N.tr("name of the group")));
            notesTitle.setTitle(StringUtils.capitalize(I18N.tr("notes for the group")));
        }
    }

    /**
     * Inner class because loadTable reads the outer currentGroup.
     */
    private class MembersTab extends AbstractTab {

        private JXTitledSeparator title;
        private MembersTable table;
        private JToggleButton toggleButton;

        private MembersTab() {
            build();
        }

        private void build() {
            title = ImmoToolUtils.createHead2Separator("");
            toggleButton = new JToggleButton(new GroupToggleMembersAction());
            final JPanel titleBar = ImmoToolUtils.buildTitleBar(title, toggleButton);
            //
            table = new MembersTable();
            //
            setLayout(new BorderLayout(5, 5));
            add(titleBar, BorderLayout.NORTH);
            add(table.createScrollPane(), BorderLayout.CENTER);
            //
            updateLocalization();
        }

        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("members"));
        }

        /**
         * The table is disabled while it is emptied and refilled; every user in the pool gets one
         * row, ticked when its id is in the current group's userIds, and with no current group the
         * table stays empty.
         */
        private void loadTable(final DbUser[] users) {
            table.setEnabled(false);
            table.clearSelection();
            table.clearRows();
            if (currentGroup != null) {
                boolean enabled;
                for (final DbUser user : users) {
                    enabled = (currentGroup.userIds != null && currentGroup.userIds.contains(user.id));
                    table.addRow(new MembersTableRow(user, enabled));
                }
            }
            table.setEnabled(true);
            table.packAll();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            title.setTitle(StringUtils.capitalize(I18N.tr("members of the group")));
        }
    }

    private class MembersTable extends AbstractTable<MembersTableRow, AbstractTable.Model<MembersTableRow>> {

        private MembersTable() {
            super(MEMBERS_TABLE_ID);
        }

        /**
         * Login of the row's user, or null for a missing row or user.
         */
        private String getNameAt(int line) {
            final DbUser user = getUserAt(line);
            return user != null ? user.login : null;
        }

        private DbUser getUserAt(int line) {
            final MembersTableRow row = getRow(line);
            return row != null ? row.getUser() : null;
        }

        /**
         * Selection mode and column control are set before the base init runs; the user column
         * then gets a renderer that draws names bold when dbExtension.isSysAdmin accepts the shown
         * text.
         */
        @Override
        protected void init() {
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setColumnControlVisible(false);
            super.init();
            //
            TableColumnExt column = (TableColumnExt) getColumn(MembersTableColumn.NAME);
            if (column != null) {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer<String>(new AbstractRenderer<String>() {
                    @Override
                    public void render(final String value, final JLabel label) {
                        if (value != null) {
                            label.setText(value);
                            label.setFont(dbExtension.isSysAdmin(value)
                                    ? label.getFont().deriveFont(Font.BOLD)
                                    : label.getFont().deriveFont(Font.PLAIN));
                        }
                        else {
                            label.setText("");
                            label.setFont(label.getFont().deriveFont(Font.PLAIN));
                        }
                    }
                });
                renderer.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
                column.setCellRenderer(renderer);
            }
        }

        /**
         * A missing row counts as not assigned.
         */
        public boolean isEnabledAt(int line) {
            final MembersTableRow row = getRow(line);
            return row != null && row.isEnabled();
        }

        /**
         * Columns appear in enum order: user name, then the assigned flag.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected List<Column> listColumns() {
            List<Column> list = new ArrayList();
            list.addAll(Arrays.asList(MembersTableColumn.values()));
            return list;
        }

        /**
         * Changes only the row object; callers must repaint the table themselves, as
         * doGroupToggleMembers does.
         */
        public void setEnabledAt(int line, boolean assigned) {
            final MembersTableRow row = getRow(line);
            if (row != null) {
                row.setEnabled(assigned);
            }
        }
    }

    @SuppressWarnings("EnumeratedClassNamingConvention")
    private static enum MembersTableColumn implements AbstractTable.Column {

        NAME,
        ENABLED;

        public TableCellEditor getCellEditor() {
            switch (this) {
                default:
                    return null;
            }
        }

        public TableCellRenderer getCellRenderer() {
            switch (this) {
                default:
                    return null;
            }
        }

        /**
         * Boolean.class lets the table use its standard Boolean handling for the assigned flag.
         */
        public Class<?> getColumnClass() {
            switch (this) {
                case NAME:
                    return String.class;
                case ENABLED:
                    return Boolean.class;
                default:
                    return Object.class;
            }
        }

        public String getColumnName() {
            switch (this) {
                case NAME:
                    return StringUtils.capitalize(I18N.tr("user"));
                case ENABLED:
                    return I18N.tr("assigned");
                default:
                    return null;
            }
        }

        /**
         * The enum name serves as the id, so it stays the same when the column titles are
         * translated.
         */
        public String getColumnId() {
            return name();
        }

        @SuppressWarnings("unchecked")
        public Comparator getComparator() {
            switch (this) {
                default:
                    return null;
            }
        }

        /**
         * Only the assigned flag can be changed by the user.
         */
        public boolean isEditable() {
            switch (this) {
                case ENABLED:
                    return true;
                default:
                    return false;
            }
        }

        public boolean isHideable() {
            switch (this) {
                default:
                    return false;
            }
        }

        public boolean isSortable() {
            switch (this) {
                default:
                    return true;
            }
        }

        public boolean isVisibleByDefault() {
            switch (this) {
                default:
                    return true;
            }
        }
    }

    /**
     * One table row: a user and whether it is assigned to the shown group.
     */
    private static class MembersTableRow extends AbstractTable.Row {

        private final DbUser user;
        private boolean enabled;

        /**
         * Starts the row as assigned.
         */
        private MembersTableRow(final DbUser user) {
            this(user, true);
        }

        private MembersTableRow(final DbUser user, boolean enabled) {
            this.user = user;
            this.enabled = enabled;
        }

        public DbUser getUser() {
            return user;
        }

        @Override
        public Object getValue(final AbstractTable.Column column) {
            if (column instanceof MembersTableColumn) {
                return getValueForMember((MembersTableColumn) column);
            }
            else {
                return null;
            }
        }

        /**
         * With no user every column is null; the name column shows the trimmed login, or "#" plus
         * the id when the login is blank, e.g. login "  " and id 7 give "#7".
         */
        private Object getValueForMember(final MembersTableColumn column) {
            if (user == null) {
                return null;
            }
            switch (column) {
                case NAME:
                    return StringUtils.defaultIfBlank(StringUtils.trimToEmpty(user.login), "#" + user.id);
                case ENABLED:
                    return enabled;
                default:
                    return null;
            }
        }

        /**
         * The base class must allow editing, and only the assigned column qualifies.
         */
        @Override
        public boolean isEditable(AbstractTable.Column column) {
            return super.isEditable(column) && MembersTableColumn.ENABLED.equals(column);
        }

        /**
         * @return the current state of the enabled flag
         */
        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Sets a new value for the enabled flag.
         *
         * @param enabled the status, that has been selected
         */
        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Any value other than Boolean.TRUE, including null, clears the flag; other columns ignore
         * edits.
         */
        @Override
        public void setValueAt(final Object value, final AbstractTable.Column column) {
            if (MembersTableColumn.ENABLED.equals(column)) {
                enabled = Boolean.TRUE.equals(value);
            }
        }
    }

    /**
     * Inner class because loadTable reads the outer currentGroup.
     */
    private class PermissionsTab extends AbstractTab {

        private JXTitledSeparator title;
        private PermissionAssignTreeTable table;
        private JToggleButton toggleButton;

        public PermissionsTab() {
            build();
        }

        private void build() {
            title = ImmoToolUtils.createHead2Separator("");
            toggleButton = new JToggleButton(new GroupTogglePermissionsAction());
            final JPanel titleBar = ImmoToolUtils.buildTitleBar(title, toggleButton);
            //
            table = new PermissionAssignTreeTable();
            //
            setLayout(new BorderLayout(5, 5));
            add(titleBar, BorderLayout.NORTH);
            add(table.createScrollPane(), BorderLayout.CENTER);
            //
            updateLocalization();
        }

        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("permissions"));
        }

        /**
         * Rebuilds the permission tree for the current group; with no group or unloaded
         * permissions the table stays empty but is still enabled and repacked.
         */
        private void loadTable(final DbPlugin[] pluginPool) {
            table.setEnabled(false);
            table.clearSelection();
            table.clear();
            if (currentGroup != null && currentGroup.permissions != null) {
                String pluginKey;
                Map<String, DbPlugin> pluginInstances = new TreeMap<String, DbPlugin>();
                for (final DbPlugin plugin : pluginPool) {
                    // Plugins are keyed by their trimmed lower-case name, and plugins without a
                    // name are skipped; the TreeMap makes the later loop run in key order.
                    final String pluginKeyBase = StringUtils.trimToNull(StringUtils.lowerCase(plugin.name));
                    if (pluginKeyBase == null) {
                        continue;
                    }
                    pluginKey = pluginKeyBase;
                    int suffix = 0;
                    boolean taken = true;
                    // The plain key is tried first and then "_1", "_2" and so on; plugins named
                    // "Foo", "foo" and "FOO " get the keys "foo", "foo_1" and "foo_2".
                    while (taken) {
                        taken = pluginInstances.containsKey(pluginKey);
                        if (taken) {
                            suffix = suffix + 1;
                            pluginKey = pluginKeyBase + "_" + suffix;
                        }
                    }
                    pluginInstances.put(pluginKey, plugin);
                }
                for (final DbPlugin usedPlugin : pluginInstances.values()) {
                    // Granted permissions are looked up by the plugin's own name, not by the
                    // numbered key.
                    List<String> usedPermissions = currentGroup.permissions.get(usedPlugin.name);
                    if (usedPermissions == null) {
                        usedPermissions = new ArrayList<String>();
                    }
                    List<String> declaredPermissions = new ArrayList<String>();
                    //
                    PluginWrapper wrapper = ImmoToolEnvironment.getPlugin(usedPlugin.name);
                    Plugin javaPlugin = (wrapper != null) ? wrapper.getPlugin() : null;
                    // Permissions declared by the loaded plugin, when it is an
                    // ImmoToolProjectPlugin: parentless ones are added as roots, and each one the
                    // group holds is ticked.
                    if (javaPlugin != null && (javaPlugin instanceof ImmoToolProjectPlugin)) {
                        ProjectPermission[] permissions = ((ImmoToolProjectPlugin) javaPlugin).getPermissions();
                        if (ArrayUtils.isNotEmpty(permissions)) {
                            for (ProjectPermission permission : permissions) {
                                declaredPermissions.add(permission.getKey());
                                if (permission.getParent() == null) {
                                    table.addRootProjectPermission(usedPlugin.name, permission);
                                }
                                if (usedPermissions.contains(permission.getKey())) {
                                    table.setAssigned(usedPlugin.name, permission, true);
                                }
                            }
                        }
                    }
                    //
                    if (usedPlugin.permissions != null && !usedPlugin.permissions.isEmpty()) {
                        for (String usedPermission : usedPlugin.permissions) {
                            if (!declaredPermissions.contains(usedPermission)) {
                                table.addUnknownProjectPermission(usedPlugin.name, usedPermission);
                                if (usedPermissions.contains(usedPermission)) {
                                    table.setAssigned(usedPlugin.name, usedPermission, true);
                                }
                            }
                        }
                    }
                }
            }
            table.setEnabled(true);
            // The whole tree is expanded so every permission is visible after a load.
            table.expandAll();
            table.packAll();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            title.setTitle(StringUtils.capitalize(I18N.tr("permissions of the group")));
        }
    }

    /**
     * Toolbar action that adds a new group; updateLocalization is final because the constructor
     * calls it.
     */
    private class GroupAddAction extends AbstractI18nAction {

        private GroupAddAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doGroupAdd();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new group")));
            setShortDescription(I18N.tr("Add another group."));
        }
    }

    /**
     * Toolbar action that removes the selected group; it is enabled only through updateForm.
     */
    private class GroupRemoveAction extends AbstractI18nAction {

        private GroupRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doGroupRemove();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove group")));
            setShortDescription(I18N.tr("Remove the selected group."));
        }
    }

    /**
     * Action of the members tab toggle button; its selected state decides whether all rows get
     * ticked or cleared.
     */
    private class GroupToggleMembersAction extends AbstractI18nAction {

        private GroupToggleMembersAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doGroupToggleMembers();
        }

        @Override
        protected final void updateLocalization() {
            setName(I18N.tr("select all"));
            setShortDescription(I18N.tr("Select or deselect all available users."));
        }
    }

    /**
     * Action of the permissions tab toggle button; its selected state decides whether all
     * permissions get ticked or cleared.
     */
    private class GroupTogglePermissionsAction extends AbstractI18nAction {

        private GroupTogglePermissionsAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doGroupTogglePermissions();
        }

        @Override
        protected final void updateLocalization() {
            setName(I18N.tr("select all"));
            setShortDescription(I18N.tr("Select or deselect all available permissions."));
        }
    }

    /**
     * Toolbar action that drops pending edits and reloads all groups.
     */
    private class ReloadAction extends AbstractI18nAction {

        private ReloadAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doReload();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
        }
    }

    /**
     * Loads every group with its permissions into a private list; the list model is filled only in
     * succeeded.
     */
    private class ReloadTask extends ImmoToolTask<Boolean, Void> {

        private List<DbGroup> groups = null;

        /**
         * Names go through a TreeSet, so groups load in sorted order and duplicate names load
         * once; unknown names (null group) are skipped, and user ids are left to LoadGroupTask.
         */
        @Override
        protected Boolean doInBackground() throws Exception {
            groups = new ArrayList<DbGroup>();
            Connection conn = null;
            try {
                conn = dbDriver.getConnection();
                final Set<String> groupNames = new TreeSet<String>(Arrays.asList(dbExtension.getUserHandler().getGroupNames(conn)));
                DbGroup group;
                for (final String groupName : groupNames) {
                    group = dbExtension.getUserHandler().getGroup(conn, groupName);
                    if (group != null) {
                        dbExtension.getUserHandler().loadGroupPermissions(conn, group);
                        groups.add(group);
                    }
                }
            }
            finally {
                // The connection is closed even when a query throws; the exception then reaches
                // failed.
                JdbcUtils.closeQuietly(conn);
            }
            return true;
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            ImmoToolUtils.showMessageErrorDialog("Can't load groups!", cause, ImmoToolEnvironment.getFrame());
        }

        /**
         * Re-enables what doReload disabled, whether or not loading worked, and repaints the list.
         */
        @Override
        protected void finished() {
            super.finished();
            updateForm(true);
            groupsList.updateUI();
        }

        /**
         * Appends the loaded groups to the fresh model and hands the same groups to AdminApp as
         * its group pool.
         */
        @Override
        protected void succeeded(final Boolean result) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }
            for (final DbGroup group : groups) {
                ((DefaultListModel<DbGroup>) groupsList.getModel()).addElement(group);
            }
            final AdminApp admin = AdminApp.getInstance();
            if (admin != null) {
                admin.setGroupsPool(groups.toArray(new DbGroup[]{}));
            }
        }
    }

    /**
     * Toolbar action that stores all pending changes.
     */
    private class SubmitAction extends AbstractI18nAction {

        public SubmitAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            doSubmit();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("submit")));
        }
    }

    /**
     * Writes new and modified groups and then deletes removed ones over one connection; a
     * successful run ends with doReload, so ids and names come back from the database.
     */
    private class SubmitTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground() throws Exception {
            Connection conn = null;
            try {
                conn = dbDriver.getConnection();
                // First pass: names of stored groups that will not be written are reserved, so
                // written groups are renamed around them.
                final List<String> usedNames = new ArrayList<String>();
                DbGroup group;
                for (int i = 0; i < groupsList.getModel().getSize(); i++) {
                    group = groupsList.getModel().getElementAt(i);
                    if (group.id > 0 && !modifiedGroupIds.contains(Long.valueOf(group.id))) {
                        usedNames.add(group.name);
                    }
                }
                for (int i = 0; i < groupsList.getModel().getSize(); i++) {
                    group = groupsList.getModel().getElementAt(i);
                    // Stored groups that were not modified are not written and keep their names.
                    if (group.id > 0 && !modifiedGroupIds.contains(Long.valueOf(group.id))) {
                        continue;
                    }
                    // Duplicate names are renamed while saving: unmodified stored groups and then
                    // the first written group keep the name and later ones get "_1", "_2", and so
                    // on. For example, three groups named "a" are saved as "a", "a_1", "a_2", and
                    // "a_1" is skipped if it is already used.
                    if (!usedNames.contains(group.name)) {
                        usedNames.add(group.name);
                    }
                    else if (usedNames.contains(group.name)) {
                        int suffix = 0;
                        final String nameBase = group.name;
                        group.name = nameBase + "_" + (++suffix);
                        while (usedNames.contains(group.name)) {
                            group.name = nameBase + "_" + (++suffix);
                        }
                        usedNames.add(group.name);
                    }
                    // The progress message tells updates of stored groups from additions of new
                    // ones.
                    if (group.id > 0 && modifiedGroupIds.contains(Long.valueOf(group.id))) {
                        setMessage("Update group #" + group.id + " (" + group.name + ")");
                    }
                    else if (group.id < 1) {
                        setMessage("Add group (" + group.name + ")");
                    }
                    else {
                        continue;
                    }
                    // Each written group is saved together with the plugin handler.
                    dbExtension.getUserHandler().saveGroup(conn, dbExtension.getPluginHandler(), group);
                }
                // Deletions run after all saves.
                for (Long id : removedGroupIds) {
                    setMessage("Remove group #" + id);
                    dbExtension.getUserHandler().removeGroup(conn, id);
                }
            }
            finally {
                JdbcUtils.closeQuietly(conn);
            }
            return true;
        }

        /**
         * Errors are shown over the task dialog's window; nothing is reloaded, so the tracking
         * lists and any names already renamed in the list remain.
         */
        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            ImmoToolUtils.showMessageErrorDialog("Can't save groups!", cause, getParentWindow());
        }

        @Override
        protected void succeeded(final Boolean result) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }
            doReload();
        }
    }

    /**
     * Fetches the parts of a stored group not loaded yet, then shows it.
     */
    private class LoadGroupTask extends ImmoToolTask<Boolean, Void> {

        private final DbGroup group;

        private LoadGroupTask(final DbGroup group) {
            this.group = group;
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            Connection conn = null;
            try {
                if (group.id > 0 && group.permissions == null) {
                    conn = dbDriver.getConnection();
                    dbExtension.getUserHandler().loadGroupPermissions(conn, group);
                }
                if (group.id > 0 && group.userIds == null) {
                    if (conn == null) {
                        conn = dbDriver.getConnection();
                    }
                    dbExtension.getUserHandler().loadGroupUsers(conn, group);
                }
            }
            finally {
                JdbcUtils.closeQuietly(conn);
            }
            return true;
        }

        @Override
        protected void failed(Throwable cause) {
            super.failed(cause);
            ImmoToolUtils.showMessageErrorDialog("Can't load group!", cause, ImmoToolEnvironment.getFrame());
        }

        /**
         * Re-enables the form that loadSelectedGroup disabled, whatever the outcome.
         */
        @Override
        protected void finished() {
            super.finished();
            updateForm(true);
        }

        /**
         * Only a successful load calls showGroup, which saves the previous group and fills the
         * tabs from this one.
         */
        @Override
        protected void succeeded(final Boolean result) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }
            showGroup(group);
        }
    }
}
