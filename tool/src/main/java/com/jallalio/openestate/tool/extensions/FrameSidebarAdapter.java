package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A sidebar of the application frame with a popup menu, that addons may extend.
 */
public abstract class FrameSidebarAdapter implements FrameSidebarExtension {

    /**
     * Get the addons of a sidebar.
     *
     * @param project     the project, whose addons are used
     * @param sidebarType class of the sidebar
     * @return addons of the sidebar
     */
    public static Collection<FrameSidebarAddonExtension> getAddons(ImmoToolProject project, Class<? extends FrameSidebarExtension> sidebarType) {
        final List<FrameSidebarAddonExtension> addons = new ArrayList<>();
        // Only addons registered for this project are considered.
        for (FrameSidebarAddonExtension addon : ImmoToolEnvironment.getExtensions(FrameSidebarAddonExtension.class, project)) {
            // The sidebar class must match exactly; an addon declaring a superclass or subclass of
            // the sidebar is not included.
            if (sidebarType.equals(addon.getSidebarType())) {
                addons.add(addon);
            }
        }
        return addons;
    }

    /**
     * Let the addons add their entries at a position of a menu.
     *
     * @param menu     the menu
     * @param position position in the menu
     * @param node     the selected node, or {@code null}
     * @param addons   addons of the sidebar
     */
    protected static void loadMenu(JComponent menu, int position, SidebarTreeNode node, Collection<?> addons) {
        // Every element is cast to FrameSidebarAddonExtension, so any other type fails with a
        // ClassCastException. Addons add their entries at the same position, in the collection's
        // order.
        for (Object addon : addons) {
            ((FrameSidebarAddonExtension) addon).loadMenu(menu, position, node);
        }
    }

    /**
     * Get the popup menu of the sidebar.
     *
     * @return popup menu, or {@code null}
     */
    public JPopupMenu getMenu() {
        // No popup menu by default.
        return null;
    }

    @Override
    public String[] getRequiredPluginIds() {
        // No required plugins by default.
        return new String[]{};
    }
}
