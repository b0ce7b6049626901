/*
 * Abstract base for language storage. The single-ID and unfiltered methods are final and only wrap
 * their argument into a one-element array or a null filter. They then delegate to the abstract
 * array-based or Boolean-filtered methods that a database-specific subclass must implement. The
 * schema prefix is inherited from DbHandlerImpl.
 */
package com.jallalio.openestate.impl.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler class for languages in the database.
 */
public abstract class DbLanguagesHandlerImpl extends DbHandlerImpl
        implements DbLanguagesHandler {

    /**
     * Logging instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbLanguagesHandlerImpl.class);

    /**
     * Handler constructor method without schema support.
     */
    protected DbLanguagesHandlerImpl() {
        super();
    }

    /**
     * Handler constructor method with schema support.
     *
     * @param schema Name of the database schema to use
     */
    protected DbLanguagesHandlerImpl(String schema) {
        // The parent trims the schema name, and a blank name is stored as null.
        super(schema);
    }

    /**
     * Helper method to instantiate a new {@link DbLanguage} object.
     *
     * @return New {@link DbLanguage} object with default values.
     */
    protected DbLanguage createLanguage() {
        // Returns a language with id 0, enabled true and null locale, so saving it is treated as
        // an insert.
        return new DbLanguage();
    }

    /**
     * Subclasses turn the current ResultSet row into a DbLanguage.
     */
    protected abstract DbLanguage buildLanguage(ResultSet rs) throws SQLException;

    @Override
    public final DbLanguage getLanguage(Connection connection, long languageId)
            throws SQLException {
        // Any ID, including 0 or negative values, is passed to the array query unchanged.
        DbLanguage[] languages = getLanguages(connection, new long[]{languageId});
        // A null or empty result gives null; if several rows come back, only the first is
        // returned.
        return (languages != null && languages.length > 0) ? languages[0] : null;
    }

    @Override
    public final DbLanguage[] getLanguages(Connection connection)
            throws SQLException {
        // The cast is needed because a bare null would match both the Boolean and the long[]
        // overloads, and the call would not compile.
        return getLanguages(connection, (Boolean) null);
    }

    @Override
    public abstract DbLanguage[] getLanguages(Connection connection, Boolean enabled)
            throws SQLException;

    @Override
    public abstract DbLanguage[] getLanguages(Connection connection, long[] languageIds)
            throws SQLException;

    @Override
    public final long[] getLanguageIds(Connection connection)
            throws SQLException {
        // Here only one two-argument overload exists, so a plain null selects the Boolean filter,
        // meaning all languages.
        return getLanguageIds(connection, null);
    }

    @Override
    public abstract long[] getLanguageIds(Connection connection, Boolean enabled)
            throws SQLException;

    @Override
    public final Locale[] getLanguageLocales(Connection connection)
            throws SQLException {
        return getLanguageLocales(connection, null);
    }

    @Override
    public abstract Locale[] getLanguageLocales(Connection connection, Boolean enabled)
            throws SQLException;

    @Override
    public final Map<Long, String> getLanguageMap(Connection connection)
            throws SQLException {
        return getLanguageMap(connection, null);
    }

    @Override
    public abstract Map<Long, String> getLanguageMap(Connection connection, Boolean enabled)
            throws SQLException;

    @Override
    public final void removeLanguage(Connection connection, long languageId)
            throws SQLException {
        // The ID is not checked for being above 0 before it is delegated.
        removeLanguages(connection, new long[]{languageId});
    }

    @Override
    public abstract void removeLanguages(Connection connection, long[] languageIds)
            throws SQLException;

    @Override
    public abstract void saveLanguage(Connection connection, DbLanguage language)
            throws SQLException;

    @Override
    public final void setLanguageEnabled(Connection connection, long languageId, boolean enabled)
            throws SQLException {
        setLanguagesEnabled(connection, new long[]{languageId}, enabled);
    }

    /**
     * The single-language variant above calls this with a one-element array, so implementations
     * must handle arrays of length 1.
     */
    @Override
    public abstract void setLanguagesEnabled(Connection connection, long[] languageIds, boolean enabled)
            throws SQLException;
}
