package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateLinkProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Interface methods to handle internet links in the database.
 */
public interface DbLinksHandler extends DbHandler {

    /**
     * Interface method to get the internet hyperlink with the given database
     * ID.
     *
     * @param connection Active database connection
     * @param id         Database ID of the wanted internet link
     * @return Wanted internet link on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLink getLink(Connection connection, long id) throws SQLException;

    /**
     * Interface method to get all internet links stored in the database.
     *
     * @param connection Active database connection
     * @return Wanted internet links on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLink[] getLinks(Connection connection) throws SQLException;

    /**
     * Interface method to get the internet links belonging to the estate,
     * project or user with the given parent database ID.
     *
     * @param connection   Active database connection
     * @param objectId     Database ID of the estate, project or user whose links
     *                     should be fetched
     * @param onlyPublished <code>true</code> to fetch only published links,
     *                      <code>false</code> to fetch only hidden links, or
     *                      <code>null</code> to fetch all links
     * @param linkProvider Specific link provider (e.g. virtual tour provider) to filter
     *                     by this provider, or <code>null</code> for all providers
     * @return Internet links belonging to the estate on success, or
     * <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLink[] getLinks(Connection connection, long objectId, Boolean onlyPublished, EstateLinkProvider linkProvider) throws SQLException;

    /**
     * Interface method to get the internet links with the given database IDs.
     *
     * @param connection Active database connection
     * @param ids        Database IDs of the wanted internet links
     * @return Wanted internet links on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    DbLink[] getLinks(Connection connection, long[] ids) throws SQLException;

    /**
     * Interface method to get the IDs of all internet links stored in the database.
     *
     * @param connection Active database connection
     * @return Wanted internet link IDs on success, or <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    long[] getLinkIds(Connection connection) throws SQLException;

    /**
     * Interface method to get the IDs of internet links belonging to the estate,
     * project or user with the given parent database ID.
     *
     * @param connection   Active database connection
     * @param objectId     Database ID of the estate, project or user whose links
     *                     should be fetched
     * @param onlyPublished <code>true</code> to fetch only published links,
     *                      <code>false</code> to fetch only hidden links, or
     *                      <code>null</code> to fetch all links
     * @param linkProvider Specific link provider (e.g. virtual tour provider) to filter
     *                     by this provider, or <code>null</code> for all providers
     * @return IDs of internet links belonging to the estate on success, or
     * <code>null</code> on errors.
     * @throws SQLException Errors while querying the database
     */
    long[] getLinkIds(Connection connection, long objectId, Boolean onlyPublished, EstateLinkProvider linkProvider) throws SQLException;

    /**
     * Interface method to load the translation titles of the given internet
     * link from the database.
     *
     * @param connection Active database connection
     * @param link       Internet link whose translation titles should be fetched from
     *                   database
     * @param languages  Database languages handler to load the fields
     * @throws SQLException Errors while querying the database
     */
    void loadLinkTranslations(Connection connection, DbLink link, DbLanguagesHandler languages) throws SQLException;

    /**
     * Interface method to load the translation titles of the given internet
     * link from the database.
     *
     * @param connection   Active database connection
     * @param link         Internet link whose translation titles should be fetched from
     *                     database
     * @param languageMap Map of language IDs as keys and their ISO codes as values
     *                     to load the fields
     * @throws SQLException Errors while querying the database
     */
    void loadLinkTranslations(Connection connection, DbLink link, Map<Long, String> languageMap) throws SQLException;

    /**
     * Interface method to load the translation titles of the given internet
     * links from the database.
     *
     * @param connection Active database connection
     * @param links      Internet links whose translation titles should be fetched from
     *                   database
     * @param languages  Database languages handler to load the fields
     * @throws SQLException Errors while querying the database
     */
    void loadLinkTranslations(Connection connection, DbLink[] links, DbLanguagesHandler languages) throws SQLException;

    /**
     * Interface method to load the translation titles of the given internet
     * links from the database.
     *
     * @param connection   Active database connection
     * @param links        Internet links whose translation titles should be fetched from
     *                     database
     * @param languageMap Map of language IDs as keys and their ISO codes as values
     *                     to load the fields
     * @throws SQLException Errors while querying the database
     */
    void loadLinkTranslations(Connection connection, DbLink[] links, Map<Long, String> languageMap) throws SQLException;

    /**
     * Interface method to remove the internet link with the given database ID
     * from the database.
     *
     * @param connection Active database connection
     * @param id         Database ID of the wanted internet link
     * @throws SQLException Errors while querying the database
     */
    void removeLink(Connection connection, long id) throws SQLException;

    /**
     * Interface method to remove the internet links with the given database IDs
     * from the database.
     *
     * @param connection Active database connection
     * @param ids        Database IDs of the wanted internet links
     * @throws SQLException Errors while querying the database
     */
    void removeLinks(Connection connection, long[] ids) throws SQLException;

    /**
     * Interface method to save the given internet link to the database. If the
     * database ID of the provided object is greater then <code>0</code>, then
     * an UPDATE will be performed on that database object. If the database ID
     * of the provided object is lower then <code>1</code>, then the provided
     * object will be inserted into the database, and the database ID will be
     * updated in the provided object.
     *
     * @param connection Active database connection
     * @param link       Internet link to save
     * @throws SQLException Errors while querying the database
     */
    void saveLink(Connection connection, DbLink link) throws SQLException;

    /**
     * Interface method to save the given internet link to the database. This
     * method will also update all translation fields.
     *
     * @param connection Active database connection
     * @param link       Internet link to save
     * @param languages  Database languages handler required to detect translations
     * @throws SQLException Errors while querying the database
     */
    void saveLink(Connection connection, DbLink link, DbLanguagesHandler languages) throws SQLException;

    /**
     * Interface method to save the given internet link to the database. This
     * method will also update all translation fields.
     *
     * @param connection   Active database connection
     * @param link         Internet link to save
     * @param languageMap Map of language ISO codes which should be accepted,
     *                     with language IDs as keys and their ISO codes as values
     * @throws SQLException Errors while querying the database
     */
    void saveLink(Connection connection, DbLink link, Map<Long, String> languageMap) throws SQLException;

}
