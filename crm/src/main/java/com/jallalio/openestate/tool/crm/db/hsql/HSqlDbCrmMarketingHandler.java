/*
 * Reads and writes CRM marketing actions and their per-contact feedback in HSQLDB. Queries go
 * through the shared select helper, which binds positional parameters and turns each row of the
 * marketing view into an object via read; loadFeedbacks then fills the feedback maps of a whole
 * array in one query. Writes and removals call stored procedures through named callable
 * statements, each closed in a finally block. saveMarketing and read mirror each other's
 * encodings: owner ids of zero or less become SQL NULL, a null permission becomes -1, and the
 * interval is stored by its enum name.
 */
package com.jallalio.openestate.tool.crm.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingFeedback;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.utils.Permission;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * HSQLDB access to the marketing actions of the CRM.
 */
public class HSqlDbCrmMarketingHandler implements DbCrmMarketingHandler {

    /**
     * The trailing space lets callers append a WHERE or ORDER BY clause directly.
     */
    private static final String SELECT_MARKETINGS = "SELECT * FROM view_immotool_crm_marketing ";

    /**
     * Maps the current row to a new object without moving the cursor. The interval column holds an
     * enum name, so a value that matches no constant makes valueOf throw IllegalArgumentException.
     */
    private static DbCrmMarketing read(ResultSet rs) throws SQLException {
        final DbCrmMarketing marketing = new DbCrmMarketing();
        marketing.id = rs.getLong("marketing_id");
        marketing.title = rs.getString("marketing_title");
        marketing.notes = rs.getString("marketing_notes");
        marketing.begin = rs.getTimestamp("marketing_begin");
        marketing.end = rs.getTimestamp("marketing_end");
        final String interval = rs.getString("marketing_interval");
        marketing.interval = (interval != null) ? DbCrmMarketing.Interval.valueOf(interval) : null;
        // getLong returns 0 for SQL NULL, so a missing owner or group reads as 0, which
        // saveMarketing writes back as NULL.
        marketing.ownerUserId = rs.getLong("access_owner_id");
        marketing.ownerGroupId = rs.getLong("access_group_id");
        final int permission = rs.getInt("access_permissions");
        // A negative value, as saveMarketing writes for a null permission, reads back as null.
        marketing.permission = (permission >= 0) ? new Permission(permission) : null;
        return marketing;
    }

    /**
     * Binds values in order to the ? placeholders, the first at index 1, and collects every row
     * through read; no rows give an empty array, never null. Statement and result set are closed
     * by try-with-resources even when read throws.
     */
    private static DbCrmMarketing[] select(Connection c, String sql, Object... values) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) st.setObject(i + 1, values[i]);
            final List<DbCrmMarketing> result = new ArrayList<DbCrmMarketing>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) result.add(read(rs));
            }
            return result.toArray(new DbCrmMarketing[0]);
        }
    }

    @Override
    public DbCrmMarketing getMarketing(Connection connection, long marketingId) throws SQLException {
        // Only the first row is used; no matching row yields null.
        final DbCrmMarketing[] result = select(connection, SELECT_MARKETINGS + "WHERE marketing_id = ?;", marketingId);
        return (result.length > 0) ? result[0] : null;
    }

    @Override
    public DbCrmMarketing[] getMarketings(Connection connection, DbCrmMarketing.Status status) throws SQLException {
        // Marketings are split at this moment by their end: one that ended yesterday counts as
        // FINISHED, one ending tomorrow or with no end as RUNNING.
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        // Calling equals on the constant tolerates a null status, which falls through to the
        // unfiltered query.
        if (DbCrmMarketing.Status.RUNNING.equals(status)) {
            return select(connection, SELECT_MARKETINGS + "WHERE marketing_end IS NULL OR marketing_end >= ? "
                    + "ORDER BY marketing_title, marketing_id;", now);
        } else if (DbCrmMarketing.Status.FINISHED.equals(status)) {
            return select(connection, SELECT_MARKETINGS + "WHERE marketing_end < ? "
                    + "ORDER BY marketing_title, marketing_id;", now);
        }
        // Any other status, including null, lists all marketings in the same title-then-id order.
        return select(connection, SELECT_MARKETINGS + "ORDER BY marketing_title, marketing_id;");
    }

    @Override
    public DbCrmMarketing[] getMarketingsForContact(Connection connection, long contactEntryId) throws SQLException {
        // Keeps marketings that have at least one feedback row for the contact, found by a
        // subquery on the feedback view.
        return select(connection, SELECT_MARKETINGS + "WHERE marketing_id IN (SELECT marketing_id "
                + "FROM view_immotool_crm_marketing_feedback WHERE contacts_entry_id = ?) "
                + "ORDER BY marketing_title, marketing_id;", contactEntryId);
    }

    @Override
    public void loadFeedbacks(Connection connection, DbCrmMarketing[] marketings) throws SQLException {
        // A null or empty array returns at once, so no IN clause without placeholders is ever
        // built.
        if (ArrayUtils.isEmpty(marketings)) return;
        final Map<Long, DbCrmMarketing> byId = new HashMap<Long, DbCrmMarketing>();
        for (DbCrmMarketing marketing : marketings) {
            // A fresh map replaces any feedback loaded before, so a marketing without rows ends
            // with an empty map rather than null.
            marketing.feedback = new HashMap<Long, DbCrmMarketingFeedback>();
            // The index routes each feedback row to its marketing; if two objects share an id,
            // only the last one is indexed and receives the rows.
            byId.put(marketing.id, marketing);
        }
        try (PreparedStatement st = connection.prepareStatement("SELECT * FROM view_immotool_crm_marketing_feedback "
                + "WHERE marketing_id IN (" + JdbcUtils.writeQuestionMarkList(marketings.length) + ");")) {
            // One parameter per marketing, bound in array order.
            for (int i = 0; i < marketings.length; i++) st.setLong(i + 1, marketings[i].id);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    final DbCrmMarketingFeedback feedback = new DbCrmMarketingFeedback();
                    feedback.marketingId = rs.getLong("marketing_id");
                    feedback.contactEntryId = rs.getLong("contacts_entry_id");
                    feedback.isPositive = rs.getBoolean("feedback_positive");
                    final Timestamp time = rs.getTimestamp("feedback_time");
                    // Converted to a plain Date; a NULL time stays null.
                    feedback.time = (time != null) ? new Date(time.getTime()) : null;
                    // The query returns only ids bound above, so the lookup finds a marketing; the
                    // map is keyed by contact, so a later row for the same contact replaces an
                    // earlier one.
                    byId.get(feedback.marketingId).feedback.put(feedback.contactEntryId, feedback);
                }
            }
        }
    }

    @Override
    public void removeMarketing(Connection connection, long marketingId) throws SQLException {
        // Removal is delegated to a stored procedure; the statement is closed in finally whether
        // or not execute throws.
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL remove_immotool_crm_marketing(:id);");
        try {
            st.setLong("id", marketingId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeMarketingFeedback(Connection connection, Long marketingId, long contactEntryId)
            throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL remove_immotool_crm_marketing_feedback(:marketing_id, :contacts_entry_id);");
        try {
            // marketingId must not be null, since it is unboxed for setLong.
            st.setLong("marketing_id", marketingId);
            st.setLong("contacts_entry_id", contactEntryId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void saveMarketing(Connection connection, DbCrmMarketing marketing) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_crm_marketing(:id, :title, :notes, :begin, :end, :interval, :owner_id, "
                        + ":group_id, :permissions);");
        try {
            // id is both input and output: the procedure receives the current id and the value it
            // returns is read back after execute.
            st.registerOutParameter("id", Types.BIGINT);
            st.setLong("id", marketing.id);
            st.setString("title", marketing.title);
            st.setString("notes", marketing.notes);
            // Dates are wrapped as Timestamp for JDBC; null is sent as SQL NULL.
            st.setTimestamp("begin", (marketing.begin != null) ? new Timestamp(marketing.begin.getTime()) : null);
            st.setTimestamp("end", (marketing.end != null) ? new Timestamp(marketing.end.getTime()) : null);
            st.setString("interval", (marketing.interval != null) ? marketing.interval.name() : null);
            // Ids of zero or less mean no owner and are written as NULL; read maps NULL back to 0.
            if (marketing.ownerUserId > 0) st.setLong("owner_id", marketing.ownerUserId);
            else st.setNull("owner_id", Types.BIGINT);
            if (marketing.ownerGroupId > 0) st.setLong("group_id", marketing.ownerGroupId);
            else st.setNull("group_id", Types.BIGINT);
            // -1 stands for a missing permission; read turns negative values back into null.
            st.setInt("permissions", (marketing.permission != null) ? marketing.permission.getValue() : -1);
            st.execute();
            // The caller's object now carries the id returned by the procedure.
            marketing.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void saveMarketingFeedback(Connection connection, DbCrmMarketingFeedback feedback) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_crm_marketing_feedback(:marketing_id, :contacts_entry_id, :positive, :time);");
        try {
            st.setLong("marketing_id", feedback.marketingId);
            st.setLong("contacts_entry_id", feedback.contactEntryId);
            st.setBoolean("positive", feedback.isPositive);
            // A null time is sent as SQL NULL; loadFeedbacks reads it back as null.
            st.setTimestamp("time", (feedback.time != null) ? new Timestamp(feedback.time.getTime()) : null);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
