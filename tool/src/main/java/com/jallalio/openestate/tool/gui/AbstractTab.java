package com.jallalio.openestate.tool.gui;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A panel, that is shown as a tab of a {@link JTabbedPane}.
 */
public abstract class AbstractTab extends JPanel {

    /**
     * Get the title of the tab.
     *
     * @return title of the tab
     */
    public abstract String getTabTitle();

    /**
     * Update the texts of the tab for the current language.
     */
    protected void updateLocalization() {
        if (getParent() instanceof JTabbedPane) {
            final JTabbedPane pane = (JTabbedPane) getParent();
            pane.setTitleAt(pane.indexOfComponent(this), getTabTitle());
        }
    }
}
