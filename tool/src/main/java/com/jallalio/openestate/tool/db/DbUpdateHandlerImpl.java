package com.jallalio.openestate.tool.db;

import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of a {@link DbUpdateHandler}, that runs the updates version by version.
 */
public abstract class DbUpdateHandlerImpl implements DbUpdateHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(DbUpdateHandlerImpl.class);
    private final String name;
    private final Type type;
    private final long apiVersion;
    private final String uninstallQuery;
    private final AbstractDbUpdateListener listener;

    /**
     * Type of an updated schema.
     */
    public enum Type {
        /**
         * schema of a plugin
         */
        PLUGIN,
        /**
         * schema, that relates the data of two or more plugins
         */
        PLUGIN_RELATION
    }

    protected DbUpdateHandlerImpl(String name, Type type, long apiVersion, String uninstallQuery,
                                  AbstractDbUpdateListener listener) {
        this.name = name;
        this.type = type;
        this.apiVersion = apiVersion;
        this.uninstallQuery = uninstallQuery;
        this.listener = listener;
    }

    /**
     * Update the schema from the previous version to the given version.
     *
     * @param connection database connection
     * @param version    the version to update to
     * @throws SQLException if the update failed
     * @throws IOException  if the update script can't be read
     */
    protected abstract void executeUpdate(Connection connection, long version) throws SQLException, IOException;

    @Override
    public long getApiVersion() {
        return apiVersion;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String getUninstallQuery() {
        return uninstallQuery;
    }

    @Override
    public boolean update(Connection connection, AbstractDbDriver driver, DbExtension dbExtension)
            throws SQLException, IOException {
        final DbPluginHandler pluginHandler = dbExtension.getPluginHandler();
        final long versionBefore = pluginHandler.getPluginVersion(connection, name);
        // Version 0 means the plugin is not installed, so there is nothing to update. A version at
        // or above apiVersion is already current. Both cases return false without logging.
        if (versionBefore < 1 || versionBefore >= apiVersion) {
            return false;
        }
        LOGGER.info("Update {} from version {} to {}.", name, versionBefore, apiVersion);
        // Every intermediate version runs in turn. From version 3 with apiVersion 5, updates 4 and
        // 5 run.
        for (long version = versionBefore + 1; version <= apiVersion; version++) {
            executeUpdate(connection, version);
            if (listener != null) {
                listener.updateExecuted(connection, driver, dbExtension, version);
            }
            // The version saved for the plugin advances after each step, so if a later step
            // throws, it names the last step that completed.
            pluginHandler.savePlugin(connection, name, type, version);
        }
        // Runs once after all steps, with the starting version and apiVersion rather than each
        // step's version.
        updateFinished(connection, driver, dbExtension, versionBefore, apiVersion);
        return true;
    }

    @Override
    public void updateFinished(Connection connection, AbstractDbDriver driver, DbExtension dbExtension,
                               long versionBefore, long versionAfter) throws SQLException, IOException {
    }
}
