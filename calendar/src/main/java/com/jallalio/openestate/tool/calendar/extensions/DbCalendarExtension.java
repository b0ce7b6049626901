/*
 * Declares what a plugin supplies to keep calendars in a project database: a handler for calendar
 * groups and entries, the procedures and views the schema needs, and steps that install, repair,
 * update or remove that schema for the drivers it accepts.
 */
package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Storage of the calendars in a project database.
 */
public interface DbCalendarExtension extends BasicExtension {

    DbCalendarHandler getCalendarHandler();

    String[] getRequiredProcedures();

    String[] getRequiredViews();

    String getUninstallQuery() throws IOException;

    DbUpdateHandler getUpdateHandler();

    /**
     * The plugin tests call this once, on a connection to a newly created project, before any
     * calendar group is saved.
     */
    void install(Connection connection) throws IOException, SQLException;

    boolean isSupportedDriver(String driverName);

    void repair(Connection connection, AbstractDbDriver driver) throws SQLException;
}
