package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.tool.ImmoToolLogTablePanel;
import com.jallalio.openestate.tool.db.DbLog;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the protocol of the agency's estates in the database.
 */
public interface DbAgencyObjectLogsHandler extends ImmoToolLogTablePanel.Handler {

    void saveLog(Connection connection, DbLog log) throws SQLException;

    /**
     * Narrows the inherited lookup to the agency's log entries of one estate.
     */
    @Override
    DbAgencyObjectLog[] getLogs(Connection connection, long objectId) throws SQLException;
}
