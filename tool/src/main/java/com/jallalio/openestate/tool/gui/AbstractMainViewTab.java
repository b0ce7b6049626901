package com.jallalio.openestate.tool.gui;

import java.sql.Connection;

/**
 * A tab inside of an {@link AbstractMainView}.
 */
public abstract class AbstractMainViewTab extends AbstractTab {

    /**
     * Load the content of the tab in a background thread.
     *
     * @param connection database connection
     * @throws Exception if the content can't be loaded
     */
    public void doLoadInBackground(Connection connection) throws Exception {
    }

    /**
     * Tell, if the tab loads its content in a background thread.
     *
     * @return true, if {@link #doLoadInBackground(Connection)} is used
     */
    public boolean isLoadedInBackground() {
        return false;
    }

    /**
     * Tell, if the inputs of the tab were changed.
     *
     * @return true, if the inputs were changed
     */
    public boolean isTabModified() {
        return false;
    }

    /**
     * Tell, if the tab may be selected.
     *
     * @return true, if the tab is enabled
     */
    public boolean isTabEnabled() {
        return true;
    }

    /**
     * Tell, if the tab has content to show.
     *
     * @return true, if the tab is usable
     */
    public boolean isTabUsable() {
        return true;
    }

    /**
     * Tell, if the inputs of the tab are valid.
     *
     * @return true, if the inputs are valid
     */
    public boolean isTabValid() {
        return true;
    }
}
