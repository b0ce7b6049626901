/*
 * Wraps a JDBC CallableStatement so its parameters can be addressed by name. The constructor runs
 * parse over the SQL, which replaces each :name found outside quotes with '?' and records the
 * 1-based positions every name took, then prepares the call from the rewritten text. The resulting
 * name-to-positions map is shared by every setter, registerOutParameter and getter, each of which
 * looks names up through getIndexes, so unknown names fail with IllegalArgumentException. Setters
 * and registrations act on every position of a repeated name, while getters read only its first
 * position. Out parameters are registered before execute and read after it.
 */
package com.jallalio.openestate.impl.db;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
public class NamedCallableStatement {

    private static final Logger LOGGER = LoggerFactory.getLogger(NamedCallableStatement.class);

    /**
     * Parses the SQL statement and detects any named parameters.
     *
     * @param sql SQL statement
     * @param indexMap index maps in this parameter is filled
     * @return SQL statement without named parameters for preparing a call
     */
    private static String parse(String sql, Map<String, int[]> indexMap) {
        // create temporary helper structures
        Map<String, List<Integer>> indexes = new HashMap<String, List<Integer>>();
        // The rewritten SQL is never longer than the input, because each name shrinks to a single
        // '?', so the input length is enough initial capacity.
        int length = sql.length();
        StringBuilder parsedSql = new StringBuilder(length);
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        // Position for the next placeholder, counted from 1 as JDBC requires; every occurrence
        // gets its own number, even when a name repeats.
        int index = 1;

        // parse SQL statement
        for (int i = 0; i < length; i++) {
            char c = sql.charAt(i);

            // Inside a quoted literal or identifier, every character is copied unchanged, so a
            // colon there is not a parameter; a doubled quote such as 'it''s' closes and reopens
            // the literal, which keeps its contents verbatim.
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
                // The name runs from the character after the colon up to the first character that
                // cannot be part of a Java identifier; for ':userId)' the name is 'userId'.
                while (j < length && Character.isJavaIdentifierPart(sql.charAt(j))) {
                    j++;
                }
                String name = sql.substring(i + 1, j);
                c = '?'; // replace named parameter
                // Only i is moved to the last character of the name; the for loop's own increment
                // then steps past it, and the '?' held in c is appended below in place of the
                // colon.
                i += name.length(); // skip past end if parameter
                // add parameter index to map
                List<Integer> indexList = indexes.get(name);
                if (indexList == null) {
                    indexList = new LinkedList<Integer>();
                    indexes.put(name, indexList);
                }
                // For 'a = :id OR b = :id' the name id receives positions 1 and 2, and the SQL
                // becomes 'a = ? OR b = ?'.
                indexList.add(index);
                index++;
            }

            // add processed character to SQL statement
            parsedSql.append(c);
        }

        // create index map
        for (Map.Entry<String, List<Integer>> entry : indexes.entrySet()) {
            // Copies each name's list into an int array in the order found, so the positions stay
            // ascending.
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
     * Maps each name, without its colon, to its placeholder positions; parse fills it once in the
     * constructor and later code only reads it.
     */
    private final Map<String, int[]> indexMap;
    private final CallableStatement statement;

    /**
     * Initializes a new instance.
     *
     * @param connection SQL connection
     * @param sql SQL statement
     * @throws SQLException if the call can't be prepared
     */
    public NamedCallableStatement(Connection connection, String sql) throws SQLException {
        indexMap = new HashMap<String, int[]>();
        // parse must run before prepareCall, because the driver only understands the '?' form and
        // indexMap must be filled before any name is used.
        statement = connection.prepareCall(parse(sql, indexMap));
    }

    /**
     * Clears only the bound values; the name mapping is kept, so the same names can be bound
     * again.
     */
    public void clearParameters() throws SQLException {
        statement.clearParameters();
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
        // A misspelled or absent name fails here instead of silently binding nothing.
        if (i == null) {
            throw new IllegalArgumentException("Parameter not found: " + name);
        }
        return i;
    }

    /**
     * Reads the out value at the name's first position only; the name must have been registered
     * with registerOutParameter and the call executed beforehand.
     */
    public Object getObject(String name) throws SQLException {
        // get and check positional indexes
        int[] i = getIndexes(name);
        if (i == null || i.length <= 0) {
            return null;
        }
        return statement.getObject(i[0]);
    }

    public String getString(String name) throws SQLException {
        int[] i = getIndexes(name);
        if (i == null || i.length <= 0) {
            return null;
        }
        return statement.getString(i[0]);
    }

    /**
     * Reads the first position only; per JDBC getInt, a SQL NULL out value comes back as 0.
     */
    public int getInt(String name) throws SQLException {
        int[] i = getIndexes(name);
        if (i == null || i.length <= 0) {
            return 0;
        }
        return statement.getInt(i[0]);
    }

    public long getLong(String name) throws SQLException {
        int[] i = getIndexes(name);
        if (i == null || i.length <= 0) {
            return 0;
        }
        return statement.getLong(i[0]);
    }

    public Timestamp getTimestamp(String name) throws SQLException {
        int[] i = getIndexes(name);
        if (i == null || i.length <= 0) {
            return null;
        }
        return statement.getTimestamp(i[0]);
    }

    /**
     * Registers the same out type at every position where the name appears, so a name used twice
     * in the call is declared twice.
     */
    public void registerOutParameter(String name, int sqlType) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.registerOutParameter(i, sqlType);
        }
    }

    public void registerOutParameter(String name, int sqlType, int scale) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.registerOutParameter(i, sqlType, scale);
        }
    }

    public void registerOutParameter(String name, int sqlType, String typeName) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.registerOutParameter(i, sqlType, typeName);
        }
    }

    /**
     * Binds the value at all positions of the name, so for ':id ... :id' one call fills both
     * placeholders.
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

    /**
     * The same stream object is bound at each position, so a repeated name makes those positions
     * share one InputStream.
     */
    public void setBinaryStream(String name, InputStream value, int length) throws SQLException {
        for (int i : getIndexes(name)) {
            statement.setBinaryStream(i, value, length);
        }
    }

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
     * Exposes the wrapped statement; JdbcUtils.closeQuietly uses it to close the call, and direct
     * callers must bind by the positions that parse assigned.
     */
    public CallableStatement getStatement() {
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
     * Closes only the statement; the connection given to the constructor stays open and belongs to
     * the caller.
     */
    public void close() throws SQLException {
        statement.close();
    }

    /**
     * Adds the currently bound values as one batch entry; rebind the names as needed before the
     * next addBatch, then run executeBatch.
     */
    public void addBatch() throws SQLException {
        statement.addBatch();
    }

    public int[] executeBatch() throws SQLException {
        return statement.executeBatch();
    }
}
