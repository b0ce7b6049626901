/*
 * Wraps prepared-statement work for the mail database handlers: query, update and insert each
 * prepare the SQL, bind the arguments through set, run it and close the statement and result set
 * by try-with-resources. Rows are turned into objects by a RowReader callback, applied once per
 * row in result order. The in and params helpers build an IN list and its matching argument array,
 * and the remaining helpers map between nullable values and ids, enum names and columns.
 */
package com.jallalio.openestate.tool.mail.db.hsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Plain JDBC helpers of the mail handlers; every value goes in as a parameter.
 */
final class HSqlJdbc {

    /**
     * Called with the cursor already on a row; it must read that row only and not advance the
     * result set.
     */
    interface RowReader<T> {
        T read(ResultSet rs) throws SQLException;
    }

    private HSqlJdbc() {
    }

    static <T> List<T> query(Connection db, String sql, RowReader<T> reader, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            set(st, params);
            final List<T> result = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(reader.read(rs));
                }
            }
            return result;
        }
    }

    static int update(Connection db, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            set(st, params);
            return st.executeUpdate();
        }
    }

    /**
     * Insert a row and return its generated id.
     */
    static long insert(Connection db, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            set(st, params);
            st.executeUpdate();
            try (ResultSet rs = st.getGeneratedKeys()) {
                if (!rs.next()) {
                    throw new SQLException("No id was generated!");
                }
                return rs.getLong(1);
            }
        }
    }

    /**
     * JDBC parameters are 1-based, so array index i goes to position i + 1; plain dates become
     * Timestamps so the time of day is kept, and enums are stored by name.
     */
    private static void set(PreparedStatement st, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            if (value instanceof Date && !(value instanceof Timestamp)) {
                value = new Timestamp(((Date) value).getTime());
            } else if (value instanceof Enum) {
                value = ((Enum<?>) value).name();
            }
            st.setObject(i + 1, value);
        }
    }

    /**
     * For a column "id" and three ids this gives "id IN (?, ?, ?)".
     */
    static String in(String column, long[] ids) {
        return column + " IN (" + StringUtils.repeat("?", ", ", ids.length) + ")";
    }

    /**
     * The before values come first, then the boxed ids, matching SQL where the IN list follows the
     * other placeholders.
     */
    static Object[] params(long[] ids, Object... before) {
        return ArrayUtils.addAll(before, (Object[]) ArrayUtils.toObject(ids));
    }

    /**
     * Zero or a negative id becomes null, so it is written as SQL NULL.
     */
    static Long idOrNull(long id) {
        return (id > 0) ? id : null;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name the enum does not have.
     */
    static <E extends Enum<E>> E toEnum(Class<E> type, String value) {
        return (value != null) ? Enum.valueOf(type, value) : null;
    }

    /**
     * getLong returns 0 for SQL NULL, so wasNull is needed to tell a stored 0 from NULL.
     */
    static Long getLongOrNull(ResultSet rs, String column) throws SQLException {
        final long value = rs.getLong(column);
        return rs.wasNull() ? null : value;
    }
}
