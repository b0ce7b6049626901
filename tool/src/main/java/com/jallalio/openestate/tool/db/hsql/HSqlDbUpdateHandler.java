/*
 * Runs the HSQLDB update script of one schema version. executeUpdate receives a connection and a
 * version number from the DbUpdateHandlerImpl base. It finds the matching script through the given
 * class loader, runs it with the HSQLDB sqltool SqlFile runner on that connection, and turns
 * sqltool errors into SQLException.
 */
package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;

/**
 * Updates a HSQLDB schema with the scripts {@code update_<version>.sql} beside its {@code schema.sql}.
 */
public class HSqlDbUpdateHandler extends DbUpdateHandlerImpl {

    private final String resourcePath;
    private final ClassLoader classLoader;

    public HSqlDbUpdateHandler(String name, Type type, long apiVersion, String uninstallQuery, String resourcePath,
                               ClassLoader classLoader, AbstractDbUpdateListener listener) {
        super(name, type, apiVersion, uninstallQuery, listener);
        this.resourcePath = resourcePath;
        this.classLoader = classLoader;
    }

    @Override
    protected void executeUpdate(Connection connection, long version) throws SQLException, IOException {
        // resourcePath is prepended unchanged, so a folder prefix needs its trailing slash: for
        // example "sql/" and version 5 give "sql/update_5.sql".
        final String path = resourcePath + "update_" + version + ".sql";
        // A version without a script is not an error; the update does nothing for it.
        if (!HSqlUtils.hasResource(path, classLoader)) {
            return;
        }
        final SqlFile file = HSqlUtils.readHSqlFile(path, classLoader);
        try {
            file.setConnection(connection);
            file.execute();
        } catch (SqlToolError ex) {
            throw new SQLException("Can't execute " + path + "!", ex);
        } finally {
            // Closes the script reader whether the run succeeded or failed.
            file.closeReader();
        }
    }
}
