package com.jallalio.openestate.impl.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Special data handler for management of search criterias.
 *
 * @see DbSearch
 * @see DbHandler
 */
public interface DbSearchesHandler extends DbHandler {

    /**
     * Returns a stored search.
     *
     * @param connection connection to database
     * @param id identification number of search
     * @return stored search or {@code null} if not found
     * @throws SQLException database error occurred
     */
    DbSearch getSearch(Connection connection, long id) throws SQLException;

    /**
     * Returns all stored search criterias.
     *
     * @param connection connection to database
     * @return all stored search criterias
     * @throws SQLException database error occurred
     */
    DbSearch[] getSearches(Connection connection) throws SQLException;

    /**
     * Returns stored search criterias matching their activation status.
     *
     * @param connection connection to database
     * @param enabled Returns only search criterias matching this activation status.
     *            If this parameter is set to {@code null},
     *            no filter is applied and all search criterias will be returned,
     *            independent of their activation status.
     * @return matching search criterias
     * @throws SQLException database error occurred
     */
    DbSearch[] getSearches(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Returns stored search criterias.
     *
     * @param connection connection to database
     * @param searchIds identification numbers of stored search criterias
     * @return search criterias matching these identifiers
     * @throws SQLException database error occurred
     */
    DbSearch[] getSearches(Connection connection, long[] searchIds) throws SQLException;

    /**
     * Returns the identification numbers of all stored search criterias.
     *
     * @param connection connection to database
     * @return identification numbers of all stored search criterias
     * @throws SQLException database error occurred
     */
    long[] getSearchIds(Connection connection) throws SQLException;

    /**
     * Returns identification numbers of stored search criterias matching their activation status.
     *
     * @param connection connection to database
     * @param enabled Returns only search criterias matching this activation status.
     *            If this parameter is set to {@code null},
     *            no filter is applied and all search criterias will be returned,
     *            independent of their activation status.
     * @return identification numbers of matching search criterias
     * @throws SQLException database error occurred
     */
    long[] getSearchIds(Connection connection, Boolean enabled) throws SQLException;

    /**
     * Loads {@link DbSearchesConditionsAttribs attribute-conditions} associated to search criteria.
     *
     * @param connection connection to database
     * @param search search criteria to be filled with {@link DbSearchesConditionsAttribs attribute-conditions}
     * @throws SQLException database error occurred
     */
    void loadAttribConditions(Connection connection, DbSearch search)
            throws SQLException;

    /**
     * Loads {@link DbSearchesConditionsAttribs attribute-conditions} associated to search criterias.
     *
     * @param connection connection to database
     * @param searches search criterias to be filled with {@link DbSearchesConditionsAttribs attribute-conditions}
     * @throws SQLException database error occurred
     */
    void loadAttribConditions(Connection connection, DbSearch[] searches)
            throws SQLException;

    /**
     * Loads {@link DbSearchesParameters search-parameters} associated to search criteria.
     *
     * @param connection connection to database
     * @param search search criteria to be filled with {@link DbSearchesParameters search-parameters}
     * @throws SQLException database error occurred
     */
    void loadParameters(Connection connection, DbSearch search) throws SQLException;

    /**
     * Loads {@link DbSearchesParameters search-parameters} associated to search criterias.
     *
     * @param connection connection to database
     * @param searches search criterias to be filled with {@link DbSearchesParameters search-parameters}
     * @throws SQLException database error occurred
     */
    void loadParameters(Connection connection, DbSearch[] searches) throws SQLException;

    /**
     * Loads {@link DbSearchesConditionsEquals value-conditions} associated to search criteria.
     *
     * @param connection connection to database
     * @param search search criteria to be filled with {@link DbSearchesConditionsEquals value-conditions}
     * @throws SQLException database error occurred
     */
    void loadValueConditions(Connection connection, DbSearch search) throws SQLException;

    /**
     * Loads {@link DbSearchesConditionsEquals value-conditions} associated to search criterias.
     *
     * @param connection connection to database
     * @param searches search criterias to be filled with {@link DbSearchesConditionsEquals value-conditions}
     * @throws SQLException database error occurred
     */
    void loadValueConditions(Connection connection, DbSearch[] searches) throws SQLException;

    /**
     * Removes search criteria and all related data from database.
     *
     * @param connection connection to database
     * @param searchId identification number of search criteria
     * @throws SQLException database error occurred
     */
    void removeSearch(Connection connection, long searchId) throws SQLException;

    /**
     * Removes search criterias and all related data from database.
     *
     * @param connection connection to database
     * @param searchIds identification numbers of search criteria
     * @throws SQLException database error occurred
     */
    void removeSearches(Connection connection, long[] searchIds) throws SQLException;

    /**
     * Stores search criteria in database, including
     * {@link DbSearch#item attribute-conditions} and
     * {@link DbSearch#item value-conditions}.
     *
     * @param connection connection to database
     * @param search search criteria to be stored
     * @throws SQLException database error occurred
     */
    void saveSearch(Connection connection, DbSearch search) throws SQLException;

    /**
     * Stores search criteria in database, including
     * {@link DbSearch#item attribute-conditions} and
     * {@link DbSearch#item value-conditions}.
     *
     * @param connection connection to database
     * @param search search criteria to be saved
     * @param saveAttribConditions Should {@link DbSearchesConditionsAttribs attribute-conditions} stored in database
     *          be updated by the ones attached in {@link DbSearch#item}?
     * @param saveValueConditions Should {@link DbSearchesConditionsEquals value-conditions} stored in database
     *          be updated by the ones attached in {@link DbSearch#item}?
     * @throws SQLException database error occurred
     */
    void saveSearch(Connection connection, DbSearch search, boolean saveAttribConditions, boolean saveValueConditions)
            throws SQLException;

    /**
     * Activates or deactivates search criteria.
     *
     * @param connection connection to database
     * @param searchId identification number of search criteria
     * @param enable {@code true} to activate search criteria, {@code false} to deactivate it
     * @throws SQLException database error occurred
     */
    void setSearchEnabled(Connection connection, long searchId, boolean enable) throws SQLException;

    /**
     * Activates or deactivates search criterias.
     *
     * @param connection connection to database
     * @param searchIds identification numbers of search criterias
     * @param enable {@code true} to activate search criterias, {@code false} to deactivate them
     * @throws SQLException database error occurred
     */
    void setSearchesEnabled(Connection connection, long[] searchIds, boolean enable) throws SQLException;

}
