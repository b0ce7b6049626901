package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLogHandler;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * This extension point allows a plugin to provide default database handlers for contact entries and supported drivers.
 * <p>
 * There can be multiple implementations of this extension point. The static {@code loadByDriver} and
 * {@code loadByProject} methods determine the implementation to use for a driver.
 */
public interface DbContactsExtension extends BasicExtension {

    /**
     * Returns the default contact entrie's log handler for this plugin.
     *
     * @return default handler
     */
    DbContactsEntryLogHandler getContactsEntryLogHandler();

    /**
     * Returns the default contact entries handler for this plugin.
     *
     * @return default handler
     */
    DbContactsHandler getContactsHandler();

    /**
     * Returns names of all procedures, the database schema of this plugin should provide.
     *
     * @return names of required procedures
     */
    String[] getRequiredProcedures();

    /**
     * Returns names of all views, the database schema of this plugin should provide.
     *
     * @return names of required views
     */
    String[] getRequiredViews();

    /**
     * Returns names of all supported drivers.
     *
     * @return names of the supported drivers
     */
    String[] getSupportedDrivers();

    /**
     * Returns a database query, that can be used to uninstall all files, database views, procedures and other data, the
     * plugin defines.
     *
     * @return uninstall database query for the plugin
     * @throws IOException if the query can't be obtained
     */
    String getUninstallQuery() throws IOException;

    /**
     * Returns an initialized update handler for this plugin.
     *
     * @return update handler for this plugin.
     */
    DbUpdateHandler getUpdateHandler();

    /**
     * Installs all files, database views, procedures and other data, the plugin defines.
     *
     * @param connection connection to the database, where the plugin should be installed.
     * @throws IOException  if there were any problems accessing required database scripts
     * @throws SQLException if there were any problems installing the database schema
     */
    void install(Connection connection) throws IOException, SQLException;

    /**
     * Checks if the driver with the specified name is supported by this plugin.
     *
     * @param driverName driver name to check
     * @return if the specified driver name is supported
     */
    boolean isSupportedDriver(String driverName);

    /**
     * Updates an existing schema, which might contains some misconfigurations.
     *
     * @param connection connection to the target database
     * @param driver     active database driver
     * @throws SQLException if there were any problems accessing the schema
     */
    void repair(Connection connection, AbstractDbDriver driver) throws SQLException;

    /**
     * Loads all implementations of this extension point.
     *
     * @return extension instances
     */
    static Collection<DbContactsExtension> load() {
        // Unlike the UI extension points, this lookup passes no project, so it does not depend on
        // an open application project.
        return ImmoToolEnvironment.getExtensions(DbContactsExtension.class);
    }

    /**
     * Returns the best matching implementation for the specified {@link AbstractDbDriver}.
     *
     * @param driver {@link AbstractDbDriver} to be used
     * @return best matching implementation for the specified {@link AbstractDbDriver}. {@code null} if no matching
     * extension can be found.
     */
    static DbContactsExtension loadByDriver(AbstractDbDriver driver) {
        // A null driver gives null without any extension lookup.
        return driver != null
                ? loadByDriver(driver.getName())
                : null;
    }

    /**
     * Returns the best matching implementation for the {@link AbstractDbDriver} with the specified name.
     *
     * @param driverName {@link AbstractDbDriver} name to be used
     * @return best matching implementation for the specified {@link AbstractDbDriver}. {@code null} if no matching
     * extension can be found.
     */
    static DbContactsExtension loadByDriver(String driverName) {
        // The first extension, in the order getExtensions returns them, whose isSupportedDriver
        // accepts the name is used. "Best matching" means first match. For example, an extension
        // listing "HSQL.local" is chosen for that driver name even if a later one lists it too.
        for (DbContactsExtension extension : ImmoToolEnvironment.getExtensions(DbContactsExtension.class)) {
            if (extension.isSupportedDriver(driverName)) {
                return extension;
            }
        }
        // Also reached when no extension is installed at all.
        return null;
    }

    /**
     * Returns the best matching implementation for the specified {@link ImmoToolProject}.
     *
     * @param project {@link ImmoToolProject} to be used
     * @return best matching implementation for the specified {@link ImmoToolProject}. {@code null} if no matching
     * extension can be found.
     */
    static DbContactsExtension loadByProject(ImmoToolProject project) {
        // A null project gives null. Otherwise the project's driver is passed on, and a null
        // driver there also ends in null.
        return project != null
                ? DbContactsExtension.loadByDriver(project.getDbDriver())
                : null;
    }

}
