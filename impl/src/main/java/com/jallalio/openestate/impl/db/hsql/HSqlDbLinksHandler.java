/*
 * Reads, filters, saves and deletes property-object links and their per-language titles in an HSQL
 * database. Queries run against two views, and writes go through stored procedures, all resolved
 * with getSchemaPath. Every read method turns result rows into DbLink instances with buildLink,
 * and loadLinkTranslations fills their translations in a second query. removeLinks and saveLink
 * switch off auto-commit, run all their calls in one transaction, roll back and rethrow on
 * SQLException, and restore the caller's auto-commit setting at the end. Subclasses can add writes
 * to the same transaction through the saveLinkAdditionally hook.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.EstateLinkProvider;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.db.DbLinksHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a <em>links handler</em> for HSQL databases.
 *
 * @see DbLinksHandlerImpl
 */
public class HSqlDbLinksHandler extends DbLinksHandlerImpl {

    /**
     * Logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbLinksHandler.class);

    // procedures

    public static final String PROC_REMOVE_LINKS = "remove_openestate_objects_links";

    /**
     * Called by saveLink with a link ID and a language ID for each language before new titles are
     * written.
     */
    public static final String PROC_REMOVE_LINKS_I18N = PROC_REMOVE_LINKS + "_i18n";

    public static final String PROC_SAVE_LINKS = "save_openestate_objects_links";

    /**
     * Called by saveLink once for each language that has a translation, with link ID, language ID
     * and title.
     */
    public static final String PROC_SAVE_LINKS_I18N = PROC_SAVE_LINKS + "_i18n";

    // views

    public static final String VIEW_LINKS = "view_openestate_objects_links";

    /**
     * Read only by loadLinkTranslations; rows carry link_id, language_id and i18n_title.
     */
    public static final String VIEW_LINKS_I18N = "view_openestate_objects_links_i18n";

    // fields

    public static final String FIELD_LINK_ID = "link_id";

    /**
     * The link_* names serve as view column names when reading and as named parameters of the save
     * procedure when writing, so a rename must match both.
     */
    public static final String FIELD_LINK_WEB_URL = "link_web_url";

    public static final String FIELD_LINK_PROVIDER_ID = "link_provider_id";

    public static final String FIELD_LINK_PROVIDER_NAME = "link_provider_name";

    public static final String FIELD_LINK_PUBLISHED = "link_published";

    public static final String FIELD_LINK_POSITION = "link_position";

    // i18n fields

    public static final String FIELD_I18N_TITLE = "i18n_title";

    // generic fields

    private static final String FIELD_CREATED_AT = "created_at";

    /**
     * The generic columns are read by buildLink and used as filters or parameters by the query and
     * save methods.
     */
    private static final String FIELD_MODIFIED_AT = "modified_at";

    private static final String FIELD_OBJECT_ID = "object_id";

    /**
     * Joins translation rows to the keys of the langIds map passed by callers.
     */
    private static final String FIELD_LANGUAGE_ID = "language_id";

    /**
     * Constructor.
     */
    public HSqlDbLinksHandler() {
        super();
    }

    /**
     * Constructor.
     *
     * @param dpPrefix The database specific prefix for schemas or catalogs.
     */
    public HSqlDbLinksHandler(final String dpPrefix) {
        // The prefix is passed unchanged to the base constructor.
        super(dpPrefix);
    }

    /**
     * Builds a {@link DbLink}-class instance upon the current position
     * of a database result set.
     *
     * @param resultSet The database result set to build the instance from.
     * @return The new {@link DbLink}-instance.
     * @throws SQLException Thrown if any database error occurs.
     */
    protected DbLink buildLink(final ResultSet resultSet) throws SQLException {
        // Columns are read by name, so any view or result set passed in must expose every FIELD_*
        // column used here.
        final DbLink result = createLink();
        result.id = resultSet.getLong(FIELD_LINK_ID);
        result.objectId = resultSet.getLong(FIELD_OBJECT_ID);
        result.position = resultSet.getInt(FIELD_LINK_POSITION);
        result.published = resultSet.getBoolean(FIELD_LINK_PUBLISHED);
        result.createdAt = resultSet.getTimestamp(FIELD_CREATED_AT);
        result.modifiedAt = resultSet.getTimestamp(FIELD_MODIFIED_AT);
        // A blank or missing URL leaves webLinkUrl unassigned by this method, because trimToNull
        // turns whitespace into null.
        String stmp;
        try {
            stmp = StringUtils.trimToNull(resultSet.getString(FIELD_LINK_WEB_URL));
            if (stmp != null) {
                result.webLinkUrl = new URI(stmp);
            }
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read web link URL!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        stmp = resultSet.getString(FIELD_LINK_PROVIDER_NAME);
        // The provider ID is read only when a provider name is present; the name is compared
        // case-insensitively with each EstateLinkProvider XML name, and a name with no match
        // leaves provider unassigned here.
        if (!StringUtils.isBlank(stmp)) {
            result.providerLinkId = resultSet.getString(FIELD_LINK_PROVIDER_ID);
            for (EstateLinkProvider provider: EstateLinkProvider.values()) {
                if (provider.getXmlName().equalsIgnoreCase(stmp)) {
                    result.provider = provider;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Loads links by ID in ascending ID order: a null array loads every link in the view, an empty
     * array returns an empty array without touching the database.
     */
    @Override
    public DbLink[] getLinks(final Connection dbConnection, final long[] ids)
    throws SQLException {
        if (ids != null && ids.length <= 0) {
            return new DbLink[0];
        } else {
            PreparedStatement statement = null;
            ResultSet resultSet = null;
            try {
                final String sql;
                if (ids == null) {
                    sql = "SELECT * FROM " + getSchemaPath(VIEW_LINKS)
                            + " ORDER BY " + FIELD_LINK_ID + " ASC;";
                    statement = dbConnection.prepareStatement(sql);
                } else {
                    // One placeholder per ID, e.g. ids {7, 3} gives "IN (?,?)" and "LIMIT 2";
                    // links that do not exist are simply missing from the result, so it can be
                    // shorter than ids.
                    sql = "SELECT * FROM " + getSchemaPath(VIEW_LINKS)
                            + " WHERE " + FIELD_LINK_ID + " IN ("
                            + JdbcUtils.writeQuestionMarkList(ids.length) + ")"
                            + " ORDER BY " + FIELD_LINK_ID + " ASC LIMIT " + ids.length + ";";
                    statement = dbConnection.prepareStatement(sql);
                    for (int i = 0; i < ids.length; i++) {
                        // JDBC parameter indexes start at 1, hence i + 1.
                        statement.setLong(i + 1, ids[i]);
                    }
                }
                resultSet = statement.executeQuery();
                final List<DbLink> result = new ArrayList<>();
                while (resultSet.next()) {
                    result.add(buildLink(resultSet));
                }
                return result.toArray(new DbLink[0]);
            } finally {
                // Closing in finally frees the result set and statement on both normal return and
                // exception; the connection stays open for the caller.
                JdbcUtils.closeQuietly(resultSet);
                JdbcUtils.closeQuietly(statement);
            }
        }
    }

    /**
     * Lists links filtered by any combination of object, published flag and provider, ordered by
     * position and then ID; objectId of zero or less, a null flag and a null provider each drop
     * their filter, and with no filters every link is returned.
     */
    @Override
    @SuppressFBWarnings(
        value = "SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING",
        justification = "The non-constant string is properly escaped."
    )
    public DbLink[] getLinks(final Connection dbConnection, final long objectId, final Boolean published,
            final EstateLinkProvider provider) throws SQLException {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            int i;
            // build sql condition
            final List<String> conditions = new ArrayList<>();
            if (objectId > 0) {
                conditions.add(FIELD_OBJECT_ID + " = ?");
            }
            if (published != null) {
                conditions.add(FIELD_LINK_PUBLISHED + " = ?");
            }
            if (provider != null) {
                conditions.add(FIELD_LINK_PROVIDER_NAME + " LIKE ?");
            }
            final String conditionSql;
            if (!conditions.isEmpty()) {
                // Conditions are ANDed, e.g. objectId 5 with published TRUE gives "WHERE
                // (object_id = ?) AND (link_published = ?)".
                conditionSql = "WHERE (" + StringUtils.join(conditions, ") AND (") + ")";
            } else {
                conditionSql = "";
            }
            // query database
            final String sql = "SELECT * FROM " + getSchemaPath(VIEW_LINKS) + " " + conditionSql
                    + " ORDER BY " + FIELD_LINK_POSITION + " ASC, " + FIELD_LINK_ID + " ASC;";
            statement = dbConnection.prepareStatement(sql);
            // Parameters must be bound in the same order the conditions were added, so the same
            // three checks are repeated in that order; ++i yields 1, 2, 3 for whichever filters
            // are active.
            i = 0;
            if (objectId > 0) {
                statement.setLong(++i, objectId);
            }
            if (published != null) {
                statement.setBoolean(++i, published);
            }
            if (provider != null) {
                // The provider's XML name is used as a LIKE pattern, so any % or _ in it would act
                // as a wildcard.
                statement.setString(++i, provider.getXmlName());
            }
            resultSet = statement.executeQuery();
            // build links
            final List<DbLink> result = new ArrayList<>();
            while (resultSet.next()) {
                result.add(buildLink(resultSet));
            }
            return result.toArray(new DbLink[0]);
        } finally {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Same filters as the matching getLinks overload, but selects only IDs, ordered by ID instead
     * of position.
     */
    @Override
    public long[] getLinkIds(final Connection dbConnection, final long objectId, final Boolean published,
            final EstateLinkProvider provider) throws SQLException {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            int i;
            // build sql condition
            final List<String> conditions = new ArrayList<>();
            if (objectId > 0) {
                conditions.add(FIELD_OBJECT_ID + " = ?");
            }
            if (published != null) {
                conditions.add(FIELD_LINK_PUBLISHED + " = ?");
            }
            if (provider != null) {
                conditions.add(FIELD_LINK_PROVIDER_NAME + " LIKE ?");
            }
            final String conditionSql;
            if (!conditions.isEmpty()) {
                conditionSql = "WHERE (" + StringUtils.join(conditions, ") AND (") + ")";
            } else {
                conditionSql = "";
            }
            // query database
            final String sql = "SELECT " + FIELD_LINK_ID + " FROM " + getSchemaPath(VIEW_LINKS) + " "
                    + conditionSql + " ORDER BY " + FIELD_LINK_ID + " ASC;";
            statement = dbConnection.prepareStatement(sql);
            i = 0;
            if (objectId > 0) {
                statement.setLong(++i, objectId);
            }
            if (published != null) {
                statement.setBoolean(++i, published);
            }
            if (provider != null) {
                statement.setString(++i, provider.getXmlName());
            }
            resultSet = statement.executeQuery();
            // build IDs
            final List<Long> ids = new ArrayList<>();
            while (resultSet.next()) {
                ids.add(resultSet.getLong(FIELD_LINK_ID));
            }
            // Boxed IDs are converted to a primitive array; no results give an empty array.
            return ArrayUtils.toPrimitive(ids.toArray(new Long[0]));
        } finally {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Fills the translations map of each given link with titles keyed by the language string from
     * langIds.
     */
    @Override
    public void loadLinkTranslations(final Connection dbConnection, final DbLink[] objects,
            final Map<Long, String> langIds) throws SQLException {
        // init links
        final Map<Long, DbLink> links = new HashMap<>();
        // Links with an ID of zero or less are ignored, and for duplicate IDs only the first
        // instance is filled; the second instance's translations are left untouched.
        for (DbLink link: objects) {
            if (link.id > 0 && ! links.containsKey(link.id)) {
                links.put(link.id, link);
                if (link.translations == null) {
                    link.translations = new HashMap<>();
                } else {
                    // Existing translations are cleared before the query, so a link ends up with
                    // only what this call loads, even when the method returns early below.
                    link.translations.clear();
                }
            }
        }
        final int langCount = langIds.size();
        final int linkCount = links.size();
        // With no usable links or no languages there is nothing to query; the maps were still
        // reset above.
        if (linkCount < 1 || langCount < 1) {
            return;
        }
        // query translations
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // Placeholders for link IDs come first and language IDs second, e.g. 3 links and 2
            // languages give 5 parameters bound in that order.
            final String sql = "SELECT * FROM " + getSchemaPath(VIEW_LINKS_I18N)
                    + " WHERE " + FIELD_LINK_ID
                        + " IN (" + JdbcUtils.writeQuestionMarkList(linkCount) + ")"
                    + " AND " + FIELD_LANGUAGE_ID
                        + " IN (" + JdbcUtils.writeQuestionMarkList(langCount) + ")"
                    + " ORDER BY " + FIELD_LINK_ID + " ASC;";
            statement = dbConnection.prepareStatement(sql);
            int idx = 0;
            for (final Long id: links.keySet()) {
                statement.setLong(++idx, id);
            }
            for (final Long id: langIds.keySet()) {
                statement.setLong(++idx, id);
            }
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                final Long linkId = resultSet.getLong(FIELD_LINK_ID);
                // Rows are checked again against both maps before use, so only requested links and
                // languages are written.
                if (! links.containsKey(linkId)) {
                    continue;
                }
                final Long languageId = resultSet.getLong(FIELD_LANGUAGE_ID);
                if (! langIds.containsKey(languageId)) {
                    continue;
                }
                final DbLink link = links.get(linkId);
                // Translations are keyed by the language string, so two language IDs mapping to
                // the same string overwrite each other, with the later row winning.
                final String lang = langIds.get(languageId);
                DbLink.Translation trans = new DbLink.Translation();
                trans.title = resultSet.getString(FIELD_I18N_TITLE);
                link.translations.put(lang, trans);
            }
        } finally {
            JdbcUtils.closeQuietly(resultSet);
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Deletes links by calling the removal procedure once per ID inside one transaction, so either
     * all given IDs are processed or none are.
     */
    @Override
    public void removeLinks(final Connection dbConnection, final long[] ids)
    throws SQLException {
        // An empty array returns before auto-commit is touched.
        if (ids.length < 1) {
            return;
        }
        boolean commitAutomatically = dbConnection.getAutoCommit();
        CallableStatement statement = null;
        try {
            dbConnection.setAutoCommit(false);
            statement = dbConnection.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_LINKS) + "(?);");
            for (long id: ids) {
                // The same prepared call is reused for every ID, with its parameters reset before
                // each execution.
                statement.clearParameters();
                statement.setLong(1, id);
                statement.execute();
            }
            dbConnection.commit();
        } catch (SQLException se) {
            // Undoes the removals already executed in this call before the error reaches the
            // caller.
            dbConnection.rollback();
            throw se;
        } finally {
            JdbcUtils.closeQuietly(statement);
            // Restores whatever auto-commit mode the connection had on entry, also after a
            // failure.
            dbConnection.setAutoCommit(commitAutomatically);
        }
    }

    /**
     * Inserts or updates a link and its translations in one transaction: an ID below 1 means a new
     * link whose generated ID is read back from the procedure.
     */
    @Override
    public void saveLink(final Connection dbConnection, final DbLink link,
            final Map<Long, String> langIds) throws SQLException {
        boolean commitAutomatically = dbConnection.getAutoCommit();
        NamedCallableStatement statement = null;
        List<Statement> statements = new ArrayList<>();
        try {
            String sql;
            // begin transaction
            dbConnection.setAutoCommit(false);
            // save link
            sql = "CALL " + getSchemaPath(PROC_SAVE_LINKS)
                    + "(:" + FIELD_LINK_ID
                    + ", :" + FIELD_OBJECT_ID
                    + ", :" + FIELD_LINK_WEB_URL
                    + ", :" + FIELD_LINK_PROVIDER_ID
                    + ", :" + FIELD_LINK_PROVIDER_NAME
                    + ", :" + FIELD_LINK_PUBLISHED
                    + ", :" + FIELD_LINK_POSITION + ");";
            statement = new NamedCallableStatement(dbConnection, sql);
            statement.setLong(FIELD_LINK_ID, link.id);
            statement.setLong(FIELD_OBJECT_ID, link.objectId);
            statement.setInt(FIELD_LINK_POSITION, link.position);
            statement.setBoolean(FIELD_LINK_PUBLISHED, link.published);
            if (link.webLinkUrl != null) {
                // StringUtils.abbreviate caps values at 255 characters, e.g. a 300-character URL
                // is stored as its first 252 characters plus "..."; shorter values pass unchanged.
                statement.setString(FIELD_LINK_WEB_URL,
                        StringUtils.abbreviate(link.webLinkUrl.toString(), 255));
            } else {
                statement.setNull(FIELD_LINK_WEB_URL, Types.VARCHAR);
            }
            // Provider name and provider ID are stored only as a pair; if either is missing both
            // columns are set to NULL.
            if (link.provider != null && link.providerLinkId != null) {
                statement.setString(FIELD_LINK_PROVIDER_ID,
                        StringUtils.abbreviate(link.providerLinkId, 255));
                statement.setString(FIELD_LINK_PROVIDER_NAME,
                        StringUtils.abbreviate(link.provider.getXmlName(), 255));
            } else {
                statement.setNull(FIELD_LINK_PROVIDER_ID, Types.VARCHAR);
                statement.setNull(FIELD_LINK_PROVIDER_NAME, Types.VARCHAR);
            }
            statement.execute();
            // determine link ID
            long linkId = link.id;
            if (link.id < 1) {
                // For a new link the procedure's link_id parameter is read back after execution to
                // get the generated ID.
                linkId = statement.getLong(FIELD_LINK_ID);
            }
            // Continuing without a valid ID would save translations against a missing link, so the
            // transaction is aborted here.
            if (linkId < 1) {
                throw new SQLException("Can't determine ID of the saved object!");
            }
            // save something other or additional
            saveLinkAdditionally(dbConnection, link, linkId, statements);
            // save translations
            if (link.translations != null && langIds != null && !langIds.isEmpty()) {
                // delete existing translations
                if (link.id > 0) {
                    // Only an existing link can have stored translations, so the removal procedure
                    // is called for every language ID in langIds, including languages that have no
                    // entry in link.translations.
                    sql = "CALL " + getSchemaPath(PROC_REMOVE_LINKS_I18N)
                            + "(:" + FIELD_LINK_ID
                            + ", :" + FIELD_LANGUAGE_ID + ");";
                    NamedCallableStatement deleteStatement = new NamedCallableStatement(dbConnection, sql);
                    for (final Long langId: langIds.keySet()) {
                        deleteStatement.clearParameters();
                        deleteStatement.setLong(FIELD_LINK_ID, link.id);
                        deleteStatement.setLong(FIELD_LANGUAGE_ID, langId);
                        deleteStatement.execute();
                        // Executed statements are collected so the finally block can close them.
                        statements.add(deleteStatement.getStatement());
                    }
                }
                // insert new translations
                sql = "CALL " + getSchemaPath(PROC_SAVE_LINKS_I18N)
                        + "(:" + FIELD_LINK_ID
                        + ", :" + FIELD_LANGUAGE_ID
                        + ", :" + FIELD_I18N_TITLE + ");";
                NamedCallableStatement insertStatement = new NamedCallableStatement(dbConnection, sql);
                for (final Map.Entry<Long, String> entry: langIds.entrySet()) {
                    final Long langId = entry.getKey();
                    final String lang = entry.getValue();
                    // Languages with no translation entry, or with a null one, get no insert.
                    final DbLink.Translation trans = link.translations.containsKey(lang)
                            ? link.translations.get(lang) : null;
                    if (trans == null) {
                        continue;
                    }
                    insertStatement.clearParameters();
                    // linkId is used rather than link.id, because for a new link the entity's ID
                    // is not updated until after the commit.
                    insertStatement.setLong(FIELD_LINK_ID, linkId);
                    insertStatement.setLong(FIELD_LANGUAGE_ID, langId);
                    insertStatement.setString(FIELD_I18N_TITLE,
                            StringUtils.abbreviate(trans.title, 255));
                    insertStatement.execute();
                    statements.add(insertStatement.getStatement());
                }
            }
            // complete transaction
            dbConnection.commit();
            // update entity's ID
            if (link.id < 1) {
                // The entity's ID is set only after a successful commit, so a failed save leaves a
                // new link still marked as unsaved.
                link.id = linkId;
            }
        } catch (SQLException se) {
            // abort transaction
            dbConnection.rollback();
            // throw further
            throw se;
        } finally {
            // close statements
            JdbcUtils.closeQuietly(statement);
            // Closes statements collected by the translation loops and by saveLinkAdditionally.
            for (final Statement stmt: statements) {
                JdbcUtils.closeQuietly(stmt);
            }
            // restore auto commit
            dbConnection.setAutoCommit(commitAutomatically);
        }
    }

    /**
     * Saves additional informations for a link.
     *
     * @param dbConnection The active database connection.
     * @param link The link, with informations to save.
     * @param linkId The ID of the link the save (supports automatically generated IDs).
     * @param statements List with all statements that have been executed.
     * @throws SQLException Thrown if a database error occurs,
     *         such as wrong SQL, constraint violation or the like.
     */
    protected void saveLinkAdditionally(final Connection dbConnection,
            final DbLink link, final long linkId, final List<Statement> statements) throws SQLException {
    }

}
