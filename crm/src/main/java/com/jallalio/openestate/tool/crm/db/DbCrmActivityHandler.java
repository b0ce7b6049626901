/*
 * Declares the database operations on CRM activities and on their links to address book entries,
 * each run on a connection the caller supplies. saveActivity hands the stored id back through the
 * passed object, and contactEntryIds of an activity is filled through loadContactEntries.
 */
package com.jallalio.openestate.tool.crm.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Access to the activities of the CRM in the project database.
 */
public interface DbCrmActivityHandler {

    DbCrmActivity[] getActivities(Connection connection) throws SQLException;

    DbCrmActivity[] getActivities(Connection connection, long[] activityIds) throws SQLException;

    DbCrmActivity[] getActivitiesForContact(Connection connection, long contactEntryId) throws SQLException;

    DbCrmActivity getActivity(Connection connection, long activityId) throws SQLException;

    long[] getActivityIds(Connection connection) throws SQLException;

    /**
     * Ids of the activities linked to one address book entry.
     */
    long[] getActivityIds(Connection connection, long contactEntryId) throws SQLException;

    /**
     * Fill {@link DbCrmActivity#contactEntryIds} from the database.
     */
    void loadContactEntries(Connection connection, DbCrmActivity activity) throws SQLException;

    void removeActivities(Connection connection, long[] activityIds) throws SQLException;

    void removeActivity(Connection connection, long activityId) throws SQLException;

    void removeActivityContactEntry(Connection connection, long activityId, long contactEntryId) throws SQLException;

    /**
     * Save an activity; a new activity gets its id.
     */
    void saveActivity(Connection connection, DbCrmActivity activity) throws SQLException;

    void saveActivityContactEntry(Connection connection, long activityId, long contactEntryId) throws SQLException;
}
