package com.jallalio.openestate.tool.db;

import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Brings the database schema of a plugin to the version of the plugin.
 */
public interface DbUpdateHandler {

    /**
     * @return the version of the schema, the plugin expects
     */
    long getApiVersion();

    /**
     * @return name of the plugin or plugin relation
     */
    String getName();

    /**
     * @return type of the updated schema
     */
    DbUpdateHandlerImpl.Type getType();

    /**
     * @return query, that removes the schema of the plugin
     */
    String getUninstallQuery();

    /**
     * Update the installed schema to {@link #getApiVersion()}.
     *
     * @param connection  database connection
     * @param driver      database driver
     * @param dbExtension core database extension
     * @return {@code true}, if the schema was updated
     * @throws SQLException if the update failed
     * @throws IOException  if an update script can't be read
     */
    boolean update(Connection connection, AbstractDbDriver driver, DbExtension dbExtension)
            throws SQLException, IOException;

    /**
     * Called after the schema was updated.
     *
     * @param connection    database connection
     * @param driver        database driver
     * @param dbExtension   core database extension
     * @param versionBefore version before the update
     * @param versionAfter  version after the update
     * @throws SQLException if the follow-up work failed
     * @throws IOException  if the follow-up work failed
     */
    void updateFinished(Connection connection, AbstractDbDriver driver, DbExtension dbExtension,
                        long versionBefore, long versionAfter) throws SQLException, IOException;
}
