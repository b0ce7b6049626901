package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.extensions.ManualExtension;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper functions for the tabs in the application frame.
 */
public final class ImmoToolAppUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolAppUtils.class);

    private ImmoToolAppUtils() {
    }

    /**
     * Null while no frame exists. Every helper below treats that case like a frame without tabs.
     */
    private static JTabbedPane getTabbedPane() {
        final ImmoToolFrame frame = ImmoToolApp.getAppFrame();
        return (frame != null) ? frame.getTabbedPane() : null;
    }

    /**
     * Get the first open tab of a certain type.
     *
     * @param tabType type of the tab
     * @return the tab, or {@code null} if no such tab is open
     */
    public static AbstractMainTab getTab(Class<? extends AbstractMainTab> tabType) {
        final List<AbstractMainTab> tabs = getTabs(tabType);
        return tabs.isEmpty() ? null : tabs.get(0);
    }

    /**
     * Get the open tabs of a certain type.
     *
     * @param tabType type of the tabs
     * @return open tabs of this type
     */
    public static List<AbstractMainTab> getTabs(Class<? extends AbstractMainTab> tabType) {
        final List<AbstractMainTab> tabs = new ArrayList<>();
        final JTabbedPane pane = getTabbedPane();
        if (pane != null) {
            // The tabs are kept in the order of the pane's children, so getTab() returns the
            // earliest matching one.
            for (Component c : pane.getComponents()) {
                if (tabType.isInstance(c)) {
                    tabs.add((AbstractMainTab) c);
                }
            }
        }
        return tabs;
    }

    /**
     * Get the tab of a certain type, that should show new content: the selected
     * tab, if it has this type, otherwise the first open tab of this type.
     *
     * @param tabType type of the tab
     * @return the tab, or {@code null} if no such tab is open
     */
    public static AbstractMainTab getMatchingTab(Class<? extends AbstractMainTab> tabType) {
        final JTabbedPane pane = getTabbedPane();
        // The selected tab is preferred over the earliest tab of the same type.
        if (pane != null && tabType.isInstance(pane.getSelectedComponent())) {
            return (AbstractMainTab) pane.getSelectedComponent();
        }
        return getTab(tabType);
    }

    /**
     * Remove a tab from the application frame.
     *
     * @param tab the tab
     * @return true, if the tab was removed
     */
    public static boolean removeTab(AbstractMainTab tab) {
        return removeTab(tab, false);
    }

    /**
     * Remove a tab from the application frame.
     *
     * @param tab    the tab
     * @param forced remove the tab also while it loads its content
     * @return true, if the tab was removed
     */
    public static boolean removeTab(AbstractMainTab tab, boolean forced) {
        final JTabbedPane pane = getTabbedPane();
        final int index = (pane != null) ? pane.indexOfComponent(tab) : -1;
        // A tab that isn't shown, or no frame at all, gives false; in both cases index is -1, so
        // pane is never null below. A tab that is loading stays, unless removal is forced.
        if (index < 0 || (!forced && tab.isLoading())) {
            return false;
        }
        pane.removeTabAt(index);
        return true;
    }

    /**
     * Select an open tab of the application frame.
     *
     * @param tab the tab
     */
    public static void selectTab(AbstractMainTab tab) {
        final JTabbedPane pane = getTabbedPane();
        // Tabs that are not in the frame are ignored. This method never adds a tab; showTab()
        // does.
        if (pane != null && pane.indexOfComponent(tab) >= 0) {
            pane.setSelectedComponent(tab);
        }
    }

    /**
     * Show the manual.
     *
     * @param key    key of the section to show, or {@code null}
     * @param parent parent window of the manual dialog, or {@code null} to show the manual in a tab
     */
    public static void showManual(String key, Window parent) {
        // An unknown key only logs a warning. The manual is still shown, without a section.
        final ImmoToolHelpKey helpKey = (key != null) ? ImmoToolHelpKey.fromKey(key) : null;
        if (key != null && helpKey == null) {
            LOGGER.warn("Unknown section '{}' of the manual!", key);
        }
        // The first manual extension that reports success ends the search. The parent decides
        // between a dialog and a tab.
        for (ManualExtension manual : ImmoToolEnvironment.getExtensions(ManualExtension.class)) {
            final boolean shown = (parent != null) ?
                    manual.showManualDialog(helpKey, parent) :
                    manual.showManualTab(helpKey);
            if (shown) {
                return;
            }
        }
        LOGGER.warn("No manual is available!");
    }

    /**
     * Show a tab in the application frame and select it.
     *
     * @param tab the tab
     */
    public static void showTab(AbstractMainTab tab) {
        showTab(tab, true);
    }

    /**
     * Show a tab in the application frame.
     *
     * @param tab    the tab
     * @param select select the tab
     */
    public static void showTab(AbstractMainTab tab, boolean select) {
        final JTabbedPane pane = getTabbedPane();
        if (pane == null) {
            LOGGER.warn("No application frame is available to show a tab!");
            return;
        }
        // A tab is only added when it is absent, so repeated calls don't duplicate it. Title and
        // tooltip are taken only when it is added; updateTab() refreshes them later.
        if (pane.indexOfComponent(tab) < 0) {
            pane.addTab(tab.getTabTitle(), null, tab, tab.getTabToolTipText());
        }
        if (select) {
            pane.setSelectedComponent(tab);
        }
    }

    /**
     * Update title and tooltip of a tab in the application frame.
     *
     * @param tab the tab
     */
    public static void updateTab(AbstractMainTab tab) {
        final JTabbedPane pane = getTabbedPane();
        final int index = (pane != null) ? pane.indexOfComponent(tab) : -1;
        // Tabs that are not shown are ignored.
        if (index >= 0) {
            pane.setTitleAt(index, tab.getTabTitle());
            pane.setToolTipTextAt(index, tab.getTabToolTipText());
        }
    }
}
