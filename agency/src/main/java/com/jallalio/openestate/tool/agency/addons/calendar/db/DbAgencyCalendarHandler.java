/*
 * Reads, removes and saves links between estates and calendar entries over a connection the caller
 * supplies; every method may throw SQLException.
 */
package com.jallalio.openestate.tool.agency.addons.calendar.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the relations between estates and calendar entries.
 */
public interface DbAgencyCalendarHandler {

    DbAgencyEstateCalendarEntry[] getEstateCalendarEntries(Connection connection, long[] agencyEstateIds,
                                                           long[] calendarEntryIds) throws SQLException;

    void removeEstateCalendarEntries(Connection connection, DbAgencyEstateCalendarEntry[] relations)
            throws SQLException;

    /**
     * Stores a single relation per call.
     */
    void saveEstateCalendarEntry(Connection connection, DbAgencyEstateCalendarEntry relation) throws SQLException;
}
