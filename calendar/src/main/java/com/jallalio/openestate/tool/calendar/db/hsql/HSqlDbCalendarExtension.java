/*
 * Plugs HSQLDB storage for calendars into the database layer, and applies only to the HSQL.local
 * and HSQL.remote drivers. It gives out one shared handler and names the stored procedures and
 * views that handler relies on. Schema and routine scripts are read from the classpath under
 * RESOURCE_PATH to install the tables. The update handler carries the uninstall script, and repair
 * refreshes the access foreign keys of the groups table.
 */
package com.jallalio.openestate.tool.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.calendar.extensions.DbCalendarExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import org.apache.commons.lang3.ArrayUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Storage of the calendars in a HSQLDB project.
 */
@Extension
public class HSqlDbCalendarExtension implements DbCalendarExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbCalendarExtension.class);
    /**
     * Prefix of the SQL script resources, loaded through this class's class loader.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/calendar/db/hsql/resources/";
    /**
     * One handler for all callers; it keeps no state between calls.
     */
    private static final DbCalendarHandler CALENDAR_HANDLER = new HSqlDbCalendarHandler();

    @Override
    public DbCalendarHandler getCalendarHandler() {
        return CALENDAR_HANDLER;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{CalendarPlugin.ID};
    }

    @Override
    public String[] getRequiredProcedures() {
        // The save and remove procedures that HSqlDbCalendarHandler calls by name.
        return new String[]{
                "remove_immotool_calendar_entries",
                "remove_immotool_calendar_groups",
                "save_immotool_calendar_entries",
                "save_immotool_calendar_groups"
        };
    }

    @Override
    public String[] getRequiredViews() {
        // The two views that HSqlDbCalendarHandler reads from.
        return new String[]{
                "view_immotool_calendar_entries",
                "view_immotool_calendar_groups"
        };
    }

    @Override
    public String getUninstallQuery() throws IOException {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", HSqlDbCalendarExtension.class.getClassLoader());
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        // If the uninstall script can't be loaded, the failure is only logged and the update
        // handler is built with a null query.
        String query = null;
        try {
            query = getUninstallQuery();
        } catch (IOException ex) {
            LOGGER.warn("Can't load uninstall query!", ex);
        }
        return new HSqlDbUpdateHandler(CalendarPlugin.ID, DbUpdateHandlerImpl.Type.PLUGIN, 1L, query,
                RESOURCE_PATH, HSqlDbCalendarExtension.class.getClassLoader(), null);
    }

    @Override
    public void install(Connection connection) throws IOException, SQLException {
        Statement statement = null;
        SqlFile sqlFile = null;
        try {
            statement = connection.createStatement();
            // The scripts run in array order, so schema.sql always runs before routines.sql.
            for (String script : new String[]{"schema.sql", "routines.sql"}) {
                sqlFile = HSqlUtils.readHSqlFile(RESOURCE_PATH + script, HSqlDbCalendarExtension.class.getClassLoader());
                sqlFile.setConnection(connection);
                sqlFile.execute();
                // Each script's reader is closed after it runs, before the next one is loaded.
                sqlFile.closeReader();
            }
            // CHECKPOINT makes HSQLDB write the new schema to its files.
            statement.execute("CHECKPOINT;");
        } catch (SqlToolError ex) {
            // A script error closes the current file, rolls back, and is rethrown as an
            // SQLException so callers deal with one type.
            sqlFile.closeReader();
            connection.rollback();
            throw new SQLException("Can't execute schema!", ex);
        } catch (SQLException ex) {
            // This error can come from createStatement before any script is loaded, so the file
            // may still be null.
            if (sqlFile != null) sqlFile.closeReader();
            connection.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(statement);
        }
    }

    @Override
    public boolean isSupportedDriver(String driverName) {
        // The driver name must match one of the two names exactly.
        return ArrayUtils.contains(new String[]{"HSQL.local", "HSQL.remote"}, driverName);
    }

    @Override
    public void repair(Connection connection, AbstractDbDriver driver) throws SQLException {
        // Refreshes the owner-user and owner-group foreign keys of the calendar groups table.
        HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_calendar_groups");
        HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_calendar_groups");
    }
}
