/*
 * Lets SQL for a PreparedStatement use :name placeholders. parse rewrites each one found outside
 * single or double quotes to '?', and the constructor prepares the rewritten text while keeping a
 * map from each name to the 1-based positions it occupied. Every setter looks the name up through
 * getIndexes and binds the value at all of its positions, so a repeated name needs only one call,
 * and unknown names throw IllegalArgumentException. Execution, batching and closing pass straight
 * through to the wrapped statement.
 */
package com.jallalio.openestate.impl.db;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A utility for naming parameters in a statement.
 */
public class NamedPreparedStatement {

    private static final Logger LOGGER = LoggerFactory.getLogger(NamedPreparedStatement.class);

    /**
     * Parses the SQL statement and detects any named parameters.
     *
     * @param sql SQL statement
     * @param indexMap index maps in this parameter is filled
     * @return SQL statement without named parameters for preparing a statement
     */
    private static String parse(String sql, Map<String, int[]> indexMap) {
        // create temporary helper structures
        Map<String, List<Integer>> indexes = new HashMap<String, List<Integer>>();
        int length = sql.length();
        StringBuilder parsedSql = new StringBuilder(length);
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        // Counts placeholders in order of appearance across all names, starting at 1.
        int index = 1;

        // parse SQL statement
        for (int i = 0; i < length; i++) {
            char c = sql.charAt(i);

            // Quote state decides whether a colon can start a parameter; text between matching
            // quotes is appended as is, so ':x' inside a string literal stays literal.
            if (inSingleQuote) {
                // handle single quotes
                if (c == '\'') {
                    inSingleQuote = false;
                }
            } else if (inDoubleQuote) {
                // handle double quotes
                if (c == '"') {
                    inDoubleQuote = false;
                }
            } else if (c == '\'') {
                // handle single quotes
                inSingleQuote = true;
            } else if (c == '"') {
                // handle double quotes
                inDoubleQuote = true;
            } else if (c == ':' && i + 1 < length && Character.isJavaIdentifierStart(sql.charAt(i + 1))) {
                // handle named parameter
                int j = i + 2;
                // Collects the remaining identifier characters after the first one; a colon
                // followed by a digit or a space fails the start test above and is copied as a
                // plain colon.
                while (j < length && Character.isJavaIdentifierPart(sql.charAt(j))) {
                    j++;
                }
                String name = sql.substring(i + 1, j);

                c = '?'; // replace named parameter
                // Leaves i on the last character of the name so the loop increment resumes after
                // it; for ':id,' the next character read is the comma.
                i += name.length(); // skip past end if parameter
                // add parameter index to map
                List<Integer> indexList = indexes.get(name);
                if (indexList == null) {
                    indexList = new LinkedList<Integer>();
                    indexes.put(name, indexList);
                }
                // Records this occurrence's position under the name, so a later :id with the same
                // name gets the next number in the same list.
                indexList.add(index);
                index++;
            }

            // add processed character to SQL statement
            parsedSql.append(c);
        }

        // create index map
        for (Map.Entry<String, List<Integer>> entry : indexes.entrySet()) {
            // Turns each list into an int array for the setters; no array is ever empty, because a
            // list is created only when an occurrence is added.
            List<Integer> indexList = entry.getValue();
            int[] indexValueList = new int[indexList.size()];
            int i = 0;
            for (Integer indexListEntry : indexList) {
                indexValueList[i++] = indexListEntry;
            }
            indexMap.put(entry.getKey(), indexValueList);
        }

        // return parsed SQL statement
        return parsedSql.toString();
    }

    /**
     * Filled during construction and only read afterwards; the keys are names without the leading
     * colon.
     */
    private final Map<String, int[]> indexMap;
    private final PreparedStatement statement;

    /**
     * Initializes a new instance.
     *
     * @param connection SQL connection
     * @param sql SQL statement
     * @throws SQLException if the statement can't be prepared
     */
    public NamedPreparedStatement(Connection connection, String sql) throws SQLException {
        indexMap = new HashMap<String, int[]>();
        // prepareStatement receives the '?' form, and parse has already filled indexMap, so
        // setters work right after construction.
        statement = connection.prepareStatement(parse(sql, indexMap));
    }

    /**
     * Returns the positional indexes of a named column.
     *
     * @param name named column
     * @return positional indexes
     * @throws IllegalArgumentException if parameters list did not contain named
     * column
     */
    private int[] getIndexes(String name) {
        // get positional indexes for named column
        int[] i = indexMap.get(name);
        if (i == null) {
            throw new IllegalArgumentException("Parameter not found: " + name);
        }
        return i;
    }

    /**
     * Clears the bound values but keeps the name mapping, so the statement can be reused with new
     * values.
     */
    public void clearParameters() throws SQLException {
        statement.clearParameters();
    }

    /**
     * Loops over every position of the name; with 'WHERE a = :v OR b = :v', setObject("v", x) sets
     * positions 1 and 2.
     */
    public void setObject(String name, Object value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setObject(i, value);
        }
    }

    public void setObject(String name, Object value, int sqlType) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setObject(i, value, sqlType);
        }
    }

    public void setString(String name, String value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setString(i, value);
        }
    }

    public void setInt(String name, int value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setInt(i, value);
        }
    }

    public void setLong(String name, long value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setLong(i, value);
        }
    }

    public void setTimestamp(String name, Timestamp value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setTimestamp(i, value);
        }
    }

    public void setTime(String name, Time value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setTime(i, value);
        }
    }

    public void setDate(String name, Date value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setDate(i, value);
        }
    }

    public void setBoolean(String name, boolean value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setBoolean(i, value);
        }
    }

    public void setDouble(String name, double value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setDouble(i, value);
        }
    }

    public void setBigDecimal(String name, BigDecimal value) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setBigDecimal(i, value);
        }
    }

    public void setBinaryStream(String name, InputStream value, int length) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setBinaryStream(i, value, length);
        }
    }

    /**
     * Binds SQL NULL of the given type at every position of the name.
     */
    public void setNull(String name, int sqlType) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setNull(i, sqlType);
        }
    }

    public void setNull(String name, int sqlType, String typeName) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setNull(i, sqlType, typeName);
        }
    }

    /**
     * Gives access to the wrapped statement, which JdbcUtils.closeQuietly uses to close it.
     */
    public PreparedStatement getStatement() {
        return statement;
    }

    public boolean execute() throws SQLException {
        return statement.execute();
    }

    public ResultSet executeQuery() throws SQLException {
        return statement.executeQuery();
    }

    public int executeUpdate() throws SQLException {
        return statement.executeUpdate();
    }

    /**
     * Closes only the prepared statement; the connection stays open and remains the caller's to
     * close.
     */
    public void close() throws SQLException {
        statement.close();
    }

    public void addBatch() throws SQLException {
        statement.addBatch();
    }

    /**
     * Runs the entries collected by addBatch and returns the driver's update count for each entry.
     */
    public int[] executeBatch() throws SQLException {
        return statement.executeBatch();
    }
}
