/*
 * Declares reading protocol records of address book entries by entry ids, optionally filtered by
 * action, and saving one record, each on a connection the caller supplies.
 */
package com.jallalio.openestate.tool.contacts.db;

import com.jallalio.openestate.tool.db.DbLog;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Reads and writes the protocol of the address book entries.
 */
public interface DbContactsEntryLogHandler {

    long[] getLogIds(Connection con, long[] entryIds, String action) throws SQLException;

    DbLog[] getLogs(Connection con, long[] entryIds) throws SQLException;

    DbLog[] getLogs(Connection con, long[] entryIds, String action) throws SQLException;

    void saveLog(Connection con, DbLog log) throws SQLException;
}
