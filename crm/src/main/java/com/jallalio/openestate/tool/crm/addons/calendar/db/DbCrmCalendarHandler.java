package com.jallalio.openestate.tool.crm.addons.calendar.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Access to the assignments of activities to calendar entries.
 */
public interface DbCrmCalendarHandler {

    /**
     * @param crmActivityId   id of the activity, <code>0</code> for any
     * @param calendarEntryId id of the calendar entry, <code>0</code> for any
     * @return matching assignments
     */
    DbCrmActivityCalendarEntry[] getActivityCalendarEntries(Connection connection, long crmActivityId,
                                                            long calendarEntryId) throws SQLException;

    /**
     * @param crmActivityIds   ids of the activities, <code>null</code> for any
     * @param calendarEntryIds ids of the calendar entries, <code>null</code> for any
     * @return matching assignments
     */
    DbCrmActivityCalendarEntry[] getActivityCalendarEntries(Connection connection, long[] crmActivityIds,
                                                            long[] calendarEntryIds) throws SQLException;

    /**
     * Single-mapping form of removeActivityCalendarEntries.
     */
    void removeActivityCalendarEntry(Connection connection, DbCrmActivityCalendarEntry mapping) throws SQLException;

    /**
     * Removes each given assignment. saveFinished uses the single form for every relation no
     * longer listed.
     */
    void removeActivityCalendarEntries(Connection connection, DbCrmActivityCalendarEntry[] mappings)
            throws SQLException;

    /**
     * Stores one assignment. saveFinished calls it only for activity ids that are not stored yet.
     */
    void saveActivityCalendarEntries(Connection connection, DbCrmActivityCalendarEntry mapping) throws SQLException;
}
