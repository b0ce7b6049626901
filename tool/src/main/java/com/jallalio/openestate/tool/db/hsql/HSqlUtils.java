package com.jallalio.openestate.tool.db.hsql;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.hsqldb.cmdline.SqlFile;

/**
 * Helpers for HSQLDB databases.
 */
public final class HSqlUtils {

    private HSqlUtils() {
    }

    /**
     * The leading slash is removed because ClassLoader.getResource expects paths without it. A
     * missing resource becomes an IOException instead of null.
     */
    private static URL getResource(String path, ClassLoader classLoader) throws IOException {
        final URL url = classLoader.getResource(StringUtils.removeStart(path, "/"));
        if (url == null) {
            throw new IOException("Can't find resource: " + path);
        }
        return url;
    }

    /**
     * Check, if a resource is available.
     *
     * @param path        path of the resource
     * @param classLoader class loader, that provides the resource
     * @return {@code true}, if the resource is available
     */
    public static boolean hasResource(String path, ClassLoader classLoader) {
        // Uses the same path rule as getResource, so true here means the read methods find the
        // resource.
        return classLoader.getResource(StringUtils.removeStart(path, "/")) != null;
    }

    /**
     * Read a SQL script for execution with sqltool.
     *
     * @param path        path of the script
     * @param classLoader class loader, that provides the script
     * @return the script
     * @throws IOException if the script can't be read
     */
    public static SqlFile readHSqlFile(String path, ClassLoader classLoader) throws IOException {
        return new SqlFile(getResource(path, classLoader), "UTF-8");
    }

    /**
     * Read a SQL query.
     *
     * @param path        path of the query
     * @param classLoader class loader, that provides the query
     * @return the query
     * @throws IOException if the query can't be read
     */
    public static String readHSqlQuery(String path, ClassLoader classLoader) throws IOException {
        // The whole resource is read as UTF-8, and the stream is closed afterwards.
        try (InputStream in = getResource(path, classLoader).openStream()) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }

    /**
     * Let the {@code access_owner_id} column of a table refer to the users.
     *
     * @param connection database connection
     * @param table      name of the table
     * @throws SQLException if the foreign key can't be updated
     */
    public static void updateAccessOwnerForeignKey(Connection connection, String table) throws SQLException {
        updateForeignKey(connection, table, "access_owner_id", "immotool_users", "user_id");
    }

    /**
     * Let the {@code access_group_id} column of a table refer to the groups.
     *
     * @param connection database connection
     * @param table      name of the table
     * @throws SQLException if the foreign key can't be updated
     */
    public static void updateAccessGroupForeignKey(Connection connection, String table) throws SQLException {
        updateForeignKey(connection, table, "access_group_id", "immotool_groups", "group_id");
    }

    private static void updateForeignKey(Connection connection, String table, String column,
                                         String refTable, String refColumn) throws SQLException {
        // HSQLDB stores unquoted names in upper case, and the lookup below compares exactly. For
        // example, immotool_foo with access_owner_id gives IMMOTOOL_FOO_ACCESS_OWNER_ID_FK.
        final String name = (table + "_" + column + "_fk").toUpperCase();
        boolean exists;
        try (PreparedStatement st = connection.prepareStatement("SELECT COUNT(*) "
                + "FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE CONSTRAINT_NAME = ?;")) {
            st.setString(1, name);
            try (ResultSet rs = st.executeQuery()) {
                exists = rs.next() && rs.getLong(1) > 0;
            }
        }
        try (Statement st = connection.createStatement()) {
            // An existing constraint is dropped and created again, so its rule always ends up as
            // defined below and the method can run repeatedly.
            if (exists) {
                st.execute("ALTER TABLE " + table + " DROP CONSTRAINT " + name + ";");
            }
            // ON DELETE SET NULL keeps the rows when the referenced user or group is deleted and
            // clears the column instead.
            st.execute("ALTER TABLE " + table + " ADD CONSTRAINT " + name + " FOREIGN KEY (" + column + ") "
                    + "REFERENCES " + refTable + " (" + refColumn + ") ON DELETE SET NULL;");
        }
    }
}
