package com.jallalio.openestate.tool.utils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTree;

/**
 * A tree in a sidebar of the application frame, whose nodes are {@link SidebarTreeNode}s.
 */
public class SidebarTree extends JXTree {

    /**
     * Install the listeners, that let the nodes react on the mouse.
     *
     * @param showMenu   show the popup menu of a node on a right click
     * @param showOnClick show the content of a node on a click; a double click shows it in a new tab
     */
    public void installDefaultListeners(final boolean showMenu, final boolean showOnClick) {
        // Swing shows tooltips only for components registered with the ToolTipManager. Without
        // this, getNodeTooltip is never displayed.
        ToolTipManager.sharedInstance().registerComponent(this);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Which event is the popup trigger depends on the platform: on some it is the
                // press, on others the release. Both events are checked for that reason.
                maybeShowMenu(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                maybeShowMenu(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                final SidebarTreeNode node = getNodeAt(e);
                // Swing reports a double click as a click with count 1 followed by one with count
                // 2. The node is shown in place first, then in a new tab. Counts above 2, such as
                // a triple click, are ignored.
                if (showOnClick && node != null && SwingUtilities.isLeftMouseButton(e) && e.getClickCount() <= 2) {
                    node.doShow(e.getClickCount() == 2);
                }
            }

            private void maybeShowMenu(MouseEvent e) {
                if (!showMenu || !e.isPopupTrigger()) {
                    return;
                }
                final SidebarTreeNode node = getNodeAt(e);
                final JPopupMenu menu = (node != null) ? node.getMenu() : null;
                if (menu != null) {
                    // Selects the clicked row so the selection matches the node whose menu is
                    // shown, even if another row was selected before.
                    setSelectionPath(getPathForLocation(e.getX(), e.getY()));
                    menu.show(SidebarTree.this, e.getX(), e.getY());
                }
            }
        });
    }

    /**
     * Returns the node under the pointer. Returns null over empty space or over a node that is not
     * a SidebarTreeNode.
     */
    private SidebarTreeNode getNodeAt(MouseEvent e) {
        final TreePath path = getPathForLocation(e.getX(), e.getY());
        final Object node = (path != null) ? path.getLastPathComponent() : null;
        return (node instanceof SidebarTreeNode) ? (SidebarTreeNode) node : null;
    }
}
