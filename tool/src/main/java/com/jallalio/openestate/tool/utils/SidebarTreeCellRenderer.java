package com.jallalio.openestate.tool.utils;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the {@link SidebarTreeNode}s of a {@link SidebarTree} with their texts, icons and tooltips.
 */
public class SidebarTreeCellRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // DefaultTreeCellRenderer renders with itself, a JLabel, so the cast holds.
        final JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if (value instanceof SidebarTreeNode) {
            final SidebarTreeNode node = (SidebarTreeNode) value;
            final String text = node.getNodeText();
            // node texts are HTML (escaped text, headings from SidebarTreeNode.title)
            label.setText((text != null && !text.startsWith("<html>")) ? "<html>" + text + "</html>" : text);
            label.setIcon(node.getNodeIcon());
            label.setToolTipText(node.getNodeTooltip());
        }
        return label;
    }
}
