package com.jallalio.openestate.impl.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Default data handler implementation for files (attachments).
 */
public abstract class DbFilesHandlerImpl extends DbHandlerImpl implements DbFilesHandler {

    protected DbFilesHandlerImpl() {
        super(null);
    }

    protected DbFilesHandlerImpl(String tablePrefix) {
        super(tablePrefix);
    }

    /**
     * Factory hook so subclasses can return their own DbFile subtype when rows are read.
     */
    protected DbFile createFile() {
        return new DbFile();
    }

    protected abstract DbFile buildFile(ResultSet rs) throws SQLException;

    @Override
    public final DbFile getFile(Connection connection, String hash) throws SQLException {
        // Being final, this cannot be overridden, and subclasses implement only the String[]
        // overload. A null or empty result gives null, and with several rows only the first is
        // returned.
        DbFile[] files = getFiles(connection, new String[]{hash});
        return (files != null && files.length > 0) ? files[0] : null;
    }

}
