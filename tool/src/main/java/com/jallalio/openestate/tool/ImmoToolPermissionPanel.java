package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.utils.Permission;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the owner, the group and the access rights of an entry of a project.
 */
public class ImmoToolPermissionPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(ImmoToolPermissionPanel.class);
    /**
     * Rows are owner, group and others; columns are read, write and delete. flagFields has the
     * same layout, so the check box at [i][j] stands for FLAGS[i][j].
     */
    private static final int[][] FLAGS = {
            {Permission.OWNER_READ, Permission.OWNER_WRITE, Permission.OWNER_DELETE},
            {Permission.GROUP_READ, Permission.GROUP_WRITE, Permission.GROUP_DELETE},
            {Permission.OTHERS_READ, Permission.OTHERS_WRITE, Permission.OTHERS_DELETE}};
    private final JComboBox<DbUser> ownerField = new JComboBox<>();
    private final JComboBox<DbGroup> groupField = new JComboBox<>();
    private final JCheckBox[][] flagFields = new JCheckBox[3][3];
    /**
     * Kept so that load can preselect the owner and group once the lists are read; zero means
     * none.
     */
    private long ownerUserId = 0L;
    private long ownerGroupId = 0L;

    public ImmoToolPermissionPanel() {
        this(false);
    }

    /**
     * @param compact {@code true} to leave out the explanation
     */
    public ImmoToolPermissionPanel(boolean compact) {
        super(new BorderLayout(5, 5));
        ownerField.setRenderer(new DefaultListCellRenderer<>(new AbstractRenderer<DbUser>() {
            @Override
            public void render(DbUser value, JLabel label) {
                label.setText(value != null ? value.writeName() : "");
            }
        }));
        groupField.setRenderer(new DefaultListCellRenderer<>(new AbstractRenderer<DbGroup>() {
            @Override
            public void render(DbGroup value, JLabel label) {
                label.setText(value != null ? value.name : "");
            }
        }));
        final JPanel owners = new JPanel(new GridLayout(0, 2, 5, 5));
        owners.add(new JLabel(StringUtils.capitalize(I18N.tr("owner")) + ":"));
        owners.add(ownerField);
        owners.add(new JLabel(StringUtils.capitalize(I18N.tr("group")) + ":"));
        owners.add(groupField);

        // A 4 x 4 grid filled row by row: a header row and a label column around the 3 x 3 check
        // boxes.
        final JPanel flags = new JPanel(new GridLayout(4, 4, 5, 5));
        flags.add(new JLabel());
        flags.add(new JLabel(StringUtils.capitalize(I18N.tr("read"))));
        flags.add(new JLabel(StringUtils.capitalize(I18N.tr("write"))));
        flags.add(new JLabel(StringUtils.capitalize(I18N.tr("delete"))));
        final String[] rows = {I18N.tr("owner"), I18N.tr("group"), I18N.tr("other users")};
        for (int i = 0; i < 3; i++) {
            flags.add(new JLabel(StringUtils.capitalize(rows[i])));
            for (int j = 0; j < 3; j++) {
                flagFields[i][j] = new JCheckBox();
                flags.add(flagFields[i][j]);
            }
        }
        add(owners, BorderLayout.NORTH);
        add(flags, BorderLayout.CENTER);
        if (!compact) {
            add(new JLabel(I18N.tr("Administrators may always read, write and delete.")), BorderLayout.SOUTH);
        }
        // Starts without owner or group and with the default rights of setPermission.
        setPermission(0L, 0L, null);
    }

    /**
     * Load the users and groups of a project into the form.
     *
     * @param connection  database connection
     * @param userHandler handler for users and groups
     * @param user        the current user; only an administrator or the owner may change the owner
     * @param baseGroup   name of the group, that is selected for an entry without group
     * @throws SQLException if the users and groups can't be read
     */
    public void load(Connection connection, DbUserHandler userHandler, DbUser user, String baseGroup)
            throws SQLException {
        // The lists are read on the calling thread; the form is filled later on the event thread.
        final DbUser[] users = userHandler.getUsers(connection);
        final DbGroup[] groups = userHandler.getGroups(connection);
        SwingUtilities.invokeLater(() -> {
            ownerField.removeAllItems();
            for (DbUser u : users) {
                ownerField.addItem(u);
                // If no user matches, JComboBox keeps the first added item selected.
                if (u.id == ownerUserId) {
                    ownerField.setSelectedItem(u);
                }
            }
            groupField.removeAllItems();
            for (DbGroup g : groups) {
                groupField.addItem(g);
                // An entry without group (id below 1) preselects the group named baseGroup; if
                // several groups match, the last one wins.
                if (g.id == ownerGroupId || (ownerGroupId < 1L && g.name.equals(baseGroup))) {
                    groupField.setSelectedItem(g);
                }
            }
            // Compared against the owner set by setPermission before load. Without a current user
            // the whole form stays read-only.
            final boolean editable = user != null && (user.isAdmin || user.id == ownerUserId);
            ownerField.setEnabled(editable);
            groupField.setEnabled(editable);
            for (JCheckBox[] row : flagFields) {
                for (JCheckBox field : row) {
                    field.setEnabled(editable);
                }
            }
        });
    }

    /**
     * @return the selected group, or {@code null}
     */
    public DbGroup getSelectedGroup() {
        return (DbGroup) groupField.getSelectedItem();
    }

    /**
     * @return the selected owner, or {@code null}
     */
    public DbUser getSelectedOwner() {
        return (DbUser) ownerField.getSelectedItem();
    }

    /**
     * @return the selected access rights
     */
    public Permission getSelectedPermission() {
        // Starts from no flags, so an unchecked box grants nothing.
        final Permission permission = new Permission(0);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (flagFields[i][j].isSelected()) {
                    permission.putFlag(FLAGS[i][j]);
                }
            }
        }
        return permission;
    }

    /**
     * @return title of the form
     */
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("permissions"));
    }

    /**
     * Show the owner, the group and the access rights of an entry.
     *
     * @param ownerUserId  id of the owner
     * @param ownerGroupId id of the group
     * @param permission   access rights, or {@code null} for an entry, that only its owner and group may change
     */
    public void setPermission(long ownerUserId, long ownerGroupId, Permission permission) {
        this.ownerUserId = ownerUserId;
        this.ownerGroupId = ownerGroupId;
        // Default rights: the owner may read, write and delete, the group may read and write,
        // others get nothing.
        final Permission p = (permission != null) ? permission : new Permission(Permission.OWNER_READ
                | Permission.OWNER_WRITE | Permission.OWNER_DELETE | Permission.GROUP_READ | Permission.GROUP_WRITE);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                flagFields[i][j].setSelected(p.hasFlag(FLAGS[i][j]));
            }
        }
    }
}
