/*
 * Partly implements DbCrmCalendarHandler, so subclasses only write the array-based query, remove
 * and save methods. The single-value forms are final and delegate to those methods.
 */
package com.jallalio.openestate.tool.crm.addons.calendar.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base of a {@link DbCrmCalendarHandler}: the single-value methods hand on to the array methods.
 */
public abstract class DbCrmCalendarHandlerImpl implements DbCrmCalendarHandler {

    protected DbCrmActivityCalendarEntry buildActivityCalendarEntry() {
        return new DbCrmActivityCalendarEntry();
    }

    @Override
    public final DbCrmActivityCalendarEntry[] getActivityCalendarEntries(Connection connection, long crmActivityId,
                                                                         long calendarEntryId) throws SQLException {
        // A non-positive id becomes null, which means no filter; for example, ids 7 and 0 query
        // activity 7 against any calendar entry.
        return getActivityCalendarEntries(connection,
                (crmActivityId > 0) ? new long[]{crmActivityId} : null,
                (calendarEntryId > 0) ? new long[]{calendarEntryId} : null);
    }

    @Override
    public final void removeActivityCalendarEntry(Connection connection, DbCrmActivityCalendarEntry mapping)
            throws SQLException {
        // Wraps the single mapping in an array of length one.
        removeActivityCalendarEntries(connection, new DbCrmActivityCalendarEntry[]{mapping});
    }
}
