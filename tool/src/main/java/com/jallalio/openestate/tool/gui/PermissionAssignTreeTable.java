package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.DefaultTreeTableModel;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tree of the permissions of the plugins, each with a check box that assigns it.
 */
public class PermissionAssignTreeTable extends JXTreeTable {

    private static final I18n I18N = I18nFactory.getI18n(PermissionAssignTreeTable.class);
    /**
     * Hidden root with no plugin, key or title; plugin nodes are its children.
     */
    private final Node root = new Node(null, null, null);
    private final DefaultTreeTableModel model;

    public PermissionAssignTreeTable() {
        model = new DefaultTreeTableModel(root, Arrays.asList(
                StringUtils.capitalize(I18N.tr("permission")), StringUtils.capitalize(I18N.tr("assigned")))) {
            @Override
            public Class<?> getColumnClass(int column) {
                // The Boolean class makes the table draw column 1 as check boxes.
                return (column == 1) ? Boolean.class : String.class;
            }
        };
        setTreeTableModel(model);
        setRootVisible(false);
    }

    /**
     * A null key marks a plugin node, which has no check box, is never editable and is never
     * assigned.
     */
    private static final class Node extends AbstractMutableTreeTableNode {
        private final String plugin;
        private final String key;
        private final String title;
        private boolean assigned = false;

        private Node(String plugin, String key, String title) {
            this.plugin = plugin;
            this.key = key;
            this.title = title;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public Object getValueAt(int column) {
            return (column == 0) ? title : (key != null ? assigned : null);
        }

        @Override
        public boolean isEditable(int column) {
            return column == 1 && key != null;
        }

        @Override
        public void setValueAt(Object value, int column) {
            if (column == 1 && key != null) {
                // Any value other than Boolean.TRUE withdraws the permission.
                assigned = Boolean.TRUE.equals(value);
            }
        }
    }

    /**
     * Creates and inserts the plugin node when it is missing, so even read methods such as
     * getAssignedPermissionKeys add one.
     */
    private Node getPluginNode(String plugin) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (((Node) root.getChildAt(i)).plugin.equals(plugin)) {
                return (Node) root.getChildAt(i);
            }
        }
        final Node node = new Node(plugin, null, plugin);
        // Appended at the end, so plugins keep the order of their first use.
        model.insertNodeInto(node, root, root.getChildCount());
        return node;
    }

    /**
     * Collects all descendants depth-first, parent before children, without the start node itself.
     */
    private List<Node> getPermissionNodes(Node parent, List<Node> result) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final Node node = (Node) parent.getChildAt(i);
            result.add(node);
            getPermissionNodes(node, result);
        }
        return result;
    }

    private void addPermission(Node parent, String plugin, ProjectPermission permission) {
        final Node node = new Node(plugin, permission.getKey(), permission.getTranslation());
        model.insertNodeInto(node, parent, parent.getChildCount());
        // A null list of children means the permission is a leaf.
        if (permission.getChildren() != null) {
            for (ProjectPermission child : permission.getChildren()) {
                addPermission(node, plugin, child);
            }
        }
    }

    /**
     * Add a permission of a plugin with its sub permissions.
     *
     * @param plugin     the plugin
     * @param permission the permission
     */
    public void addRootProjectPermission(String plugin, ProjectPermission permission) {
        addPermission(getPluginNode(plugin), plugin, permission);
    }

    /**
     * Add a stored permission, that the plugin does not declare.
     *
     * @param plugin the plugin
     * @param key    key of the permission
     */
    public void addUnknownProjectPermission(String plugin, String key) {
        // The second getPluginNode call finds the node created by the first one; the raw key
        // serves as the title.
        model.insertNodeInto(new Node(plugin, key, key), getPluginNode(plugin), getPluginNode(plugin).getChildCount());
    }

    /**
     * Remove all permissions.
     */
    public void clear() {
        // Removal goes through the model, so the table is notified of every removed plugin.
        while (root.getChildCount() > 0) {
            model.removeNodeFromParent((Node) root.getChildAt(0));
        }
    }

    /**
     * @return a scroll pane around the table
     */
    public JScrollPane createScrollPane() {
        return new JScrollPane(this);
    }

    /**
     * @param plugin the plugin
     * @return keys of the assigned permissions of the plugin
     */
    public String[] getAssignedPermissionKeys(String plugin) {
        final List<String> keys = new ArrayList<>();
        for (Node node : getPermissionNodes(getPluginNode(plugin), new ArrayList<>())) {
            if (node.assigned) {
                keys.add(node.key);
            }
        }
        return keys.toArray(new String[0]);
    }

    /**
     * @return the plugins in the table
     */
    public String[] getPluginIds() {
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            ids.add(((Node) root.getChildAt(i)).plugin);
        }
        return ids.toArray(new String[0]);
    }

    /**
     * Assign or withdraw all permissions.
     *
     * @param assigned {@code true} to assign
     */
    public void setAllAssigned(boolean assigned) {
        for (Node node : getPermissionNodes(root, new ArrayList<>())) {
            // The walk from the root includes plugin nodes, which always stay unassigned.
            node.assigned = assigned && node.key != null;
        }
        // Node fields are changed directly without model events, so the table is repainted by
        // hand.
        repaint();
    }

    /**
     * Assign or withdraw a permission.
     *
     * @param plugin     the plugin
     * @param permission the permission
     * @param assigned   {@code true} to assign
     */
    public void setAssigned(String plugin, ProjectPermission permission, boolean assigned) {
        setAssigned(plugin, permission.getKey(), assigned);
    }

    /**
     * Assign or withdraw a permission.
     *
     * @param plugin   the plugin
     * @param key      key of the permission
     * @param assigned {@code true} to assign
     */
    public void setAssigned(String plugin, String key, boolean assigned) {
        for (Node node : getPermissionNodes(getPluginNode(plugin), new ArrayList<>())) {
            // Every node of the plugin with this key is set, including a declared and an unknown
            // permission sharing the key.
            if (key.equals(node.key)) {
                node.assigned = assigned;
            }
        }
        repaint();
    }
}
