/*
 * Stores and reads the protocol entries of single estates on top of the generic HSQLDB log
 * handler. createLog makes the base class build DbAgencyObjectLog instances, which getLogs fills
 * from the agency log view, adding the object id and ordering them oldest first. When the base
 * class saves a log, saveLogAdditionally links the new log id to its object and writes one change
 * record per changed field.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLogsHandler;
import com.jallalio.openestate.tool.db.DbLog;
import com.jallalio.openestate.tool.db.hsql.HSqlDbLogHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HSQLDB handler of the protocol of the agency's estates.
 */
public class HSqlDbAgencyObjectLogsHandler extends HSqlDbLogHandler implements DbAgencyObjectLogsHandler {

    @Override
    protected DbLog createLog() {
        // The cast in getLogs relies on this, because buildLog obtains its entries from createLog.
        return new DbAgencyObjectLog();
    }

    @Override
    public DbAgencyObjectLog[] getLogs(Connection connection, long objectId) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM view_immotool_agency_objects_logs WHERE object_id = ? ORDER BY log_created_at ASC;")) {
            st.setLong(1, objectId);
            final List<DbAgencyObjectLog> logs = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    final DbAgencyObjectLog log = (DbAgencyObjectLog) buildLog(rs);
                    log.objectId = rs.getLong("object_id");
                    logs.add(log);
                }
            }
            return logs.toArray(new DbAgencyObjectLog[0]);
        }
    }

    @Override
    protected void saveLogAdditionally(Connection con, DbLog log, long logId, List<Statement> additionalStatements)
            throws SQLException {
        // Logs of other types get neither an object link nor change records.
        if (!(log instanceof DbAgencyObjectLog)) {
            return;
        }
        final DbAgencyObjectLog objectLog = (DbAgencyObjectLog) log;
        final NamedCallableStatement stmt = new NamedCallableStatement(con,
                "CALL save_immotool_agency_objects_logs(:log_id, :object_id);");
        stmt.setLong("log_id", logId);
        stmt.setLong("object_id", objectLog.objectId);
        stmt.execute();
        // Executed statements are kept in additionalStatements and are not closed here.
        additionalStatements.add(stmt.getStatement());
        // One procedure call per changed field, so an empty changes map writes only the object
        // link.
        for (Map.Entry<String, String[]> change : objectLog.changes.entrySet()) {
            final NamedCallableStatement changeStmt = new NamedCallableStatement(con,
                    "CALL save_immotool_logs_changes(:log_id, :field, :before, :after);");
            changeStmt.setLong("log_id", logId);
            changeStmt.setString("field", change.getKey());
            // Each change value is read as a pair: index 0 is the value before, index 1 the value
            // after.
            changeStmt.setString("before", change.getValue()[0]);
            changeStmt.setString("after", change.getValue()[1]);
            changeStmt.execute();
            additionalStatements.add(changeStmt.getStatement());
        }
    }
}
