/*
 * Declares lookups of the agency's stored searches, filtered by whether they are enabled and by
 * where they are used, giving either their ids or the whole searches.
 */
package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.DbSearchesHandler;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the agency's searches in the database.
 */
public interface DbAgencySearchesHandler extends DbSearchesHandler {

    long[] getSearchIds(Connection connection, Boolean isEnabled, DbAgencySearch.Type type) throws SQLException;

    /**
     * Same lookup, but it accepts several types at once.
     */
    long[] getSearchIds(Connection connection, Boolean isEnabled, DbAgencySearch.Type[] types) throws SQLException;

    DbSearch[] getSearches(Connection connection, Boolean isEnabled, DbAgencySearch.Type type) throws SQLException;

    DbSearch[] getSearches(Connection connection, Boolean isEnabled, DbAgencySearch.Type[] types) throws SQLException;
}
