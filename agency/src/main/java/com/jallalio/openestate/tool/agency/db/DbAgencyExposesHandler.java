package com.jallalio.openestate.tool.agency.db;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Handler of the agency's exposé setups in the database.
 */
public interface DbAgencyExposesHandler {

    /**
     * Write the content of a file of an exposé.
     *
     * @param connection database connection
     * @param fileId     id of the file
     * @param out        stream to write to
     * @return <code>true</code>, if the file was found
     * @throws SQLException if the file can't be loaded
     * @throws IOException  if the content can't be written
     */
    boolean downloadExposeFile(Connection connection, long fileId, OutputStream out) throws SQLException, IOException;

    /**
     * Load one exposé setup by its id. The connection is passed in, so the caller chooses which
     * connection and transaction each call runs in.
     */
    DbAgencyExpose getExpose(Connection connection, long id) throws SQLException;

    /**
     * Load all stored exposé setups.
     */
    DbAgencyExpose[] getExposes(Connection connection) throws SQLException;

    /**
     * Remove the exposé setup with the given id.
     */
    void removeExpose(Connection connection, long id) throws SQLException;

    /**
     * Save an exposé; one with id 0 is inserted and gets its id.
     *
     * @param connection database connection
     * @param expose     the exposé
     * @throws SQLException if the exposé can't be saved
     */
    void saveExpose(Connection connection, DbAgencyExpose expose) throws SQLException;

    /**
     * Save a file of an exposé with the content of its {@link DbAgencyExposeFile#tempContent}; one with id 0 is
     * inserted and gets its id.
     *
     * @param connection database connection
     * @param file       the file
     * @throws SQLException if the file can't be saved
     * @throws IOException  if the content can't be read
     */
    void saveExposeFile(Connection connection, DbAgencyExposeFile file) throws SQLException, IOException;
}
