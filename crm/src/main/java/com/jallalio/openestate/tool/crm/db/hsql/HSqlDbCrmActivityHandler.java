/*
 * Stores CRM activities and their links to address book entries in HSQLDB. Reads query the view
 * view_immotool_crm_activities or the link view view_immotool_crm_activities_contacts_entries.
 * They go through select, which turns each row into an activity with read, or through selectIds,
 * which collects the first column. Writes call stored procedures through NamedCallableStatement.
 * Lists of activities come newest first by begin, then by id, and id lists come in ascending
 * order. Activities read here keep contactEntryIds as the empty list of a new object until
 * loadContactEntries fills it.
 */
package com.jallalio.openestate.tool.crm.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.utils.Permission;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * HSQLDB access to the activities of the CRM.
 */
public class HSqlDbCrmActivityHandler implements DbCrmActivityHandler {

    /**
     * Ends in a space so that a WHERE or ORDER BY clause can be appended directly.
     */
    private static final String SELECT_ACTIVITIES = "SELECT * FROM view_immotool_crm_activities ";

    /**
     * Enum columns hold the constant name and go back through valueOf, so a name unknown to the
     * enum throws IllegalArgumentException, and a null column leaves the field null. Owner ids
     * read as 0 for SQL NULL, which is what saveActivity writes for ids of 0 or less.
     */
    private static DbCrmActivity read(ResultSet rs) throws SQLException {
        final DbCrmActivity activity = new DbCrmActivity();
        activity.id = rs.getLong("activity_id");
        activity.subject = rs.getString("activity_subject");
        activity.notes = rs.getString("activity_notes");
        final String type = rs.getString("activity_type");
        activity.type = (type != null) ? DbCrmActivity.Type.valueOf(type) : null;
        final String direction = rs.getString("activity_direction");
        activity.direction = (direction != null) ? DbCrmActivity.Direction.valueOf(direction) : null;
        final String status = rs.getString("activity_status");
        activity.status = (status != null) ? DbCrmActivity.Status.valueOf(status) : null;
        activity.begin = rs.getTimestamp("activity_begin");
        activity.end = rs.getTimestamp("activity_end");
        activity.fixed = rs.getBoolean("activity_fixed");
        activity.ownerUserId = rs.getLong("access_owner_id");
        activity.ownerGroupId = rs.getLong("access_group_id");
        final int permission = rs.getInt("access_permissions");
        // A negative value becomes null; saveActivity writes -1 for a missing permission.
        activity.permission = (permission >= 0) ? new Permission(permission) : null;
        return activity;
    }

    /**
     * Binds values to placeholders 1 to n in order, so their count must match the question marks
     * in sql.
     */
    private static DbCrmActivity[] select(Connection c, String sql, long... values) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) st.setLong(i + 1, values[i]);
            final List<DbCrmActivity> result = new ArrayList<DbCrmActivity>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) result.add(read(rs));
            }
            return result.toArray(new DbCrmActivity[0]);
        }
    }

    /**
     * Keeps only the first column of each row and returns it as a primitive array.
     */
    private static long[] selectIds(Connection c, String sql, long... values) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) st.setLong(i + 1, values[i]);
            final List<Long> result = new ArrayList<Long>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) result.add(rs.getLong(1));
            }
            return ArrayUtils.toPrimitive(result.toArray(new Long[0]));
        }
    }

    @Override
    public DbCrmActivity[] getActivities(Connection connection) throws SQLException {
        return select(connection, SELECT_ACTIVITIES + "ORDER BY activity_begin DESC, activity_id DESC;");
    }

    @Override
    public DbCrmActivity[] getActivities(Connection connection, long[] activityIds) throws SQLException {
        // Null or no ids return an empty array without a query, which also avoids an empty IN list
        // that SQL does not accept.
        if (ArrayUtils.isEmpty(activityIds)) return new DbCrmActivity[0];
        // One placeholder per id, e.g. three ids give three placeholders, bound to the ids in
        // order.
        return select(connection, SELECT_ACTIVITIES + "WHERE activity_id IN ("
                + JdbcUtils.writeQuestionMarkList(activityIds.length) + ") "
                + "ORDER BY activity_begin DESC, activity_id DESC;", activityIds);
    }

    @Override
    public DbCrmActivity[] getActivitiesForContact(Connection connection, long contactEntryId) throws SQLException {
        // Selects the activities linked to the entry through a subquery on the link view.
        return select(connection, SELECT_ACTIVITIES + "WHERE activity_id IN (SELECT activity_id "
                + "FROM view_immotool_crm_activities_contacts_entries WHERE contacts_entry_id = ?) "
                + "ORDER BY activity_begin DESC, activity_id DESC;", contactEntryId);
    }

    @Override
    public DbCrmActivity getActivity(Connection connection, long activityId) throws SQLException {
        final DbCrmActivity[] result = select(connection, SELECT_ACTIVITIES + "WHERE activity_id = ?;", activityId);
        // No matching row gives null.
        return (result.length > 0) ? result[0] : null;
    }

    @Override
    public long[] getActivityIds(Connection connection) throws SQLException {
        return selectIds(connection, "SELECT activity_id FROM view_immotool_crm_activities ORDER BY activity_id;");
    }

    @Override
    public long[] getActivityIds(Connection connection, long contactEntryId) throws SQLException {
        return selectIds(connection, "SELECT activity_id FROM view_immotool_crm_activities_contacts_entries "
                + "WHERE contacts_entry_id = ? ORDER BY activity_id;", contactEntryId);
    }

    @Override
    public void loadContactEntries(Connection connection, DbCrmActivity activity) throws SQLException {
        // A fresh list replaces the old one, so earlier ids are dropped rather than kept alongside
        // the loaded ones.
        activity.contactEntryIds = new ArrayList<Long>();
        for (long id : selectIds(connection, "SELECT contacts_entry_id FROM view_immotool_crm_activities_contacts_entries "
                + "WHERE activity_id = ? ORDER BY contacts_entry_id;", activity.id)) {
            activity.contactEntryIds.add(id);
        }
    }

    @Override
    public void removeActivities(Connection connection, long[] activityIds) throws SQLException {
        // One procedure call per id, in array order. A failure stops the loop, with the earlier
        // ids already removed on this connection.
        for (long id : activityIds) removeActivity(connection, id);
    }

    @Override
    public void removeActivity(Connection connection, long activityId) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL remove_immotool_crm_activities(:id);");
        try {
            st.setLong("id", activityId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeActivityContactEntry(Connection connection, long activityId, long contactEntryId)
            throws SQLException {
        callRelation(connection, "remove_immotool_crm_activities_contacts_entries", activityId, contactEntryId);
    }

    @Override
    public void saveActivity(Connection connection, DbCrmActivity activity) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_crm_activities(:id, :subject, :notes, :type, :direction, :status, :begin, :end, "
                        + ":fixed, :owner_id, :group_id, :permissions);");
        try {
            // The id parameter is both input and output. 0 or the existing id goes in, and after
            // execute the id the procedure returns is copied into activity.id, so a new activity
            // learns its id.
            st.registerOutParameter("id", Types.BIGINT);
            st.setLong("id", activity.id);
            st.setString("subject", activity.subject);
            st.setString("notes", activity.notes);
            st.setString("type", (activity.type != null) ? activity.type.name() : null);
            st.setString("direction", (activity.direction != null) ? activity.direction.name() : null);
            st.setString("status", (activity.status != null) ? activity.status.name() : null);
            st.setTimestamp("begin", (activity.begin != null) ? new Timestamp(activity.begin.getTime()) : null);
            st.setTimestamp("end", (activity.end != null) ? new Timestamp(activity.end.getTime()) : null);
            st.setBoolean("fixed", activity.fixed);
            // Owner and group ids of 0 or less are stored as NULL.
            if (activity.ownerUserId > 0) st.setLong("owner_id", activity.ownerUserId);
            else st.setNull("owner_id", Types.BIGINT);
            if (activity.ownerGroupId > 0) st.setLong("group_id", activity.ownerGroupId);
            else st.setNull("group_id", Types.BIGINT);
            // -1 stands for no permission, and read turns it back into null.
            st.setInt("permissions", (activity.permission != null) ? activity.permission.getValue() : -1);
            st.execute();
            activity.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void saveActivityContactEntry(Connection connection, long activityId, long contactEntryId)
            throws SQLException {
        callRelation(connection, "save_immotool_crm_activities_contacts_entries", activityId, contactEntryId);
    }

    /**
     * Shared by saving and removing a link. Both ids are passed by name to the given procedure,
     * and the statement is closed even on failure.
     */
    private static void callRelation(Connection connection, String procedure, long activityId, long contactEntryId)
            throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL " + procedure + "(:activity_id, :contacts_entry_id);");
        try {
            st.setLong("activity_id", activityId);
            st.setLong("contacts_entry_id", contactEntryId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
