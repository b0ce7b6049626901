package com.jallalio.openestate.tool.utils;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a {@link SidebarTree}.
 */
public abstract class SidebarTreeNode extends DefaultMutableTreeNode {

    /**
     * Show the content of the node, when it was clicked.
     *
     * @param openNewTab show the content in a new tab
     */
    public abstract void doShow(boolean openNewTab);

    /**
     * Get the popup menu of the node.
     *
     * @return popup menu, or {@code null}
     */
    public abstract JPopupMenu getMenu();

    /**
     * Get the icon of the node.
     *
     * @return icon, or {@code null}
     */
    public abstract Icon getNodeIcon();

    /**
     * Get the text of the node.
     *
     * @return text
     */
    public abstract String getNodeText();

    /**
     * Get the tooltip of the node.
     *
     * @return tooltip, or {@code null}
     */
    public abstract String getNodeTooltip();

    /**
     * Show a node text as a heading (node texts are HTML, see {@link SidebarTreeCellRenderer}).
     *
     * @param text escaped text
     * @return text of a heading
     */
    protected static String title(String text) {
        return "<strong>" + text + "</strong>";
    }

    @Override
    public String toString() {
        return getNodeText();
    }
}
