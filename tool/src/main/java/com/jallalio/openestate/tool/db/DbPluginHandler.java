package com.jallalio.openestate.tool.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Access to the plugins, that are installed into a project database, and to their settings.
 */
public interface DbPluginHandler {

    /**
     * Get the names of the installed plugins.
     *
     * @param db   database connection
     * @param type limit to plugins of this type, or {@code null} for all
     * @return names of installed plugins
     * @throws SQLException if the database can't be read
     */
    String[] getPluginNames(Connection db, DbUpdateHandlerImpl.Type type) throws SQLException;

    /**
     * Get the installed schema version of a plugin.
     *
     * @param db   database connection
     * @param name plugin name
     * @return installed version, or 0 if the plugin is not installed
     * @throws SQLException if the database can't be read
     */
    long getPluginVersion(Connection db, String name) throws SQLException;

    /**
     * Register a plugin with its installed schema version.
     *
     * @param db      database connection
     * @param name    plugin name
     * @param type    plugin type
     * @param version installed version
     * @throws SQLException if the database can't be written
     */
    void savePlugin(Connection db, String name, DbUpdateHandlerImpl.Type type, long version) throws SQLException;

    /**
     * Unregister a plugin together with its settings.
     *
     * @param db   database connection
     * @param name plugin name
     * @throws SQLException if the database can't be written
     */
    void removePlugin(Connection db, String name) throws SQLException;

    /**
     * Get the project-wide settings of a plugin.
     *
     * @param db     database connection
     * @param plugin plugin name
     * @return settings of the plugin
     * @throws SQLException if the database can't be read
     */
    Map<String, String> getSettings(Connection db, String plugin) throws SQLException;

    /**
     * Save project-wide settings of a plugin; a {@code null} value removes its setting.
     *
     * @param db       database connection
     * @param plugin   plugin name
     * @param settings settings to save
     * @throws SQLException if the database can't be written
     */
    void saveSettings(Connection db, String plugin, Map<String, String> settings) throws SQLException;
}
