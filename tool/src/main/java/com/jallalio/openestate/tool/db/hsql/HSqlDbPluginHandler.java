/*
 * Reads and writes the immotool_plugins registry and the immotool_plugins_settings key/value
 * table, using one prepared statement per call on the caller's connection. The class has no
 * fields, so one instance can serve any number of connections. Plugin types are stored by enum
 * name, and an unregistered plugin reads as version 0.
 */
package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.DbPluginHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HSQLDB implementation of the {@link DbPluginHandler}.
 */
public class HSqlDbPluginHandler implements DbPluginHandler {

    @Override
    public String[] getPluginNames(Connection db, DbUpdateHandlerImpl.Type type) throws SQLException {
        // The cast gives the parameter a type HSQLDB can resolve; when type is null the first test
        // is true and every plugin is listed, otherwise only rows whose plugin_type equals the
        // enum name, e.g. 'PLUGIN'.
        try (PreparedStatement st = db.prepareStatement("SELECT plugin_name FROM immotool_plugins "
                + "WHERE CAST(? AS VARCHAR(20)) IS NULL OR plugin_type = ? ORDER BY plugin_name;")) {
            st.setString(1, type != null ? type.name() : null);
            st.setString(2, type != null ? type.name() : null);
            final List<String> names = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    names.add(rs.getString(1));
                }
            }
            // Yields an empty array when no plugin matches.
            return names.toArray(new String[0]);
        }
    }

    @Override
    public long getPluginVersion(Connection db, String name) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(
                "SELECT plugin_version FROM immotool_plugins WHERE plugin_name = ?;")) {
            st.setString(1, name);
            try (ResultSet rs = st.executeQuery()) {
                // A missing row gives 0, which DbUpdateHandlerImpl.update treats as not installed
                // and skips.
                return rs.next() ? rs.getLong(1) : 0L;
            }
        }
    }

    @Override
    public void savePlugin(Connection db, String name, DbUpdateHandlerImpl.Type type, long version)
            throws SQLException {
        // MERGE acts as an upsert keyed by plugin_name: an existing row gets the new type and
        // version, otherwise a row is inserted with the columns in the order name, type, version.
        try (PreparedStatement st = db.prepareStatement("MERGE INTO immotool_plugins p "
                + "USING (VALUES (CAST(? AS VARCHAR(100)), CAST(? AS VARCHAR(20)), CAST(? AS BIGINT))) "
                + "AS v (n, t, r) ON p.plugin_name = v.n "
                + "WHEN MATCHED THEN UPDATE SET p.plugin_type = v.t, p.plugin_version = v.r "
                + "WHEN NOT MATCHED THEN INSERT VALUES (v.n, v.t, v.r);")) {
            st.setString(1, name);
            // A null type throws NullPointerException here, before the statement runs.
            st.setString(2, type.name());
            st.setLong(3, version);
            st.execute();
        }
    }

    @Override
    public void removePlugin(Connection db, String name) throws SQLException {
        // Deleting a name that isn't registered affects no rows and raises no error.
        try (PreparedStatement st = db.prepareStatement("DELETE FROM immotool_plugins WHERE plugin_name = ?;")) {
            st.setString(1, name);
            st.execute();
        }
    }

    @Override
    public Map<String, String> getSettings(Connection db, String plugin) throws SQLException {
        try (PreparedStatement st = db.prepareStatement("SELECT setting_key, setting_value "
                + "FROM immotool_plugins_settings WHERE plugin_name = ?;")) {
            st.setString(1, plugin);
            final Map<String, String> settings = new HashMap<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    // Rows come into a HashMap, so the returned settings have no defined order.
                    settings.put(rs.getString(1), rs.getString(2));
                }
            }
            return settings;
        }
    }

    @Override
    public void saveSettings(Connection db, String plugin, Map<String, String> settings) throws SQLException {
        // Both statements are prepared once and reused for every entry of the map.
        try (PreparedStatement del = db.prepareStatement("DELETE FROM immotool_plugins_settings "
                + "WHERE plugin_name = ? AND setting_key = ?;");
             PreparedStatement ins = db.prepareStatement("INSERT INTO immotool_plugins_settings "
                     + "(plugin_name, setting_key, setting_value) VALUES (?, ?, ?);")) {
            // Each key is deleted and then re-inserted only if its value is non-null, so {a=1,
            // b=null} replaces a and removes b; keys missing from the map stay untouched, and an
            // empty map changes nothing.
            for (Map.Entry<String, String> setting : settings.entrySet()) {
                del.setString(1, plugin);
                del.setString(2, setting.getKey());
                del.execute();
                if (setting.getValue() != null) {
                    ins.setString(1, plugin);
                    ins.setString(2, setting.getKey());
                    ins.setString(3, setting.getValue());
                    ins.execute();
                }
            }
        }
    }
}
