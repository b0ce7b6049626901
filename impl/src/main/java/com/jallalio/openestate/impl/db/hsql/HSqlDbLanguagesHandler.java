/*
 * Reads and writes language entries in an HSQL database. The read methods query the language view,
 * ordered by language code, and either build full DbLanguage objects through buildLanguage or pull
 * out single columns. The write methods call stored procedures inside a transaction they open
 * themselves by switching off auto-commit. They commit on success, roll back and rethrow on
 * SQLException, and then restore the caller's auto-commit setting. saveLanguage passes its
 * connection and a statement list to saveLanguageAdditionally, so subclass writes join the same
 * transaction and have their statements closed with it.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.db.DbLanguage;
import com.jallalio.openestate.impl.db.DbLanguagesHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the languages of content elements within a HSQL database.
 * <p/>
 * Write operations are executed within a transaction, that is committed or
 * rolled back by this class.
 */
public class HSqlDbLanguagesHandler extends DbLanguagesHandlerImpl
{
    /**
     * Defines the logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbLanguagesHandler.class);

    /**
     * Name of the database procedure to remove existing language entries.
     */
    public static final String PROC_REMOVE_LANGUAGES = "remove_openestate_languages";

    /**
     * Name of the database procedure to save a single language entry.
     */
    public static final String PROC_SAVE_LANGUAGES = "save_openestate_languages";

    /**
     * Name of the database procedure to enable or disable existing language entries.
     */
    public static final String PROC_SET_LANGUAGES_ENABLED = "set_openestate_languages_enabled";

    /**
     * Name of the database view, that provides the language entries.
     */
    public static final String VIEW_LANGUAGES = "view_openestate_languages";

    /**
     * Name of the database field with the ID of a language.
     */
    public static final String FIELD_LANGUAGE_ID = "language_id";

    /**
     * Name of the database field with the locale in form of 'en_US'.
     */
    public static final String FIELD_LANGUAGE_CODE = "language_code";

    /**
     * Name of the database field with indicator, whether a language is active or not.
     */
    public static final String FIELD_LANGUAGE_ENABLED = "language_enabled";

    /**
     * Name of the database field with the time, when the current element has been created.
     */
    private static final String FIELD_CREATED_AT = "created_at";

    /**
     * Name of the database field with the time, when the current element has been modified.
     */
    private static final String FIELD_MODIFIED_AT = "modified_at";

    /**
     * Create a new handler with empty schema.
     */
    public HSqlDbLanguagesHandler()
    {
    }

    /**
     * Create a new handler with the specified schema.
     *
     * @param schema database schema
     */
    public HSqlDbLanguagesHandler(String schema)
    {
        super(schema);
    }

    /**
     * Fills a fresh DbLanguage from createLanguage with the current row of rs. Columns are read by
     * name, so any query passed here must select all five fields, as the SELECT * queries on the
     * view do. A null language code gives a null locale, and buildLocale is not called.
     */
    @Override
    protected DbLanguage buildLanguage(ResultSet rs) throws SQLException
    {
        DbLanguage language = createLanguage();
        language.id = rs.getLong(FIELD_LANGUAGE_ID);
        language.enabled = rs.getBoolean(FIELD_LANGUAGE_ENABLED);
        language.createdAt = rs.getTimestamp(FIELD_CREATED_AT);
        language.modifiedAt = rs.getTimestamp(FIELD_MODIFIED_AT);
        String locStr = rs.getString(FIELD_LANGUAGE_CODE);
        language.locale = (locStr != null ? OpenEstateUtils.buildLocale(locStr) : null);
        return language;
    }

    @Override
    public DbLanguage[] getLanguages(Connection con, Boolean enabled) throws SQLException
    {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            // A null flag applies no filter and returns every entry. A true or false flag is bound
            // to the single placeholder and keeps only entries in that state.
            if (enabled == null) {
                st = con.prepareStatement(
                        "SELECT * FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
            } else {
                st = con.prepareStatement(
                        "SELECT * FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_ENABLED + " = ? " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
                st.setBoolean(1, enabled);
            }

            rs = st.executeQuery();
            List<DbLanguage> languages = new ArrayList<>();
            while (rs.next()) {
                languages.add(buildLanguage(rs));
            }
            // The array keeps the ascending code order of the query. An empty result gives a
            // zero-length array, not null.
            return languages.toArray(new DbLanguage[languages.size()]);
        } finally {
            JdbcUtils.closeQuietly(rs);
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public DbLanguage[] getLanguages(Connection con, long[] ids) throws SQLException
    {
        // An empty array returns at once, because the IN list would otherwise have no entries. A
        // null array instead selects every language.
        if (ids != null && ids.length <= 0) return new DbLanguage[0];

        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            if (ids == null) {
                st = con.prepareStatement(
                        "SELECT * FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
            } else {
                // The loop binds exactly ids.length parameters, starting at 1 as JDBC requires, so
                // the list must hold one placeholder per id. For example, ids {4, 9} binds 4 to
                // index 1 and 9 to index 2, with LIMIT 2. Ids with no row simply yield fewer
                // entries. Results follow code order, not the order of ids.
                st = con.prepareStatement(
                        "SELECT * FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_ID + " IN (" + JdbcUtils.writeQuestionMarkList(ids.length) + ") " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC " +
                                "LIMIT " + ids.length + ";");
                for (int i = 0; i < ids.length; i++) {
                    st.setLong(i + 1, ids[i]);
                }
            }

            rs = st.executeQuery();
            List<DbLanguage> languages = new ArrayList<>();
            while (rs.next()) {
                languages.add(buildLanguage(rs));
            }
            return languages.toArray(new DbLanguage[languages.size()]);
        } finally {
            JdbcUtils.closeQuietly(rs);
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public long[] getLanguageIds(Connection con, Boolean enabled) throws SQLException
    {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            if (enabled == null) {
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_ID + " FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
            } else {
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_ID + " FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_ENABLED + " = ? " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
                st.setBoolean(1, enabled);
            }

            rs = st.executeQuery();
            List<Long> ids = new ArrayList<>();
            while (rs.next()) {
                ids.add(rs.getLong(FIELD_LANGUAGE_ID));
            }
            // Unboxes the collected Long values into a primitive array. The ids keep the code
            // order of the query.
            return ArrayUtils.toPrimitive(ids.toArray(new Long[ids.size()]));
        } finally {
            JdbcUtils.closeQuietly(rs);
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public Locale[] getLanguageLocales(Connection con, Boolean enabled) throws SQLException
    {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            if (enabled == null) {
                // Both variants filter out null codes in SQL, so buildLocale below never receives
                // null.
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_CODE + " FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_CODE + " IS NOT NULL " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
            } else {
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_CODE + " FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_ENABLED + " = ? AND " +
                                FIELD_LANGUAGE_CODE + " IS NOT NULL " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
                st.setBoolean(1, enabled);
            }

            rs = st.executeQuery();
            List<Locale> locales = new ArrayList<>();
            while (rs.next()) {
                locales.add(OpenEstateUtils.buildLocale(rs.getString(FIELD_LANGUAGE_CODE)));
            }
            return locales.toArray(new Locale[locales.size()]);
        } finally {
            JdbcUtils.closeQuietly(rs);
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public Map<Long, String> getLanguageMap(Connection con, Boolean enabled) throws SQLException
    {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            if (enabled == null) {
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_ID + ", " +
                                FIELD_LANGUAGE_CODE + " " +
                                "FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
            } else {
                st = con.prepareStatement(
                        "SELECT " + FIELD_LANGUAGE_ID + ", " +
                                FIELD_LANGUAGE_CODE + " " +
                                "FROM " + getSchemaPath(VIEW_LANGUAGES) + " " +
                                "WHERE " + FIELD_LANGUAGE_ENABLED + " = ? " +
                                "ORDER BY " + FIELD_LANGUAGE_CODE + " ASC;");
                st.setBoolean(1, enabled);
            }

            rs = st.executeQuery();
            // A HashMap does not keep the code order of the query. Values are the raw code
            // strings, which may be null because this query has no IS NOT NULL filter.
            Map<Long, String> map = new HashMap<>();
            while (rs.next()) {
                map.put(rs.getLong(FIELD_LANGUAGE_ID), rs.getString(FIELD_LANGUAGE_CODE));
            }
            return map;
        } finally {
            JdbcUtils.closeQuietly(rs);
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeLanguages(Connection con, long[] ids) throws SQLException
    {
        // The array must not be null, since reading its length would throw a NullPointerException.
        // An empty array returns before the connection's auto-commit state is touched.
        if (ids.length < 1) {
            // nothing to do
            return;
        }

        // The original auto-commit value is captured before it is changed, so the finally block
        // can restore it whether the call succeeds or fails.
        final boolean autoCommit = con.getAutoCommit();
        CallableStatement st = null;
        try {
            con.setAutoCommit(false);
            // One prepared call is reused for every id, with parameters cleared before each
            // binding. All removals are committed together, or none are if any call fails.
            st = con.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_LANGUAGES) + "(?);");
            for (long id : ids) {
                st.clearParameters();
                st.setLong(1, id);
                st.execute();
            }
            con.commit();
        } catch (SQLException ex) {
            // Rolling back before rethrowing discards the removals that already ran. If rollback
            // itself throws, that exception propagates in place of ex.
            con.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(st);
            // Auto-commit is reset only after the statement is closed, on both the success path
            // and the failure path.
            con.setAutoCommit(autoCommit);
        }
    }

    @Override
    public void saveLanguage(Connection con, DbLanguage language) throws SQLException
    {
        final boolean autoCommit = con.getAutoCommit();
        NamedCallableStatement st = null;
        List<Statement> additionalSt = new ArrayList<>();
        try {
            con.setAutoCommit(false);

            // save language properties to database
            st = new NamedCallableStatement(con,
                    "CALL " + getSchemaPath(PROC_SAVE_LANGUAGES) + "(" +
                            ":" + FIELD_LANGUAGE_ID + ", " +
                            ":" + FIELD_LANGUAGE_CODE + ", " +
                            ":" + FIELD_LANGUAGE_ENABLED + ");");
            // An id below 1 marks a language not yet stored. It is still passed to the procedure,
            // which is expected to report the assigned ID through the same parameter.
            st.setLong(FIELD_LANGUAGE_ID, language.id);
            st.setBoolean(FIELD_LANGUAGE_ENABLED, language.enabled);
            // Locale.toString gives codes such as en_US. A null locale is saved as a null code.
            st.setString(FIELD_LANGUAGE_CODE, language.locale != null ? language.locale.toString() : null);
            st.execute();

            // detect new ID of the saved language
            long id = (language.id < 1 ? st.getLong(FIELD_LANGUAGE_ID) : language.id);
            // For an unsaved language the ID is read back from the call's language_id parameter:
            // an id of 0 sent and 7 returned yields 7, while an existing id of 5 stays 5. A
            // resolved ID still below 1 throws, and the catch block then rolls back.
            if (id < 1) {
                throw new SQLException("Can't determine ID of the saved object!");
            }

            // additionally save other adapter-related properties to database
            saveLanguageAdditionally(con, language, id, additionalSt);

            con.commit();
            // The object's id is written only after the commit succeeds. A failed save therefore
            // leaves it below 1, and the same object can be saved again as new.
            if (language.id < 1) {
                language.id = id; // use new ID
            }
        } catch (SQLException ex) {
            con.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(st);
            // Every statement the hook added to the list is closed here, even when the hook or the
            // commit failed. Hooks should therefore register each statement they open.
            for (Statement additionalStatement : additionalSt) {
                JdbcUtils.closeQuietly(additionalStatement);
            }
            con.setAutoCommit(autoCommit);
        }
    }

    /**
     * Hook that runs inside the save transaction, after the main procedure, with the resolved ID.
     * It does nothing here. An SQLException thrown by an override rolls back the whole save,
     * including the main procedure call.
     */
    protected void saveLanguageAdditionally(Connection con, DbLanguage language, long languageId, List<Statement> additionalQueries) throws SQLException
    {
        // no additional db queries needed at this place
    }

    @Override
    public void setLanguagesEnabled(Connection con, long[] ids, boolean enabled) throws SQLException
    {
        // As in removeLanguages, a null array throws and an empty one returns without touching the
        // connection.
        if (ids.length < 1) {
            // nothing to do
            return;
        }

        final boolean autoCommit = con.getAutoCommit();
        NamedCallableStatement st = null;
        try {
            con.setAutoCommit(false);
            st = new NamedCallableStatement(con,
                    "CALL " + getSchemaPath(PROC_SET_LANGUAGES_ENABLED) + "(" +
                            ":" + FIELD_LANGUAGE_ID + ", " +
                            ":" + FIELD_LANGUAGE_ENABLED + ");");
            // The same enabled flag is bound for every id. All updates share one transaction, so a
            // failure for any id undoes the earlier ones.
            for (long id : ids) {
                st.clearParameters();
                st.setLong(FIELD_LANGUAGE_ID, id);
                st.setBoolean(FIELD_LANGUAGE_ENABLED, enabled);
                st.execute();
            }
            con.commit();
        } catch (SQLException ex) {
            con.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(st);
            con.setAutoCommit(autoCommit);
        }
    }
}
