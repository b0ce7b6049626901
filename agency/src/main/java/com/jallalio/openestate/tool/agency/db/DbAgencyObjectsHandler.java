package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.db.DbObjectsHandler;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the agency's estates in the database.
 */
public interface DbAgencyObjectsHandler extends DbObjectsHandler {

    /**
     * Get estates in a certain state.
     *
     * @param connection database connection
     * @param status     state of the estates, <code>null</code> for any
     * @param search     search the estates must match, <code>null</code> for any
     * @return estates
     * @throws SQLException if the estates can't be loaded
     */
    DbObject[] getObjects(Connection connection, DbAgencyObject.Status status, DbAgencySearch search)
            throws SQLException;

    /**
     * Load the ids of the exports, an estate is selected for.
     *
     * @param connection database connection
     * @param object     the estate
     * @throws SQLException if the ids can't be loaded
     */
    void loadObjectExportIds(Connection connection, DbAgencyObject object) throws SQLException;
    /**
     * Get the estate, that was imported with a certain import id.
     *
     * @param connection database connection
     * @param importId   import id of the estate
     * @return estate or <code>null</code>, if none was imported with this id
     * @throws SQLException if the estate can't be loaded
     */
    DbAgencyObject getObjectByImportId(Connection connection, String importId) throws SQLException;

    /**
     * Get the estate, whose last import has a certain hash value.
     *
     * @param connection database connection
     * @param importHash hash value of the imported estate
     * @return estate or <code>null</code>, if none was imported with this hash
     * @throws SQLException if the estate can't be loaded
     */
    DbAgencyObject getObjectByImportHash(Connection connection, String importHash) throws SQLException;

    /**
     * Get the ids of the estates, that an export sends: those found by its search (all, if it has
     * none), that take part in the export by their export mode.
     *
     * @param connection database connection
     * @param exportId   id of the export
     * @param search     search of the export or <code>null</code>
     * @return ids of the estates
     * @throws SQLException if the estates can't be looked up
     */
    long[] getObjectIdsForExport(Connection connection, long exportId, DbAgencySearch search) throws SQLException;
}
