package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * A plugin of the application, that keeps its data in the projects.
 */
public abstract class ImmoToolProjectPlugin extends ImmoToolPlugin {

    /**
     * @return permissions, that may be granted for the plugin
     */
    public ProjectPermission[] getPermissions() {
        // Returns a new empty array, never null, so callers can iterate without a check.
        // Subclasses override this to offer permissions.
        return new ProjectPermission[0];
    }

    /**
     * @return names of the procedures, the schema of the plugin provides
     */
    public String[] getRequiredProcedures() {
        return new String[0];
    }

    /**
     * @return names of the views, the schema of the plugin provides
     */
    public String[] getRequiredViews() {
        return new String[0];
    }

    /**
     * @param driver name of the database driver
     * @return query, that removes the schema of the plugin
     * @throws IOException if the query can't be read
     */
    public String getUninstallQuery(String driver) throws IOException {
        // Returns null by default, so the plugin offers no uninstall query for any driver.
        return null;
    }

    /**
     * @param driver name of the database driver
     * @return update handler of the schema of the plugin, or {@code null}
     */
    public DbUpdateHandler getUpdateHandler(String driver) {
        // Without a handler, install registers the plugin with API version 1.
        return null;
    }

    /**
     * Install the schema of the plugin into a project; this registers the plugin in the project, subclasses
     * install their schema before.
     *
     * @param con                database connection
     * @param ext                core database extension
     * @param driver             name of the database driver
     * @param asPrimaryExtension {@code true}, if the plugin is installed by itself
     * @throws SQLException if the schema can't be installed
     * @throws IOException  if a script can't be read
     */
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        final DbUpdateHandler handler = getUpdateHandler(driver);
        // Registers the plugin under its id with the handler's API version, or 1L when
        // getUpdateHandler returns null for this driver.
        ext.getPluginHandler().savePlugin(con, getPluginId(), DbUpdateHandlerImpl.Type.PLUGIN,
                (handler != null) ? handler.getApiVersion() : 1L);
    }

    /**
     * Determine, if the plugin is usable for a project.
     *
     * @param project the project
     * @return {@code true} if the plugin is usable
     */
    public boolean isUsable(ImmoToolProject project) {
        // A null project falls back to the project-independent isUsable(). Otherwise the project
        // decides by plugin id.
        return (project != null) ? project.isPluginUsable(getPluginId()) : isUsable();
    }

    /**
     * Mend an installed schema of the plugin.
     *
     * @param con    database connection
     * @param driver database driver
     * @throws SQLException if the schema can't be mended
     */
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
    }
}
