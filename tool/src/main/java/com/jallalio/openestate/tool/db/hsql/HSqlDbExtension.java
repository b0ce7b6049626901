/*
 * Provides the HSQLDB-backed core database extension: it hands out shared plugin, upgrade and user
 * handlers, builds a new update handler on each request, and installs the core schema. install
 * runs schema.sql and then routines.sql from RESOURCE_PATH on the caller's connection, inserts the
 * base group, registers the application plugin at API_VERSION and finally issues a CHECKPOINT.
 * isInstalled treats the core schema as present when a table named IMMOTOOL_PLUGINS exists in the
 * PUBLIC schema.
 */
package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.db.DbPluginHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.DbUpgradeHandler;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.lang3.ArrayUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;

/**
 * HSQLDB implementation of the core {@link DbExtension}.
 * <p>
 * The schema is defined in {@code schema.sql} and the routines in {@code routines.sql}.
 */
@Extension
public class HSqlDbExtension implements DbExtension {

    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/db/hsql/resources/";
    /**
     * Version of the core schema.
     */
    public static final long API_VERSION = 1L;
    /**
     * Name of the group created by install; isBaseGroup compares against it case-sensitively.
     */
    private static final String BASE_GROUP = "users";
    /**
     * The administrator account of a HSQLDB database.
     */
    private static final String SYS_ADMIN = "SA";
    /**
     * The three handlers are static, so every instance of the extension returns the same objects.
     */
    private static final DbPluginHandler PLUGIN_HANDLER = new HSqlDbPluginHandler();
    private static final DbUpgradeHandler UPGRADE_HANDLER = new HSqlDbUpgradeHandler();
    private static final DbUserHandler USER_HANDLER = new HSqlDbUserHandler();

    @Override
    public String getBaseGroupName() {
        return BASE_GROUP;
    }

    @Override
    public DbPluginHandler getPluginHandler() {
        return PLUGIN_HANDLER;
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{HSqlLocalDriver.NAME, HSqlRemoteDriver.NAME};
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        // A new handler is built on each call for the application plugin, with a null uninstall
        // query.
        return new HSqlDbUpdateHandler(ImmoToolEnvironment.APP_PLUGIN, DbUpdateHandlerImpl.Type.PLUGIN, API_VERSION,
                null, RESOURCE_PATH, HSqlDbExtension.class.getClassLoader(), null);
    }

    @Override
    public DbUpgradeHandler getUpgradeHandler() {
        return UPGRADE_HANDLER;
    }

    @Override
    public DbUserHandler getUserHandler() {
        return USER_HANDLER;
    }

    @Override
    public void install(Connection connection) throws IOException, SQLException {
        // The scripts run in array order, so routines.sql sees the schema created by schema.sql.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script, HSqlDbExtension.class.getClassLoader());
            try {
                file.setConnection(connection);
                file.execute();
            } catch (SqlToolError ex) {
                // Rolls back uncommitted work on this connection before rethrowing, so callers
                // only see SQLException naming the failed script.
                connection.rollback();
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // Runs on success and failure alike, releasing the script reader.
                file.closeReader();
            }
        }
        // Only group_name is supplied, so the other columns take their table defaults.
        try (PreparedStatement st = connection.prepareStatement(
                "INSERT INTO immotool_groups (group_name) VALUES (?);")) {
            st.setString(1, BASE_GROUP);
            st.execute();
        }
        // Records the core schema at API_VERSION, so a later getPluginVersion for the application
        // plugin returns that number instead of 0.
        PLUGIN_HANDLER.savePlugin(connection, ImmoToolEnvironment.APP_PLUGIN, DbUpdateHandlerImpl.Type.PLUGIN,
                API_VERSION);
        try (Statement st = connection.createStatement()) {
            // In HSQLDB, CHECKPOINT writes the current data to the database files.
            st.execute("CHECKPOINT;");
        }
    }

    @Override
    public boolean isBaseGroup(String groupName) {
        return BASE_GROUP.equals(groupName);
    }

    @Override
    public boolean isInstalled(Connection connection) throws SQLException {
        // The table name is matched in upper case because HSQLDB stores unquoted identifiers in
        // upper case.
        try (PreparedStatement st = connection.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES "
                + "WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_NAME = ?;")) {
            st.setString(1, "IMMOTOOL_PLUGINS");
            try (ResultSet rs = st.executeQuery()) {
                // COUNT(*) always yields one row; a count of 0 means the table doesn't exist.
                return rs.next() && rs.getLong(1) > 0;
            }
        }
    }

    @Override
    public boolean isSupportedDriver(String driverName) {
        // A null or unknown driver name isn't in the array, so the result is false.
        return ArrayUtils.contains(getSupportedDrivers(), driverName);
    }

    @Override
    public boolean isSysAdmin(String login) {
        // Case-insensitive, so both "sa" and "SA" count as the administrator.
        return SYS_ADMIN.equalsIgnoreCase(login);
    }
}
