package com.jallalio.openestate.tool.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Keeps track of the ids an upgrade gives to the entries of an older project.
 */
public interface DbUpgradeHandler {

    /**
     * Get the new id of an upgraded entry.
     *
     * @param db    database connection
     * @param type  type of the entry
     * @param oldId id of the entry in the older project
     * @return the new id, or 0 if the entry was not upgraded
     * @throws SQLException if the database can't be read
     */
    long getNewId(Connection db, String type, String oldId) throws SQLException;

    /**
     * Prepare the database for an upgrade.
     *
     * @param db database connection
     * @throws SQLException if the database can't be prepared
     */
    void install(Connection db) throws SQLException;

    /**
     * Remember the new id of an upgraded entry.
     *
     * @param db    database connection
     * @param type  type of the entry
     * @param oldId id of the entry in the older project
     * @param newId id of the entry in this project
     * @throws SQLException if the database can't be written
     */
    void save(Connection db, String type, String oldId, long newId) throws SQLException;

    /**
     * Remove what {@link #install(Connection)} prepared.
     *
     * @param db database connection
     * @throws SQLException if the database can't be cleaned
     */
    void uninstall(Connection db) throws SQLException;
}
