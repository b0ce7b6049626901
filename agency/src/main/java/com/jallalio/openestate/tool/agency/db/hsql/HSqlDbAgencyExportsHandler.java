/*
 * Reads and writes an agency's exports, with their settings, publishings and run logs, in HSQLDB
 * tables over JDBC. Every statement goes through query or update, which prepare, bind and close
 * it. An export comes from buildExport, then loadExportSettings fills its format and transport
 * from rows whose keys carry the "format." or "transport." prefix; publishings, log entries and
 * log messages load only on their own calls. Saving inserts when the id is below 1 and takes the
 * generated key, otherwise updates, then rewrites child rows by deleting all rows of the owner and
 * inserting the current ones. The code never commits or closes the connection.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogEntry;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.utils.Permission;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HSQLDB handler of the agency's exports: an export with the settings of its format and transport
 * (kept as "format.*" and "transport.*" rows), the properties it published and the logs of its
 * runs.
 */
public class HSqlDbAgencyExportsHandler implements DbAgencyExportsHandler {

    /**
     * Used for the warnings of buildExport when a stored format or transport name can't be
     * resolved.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyExportsHandler.class);
    /**
     * Key prefixes that keep format settings and transport settings apart in one settings table:
     * saveExport adds them and loadExportSettings strips them, so format key "x" is stored as
     * "format.x".
     */
    private static final String FORMAT_PREFIX = "format.";
    private static final String TRANSPORT_PREFIX = "transport.";

    /**
     * Sets the parameters of a prepared statement, so the helpers can own creating and closing it.
     */
    private interface Binder {
        void bind(PreparedStatement st) throws SQLException;
    }

    /**
     * Maps the current row of a result set to one object; query calls it once per row.
     */
    private interface Builder<T> {
        T build(ResultSet rs) throws SQLException;
    }

    /**
     * Collects one built object per row, in the order the SQL returns them. A null binder means
     * the SQL has no parameters. Statement and result set are closed by try-with-resources even
     * when binding or building throws.
     */
    private static <T> List<T> query(Connection c, String sql, Binder binder, Builder<T> builder) throws SQLException {
        final List<T> result = new ArrayList<>();
        try (PreparedStatement st = c.prepareStatement(sql)) {
            if (binder != null) binder.bind(st);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) result.add(builder.build(rs));
            }
        }
        return result;
    }

    /**
     * Unlike query, the binder is called without a null check, so every caller must pass one.
     */
    private static void update(Connection c, String sql, Binder binder) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            binder.bind(st);
            st.execute();
        }
    }

    /**
     * Maps one export row. Settings are not read here, and publishings start as an empty map.
     * getLong returns 0 for SQL NULL, so a NULL search_id or expose_id reads as 0, which
     * saveExport writes back as NULL again.
     */
    private static DbAgencyExport buildExport(ResultSet rs) throws SQLException {
        final DbAgencyExport export = new DbAgencyExport();
        export.id = rs.getLong("export_id");
        export.name = rs.getString("export_name");
        export.notes = rs.getString("export_notes");
        export.enabled = rs.getBoolean("export_enabled");
        export.limit = rs.getInt("export_limit");
        export.searchId = rs.getLong("search_id");
        export.exposeId = rs.getLong("expose_id");
        export.lastExecution = rs.getTimestamp("export_last_execution");
        export.lockTime = rs.getTimestamp("export_lock_time");
        export.ownerUserId = rs.getLong("access_owner_id");
        export.ownerGroupId = rs.getLong("access_group_id");
        export.permission = new Permission(rs.getInt("access_permissions"));
        // A NULL or blank transfer mode falls back to FULL; a name that isn't a constant makes
        // valueOf throw IllegalArgumentException.
        final String mode = StringUtils.trimToNull(rs.getString("export_transfer_mode"));
        export.transferMode = (mode != null) ? AbstractFormat.TransferMode.valueOf(mode) : AbstractFormat.TransferMode.FULL;
        final String format = StringUtils.trimToNull(rs.getString("export_format"));
        // An unknown format or transport name leaves that part null and only logs a warning, so
        // settings for it are later dropped by loadExportSettings.
        if (format != null) {
            export.setFormat(AbstractFormat.getFormat(format));
            if (export.getFormat() == null) LOGGER.warn("Can't find format '" + format + "' of export #" + export.id + "!");
        }
        final String transport = StringUtils.trimToNull(rs.getString("export_transport"));
        if (transport != null) {
            export.setTransport(AbstractTransport.getTransport(transport));
            if (export.getTransport() == null) LOGGER.warn("Can't find transport '" + transport + "' of export #" + export.id + "!");
        }
        export.publishings = new HashMap<>();
        return export;
    }

    /**
     * Maps one log row without entries or messages. Unlike an export, a blank transfer mode stays
     * null here.
     */
    private static DbAgencyExportLog buildExportLog(ResultSet rs) throws SQLException {
        final DbAgencyExportLog log = new DbAgencyExportLog();
        log.id = rs.getLong("log_id");
        log.exportId = rs.getLong("export_id");
        log.format = rs.getString("log_format");
        log.transport = rs.getString("log_transport");
        final String mode = StringUtils.trimToNull(rs.getString("log_transfer_mode"));
        log.transferMode = (mode != null) ? AbstractFormat.TransferMode.valueOf(mode) : null;
        log.limit = rs.getInt("log_limit");
        log.countInserts = rs.getInt("count_inserts");
        log.countUpdates = rs.getInt("count_updates");
        log.countDeletes = rs.getInt("count_deletes");
        log.countErrors = rs.getInt("count_errors");
        log.countWarnings = rs.getInt("count_warnings");
        log.countNotices = rs.getInt("count_notices");
        log.time = rs.getTimestamp("log_time");
        return log;
    }

    /**
     * Builds the IN list for the ids, such as "(?,?,?)" for three. An empty array gives "(NULL)",
     * which has no parameter to bind and matches no row, since a comparison with NULL is never
     * true.
     */
    private static String in(long[] ids) {
        return (ids.length < 1) ? "(NULL)" : "(" + StringUtils.repeat("?", ",", ids.length) + ")";
    }

    /**
     * Binds the ids at positions 1 to n to match in(), so it only fits SQL whose first parameters
     * are the ids; removeExportPublishings and setExportsEnabled bind from position 2 themselves.
     */
    private static Binder bindIds(long[] ids) {
        return st -> {
            for (int i = 0; i < ids.length; i++) st.setLong(i + 1, ids[i]);
        };
    }

    /**
     * Unboxes the list; a null element would throw a NullPointerException.
     */
    private static long[] ids(List<Long> list) {
        final long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) result[i] = list.get(i);
        return result;
    }

    @Override
    public DbAgencyExport getExport(Connection connection, long id) throws SQLException {
        // Returns null when no export has this id; the result already has its settings loaded.
        final DbAgencyExport[] exports = getExports(connection, new long[]{id});
        return (exports.length > 0) ? exports[0] : null;
    }

    @Override
    public DbAgencyExport[] getExports(Connection connection) throws SQLException {
        // The cast picks the Boolean overload, where null means no filter on export_enabled.
        return getExports(connection, (Boolean) null);
    }

    @Override
    public DbAgencyExport[] getExports(Connection connection, long[] ids) throws SQLException {
        // Results are ordered by name, not by the order of the given ids, and unknown ids are
        // skipped.
        final List<DbAgencyExport> exports = query(connection,
                "SELECT * FROM immotool_agency_exports WHERE export_id IN " + in(ids) + " ORDER BY export_name ASC;",
                bindIds(ids), HSqlDbAgencyExportsHandler::buildExport);
        final DbAgencyExport[] result = exports.toArray(new DbAgencyExport[0]);
        loadExportSettings(connection, result);
        return result;
    }

    @Override
    public DbAgencyExport[] getExports(Connection connection, Boolean enabled) throws SQLException {
        // With null all exports are read, otherwise only those whose export_enabled equals the
        // value.
        final List<DbAgencyExport> exports = (enabled == null)
                ? query(connection, "SELECT * FROM immotool_agency_exports ORDER BY export_name ASC;",
                        null, HSqlDbAgencyExportsHandler::buildExport)
                : query(connection, "SELECT * FROM immotool_agency_exports WHERE export_enabled = ? ORDER BY export_name ASC;",
                        st -> st.setBoolean(1, enabled), HSqlDbAgencyExportsHandler::buildExport);
        final DbAgencyExport[] result = exports.toArray(new DbAgencyExport[0]);
        loadExportSettings(connection, result);
        return result;
    }

    @Override
    public DbAgencyExport[] getExportsForObject(Connection connection, long objectId, DbAgencyObject.ExportMode exportMode)
            throws SQLException {
        // The modes are compared with equals on the constants, so a null mode raises no exception
        // and falls through to the last branch.
        if (DbAgencyObject.ExportMode.NEVER.equals(exportMode)) return new DbAgencyExport[0];
        final List<DbAgencyExport> exports;
        // SELECTED_EXPORTS keeps exports linked to the object in immotool_agency_objects_exports,
        // UNSELECTED_EXPORTS keeps the unlinked ones, and any other mode, including null, returns
        // every export.
        if (DbAgencyObject.ExportMode.SELECTED_EXPORTS.equals(exportMode)) {
            exports = query(connection, "SELECT * FROM immotool_agency_exports WHERE export_id IN "
                    + "(SELECT export_id FROM immotool_agency_objects_exports WHERE object_id = ?) ORDER BY export_name ASC;",
                    st -> st.setLong(1, objectId), HSqlDbAgencyExportsHandler::buildExport);
        } else if (DbAgencyObject.ExportMode.UNSELECTED_EXPORTS.equals(exportMode)) {
            exports = query(connection, "SELECT * FROM immotool_agency_exports WHERE export_id NOT IN "
                    + "(SELECT export_id FROM immotool_agency_objects_exports WHERE object_id = ?) ORDER BY export_name ASC;",
                    st -> st.setLong(1, objectId), HSqlDbAgencyExportsHandler::buildExport);
        } else {
            exports = query(connection, "SELECT * FROM immotool_agency_exports ORDER BY export_name ASC;",
                    null, HSqlDbAgencyExportsHandler::buildExport);
        }
        final DbAgencyExport[] result = exports.toArray(new DbAgencyExport[0]);
        loadExportSettings(connection, result);
        return result;
    }

    @Override
    public long[] getExportIds(Connection connection) throws SQLException {
        // Ids in the same name order as the export arrays.
        return ids(query(connection, "SELECT export_id FROM immotool_agency_exports ORDER BY export_name ASC;",
                null, rs -> rs.getLong(1)));
    }

    @Override
    public DbAgencyExportLog getExportLog(Connection connection, long id) throws SQLException {
        // Returns null when no log has this id; entries and messages must be loaded with their own
        // calls.
        final List<DbAgencyExportLog> logs = query(connection,
                "SELECT * FROM immotool_agency_exports_logs WHERE log_id = ?;",
                st -> st.setLong(1, id), HSqlDbAgencyExportsHandler::buildExportLog);
        return logs.isEmpty() ? null : logs.get(0);
    }

    @Override
    public DbAgencyExportLog[] getExportLogs(Connection connection) throws SQLException {
        // log_id breaks ties between logs with the same log_time, so the order is stable.
        return query(connection, "SELECT * FROM immotool_agency_exports_logs ORDER BY log_time ASC, log_id ASC;",
                null, HSqlDbAgencyExportsHandler::buildExportLog).toArray(new DbAgencyExportLog[0]);
    }

    @Override
    public DbAgencyExportLog[] getExportLogs(Connection connection, long exportId) throws SQLException {
        return getExportLogs(connection, new long[]{exportId});
    }

    @Override
    public DbAgencyExportLog[] getExportLogs(Connection connection, long[] exportIds) throws SQLException {
        return query(connection, "SELECT * FROM immotool_agency_exports_logs WHERE export_id IN " + in(exportIds)
                        + " ORDER BY log_time ASC, log_id ASC;",
                bindIds(exportIds), HSqlDbAgencyExportsHandler::buildExportLog).toArray(new DbAgencyExportLog[0]);
    }

    @Override
    public DbAgencyExportLog[] getExportLogsForObject(Connection connection, long objectId) throws SQLException {
        // Finds the logs with at least one entry for the object, using the entries table.
        return query(connection, "SELECT * FROM immotool_agency_exports_logs WHERE log_id IN "
                        + "(SELECT log_id FROM immotool_agency_exports_logs_entries WHERE object_id = ?) "
                        + "ORDER BY log_time ASC, log_id ASC;",
                st -> st.setLong(1, objectId), HSqlDbAgencyExportsHandler::buildExportLog).toArray(new DbAgencyExportLog[0]);
    }

    @Override
    public long[] getExportLogIds(Connection connection) throws SQLException {
        return ids(query(connection, "SELECT log_id FROM immotool_agency_exports_logs ORDER BY log_time ASC, log_id ASC;",
                null, rs -> rs.getLong(1)));
    }

    @Override
    public long[] getExportLogIds(Connection connection, long exportId) throws SQLException {
        return ids(query(connection, "SELECT log_id FROM immotool_agency_exports_logs WHERE export_id = ? "
                + "ORDER BY log_time ASC, log_id ASC;", st -> st.setLong(1, exportId), rs -> rs.getLong(1)));
    }

    @Override
    public DbAgencyExportLog getLatestExportLog(Connection connection, long exportId) throws SQLException {
        // The newest log by time, with the highest id winning a tie; null when the export has no
        // log.
        final List<DbAgencyExportLog> logs = query(connection,
                "SELECT * FROM immotool_agency_exports_logs WHERE export_id = ? ORDER BY log_time DESC, log_id DESC LIMIT 1;",
                st -> st.setLong(1, exportId), HSqlDbAgencyExportsHandler::buildExportLog);
        return logs.isEmpty() ? null : logs.get(0);
    }

    @Override
    public void loadExportLogEntries(Connection connection, DbAgencyExportLog exportLog) throws SQLException {
        loadExportLogEntries(connection, new DbAgencyExportLog[]{exportLog});
    }

    @Override
    public void loadExportLogEntries(Connection connection, DbAgencyExportLog[] exportLogs) throws SQLException {
        // Runs one query per log and replaces its entries with a map keyed by object id, in
        // ascending object order; a repeated object id keeps only its last row.
        for (DbAgencyExportLog log : exportLogs) {
            log.entries = new LinkedHashMap<>();
            for (DbAgencyExportLogEntry entry : query(connection,
                    "SELECT * FROM immotool_agency_exports_logs_entries WHERE log_id = ? ORDER BY object_id ASC;",
                    st -> st.setLong(1, log.id), rs -> {
                        final DbAgencyExportLogEntry e = new DbAgencyExportLogEntry();
                        e.logId = rs.getLong("log_id");
                        e.objectId = rs.getLong("object_id");
                        e.objectNr = rs.getString("object_nr");
                        // A blank action becomes null, while an unknown name makes valueOf throw
                        // IllegalArgumentException.
                        final String action = StringUtils.trimToNull(rs.getString("entry_action"));
                        e.action = (action != null) ? DbAgencyExportAction.valueOf(action) : null;
                        e.exported = rs.getBoolean("entry_exported");
                        return e;
                    })) {
                log.entries.put(entry.objectId, entry);
            }
        }
    }

    @Override
    public void loadExportLogMessages(Connection connection, DbAgencyExportLog exportLog) throws SQLException {
        loadExportLogMessages(connection, new DbAgencyExportLog[]{exportLog});
    }

    @Override
    public void loadExportLogMessages(Connection connection, DbAgencyExportLog[] exportLogs) throws SQLException {
        for (DbAgencyExportLog log : exportLogs) {
            // Replaces the messages of each log with a new list in message_id order, one query per
            // log.
            log.messages = query(connection,
                    "SELECT * FROM immotool_agency_exports_logs_messages WHERE log_id = ? ORDER BY message_id ASC;",
                    st -> st.setLong(1, log.id), rs -> {
                        // A blank level becomes null, which saveExportLog counts as a notice.
                        final String level = StringUtils.trimToNull(rs.getString("message_level"));
                        final DbAgencyExportLogMessage m = new DbAgencyExportLogMessage(rs.getLong("object_id"),
                                rs.getString("message_text"), rs.getString("message_code"),
                                (level != null) ? DbAgencyExportLogMessage.Level.valueOf(level) : null);
                        m.logId = rs.getLong("log_id");
                        return m;
                    });
        }
    }

    @Override
    public void loadExportPublishings(Connection connection, DbAgencyExport export) throws SQLException {
        loadExportPublishings(connection, new DbAgencyExport[]{export});
    }

    @Override
    public void loadExportPublishings(Connection connection, DbAgencyExport[] exports) throws SQLException {
        // Replaces the publishings of each export with a map keyed by object id, one query per
        // export; a repeated object id keeps the last row read.
        for (DbAgencyExport export : exports) {
            export.publishings = new HashMap<>();
            for (DbAgencyExportPublishing p : query(connection,
                    "SELECT * FROM immotool_agency_exports_publishings WHERE export_id = ?;",
                    st -> st.setLong(1, export.id), rs -> {
                        final DbAgencyExportPublishing pub = new DbAgencyExportPublishing();
                        pub.exportId = rs.getLong("export_id");
                        pub.objectId = rs.getLong("object_id");
                        pub.objectNr = rs.getString("object_nr");
                        pub.objectKey = rs.getString("object_key");
                        pub.hash = rs.getString("publishing_hash");
                        pub.time = rs.getTimestamp("publishing_time");
                        return pub;
                    })) {
                export.publishings.put(p.objectId, p);
            }
        }
    }

    @Override
    public void loadExportSettings(Connection connection, DbAgencyExport export) throws SQLException {
        loadExportSettings(connection, new DbAgencyExport[]{export});
    }

    @Override
    public void loadExportSettings(Connection connection, DbAgencyExport[] exports) throws SQLException {
        // Adds each stored setting into the export's format or transport with the prefix stripped;
        // for example "transport.host" becomes key "host". Keys with neither prefix, and settings
        // of a format or transport that is null, are ignored. Existing entries stay unless a
        // stored key overwrites them.
        for (DbAgencyExport export : exports) {
            for (String[] setting : query(connection,
                    "SELECT setting_key, setting_value FROM immotool_agency_exports_settings WHERE export_id = ?;",
                    st -> st.setLong(1, export.id), rs -> new String[]{rs.getString(1), rs.getString(2)})) {
                if (setting[0].startsWith(FORMAT_PREFIX) && export.getFormat() != null) {
                    export.getFormat().put(setting[0].substring(FORMAT_PREFIX.length()), setting[1]);
                } else if (setting[0].startsWith(TRANSPORT_PREFIX) && export.getTransport() != null) {
                    export.getTransport().put(setting[0].substring(TRANSPORT_PREFIX.length()), setting[1]);
                }
            }
        }
    }

    @Override
    public void removeExport(Connection connection, long id) throws SQLException {
        removeExports(connection, new long[]{id});
    }

    @Override
    public void removeExports(Connection connection, long[] ids) throws SQLException {
        // Links in immotool_agency_objects_exports are deleted before the exports, so no link is
        // left pointing to a removed export. Only these two tables are touched here.
        update(connection, "DELETE FROM immotool_agency_objects_exports WHERE export_id IN " + in(ids) + ";", bindIds(ids));
        update(connection, "DELETE FROM immotool_agency_exports WHERE export_id IN " + in(ids) + ";", bindIds(ids));
    }

    @Override
    public void removeExportLog(Connection connection, long id) throws SQLException {
        removeExportLogs(connection, new long[]{id});
    }

    @Override
    public void removeExportLogs(Connection connection, long[] ids) throws SQLException {
        // Deletes only the log rows; the entries and messages tables are not touched by this
        // method.
        update(connection, "DELETE FROM immotool_agency_exports_logs WHERE log_id IN " + in(ids) + ";", bindIds(ids));
    }

    @Override
    public void removeExportPublishing(Connection connection, long exportId, long objectId) throws SQLException {
        removeExportPublishings(connection, exportId, new long[]{objectId});
    }

    @Override
    public void removeExportPublishings(Connection connection, long exportId, long[] objectIds) throws SQLException {
        // The export id is bound at position 1 and the object ids from position 2; an empty object
        // array gives "IN (NULL)" and deletes nothing.
        update(connection, "DELETE FROM immotool_agency_exports_publishings WHERE export_id = ? AND object_id IN "
                + in(objectIds) + ";", st -> {
                    st.setLong(1, exportId);
                    for (int i = 0; i < objectIds.length; i++) st.setLong(i + 2, objectIds[i]);
                });
    }

    @Override
    public void saveExport(Connection connection, DbAgencyExport export, boolean saveSettings, boolean savePublishings)
            throws SQLException {
        // Parameters 1 to 14 follow the same column order in INSERT and UPDATE, so both statements
        // share this binder. A null name is stored as an empty string, a null transfer mode as
        // NULL, and a null permission as -1.
        final Binder values = st -> {
            st.setString(1, StringUtils.defaultString(export.name));
            st.setString(2, export.notes);
            st.setBoolean(3, export.enabled);
            st.setString(4, export.getFormatName());
            st.setString(5, export.getTransportName());
            st.setString(6, (export.transferMode != null) ? export.transferMode.name() : null);
            st.setInt(7, export.limit);
            // Ids of 0 or below are stored as NULL, and buildExport reads NULL back as 0.
            if (export.searchId > 0) st.setLong(8, export.searchId);
            else st.setNull(8, Types.BIGINT);
            if (export.exposeId > 0) st.setLong(9, export.exposeId);
            else st.setNull(9, Types.BIGINT);
            st.setTimestamp(10, (export.lastExecution != null) ? new Timestamp(export.lastExecution.getTime()) : null);
            st.setTimestamp(11, (export.lockTime != null) ? new Timestamp(export.lockTime.getTime()) : null);
            st.setLong(12, export.ownerUserId);
            st.setLong(13, export.ownerGroupId);
            st.setInt(14, (export.permission != null) ? export.permission.getValue() : -1);
        };
        // An id below 1 marks a new export; the generated key is written back to export.id before
        // the settings and publishings below use it.
        if (export.id < 1) {
            try (PreparedStatement st = connection.prepareStatement("INSERT INTO immotool_agency_exports "
                    + "(export_name, export_notes, export_enabled, export_format, export_transport, export_transfer_mode, "
                    + "export_limit, search_id, expose_id, export_last_execution, export_lock_time, access_owner_id, "
                    + "access_group_id, access_permissions) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                    Statement.RETURN_GENERATED_KEYS)) {
                values.bind(st);
                st.execute();
                try (ResultSet keys = st.getGeneratedKeys()) {
                    if (keys.next()) export.id = keys.getLong(1);
                }
            }
        } else {
            update(connection, "UPDATE immotool_agency_exports SET export_name = ?, export_notes = ?, export_enabled = ?, "
                    + "export_format = ?, export_transport = ?, export_transfer_mode = ?, export_limit = ?, search_id = ?, "
                    + "expose_id = ?, export_last_execution = ?, export_lock_time = ?, access_owner_id = ?, "
                    + "access_group_id = ?, access_permissions = ? WHERE export_id = ?;", st -> {
                        values.bind(st);
                        // The export id goes into the WHERE clause as parameter 15, after the 14
                        // shared values.
                        st.setLong(15, export.id);
                    });
        }

        // Replaces all settings: old rows are deleted first, so a key removed from the format or
        // transport disappears from the table.
        if (saveSettings) {
            update(connection, "DELETE FROM immotool_agency_exports_settings WHERE export_id = ?;",
                    st -> st.setLong(1, export.id));
            // The LinkedHashMap keeps format settings before transport settings in the insert
            // order, with the prefixes added.
            final Map<String, String> settings = new LinkedHashMap<>();
            if (export.getFormat() != null) {
                export.getFormat().forEach((k, v) -> settings.put(FORMAT_PREFIX + k, v));
            }
            if (export.getTransport() != null) {
                export.getTransport().forEach((k, v) -> settings.put(TRANSPORT_PREFIX + k, v));
            }
            try (PreparedStatement st = connection.prepareStatement(
                    "INSERT INTO immotool_agency_exports_settings (export_id, setting_key, setting_value) VALUES (?, ?, ?);")) {
                for (Map.Entry<String, String> e : settings.entrySet()) {
                    // Pairs with a null key or value are skipped rather than stored.
                    if (e.getKey() == null || e.getValue() == null) continue;
                    st.setLong(1, export.id);
                    st.setString(2, e.getKey());
                    st.setString(3, e.getValue());
                    st.execute();
                }
            }
        }

        // Publishings are rewritten only when requested and the map is not null; a null map leaves
        // the stored rows alone.
        if (savePublishings && export.publishings != null) {
            update(connection, "DELETE FROM immotool_agency_exports_publishings WHERE export_id = ?;",
                    st -> st.setLong(1, export.id));
            try (PreparedStatement st = connection.prepareStatement("INSERT INTO immotool_agency_exports_publishings "
                    + "(export_id, object_id, object_nr, object_key, publishing_hash, publishing_time) VALUES (?, ?, ?, ?, ?, ?);")) {
                for (DbAgencyExportPublishing p : export.publishings.values()) {
                    // Each publishing is tied to this export's id, which matters for a newly
                    // inserted export.
                    p.exportId = export.id;
                    st.setLong(1, export.id);
                    st.setLong(2, p.objectId);
                    st.setString(3, p.objectNr);
                    st.setString(4, p.objectKey);
                    st.setString(5, p.hash);
                    // A publishing without a time is stored with the current time, but p.time
                    // itself stays null.
                    st.setTimestamp(6, new Timestamp(((p.time != null) ? p.time : new Date()).getTime()));
                    st.execute();
                }
            }
        }
    }

    @Override
    public void saveExportLog(Connection connection, DbAgencyExportLog log) throws SQLException {
        // A missing time is set to now on the log itself, so the caller sees the stored value.
        if (log.time == null) log.time = new Date();
        // When messages are present the three counts are recomputed from them: ERROR adds an
        // error, WARNING a warning, and any other level, null included, a notice. Levels ERROR,
        // WARNING and null give 1, 1 and 1. Without messages the counts are saved as they are.
        if (log.messages != null) {
            log.countErrors = 0;
            log.countWarnings = 0;
            log.countNotices = 0;
            for (DbAgencyExportLogMessage m : log.messages) {
                if (DbAgencyExportLogMessage.Level.ERROR.equals(m.level)) log.countErrors++;
                else if (DbAgencyExportLogMessage.Level.WARNING.equals(m.level)) log.countWarnings++;
                else log.countNotices++;
            }
        }
        final Binder values = st -> {
            st.setLong(1, log.exportId);
            st.setString(2, log.format);
            st.setString(3, log.transport);
            st.setString(4, (log.transferMode != null) ? log.transferMode.name() : null);
            st.setInt(5, log.limit);
            st.setInt(6, log.countInserts);
            st.setInt(7, log.countUpdates);
            st.setInt(8, log.countDeletes);
            st.setInt(9, log.countErrors);
            st.setInt(10, log.countWarnings);
            st.setInt(11, log.countNotices);
            st.setTimestamp(12, new Timestamp(log.time.getTime()));
        };
        // An id below 1 marks a new log, whose generated key becomes log.id before entries and
        // messages are written.
        if (log.id < 1) {
            try (PreparedStatement st = connection.prepareStatement("INSERT INTO immotool_agency_exports_logs "
                    + "(export_id, log_format, log_transport, log_transfer_mode, log_limit, count_inserts, count_updates, "
                    + "count_deletes, count_errors, count_warnings, count_notices, log_time) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", Statement.RETURN_GENERATED_KEYS)) {
                values.bind(st);
                st.execute();
                try (ResultSet keys = st.getGeneratedKeys()) {
                    if (keys.next()) log.id = keys.getLong(1);
                }
            }
        } else {
            update(connection, "UPDATE immotool_agency_exports_logs SET export_id = ?, log_format = ?, log_transport = ?, "
                    + "log_transfer_mode = ?, log_limit = ?, count_inserts = ?, count_updates = ?, count_deletes = ?, "
                    + "count_errors = ?, count_warnings = ?, count_notices = ?, log_time = ? WHERE log_id = ?;", st -> {
                        values.bind(st);
                        // The log id goes into the WHERE clause as parameter 13, after the 12
                        // shared values.
                        st.setLong(13, log.id);
                    });
        }

        // Entries and messages are each rewritten only when not null: all rows of the log are
        // deleted, then the current ones inserted, and each item gets the log's id.
        if (log.entries != null) {
            update(connection, "DELETE FROM immotool_agency_exports_logs_entries WHERE log_id = ?;", st -> st.setLong(1, log.id));
            try (PreparedStatement st = connection.prepareStatement("INSERT INTO immotool_agency_exports_logs_entries "
                    + "(log_id, object_id, object_nr, entry_action, entry_exported) VALUES (?, ?, ?, ?, ?);")) {
                for (DbAgencyExportLogEntry e : log.entries.values()) {
                    e.logId = log.id;
                    st.setLong(1, log.id);
                    st.setLong(2, e.objectId);
                    st.setString(3, e.objectNr);
                    // A null action is stored as NULL, which loadExportLogEntries reads back as
                    // null.
                    st.setString(4, (e.action != null) ? e.action.name() : null);
                    st.setBoolean(5, e.exported);
                    st.execute();
                }
            }
        }
        if (log.messages != null) {
            update(connection, "DELETE FROM immotool_agency_exports_logs_messages WHERE log_id = ?;", st -> st.setLong(1, log.id));
            try (PreparedStatement st = connection.prepareStatement("INSERT INTO immotool_agency_exports_logs_messages "
                    + "(log_id, object_id, message_level, message_code, message_text) VALUES (?, ?, ?, ?, ?);")) {
                for (DbAgencyExportLogMessage m : log.messages) {
                    m.logId = log.id;
                    st.setLong(1, log.id);
                    st.setLong(2, m.objectId);
                    // A null level is stored as NULL, which loadExportLogMessages reads back as
                    // null.
                    st.setString(3, (m.level != null) ? m.level.name() : null);
                    st.setString(4, m.code);
                    st.setString(5, m.text);
                    st.execute();
                }
            }
        }
    }

    @Override
    public void setExportEnabled(Connection connection, long id, boolean enabled) throws SQLException {
        setExportsEnabled(connection, new long[]{id}, enabled);
    }

    @Override
    public void setExportsEnabled(Connection connection, long[] ids, boolean enabled) throws SQLException {
        // enabled is bound at position 1 and the ids from position 2; an empty array gives "IN
        // (NULL)" and updates nothing.
        update(connection, "UPDATE immotool_agency_exports SET export_enabled = ? WHERE export_id IN " + in(ids) + ";", st -> {
            st.setBoolean(1, enabled);
            for (int i = 0; i < ids.length; i++) st.setLong(i + 2, ids[i]);
        });
    }
}
