/*
 * Provides the search-criteria handler's final convenience methods and factory hooks on top of
 * abstract bulk operations and ResultSet builders that a subclass implements. Single ids and
 * searches are wrapped into one-element arrays, and omitted filters become null, before the
 * abstract method runs. The create methods return new model instances that subclasses may
 * override. The abstract build methods turn a ResultSet into the same model types.
 */
package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.SearchAttribImpl;
import com.jallalio.openestate.impl.SearchEqualsImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default data handler implementation for storing search criterias.
 */
public abstract class DbSearchesHandlerImpl extends DbHandlerImpl implements DbSearchesHandler {

    /**
     * Class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbSearchesHandlerImpl.class);

    /**
     * A null table prefix is handed to DbHandlerImpl, and that class decides how it is applied.
     */
    protected DbSearchesHandlerImpl() {
        super(null);
    }

    protected DbSearchesHandlerImpl(String tablePrefix) {
        super(tablePrefix);
    }

    /**
     * Factory hook for attribute conditions; a subclass can override it to supply a
     * SearchAttribImpl subtype.
     */
    protected SearchAttribImpl createAttribCondition() {
        return new SearchAttribImpl();
    }

    /**
     * Each new DbSearch already carries its own SearchImpl item from its field initializer.
     */
    protected DbSearch createSearch() {
        return new DbSearch();
    }

    /**
     * Subclass hooks that build condition and search models from a ResultSet; which columns are
     * read is defined by the subclass.
     */
    protected abstract SearchAttribImpl buildAttribCondition(ResultSet rs) throws SQLException;

    protected abstract DbSearch buildSearch(ResultSet rs) throws SQLException;

    protected abstract SearchEqualsImpl buildValueCondition(ResultSet rs) throws SQLException;

    /**
     * Factory hook for value conditions, overridable like the other create methods.
     */
    protected SearchEqualsImpl createValueCondition() {
        return new SearchEqualsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbSearch getSearch(Connection connection, long searchId) throws SQLException {
        // Looks up one search through the bulk id overload. A null or empty result yields null;
        // otherwise the first element is returned.
        DbSearch ret = null;
        DbSearch[] searches = getSearches(connection, new long[]{searchId});
        if ((searches != null) && (searches.length > 0)) {
            ret = searches[0];
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbSearch[] getSearches(Connection connection) throws SQLException {
        // A null enabled flag means no filter on activation status, so by the Boolean overload's
        // contract every stored search is returned.
        return getSearches(connection, (Boolean) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbSearch[] getSearches(Connection connection, Boolean enabled) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbSearch[] getSearches(Connection connection, long[] searchIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final long[] getSearchIds(Connection connection) throws SQLException {
        // Same null convention as getSearches: ids of all searches come back, whatever their
        // activation status.
        return getSearchIds(connection, (Boolean) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long[] getSearchIds(Connection connection, Boolean enabled) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadAttribConditions(Connection connection, DbSearch dbSearch)
            throws SQLException {
        // A null search is skipped, so no conditions are queried.
        if (dbSearch != null) {
            loadAttribConditions(connection, new DbSearch[]{dbSearch});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadAttribConditions(Connection connection, DbSearch[] dbSearches)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadParameters(Connection connection, DbSearch dbSearch) throws SQLException {
        // A null search is skipped before any parameter query.
        if (dbSearch != null) {
            loadParameters(connection, new DbSearch[]{dbSearch});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadParameters(Connection connection, DbSearch[] dbSearches) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadValueConditions(Connection connection, DbSearch dbSearch) throws SQLException {
        // A null search is skipped before any value-condition query.
        if (dbSearch != null) {
            loadValueConditions(connection, new DbSearch[]{dbSearch});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadValueConditions(Connection connection, DbSearch[] dbSearches)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeSearch(Connection connection, long searchId) throws SQLException {
        // Removing one id is routed through the bulk removeSearches with a one-element array.
        removeSearches(connection, new long[]{searchId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeSearches(Connection connection, long[] searchIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveSearch(Connection connection, DbSearch dbSearch) throws SQLException {
        // This short form updates both attribute and value conditions along with the search
        // itself. saveObject's short form, by contrast, passes false for both of its flags.
        saveSearch(connection, dbSearch, true, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void saveSearch(Connection connection, DbSearch dbSearch,
            boolean saveAttribConditions, boolean saveValueConditions)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setSearchEnabled(Connection connection, long searchId, boolean enable) throws SQLException {
        // Toggling one search goes through setSearchesEnabled with a one-element id array.
        setSearchesEnabled(connection, new long[]{searchId}, enable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setSearchesEnabled(Connection connection, long[] searchIds, boolean enable)
            throws SQLException;

}
