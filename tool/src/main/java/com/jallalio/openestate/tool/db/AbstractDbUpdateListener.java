package com.jallalio.openestate.tool.db;

import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Listener, that is notified while a database schema is updated to a newer version.
 */
public abstract class AbstractDbUpdateListener {

    /**
     * An update to a version was executed.
     *
     * @param connection  database connection
     * @param driver      database driver
     * @param dbExtension core database extension
     * @param version     the version, the schema was updated to
     * @throws SQLException if the follow-up work failed
     * @throws IOException  if the follow-up work failed
     */
    public void updateExecuted(Connection connection, AbstractDbDriver driver, DbExtension dbExtension, long version)
            throws SQLException, IOException {
    }
}
