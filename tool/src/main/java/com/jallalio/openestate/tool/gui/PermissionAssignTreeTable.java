package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.jdesktop.swingx.treetable.TreeTableNode;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tree of the permissions of the plugins, below their plugins, with a
 * column to assign each permission.
 */
public class PermissionAssignTreeTable extends JXTreeTable {

    private static final I18n I18N = I18nFactory.getI18n(PermissionAssignTreeTable.class);

    private final DefaultMutableTreeTableNode root = new DefaultMutableTreeTableNode();
    private final DefaultTreeTableModel model;

    /**
     * Initialize the table.
     */
    public PermissionAssignTreeTable() {
        super();
        model = new DefaultTreeTableModel(root, Arrays.asList(
                StringUtils.capitalize(I18N.tr("permission")), StringUtils.capitalize(I18N.tr("assigned")))) {
            @Override
            public Class<?> getColumnClass(int column) {
                return (column == 1) ? Boolean.class : String.class;
            }
        };
        setTreeTableModel(model);
        setRootVisible(false);
    }

    /**
     * Add a permission of a plugin and its sub permissions.
     *
     * @param pluginId   id of the plugin
     * @param permission the permission
     */
    public void addRootProjectPermission(String pluginId, ProjectPermission permission) {
        addPermission(getPluginNode(pluginId), pluginId, permission);
    }

    private void addPermission(AbstractMutableTreeTableNode parent, String pluginId, ProjectPermission permission) {
        final PermissionNode node = new PermissionNode(pluginId, permission.getKey(), permission.getTranslation());
        model.insertNodeInto(node, parent, parent.getChildCount());
        if (permission.getChildren() != null) {
            for (ProjectPermission child : permission.getChildren()) {
                addPermission(node, pluginId, child);
            }
        }
    }

    /**
     * Add a permission of a plugin, that the plugin does not declare (anymore).
     *
     * @param pluginId id of the plugin
     * @param key      key of the permission
     */
    public void addUnknownProjectPermission(String pluginId, String key) {
        final AbstractMutableTreeTableNode parent = getPluginNode(pluginId);
        model.insertNodeInto(new PermissionNode(pluginId, key, key), parent, parent.getChildCount());
    }

    /**
     * Remove all plugins and permissions.
     */
    public void clear() {
        for (TreeTableNode child : Collections.list(root.children())) {
            model.removeNodeFromParent((AbstractMutableTreeTableNode) child);
        }
    }

    /**
     * Put the table into a scroll pane.
     *
     * @return scroll pane with this table
     */
    public JScrollPane createScrollPane() {
        return new JScrollPane(this);
    }

    /**
     * Get the keys of the assigned permissions of a plugin.
     *
     * @param pluginId id of the plugin
     * @return keys of the assigned permissions
     */
    public String[] getAssignedPermissionKeys(String pluginId) {
        final List<String> keys = new ArrayList<>();
        for (PermissionNode node : getPermissionNodes(root)) {
            if (node.pluginId.equals(pluginId) && node.assigned) {
                keys.add(node.key);
            }
        }
        return keys.toArray(new String[0]);
    }

    private List<PermissionNode> getPermissionNodes(TreeTableNode parent) {
        final List<PermissionNode> nodes = new ArrayList<>();
        for (TreeTableNode child : Collections.list(parent.children())) {
            if (child instanceof PermissionNode) {
                nodes.add((PermissionNode) child);
            }
            nodes.addAll(getPermissionNodes(child));
        }
        return nodes;
    }

    /**
     * Get the plugins in the table.
     *
     * @return ids of the plugins
     */
    public String[] getPluginIds() {
        final List<String> ids = new ArrayList<>();
        for (TreeTableNode child : Collections.list(root.children())) {
            ids.add((String) child.getUserObject());
        }
        return ids.toArray(new String[0]);
    }

    private AbstractMutableTreeTableNode getPluginNode(String pluginId) {
        for (TreeTableNode child : Collections.list(root.children())) {
            if (pluginId.equals(child.getUserObject())) {
                return (AbstractMutableTreeTableNode) child;
            }
        }
        final DefaultMutableTreeTableNode node = new DefaultMutableTreeTableNode(pluginId, true) {
            @Override
            public boolean isEditable(int column) {
                return false;
            }
        };
        model.insertNodeInto(node, root, root.getChildCount());
        return node;
    }

    /**
     * Assign all permissions or none.
     *
     * @param assigned assign the permissions
     */
    public void setAllAssigned(boolean assigned) {
        for (PermissionNode node : getPermissionNodes(root)) {
            model.setValueAt(assigned, node, 1);
        }
    }

    /**
     * Assign a permission of a plugin.
     *
     * @param pluginId   id of the plugin
     * @param permission the permission
     * @param assigned   assign the permission
     */
    public void setAssigned(String pluginId, ProjectPermission permission, boolean assigned) {
        setAssigned(pluginId, permission.getKey(), assigned);
    }

    /**
     * Assign a permission of a plugin.
     *
     * @param pluginId id of the plugin
     * @param key      key of the permission
     * @param assigned assign the permission
     */
    public void setAssigned(String pluginId, String key, boolean assigned) {
        for (PermissionNode node : getPermissionNodes(root)) {
            if (node.pluginId.equals(pluginId) && node.key.equals(key)) {
                model.setValueAt(assigned, node, 1);
            }
        }
    }

    /**
     * A permission of a plugin with its assignment.
     */
    private static class PermissionNode extends AbstractMutableTreeTableNode {
        private final String pluginId;
        private final String key;
        private final String title;
        private boolean assigned = false;

        private PermissionNode(String pluginId, String key, String title) {
            super(key);
            this.pluginId = pluginId;
            this.key = key;
            this.title = StringUtils.defaultIfBlank(title, key);
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public Object getValueAt(int column) {
            return (column == 1) ? (Object) assigned : title;
        }

        @Override
        public boolean isEditable(int column) {
            return column == 1;
        }

        @Override
        public void setValueAt(Object value, int column) {
            if (column == 1) {
                assigned = Boolean.TRUE.equals(value);
            }
        }
    }
}
