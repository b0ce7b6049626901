/*
 * Keeps a mapping from old ids to new ids during an upgrade in the table immotool_upgrades, keyed
 * by an id type and the old id as text. install creates the table and has to run before save or
 * getNewId can work. save records or replaces one mapping, getNewId reads it back, and uninstall
 * drops the table with all its mappings.
 */
package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.DbUpgradeHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * HSQLDB implementation of the {@link DbUpgradeHandler}, keeping the ids in a temporary table.
 */
public class HSqlDbUpgradeHandler implements DbUpgradeHandler {

    @Override
    public long getNewId(Connection db, String type, String oldId) throws SQLException {
        try (PreparedStatement st = db.prepareStatement("SELECT upgrade_new_id FROM immotool_upgrades "
                + "WHERE upgrade_type = ? AND upgrade_old_id = ?;")) {
            st.setString(1, type);
            st.setString(2, oldId);
            try (ResultSet rs = st.executeQuery()) {
                // At most one row can match, because type and old id form the primary key; 0 is
                // returned when no mapping was saved for them.
                return rs.next() ? rs.getLong(1) : 0L;
            }
        }
    }

    @Override
    public void install(Connection db) throws SQLException {
        try (Statement st = db.createStatement()) {
            // IF NOT EXISTS lets install run again on a database that already has the table,
            // keeping its rows.
            st.execute("CREATE TABLE IF NOT EXISTS immotool_upgrades ("
                    + "upgrade_type VARCHAR(100) NOT NULL, upgrade_old_id VARCHAR(255) NOT NULL, "
                    + "upgrade_new_id BIGINT NOT NULL, PRIMARY KEY (upgrade_type, upgrade_old_id));");
        }
    }

    @Override
    public void save(Connection db, String type, String oldId, long newId) throws SQLException {
        // MERGE makes save an upsert: saving the same type and old id twice leaves one row holding
        // the later new id. The casts fix the column types of the single parameter row.
        try (PreparedStatement st = db.prepareStatement("MERGE INTO immotool_upgrades u "
                + "USING (VALUES (CAST(? AS VARCHAR(100)), CAST(? AS VARCHAR(255)), CAST(? AS BIGINT))) "
                + "AS v (t, o, n) ON u.upgrade_type = v.t AND u.upgrade_old_id = v.o "
                + "WHEN MATCHED THEN UPDATE SET u.upgrade_new_id = v.n "
                + "WHEN NOT MATCHED THEN INSERT VALUES (v.t, v.o, v.n);")) {
            st.setString(1, type);
            st.setString(2, oldId);
            st.setLong(3, newId);
            st.execute();
        }
    }

    @Override
    public void uninstall(Connection db) throws SQLException {
        try (Statement st = db.createStatement()) {
            // IF EXISTS lets uninstall run even when install never did.
            st.execute("DROP TABLE IF EXISTS immotool_upgrades;");
        }
    }
}
