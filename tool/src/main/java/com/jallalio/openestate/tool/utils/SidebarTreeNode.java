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
     * Write the text of a node, that heads a group of nodes.
     *
     * @param text the text
     * @return the text in bold
     */
    protected static String title(String text) {
        // The text is inserted as it is, so markup characters in it are interpreted as HTML rather
        // than shown literally.
        return "<html><b>" + text + "</b></html>";
    }

    @Override
    public String toString() {
        // JTree.convertValueToText calls toString, so keyboard search in the tree also works on
        // the node text, markup included.
        return getNodeText();
    }
}
