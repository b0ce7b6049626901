package com.jallalio.openestate.tool;

import javax.swing.JPanel;

/**
 * A panel, that is shown as a tab of the application frame (see
 * {@link ImmoToolUtils#showPanel(ImmoToolTabPanel)}); its tab is found by its title.
 */
public abstract class ImmoToolTabPanel extends JPanel {

    /**
     * @return title of the tab
     */
    public abstract String getTabTitle();

    /**
     * @return tooltip of the tab
     */
    public abstract String getTabInfo();

    /**
     * Reload the content of the tab.
     */
    public abstract void refreshTab();
}
