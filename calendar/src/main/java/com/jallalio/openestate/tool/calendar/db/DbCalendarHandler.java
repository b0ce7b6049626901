/*
 * Contract for reading, saving and removing calendars and their entries in a project database.
 * Each call uses the connection it is given; the HSQLDB version neither opens, commits nor closes
 * it.
 */
package com.jallalio.openestate.tool.calendar.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import net.fortuna.ical4j.model.property.Status;

/**
 * Access to the calendars and their entries in a project database.
 */
public interface DbCalendarHandler {

    DbCalendarEntry getEntry(Connection connection, long entryId) throws SQLException;

    /**
     * In the HSQLDB version, a null filter array or a null range bound adds no condition, and all
     * given filters must match.
     */
    DbCalendarEntry[] getEntries(Connection connection, Status[] status, DbCalendarEntry.Type[] types,
                                 long[] groupIds, Date rangeStart, Date rangeEnd) throws SQLException;

    DbCalendarGroup getGroup(Connection connection, long groupId) throws SQLException;

    DbCalendarGroup[] getGroups(Connection connection) throws SQLException;

    void removeEntry(Connection connection, long entryId) throws SQLException;

    void removeGroup(Connection connection, long groupId) throws SQLException;

    /**
     * In the HSQLDB version, the id the database returns is written back into the entry.
     */
    void saveEntry(Connection connection, DbCalendarEntry entry) throws SQLException;

    void saveGroup(Connection connection, DbCalendarGroup group) throws SQLException;
}
