package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbPluginHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpgradeHandler;
import com.jallalio.openestate.tool.db.DbUserHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.pf4j.ExtensionPoint;

/**
 * This extension point provides the core schema of a project database (users, groups, permissions, plugins) for
 * the database drivers it supports.
 */
public interface DbExtension extends ExtensionPoint {

    /**
     * @return name of the group, that every user belongs to
     */
    String getBaseGroupName();

    /**
     * @return handler for the installed plugins and their settings
     */
    DbPluginHandler getPluginHandler();

    /**
     * @return names of the supported drivers
     */
    String[] getSupportedDrivers();

    /**
     * @return update handler of the core schema
     */
    DbUpdateHandler getUpdateHandler();

    /**
     * @return handler for the ids of an upgrade
     */
    DbUpgradeHandler getUpgradeHandler();

    /**
     * @return handler for users, groups and permissions
     */
    DbUserHandler getUserHandler();

    /**
     * Install the core schema.
     *
     * @param connection database connection
     * @throws IOException  if a script can't be read
     * @throws SQLException if the schema can't be installed
     */
    void install(Connection connection) throws IOException, SQLException;

    /**
     * @param groupName name of a group
     * @return {@code true}, if it is the group every user belongs to
     */
    boolean isBaseGroup(String groupName);

    /**
     * @param connection database connection
     * @return {@code true}, if the core schema is installed
     * @throws SQLException if the database can't be read
     */
    boolean isInstalled(Connection connection) throws SQLException;

    /**
     * @param driverName name of a driver
     * @return {@code true}, if the driver is supported
     */
    boolean isSupportedDriver(String driverName);

    /**
     * @param login login of a user
     * @return {@code true}, if the user administrates the database
     */
    boolean isSysAdmin(String login);

    /**
     * Get the extension, that supports a database driver.
     *
     * @param driver the driver
     * @return the first extension, that supports the driver, or {@code null}
     */
    static DbExtension load(AbstractDbDriver driver) {
        // A null driver gives null instead of an error, so callers handle a null result the same
        // way as an unsupported driver.
        if (driver == null) {
            return null;
        }
        // Extensions are checked in the order the environment returns them. The first one that
        // claims the driver name wins, so a later extension for the same driver is never returned.
        for (DbExtension extension : ImmoToolEnvironment.getExtensions(DbExtension.class)) {
            if (extension.isSupportedDriver(driver.getName())) {
                return extension;
            }
        }
        // Also null when no registered extension supports the driver name; the caller cannot tell
        // this case apart from a null driver.
        return null;
    }
}
