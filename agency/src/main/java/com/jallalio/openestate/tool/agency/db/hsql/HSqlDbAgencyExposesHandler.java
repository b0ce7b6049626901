/*
 * Stores exposé setups and their files in HSQLDB tables over JDBC. A setup's settings map is
 * written as java.util.Properties text into one column and parsed back by buildExpose on each
 * read. Saving a setup or a file inserts when the id is below 1 and writes the generated key back,
 * otherwise it updates the row. File content is streamed from a temporary file into a binary
 * column and streamed back out by downloadExposeFile.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposeFile;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * HSQLDB handler of the agency's exposé setups; the settings are kept as a properties text.
 */
public class HSqlDbAgencyExposesHandler implements DbAgencyExposesHandler {

    @Override
    public boolean downloadExposeFile(Connection connection, long fileId, OutputStream out) throws SQLException, IOException {
        // Returns false when no row has the id or its content is NULL, and true after the whole
        // content was copied. The output stream is left open for the caller.
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT file_content FROM immotool_agency_exposes_files WHERE file_id = ?;")) {
            st.setLong(1, fileId);
            try (ResultSet rs = st.executeQuery()) {
                if (!rs.next()) {
                    return false;
                }
                try (InputStream in = rs.getBinaryStream(1)) {
                    if (in == null) {
                        return false;
                    }
                    IOUtils.copy(in, out);
                    return true;
                }
            }
        }
    }

    @Override
    public DbAgencyExpose getExpose(Connection connection, long id) throws SQLException {
        // Returns null when no exposé has this id.
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM immotool_agency_exposes WHERE expose_id = ?;")) {
            st.setLong(1, id);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? buildExpose(rs) : null;
            }
        }
    }

    @Override
    public DbAgencyExpose[] getExposes(Connection connection) throws SQLException {
        final List<DbAgencyExpose> exposes = new ArrayList<>();
        // Exposés come in id order.
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM immotool_agency_exposes ORDER BY expose_id;");
             ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                exposes.add(buildExpose(rs));
            }
        }
        return exposes.toArray(new DbAgencyExpose[0]);
    }

    /**
     * Parses the stored Properties text into a plain string map. NULL text gives an empty map, and
     * a read error is rethrown as SQLException so callers deal with one exception type.
     */
    private static DbAgencyExpose buildExpose(ResultSet rs) throws SQLException {
        final DbAgencyExpose expose = new DbAgencyExpose();
        expose.id = rs.getLong("expose_id");
        expose.name = rs.getString("expose_name");
        expose.type = rs.getString("expose_type");
        final Properties settings = new Properties();
        final String text = rs.getString("expose_settings");
        if (text != null) {
            try {
                settings.load(new StringReader(text));
            } catch (IOException ex) {
                throw new SQLException("Can't read the settings of expose #" + expose.id + "!", ex);
            }
        }
        expose.settings = new HashMap<>();
        for (String key : settings.stringPropertyNames()) {
            expose.settings.put(key, settings.getProperty(key));
        }
        return expose;
    }

    @Override
    public void removeExpose(Connection connection, long id) throws SQLException {
        // Deletes only the exposé row; rows in immotool_agency_exposes_files are not touched here.
        try (PreparedStatement st = connection.prepareStatement(
                "DELETE FROM immotool_agency_exposes WHERE expose_id = ?;")) {
            st.setLong(1, id);
            st.execute();
        }
    }

    @Override
    public void saveExpose(Connection connection, DbAgencyExpose expose) throws SQLException {
        // Null keys and values are skipped, since Properties refuses them. Store also writes a
        // date comment line, which load ignores on reading.
        final Properties settings = new Properties();
        if (expose.settings != null) {
            for (java.util.Map.Entry<String, String> e : expose.settings.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    settings.setProperty(e.getKey(), e.getValue());
                }
            }
        }
        final StringWriter text = new StringWriter();
        try {
            settings.store(text, null);
        } catch (IOException ex) {
            throw new SQLException("Can't write the settings of the expose!", ex);
        }
        // An id below 1 inserts a new row and writes the generated key back to expose.id.
        if (expose.id < 1) {
            try (PreparedStatement st = connection.prepareStatement(
                    "INSERT INTO immotool_agency_exposes (expose_name, expose_type, expose_settings) VALUES (?, ?, ?);",
                    Statement.RETURN_GENERATED_KEYS)) {
                st.setString(1, expose.name);
                st.setString(2, expose.type);
                st.setString(3, text.toString());
                st.execute();
                try (ResultSet keys = st.getGeneratedKeys()) {
                    if (keys.next()) {
                        expose.id = keys.getLong(1);
                    }
                }
            }
        } else {
            try (PreparedStatement st = connection.prepareStatement(
                    "UPDATE immotool_agency_exposes SET expose_name = ?, expose_type = ?, expose_settings = ? WHERE expose_id = ?;")) {
                st.setString(1, expose.name);
                st.setString(2, expose.type);
                st.setString(3, text.toString());
                st.setLong(4, expose.id);
                st.execute();
            }
        }
    }

    @Override
    public void saveExposeFile(Connection connection, DbAgencyExposeFile file) throws SQLException, IOException {
        // The content comes from the temporary file when one is set, otherwise it stays null; the
        // stream is closed only after the statement has run.
        try (InputStream content = (file.tempContent != null) ? new FileInputStream(file.tempContent) : null) {
            if (file.id < 1) {
                try (PreparedStatement st = connection.prepareStatement(
                        "INSERT INTO immotool_agency_exposes_files (expose_id, file_name, file_mime_type, file_content) VALUES (?, ?, ?, ?);",
                        Statement.RETURN_GENERATED_KEYS)) {
                    st.setLong(1, file.exposeId);
                    st.setString(2, file.name);
                    st.setString(3, file.mimeType);
                    st.setBinaryStream(4, content);
                    st.execute();
                    try (ResultSet keys = st.getGeneratedKeys()) {
                        if (keys.next()) {
                            file.id = keys.getLong(1);
                        }
                    }
                }
            } else {
                // Without new content the file_content column is left out of the UPDATE, so the
                // stored bytes are kept. Parameters are counted with ++i, so the file id lands at
                // position 4 without content and 5 with it.
                try (PreparedStatement st = connection.prepareStatement(
                        "UPDATE immotool_agency_exposes_files SET expose_id = ?, file_name = ?, file_mime_type = ?"
                                + ((content != null) ? ", file_content = ?" : "") + " WHERE file_id = ?;")) {
                    int i = 0;
                    st.setLong(++i, file.exposeId);
                    st.setString(++i, file.name);
                    st.setString(++i, file.mimeType);
                    if (content != null) {
                        st.setBinaryStream(++i, content);
                    }
                    st.setLong(++i, file.id);
                    st.execute();
                }
            }
        }
    }
}
