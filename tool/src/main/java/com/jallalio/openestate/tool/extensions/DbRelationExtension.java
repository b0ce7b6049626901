package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.pf4j.ExtensionPoint;
import org.pf4j.PluginWrapper;

/**
 * This extension point provides a schema, that relates the data of two or more plugins.
 */
public interface DbRelationExtension extends ExtensionPoint {

    long getApiVersion();

    String getName();

    String[] getRequiredPluginIds();

    String[] getRequiredProcedures();

    String[] getRequiredViews();

    String[] getSupportedDrivers();

    String getUninstallQuery() throws IOException;

    DbUpdateHandler getUpdateHandler();

    /**
     * Install the schema of the relation.
     *
     * @param connection database connection
     * @param parent     core database extension
     * @throws IOException  if a script can't be read
     * @throws SQLException if the schema can't be installed
     */
    void install(Connection connection, DbExtension parent) throws IOException, SQLException;

    boolean isSupportedDriver(String driverName);

    /**
     * Get the relations, that support a driver and need no other plugins than the given ones.
     *
     * @param driver    the driver, or {@code null} for any driver
     * @param pluginIds the available plugins, or {@code null} for any plugin
     * @return the matching extensions
     */
    static Collection<DbRelationExtension> load(AbstractDbDriver driver, String[] pluginIds) {
        final List<DbRelationExtension> ret = new ArrayList<>();
        for (DbRelationExtension extension : ImmoToolEnvironment.getExtensions(DbRelationExtension.class)) {
            // A null driver skips the driver check, so relations for every driver are kept.
            if (driver != null && !extension.isSupportedDriver(driver.getName())) {
                continue;
            }
            boolean include = true;
            // A null array accepts every relation whatever it requires. An empty array accepts
            // only relations that require nothing but APP_PLUGIN.
            if (pluginIds != null) {
                for (String id : extension.getRequiredPluginIds()) {
                    // APP_PLUGIN always counts as available, even if pluginIds lacks it. Example:
                    // requirements {APP_PLUGIN, "x"} pass with pluginIds {"x"} but fail with {}.
                    if (!ImmoToolEnvironment.APP_PLUGIN.equals(id) && !ArrayUtils.contains(pluginIds, id)) {
                        include = false;
                        break;
                    }
                }
            }
            if (include) {
                ret.add(extension);
            }
        }
        return ret;
    }

    /**
     * Get the relations, that may be used in a project.
     *
     * @param project the project
     * @return the matching extensions
     */
    static Collection<DbRelationExtension> load(ImmoToolProject project) {
        // Only plugins the project reports as usable count as available. Relations needing any
        // other plugin are dropped.
        final List<String> pluginIds = new ArrayList<>();
        for (PluginWrapper plugin : ImmoToolEnvironment.getPlugins()) {
            if (project.isPluginUsable(plugin.getPluginId())) {
                pluginIds.add(plugin.getPluginId());
            }
        }
        // A non-null array is always passed, possibly empty, so the plugin check always applies
        // here.
        return load(project.getDbDriver(), pluginIds.toArray(new String[0]));
    }
}
