package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.DbLog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads entries of the protocol in a HSQLDB database.
 */
public abstract class HSqlDbLogHandler {

    /**
     * Create an empty entry of the type, the handler works with.
     *
     * @return empty entry
     */
    protected abstract DbLog createLog();

    /**
     * Build an entry from a row of {@code view_immotool_logs}.
     *
     * @param rs the row
     * @return the entry
     * @throws SQLException if the row can't be read
     */
    protected DbLog buildLog(ResultSet rs) throws SQLException {
        final DbLog log = createLog();
        log.id = rs.getLong("log_id");
        // A NULL log_user_id reads as 0, because JDBC getLong returns 0 for SQL NULL.
        log.userId = rs.getLong("log_user_id");
        log.entryType = rs.getString("log_entry_type");
        log.entryAction = rs.getString("log_entry_action");
        log.entryNotes = rs.getString("log_entry_notes");
        log.createdAt = rs.getTimestamp("log_created_at");
        return log;
    }

    /**
     * Save a new entry.
     *
     * @param con database connection
     * @param log the entry
     * @throws SQLException if the entry can't be saved
     */
    public void saveLog(Connection con, DbLog log) throws SQLException {
        // This collects the statements the subclass opens, so they are closed even if saving
        // fails.
        final List<Statement> statements = new ArrayList<>();
        try (CallableStatement st = con.prepareCall("CALL save_immotool_logs(?, ?, ?, ?, ?);")) {
            // Parameter 1 is an OUT parameter that receives the id of the new entry.
            st.registerOutParameter(1, Types.BIGINT);
            st.setLong(2, log.userId);
            st.setString(3, log.entryType);
            st.setString(4, log.entryAction);
            st.setString(5, log.entryNotes);
            st.execute();
            log.id = st.getLong(1);
            // This runs inside the try, so the subclass sees the new id while the call statement
            // is still open.
            saveLogAdditionally(con, log, log.id, statements);
        } finally {
            for (Statement s : statements) {
                s.close();
            }
        }
    }

    /**
     * Save, what the subclass adds to an entry.
     *
     * @param con                  database connection
     * @param log                  the entry
     * @param logId                id of the saved entry
     * @param additionalStatements executed statements, that are closed afterwards
     * @throws SQLException if the additions can't be saved
     */
    protected abstract void saveLogAdditionally(Connection con, DbLog log, long logId,
                                                List<Statement> additionalStatements) throws SQLException;
}
