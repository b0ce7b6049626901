package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * An extension, that adds entries to the sidebar of another plugin.
 */
public interface FrameSidebarAddonExtension extends BasicExtension {

    /**
     * Get the sidebar, that is extended by this addon.
     *
     * @return class of the extended sidebar
     */
    Class<? extends FrameSidebarExtension> getSidebarType();

    /**
     * Add nodes to the tree of the sidebar.
     *
     * @param c    database connection
     * @param root root node of the sidebar tree
     * @throws SQLException if the database can't be read
     */
    void initTree(Connection c, SidebarTreeNode root) throws SQLException;

    /**
     * Add entries to a menu of the sidebar.
     *
     * @param menu     the menu
     * @param position position in the menu, as defined by the sidebar
     * @param node     the selected node, or {@code null}
     */
    void loadMenu(JComponent menu, int position, SidebarTreeNode node);
}
