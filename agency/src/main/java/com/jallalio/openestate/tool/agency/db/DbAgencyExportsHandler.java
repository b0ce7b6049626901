package com.jallalio.openestate.tool.agency.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Export management module.
 *
 */
public interface DbAgencyExportsHandler {

    /**
     * Get export by ID.
     *
     * @param id the ID of the export
     * @return the export or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExport getExport(Connection connection, long id)
        throws SQLException;

    /**
     * Get a list of all exports.
     *
     * @return list of exports
     * @throws SQLException if any error occurs
     */
    DbAgencyExport[] getExports(Connection connection)
        throws SQLException;

    /**
     * Get a list of exports by ID.
     *
     * @param ids a set of export IDs
     * @return a list of exports
     * @throws SQLException if any error occurs
     */
    DbAgencyExport[] getExports(Connection connection, long[] ids)
        throws SQLException;

    /**
     * Get a list of all exports.
     *
     * @param enabled filters according to status, can be null to get all exports
     * @return list of exports
     * @throws SQLException if any error occurs
     */
    DbAgencyExport[] getExports(Connection connection, Boolean enabled)
        throws SQLException;

    /**
     * Get a list of exports for a certain object.
     *
     * @param objectId the ID of the object
     * @param exportMode the export mode
     * @return a list of matching exports
     * @throws SQLException if any error occurs
     */
    DbAgencyExport[] getExportsForObject(Connection connection, long objectId, DbAgencyObject.ExportMode exportMode)
        throws SQLException;

    /**
     * Get a list of all export IDs.
     *
     * @return a list of export IDs or null if nothing was found
     * @throws SQLException if any error occurs
     */
    long[] getExportIds(Connection connection)
        throws SQLException;

    /**
     * Get a export log by ID.
     *
     * @param id the ID of the log file
     * @return the export log or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog getExportLog(Connection connection, long id)
        throws SQLException;

    /**
     * Get a list of all export logs.
     *
     * @return list of export logs or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog[] getExportLogs(Connection connection)
        throws SQLException;

    /**
     * Get a list of all export logs of an export.
     *
     * @param exportId the ID of the requested export
     * @return list of export logs or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog[] getExportLogs(Connection connection, long exportId)
        throws SQLException;

    /**
     * Get a list of all export logs of a list of exports.
     *
     * @param exportIds the IDs of the requested exports
     * @return list of export logs or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog[] getExportLogs(Connection connection, long[] exportIds)
        throws SQLException;

    /**
     * Get a list of all export logs for a certain object.
     *
     * @param objectId the ID of the requested object
     * @return list of export logs or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog[] getExportLogsForObject(Connection connection, long objectId)
        throws SQLException;

    /**
     * Get a list of all export log IDs.
     *
     * @return a list of export log IDs or null of nothing was found
     * @throws SQLException if any error occurs
     */
    long[] getExportLogIds(Connection connection)
        throws SQLException;

    /**
     * Get a list of all export log IDs of an export.
     *
     * @param exportId the ID of the export
     * @return a list of export log IDs or null of nothing was found
     * @throws SQLException if any error occurs
     */
    long[] getExportLogIds(Connection connection, long exportId)
        throws SQLException;

    /**
     * Get the latest export log of an export.
     *
     * @param exportId the ID of the export
     * @return an export log or null if nothing was found
     * @throws SQLException if any error occurs
     */
    DbAgencyExportLog getLatestExportLog(Connection connection, long exportId)
        throws SQLException;

    /**
     * Load entries for an export log.
     *
     * @param exportLog the export log file
     * @throws SQLException if any error occurs
     */
    void loadExportLogEntries(Connection connection, DbAgencyExportLog exportLog)
        throws SQLException;

    /**
     * Load entries for a list of export logs.
     *
     * @param exportLogs a list of export log files
     * @throws SQLException if any error occurs
     */
    void loadExportLogEntries(Connection connection, DbAgencyExportLog[] exportLogs)
        throws SQLException;

    /**
     * Load messages for an export log.
     *
     * @param exportLog an export log file
     * @throws SQLException if any error occurs
     */
    void loadExportLogMessages(Connection connection, DbAgencyExportLog exportLog)
        throws SQLException;

    /**
     * Load messages for a list of exports logs.
     *
     * @param exportLogs a list of export log files
     * @throws SQLException if any error occurs
     */
    void loadExportLogMessages(Connection connection, DbAgencyExportLog[] exportLogs)
        throws SQLException;

    /**
     * Load publishing information for an export.
     *
     * @param export the export
     * @throws SQLException if any error occurs
     */
    void loadExportPublishings(Connection connection, DbAgencyExport export)
        throws SQLException;

    /**
     * Load publishing information for a list of exports.
     *
     * @param exports a list of exports
     * @throws SQLException if any error occurs
     */
    void loadExportPublishings(Connection connection, DbAgencyExport[] exports)
        throws SQLException;

    /**
     * Load settings for an export.
     *
     * @param export the export
     * @throws SQLException if any error occurs
     */
    void loadExportSettings(Connection connection, DbAgencyExport export)
        throws SQLException;

    /**
     * Load settings for a list of exports.
     *
     * @param exports a list of exports
     * @throws SQLException if any error occurs
     */
    void loadExportSettings(Connection connection, DbAgencyExport[] exports)
        throws SQLException;

    /**
     * Remove export.
     *
     * @param id the ID of the export to remove
     * @throws SQLException if any error occurs
     */
    void removeExport(Connection connection, long id)
        throws SQLException;

    /**
     * Remove exports.
     *
     * @param ids the IDs of the exports to remove
     * @throws SQLException if any error occurs
     */
    void removeExports(Connection connection, long[] ids)
        throws SQLException;

    /**
     * Remove export log.
     *
     * @param id the ID of the export log to remove
     * @throws SQLException if any error occurs
     */
    void removeExportLog(Connection connection, long id)
        throws SQLException;

    /**
     * Remove export logs.
     *
     * @param ids the IDs of the export logs to remove
     * @throws SQLException if any error occurs
     */
    void removeExportLogs(Connection connection, long[] ids)
        throws SQLException;

    /**
     * Remove publishing information for an export.
     *
     * @param exportId the ID of the export
     * @param objectId the ID of the object
     * @throws SQLException if any error occurs
     */
    void removeExportPublishing(Connection connection, long exportId, long objectId)
        throws SQLException;

    /**
     * Remove publishing information for a list of properties of an export.
     *
     * @param exportId the ID of the export
     * @param objectIds the IDs of the objects
     * @throws SQLException if any error occurs
     */
    void removeExportPublishings(Connection connection, long exportId, long[] objectIds)
        throws SQLException;

    /**
     * Add or update an export.
     *
     * @param export the export to store
     * @param saveSettings true to add/update related settings, false otherwise
     * @param savePublishings true to add updated related publishing information
     * @throws SQLException if any error occurs
     */
    void saveExport(Connection connection, DbAgencyExport export, boolean saveSettings, boolean savePublishings)
        throws SQLException;

    /**
     * Store export log.
     *
     * @param log the log file
     * @throws SQLException if any error occurs
     */
    void saveExportLog(Connection connection, DbAgencyExportLog log)
        throws SQLException;

    /**
     * Set export enabled or disabled.
     *
     * @param id the ID of the export
     * @param enabled true to enable the export, false to disable it
     * @throws SQLException if any error occurs
     */
    void setExportEnabled(Connection connection, long id, boolean enabled)
        throws SQLException;

    /**
     * Set exports enabled or disabled.
     *
     * @param ids the IDs of the export
     * @param enabled true to enable the export, false to disable it
     * @throws SQLException if any error occurs
     */
    void setExportsEnabled(Connection connection, long[] ids, boolean enabled)
        throws SQLException;

}
