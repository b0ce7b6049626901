package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Properties;

import org.pf4j.ExtensionPoint;

/**
 * This extension point imports the data of a plugin from the archive of an older project.
 */
public interface UpgradeExtension extends ExtensionPoint {

    /**
     * @return ids of the plugins, that must be installed into the project
     */
    String[] getRequiredPluginIds();

    /**
     * Import the data of the plugin.
     *
     * @param connection database connection
     * @param driver     database driver
     * @param extension  core database extension
     * @param user       the importing user
     * @param dir        folder of the plugin in the archive
     * @param properties settings of the older project
     * @param callback   progress callback
     * @throws SQLException if the data can't be written
     * @throws IOException  if the data can't be read
     */
    void upgrade(Connection connection, AbstractDbDriver driver, DbExtension extension, DbUser user, File dir,
                 Properties properties, ImmoToolTask.Callback callback) throws SQLException, IOException;

    /**
     * Called, after every plugin was imported.
     *
     * @param connection database connection
     * @param driver     database driver
     * @param extension  core database extension
     * @param user       the importing user
     * @param dir        folder of the plugin in the archive
     * @param callback   progress callback
     * @throws SQLException if the data can't be written
     * @throws IOException  if the data can't be read
     */
    void upgradeFinished(Connection connection, AbstractDbDriver driver, DbExtension extension, DbUser user,
                         File dir, ImmoToolTask.Callback callback) throws SQLException, IOException;

    /**
     * @return all implementations of this extension point
     */
    static Collection<UpgradeExtension> load() {
        // This returns every implementation, unfiltered by required plugins or driver, unlike the
        // load methods of the other extension points. Any check against getRequiredPluginIds is
        // left to the caller.
        return ImmoToolEnvironment.getExtensions(UpgradeExtension.class);
    }
}
