package com.jallalio.openestate.impl.db;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Some JDBC utils.
 */
public class JdbcUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(JdbcUtils.class);

    /**
     * Close a SQL result set quietly.
     *
     * @param resultSet the result set
     */
    public static void closeQuietly(ResultSet resultSet) {
        try {
            if (resultSet != null) {
                resultSet.close();
            }
        } catch (SQLException ex) {
            LOGGER.warn("Can't close result set!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Close a SQL statement quietly.
     *
     * @param statement the statement
     */
    public static void closeQuietly(Statement statement) {
        try {
            if (statement != null) {
                statement.close();
            }
        } catch (SQLException ex) {
            LOGGER.warn("Can't close statement!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Close a callable SQL statement quietly.
     *
     * @param statement the statement
     */
    public static void closeQuietly(NamedCallableStatement statement) {
        if (statement != null) {
            closeQuietly(statement.getStatement());
        }
    }

    /**
     * Close a prepared SQL statement quietly.
     *
     * @param statement the statement
     */
    public static void closeQuietly(NamedPreparedStatement statement) {
        if (statement != null) {
            closeQuietly(statement.getStatement());
        }
    }

    /**
     * Close a SQL connection quietly.
     *
     * @param connection the connection
     */
    public static void closeQuietly(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            LOGGER.warn("Can't close connection!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Creates a {@link TableModel table model} with the results from a SQL
     * result set.
     *
     * @param resultSet the result set
     * @return table model
     * @throws SQLException if column labels/names are not available or a BLOB
     * can't be accessed
     */
    public static TableModel createTableModelFromResultSet(ResultSet resultSet) throws SQLException {
        // get meta data
        ResultSetMetaData meta = resultSet.getMetaData();

        // collect column names
        List<String> colNames = new ArrayList<>();
        int count = meta.getColumnCount();
        for (int i = 0; i < count; i++) {
            // JDBC columns are 1-based, so i + 1; labels are used, so SQL aliases become the
            // headers.
            colNames.add(meta.getColumnLabel(i + 1));
        }

        // initialize table model
        DefaultTableModel model = new DefaultTableModel(
                new Object[][]{}, colNames.toArray(new String[0]));

        // add all result rows
        while (resultSet.next()) {
            // read all colums
            List<Object> row = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                // get column object
                Object o = resultSet.getObject(i);
                // handle BLOB
                if (o instanceof Blob) {
                    Blob blob = (Blob) o;
                    // BLOB content is never read into the table; only its size is shown, e.g. 1536
                    // bytes gives "[BLOB 1.5 KB]".
                    row.add("[BLOB " + getHumanReadableByteCount(blob.length()) + "]");
                } else {
                    // All other values are stored as strings, and SQL NULL stays null instead of
                    // becoming "null".
                    row.add((o != null) ? o.toString() : null);
                }
            }
            // add row
            model.addRow(row.toArray(new Object[0]));
        }

        // return model
        return model;
    }

    /**
     * Writes a SQL result to the debug log.
     * Warning: Do not use this in productive code!
     *
     * @param resultSet the result set to debug
     * @throws SQLException if a BLOB can't be accessed
     */
    public static void debugResult(ResultSet resultSet) throws SQLException {
        LOGGER.debug("DEBUG RESULT SET");

        // try to access first element of result set
        if (!resultSet.next()) {
            // The first next() call both tests for emptiness and moves to row one, so the do-while
            // below must not call next() before reading.
            LOGGER.debug("> result is empty!");
            return;
        }

        // display all rows
        ResultSetMetaData meta = resultSet.getMetaData();
        int count = meta.getColumnCount();
        do {
            for (int i = 1; i <= count; i++) {
                String name = meta.getColumnName(i);
                String label = meta.getColumnLabel(i);
                Object o = resultSet.getObject(i);
                // This counter is the column index, not the row number.
                LOGGER.debug("> row " + i);
                LOGGER.debug(">> name  " + name);
                LOGGER.debug(">> label " + label);
                LOGGER.debug(">> value " + o);
            }
        } while (resultSet.next());
    }

    private static String getHumanReadableByteCount(long size) {
        // The format follows the default locale, so the decimal separator may be a comma.
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(2);
        return getHumanReadableByteCount(size, nf);
    }

    private static String getHumanReadableByteCount(long size, NumberFormat nf) {
        // Integer division tests whether the size reaches each unit; 1024 * 1024 * 1024 still fits
        // in an int, so it doesn't overflow. Example: 3221225472 gives "3 GB".
        if (size / (1024 * 1024 * 1024) > 0) {
            return nf.format(size / (1024.0 * 1024.0 * 1024.0)) + " GB";
        } else if (size / (1024 * 1024) > 0) {
            return nf.format(size / (1024.0 * 1024.0)) + " MB";
        } else if (size / (1024) > 0) {
            return nf.format(size / 1024.0) + " KB";
        } else {
            return nf.format(size) + " bytes";
        }
    }

    /**
     * Writes a list of question marks for a SQL statement.
     * The final string will look like {@code "?,?,?,?"}.
     *
     * @param count number of question marks
     * @return question marks as string
     */
    public static String writeQuestionMarkList(int count) {
        // Zero or a negative count gives an empty string; the caller must handle an empty IN list.
        final StringBuilder questionMarks = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (questionMarks.length() > 0) {
                questionMarks.append(",");
            }
            questionMarks.append("?");
        }
        return questionMarks.toString();
    }
}
