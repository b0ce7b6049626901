/*
 * HSQLDB version of the calendar handler. Reads use prepared SELECTs on two views, and buildEntry
 * or buildGroup turns each row into an object. Saves and removes call stored procedures through
 * named parameters. The save procedures also return the id as an output value, which is copied
 * back into the saved object. Ids of 0 or less and null dates are sent as SQL NULL. All work runs
 * on the caller's connection, and only statements and result sets are closed here.
 */
package com.jallalio.openestate.tool.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.utils.Permission;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.Status;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Access to the calendars and their entries in a HSQLDB project.
 */
public class HSqlDbCalendarHandler implements DbCalendarHandler {

    /**
     * Base queries; the methods add WHERE conditions and ORDER BY clauses to them.
     */
    private static final String ENTRIES = "SELECT * FROM view_immotool_calendar_entries";
    private static final String GROUPS = "SELECT * FROM view_immotool_calendar_groups";

    private static DbCalendarEntry buildEntry(ResultSet result) throws SQLException {
        // entry_type must be exactly VEVENT or VTODO; any other value makes valueOf throw.
        final DbCalendarEntry entry = DbCalendarEntry.create(DbCalendarEntry.Type.valueOf(result.getString("entry_type")));
        entry.id = result.getLong("entry_id");
        entry.groupId = result.getLong("group_id");
        entry.title = result.getString("entry_title");
        entry.location = result.getString("entry_location");
        entry.notes = result.getString("entry_notes");
        final String status = result.getString("entry_status");
        entry.status = (status != null) ? new Status(status) : null;
        // getInt returns 0 for SQL NULL, so wasNull tells a missing priority apart from level 0.
        final int priority = result.getInt("entry_priority");
        entry.priority = result.wasNull() ? null : new Priority(priority);
        entry.begin = result.getTimestamp("entry_begin");
        // getBoolean gives false for SQL NULL, so a missing flag reads as a date-only value.
        entry.beginWithTime = result.getBoolean("entry_begin_time");
        entry.end = result.getTimestamp("entry_end");
        entry.endWithTime = result.getBoolean("entry_end_time");
        entry.ical = result.getString("entry_ical");
        entry.createdAt = result.getTimestamp("entry_created_at");
        entry.modifiedAt = result.getTimestamp("entry_modified_at");
        return entry;
    }

    private static DbCalendarGroup buildGroup(ResultSet result) throws SQLException {
        final DbCalendarGroup group = new DbCalendarGroup();
        group.id = result.getLong("group_id");
        group.name = result.getString("group_name");
        group.notes = result.getString("group_notes");
        // The type and sign-in method columns must hold exact enum names; a null or unknown value
        // makes valueOf throw.
        group.type = DbCalendarGroup.Type.valueOf(result.getString("group_type"));
        final String url = result.getString("group_url");
        // A blank URL becomes null; a text that is not a valid URI makes URI.create throw.
        group.url = StringUtils.isNotBlank(url) ? URI.create(url) : null;
        group.authMethod = DbCalendarGroup.AuthMethod.valueOf(result.getString("group_auth_method"));
        group.authUser = result.getString("group_auth_user");
        final String pass = result.getString("group_auth_pass");
        group.authPass = (pass != null) ? pass.toCharArray() : null;
        group.ownerUserId = result.getLong("access_owner_id");
        group.ownerGroupId = result.getLong("access_group_id");
        group.permission = new Permission(result.getInt("access_permissions"));
        return group;
    }

    private static void setNullable(NamedCallableStatement st, String name, Date value) throws SQLException {
        if (value != null) st.setTimestamp(name, new Timestamp(value.getTime()));
        else st.setNull(name, Types.TIMESTAMP);
    }

    /**
     * Ids of 0 or less become NULL. For example, an unsaved group with id 0 is sent with a NULL
     * id.
     */
    private static void setNullable(NamedCallableStatement st, String name, long value) throws SQLException {
        if (value > 0) st.setLong(name, value);
        else st.setNull(name, Types.BIGINT);
    }

    @Override
    public DbCalendarEntry getEntry(Connection connection, long entryId) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(ENTRIES + " WHERE entry_id = ?;")) {
            st.setLong(1, entryId);
            try (ResultSet result = st.executeQuery()) {
                // Only the first row is used; with no match the result is null.
                return result.next() ? buildEntry(result) : null;
            }
        }
    }

    @Override
    public DbCalendarEntry[] getEntries(Connection connection, Status[] status, DbCalendarEntry.Type[] types,
                                        long[] groupIds, Date rangeStart, Date rangeEnd) throws SQLException {
        // Conditions and their bound values are kept in step. Each condition adds its placeholders
        // and values in the same order, so parameter i+1 gets values[i].
        final List<String> where = new ArrayList<>();
        final List<Object> values = new ArrayList<>();
        if (status != null) {
            where.add("entry_status IN (" + JdbcUtils.writeQuestionMarkList(status.length) + ")");
            for (Status s : status) values.add(s.getValue());
        }
        if (types != null) {
            where.add("entry_type IN (" + JdbcUtils.writeQuestionMarkList(types.length) + ")");
            for (DbCalendarEntry.Type t : types) values.add(t.name());
        }
        if (groupIds != null) {
            where.add("group_id IN (" + JdbcUtils.writeQuestionMarkList(groupIds.length) + ")");
            for (Long id : ArrayUtils.toObject(groupIds)) values.add(id);
        }
        // Keeps entries that overlap the range: they end, or begin when they have no end, at or
        // after rangeStart, and begin at or before rangeEnd. For example, an entry from 10:00 to
        // 12:00 in a range of 11:00 to 13:00 passes, since 12:00 >= 11:00 and 10:00 <= 13:00. An
        // entry with no begin and no end fails both checks.
        if (rangeStart != null) {
            where.add("COALESCE(entry_end, entry_begin) >= ?");
            values.add(new Timestamp(rangeStart.getTime()));
        }
        if (rangeEnd != null) {
            where.add("entry_begin <= ?");
            values.add(new Timestamp(rangeEnd.getTime()));
        }
        // All conditions are joined with AND; with no filters, every entry is returned, sorted by
        // begin.
        final String sql = ENTRIES + (where.isEmpty() ? "" : " WHERE " + StringUtils.join(where, " AND "))
                + " ORDER BY entry_begin ASC;";
        final List<DbCalendarEntry> entries = new ArrayList<>();
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            // Values are bound with setObject, so each keeps its Java type: String, Long or
            // Timestamp.
            for (int i = 0; i < values.size(); i++) st.setObject(i + 1, values.get(i));
            try (ResultSet result = st.executeQuery()) {
                while (result.next()) entries.add(buildEntry(result));
            }
        }
        return entries.toArray(new DbCalendarEntry[0]);
    }

    @Override
    public DbCalendarGroup getGroup(Connection connection, long groupId) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(GROUPS + " WHERE group_id = ?;")) {
            st.setLong(1, groupId);
            try (ResultSet result = st.executeQuery()) {
                return result.next() ? buildGroup(result) : null;
            }
        }
    }

    @Override
    public DbCalendarGroup[] getGroups(Connection connection) throws SQLException {
        final List<DbCalendarGroup> groups = new ArrayList<>();
        // Groups come back sorted by name.
        try (PreparedStatement st = connection.prepareStatement(GROUPS + " ORDER BY group_name ASC;");
             ResultSet result = st.executeQuery()) {
            while (result.next()) groups.add(buildGroup(result));
        }
        return groups.toArray(new DbCalendarGroup[0]);
    }

    @Override
    public void removeEntry(Connection connection, long entryId) throws SQLException {
        remove(connection, "CALL remove_immotool_calendar_entries(:id);", entryId);
    }

    @Override
    public void removeGroup(Connection connection, long groupId) throws SQLException {
        remove(connection, "CALL remove_immotool_calendar_groups(:id);", groupId);
    }

    private static void remove(Connection connection, String sql, long id) throws SQLException {
        // The statement is closed quietly even when the call fails, so a close error never hides
        // the first one.
        final NamedCallableStatement st = new NamedCallableStatement(connection, sql);
        try {
            st.setLong("id", id);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void saveEntry(Connection connection, DbCalendarEntry entry) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_calendar_entries(:id, :group, :type, :title, :location, :notes, :status, "
                        + ":priority, :begin, :beginTime, :end, :endTime, :ical);");
        try {
            // id is both input and output: the current id goes in, or NULL for a new entry, and
            // afterwards the value the procedure returns is copied into the entry.
            st.registerOutParameter("id", Types.BIGINT);
            setNullable(st, "id", entry.id);
            setNullable(st, "group", entry.groupId);
            // Stores the enum name, which buildEntry reads back with valueOf.
            st.setString("type", entry.getType().name());
            st.setString("title", entry.title);
            st.setString("location", entry.location);
            st.setString("notes", entry.notes);
            st.setString("status", (entry.status != null) ? entry.status.getValue() : null);
            // A null priority is stored as SQL NULL, not as level 0.
            if (entry.priority != null) st.setInt("priority", entry.priority.getLevel());
            else st.setNull("priority", Types.INTEGER);
            setNullable(st, "begin", entry.begin);
            st.setBoolean("beginTime", entry.beginWithTime);
            setNullable(st, "end", entry.end);
            st.setBoolean("endTime", entry.endWithTime);
            // The iCal text is stored as it stands and is not rebuilt from the fields here. For it
            // to match the fields, updateIcalFieldFromComponent has to run before saving.
            st.setString("ical", entry.ical);
            st.execute();
            entry.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void saveGroup(Connection connection, DbCalendarGroup group) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_calendar_groups(:id, :name, :notes, :type, :url, :authMethod, :authUser, "
                        + ":authPass, :owner, :group, :permissions);");
        try {
            st.registerOutParameter("id", Types.BIGINT);
            setNullable(st, "id", group.id);
            st.setString("name", group.name);
            st.setString("notes", group.notes);
            st.setString("type", group.type.name());
            st.setString("url", (group.url != null) ? group.url.toString() : null);
            st.setString("authMethod", group.authMethod.name());
            st.setString("authUser", group.authUser);
            // The password is turned back into a String to be stored.
            st.setString("authPass", (group.authPass != null) ? String.valueOf(group.authPass) : null);
            setNullable(st, "owner", group.ownerUserId);
            setNullable(st, "group", group.ownerGroupId);
            // A missing permission is sent as -1.
            st.setInt("permissions", (group.permission != null) ? group.permission.getValue() : -1);
            st.execute();
            // Copies back the id the procedure returns, so a newly saved group gets its id.
            group.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
