package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Special data handler for management of data objects.
 *
 * @see DbObject
 * @see DbHandler
 */
public interface DbObjectsHandler extends DbHandler {

    /**
     * Calculates the number of {@link DbFile files} attached to data object.
     *
     * @param connection connection to database
     * @param objectId   identification number of data object
     * @return number of {@link DbFile files} attached to data object
     * @throws SQLException database error occurred
     */
    int getNumberOfFiles(Connection connection, long objectId) throws SQLException;

    /**
     * Calculates the number of {@link DbFile files} attached to data object.
     *
     * @param connection        connection to database
     * @param objectId          identification number of data object
     * @param directoryVisible  Is {@link DbFile#directoryVisible} flag set or not?
     *                          If set to {@code null}, {@link DbFile files} regardless of this flag will be returned.
     * @return number of {@link DbFile files} attached to data object
     * @throws SQLException database error occurred
     */
    int getNumberOfFiles(Connection connection, long objectId, Boolean directoryVisible) throws SQLException;

    /**
     * Calculates the number of {@link DbFile files} attached to data object and matching a category.
     *
     * @param connection        connection to database
     * @param objectId          identification number of data object
     * @param directoryVisible  Is {@link DbFile#directoryVisible} flag set or not?
     *                          If set to {@code null}, {@link DbFile files} regardless of this flag will be returned.
     * @param category          required {@link DbFile#category}
     * @return number of {@link DbFile files} attached to data object
     * @throws SQLException database error occurred
     */
    int getNumberOfFiles(Connection connection, long objectId, Boolean directoryVisible, String category)
            throws SQLException;

    /**
     * Returns a stored data object.
     *
     * @param connection connection to database
     * @param id identification number of data object
     * @return stored data object or {@code null} if not found
     * @throws SQLException database error occurred
     */
    DbObject getObject(Connection connection, long id) throws SQLException;

    /**
     * Returns a stored data object.
     *
     * @param connection connection to database
     * @param key unique key of data object
     * @return stored data object or {@code null} if not found
     * @throws SQLException database error occurred
     */
    DbObject getObject(Connection connection, String key) throws SQLException;

    /**
     * Returns all stored data objects.
     *
     * @param connection connection to database
     * @return all stored data objects
     * @throws SQLException database error occurred
     */
    DbObject[] getObjects(Connection connection) throws SQLException;

    /**
     * Returns stored data objects.
     *
     * @param connection connection to database
     * @param ids identification numbers of data objects
     * @return data objects matching these identifiers
     * @throws SQLException database error occurred
     */
    DbObject[] getObjects(Connection connection, long[] ids) throws SQLException;

    /**
     * Returns stored data objects.
     *
     * @param connection connection to database
     * @param keys unique keys of data objects
     * @return data objects matching these identifiers
     * @throws SQLException database error occurred
     */
    DbObject[] getObjects(Connection connection, String[] keys) throws SQLException;

    /**
     * Returns data objects matching search criteria.
     *
     * @param connection connection to database
     * @param search search criteria
     * @return matching data objects
     * @throws SQLException database error occurred
     */
    DbObject[] getObjects(Connection connection, DbSearch search) throws SQLException;

    /**
     * Returns stored data objects matching keyword.
     *
     * @param connection connection to database
     * @param keyword filtering condition
     * @return data objects matching this keyword
     * @throws SQLException database error occurred
     */
    DbObject[] getObjectsByKeyword(Connection connection, String keyword) throws SQLException;

    /**
     * Returns stored data objects matching keyword.
     *
     * @param connection connection to database
     * @param keyword filtering condition
     * @param maxResults maximum number of results
     * @return data objects matching this keyword
     * @throws SQLException database error occurred
     */
    DbObject[] getObjectsByKeyword(Connection connection, String keyword, int maxResults)
            throws SQLException;

    /**
     * Returns all used type of action values.
     *
     * @param connection connection to database
     * @return used type of action values
     * @throws SQLException database error occurred
     * @see #getObjectTypes(Connection)
     */
    OpenEstateAction[] getObjectActions(Connection connection) throws SQLException;

    /**
     * Returns the identification number of data object.
     *
     * @param connection connection to database
     * @param key unique key of existing data object
     * @return identification number of data object
     * @throws SQLException database error occurred
     */
    long getObjectId(Connection connection, String key) throws SQLException;

    /**
     * Returns identification numbers of all stored data objects.
     *
     * @param connection connection to database
     * @return identification numbers of all stored data objects
     * @throws SQLException database error occurred
     */
    long[] getObjectIds(Connection connection) throws SQLException;

    /**
     * Returns identification numbers of data objects stored by data set.
     *
     * @param connection connection to database
     * @param contactId identification number of data set
     * @return identification numbers of data objects stored by data set
     * @throws SQLException database error occurred
     */
    long[] getObjectIds(Connection connection, long contactId) throws SQLException;

    /**
     * Returns identification numbers of data objects stored by data sets.
     *
     * @param connection connection to database
     * @param contactIds identification numbers of data sets
     * @return identification numbers of data objects stored by these data sets
     * @throws SQLException database error occurred
     */
    long[] getObjectIds(Connection connection, long[] contactIds) throws SQLException;

    /**
     * Returns identification numbers of data objects matching search criteria.
     *
     * @param connection connection to database
     * @param search search criteria
     * @return identification numbers of matching data objects
     * @throws SQLException database error occurred
     */
    long[] getObjectIds(Connection connection, DbSearch search) throws SQLException;

    /**
     * Returns all used type of object values.
     *
     * @param connection connection to database
     * @return used type of object values
     * @throws SQLException database error occurred
     * @see #getObjectActions(Connection)
     */
    OpenEstateType[] getObjectTypes(Connection connection) throws SQLException;

    /**
     * Loads {@link DbObjectsAttribs data-object-attributes} associated to data object.
     *
     * @param connection connection to database
     * @param object data object to be filled with {@link DbObjectsAttribs data-object-attributes}
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectAttribs(Connection connection,
                           DbObject object, DbLanguagesHandler languages) throws SQLException;

    /**
     * Loads {@link DbObjectsAttribs data-object-attributes} associated to data object.
     *
     * @param connection connection to database
     * @param object data object to be filled with {@link DbObjectsAttribs data-object-attributes}
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectAttribs(Connection connection,
                           DbObject object, Map<Long, String> languages) throws SQLException;

    /**
     * Loads {@link DbObjectsAttribs data-object-attributes} associated to list of data objects.
     *
     * @param connection connection to database
     * @param objects data objects to be filled with {@link DbObjectsAttribs data-object-attributes}
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectAttribs(Connection connection,
                           DbObject[] objects, DbLanguagesHandler languages) throws SQLException;

    /**
     * Loads {@link DbObjectsAttribs data-object-attributes} associated to list of data objects.
     *
     * @param connection connection to database
     * @param objects data objects to be filled with {@link DbObjectsAttribs data-object-attributes}
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectAttribs(Connection connection,
                           DbObject[] objects, Map<Long, String> languages) throws SQLException;

    /**
     * Loads data-object-GEO-areas references associated to data object.
     *
     * @param connection connection to database
     * @param dbObject data object
     * @param geoHandler GeoHandler for loading proper data-object-GEO-areas
     * @throws SQLException database error occurred
     */
    void loadObjectGeoDbAreas(Connection connection,
                              DbObject dbObject, DbGeoHandler geoHandler)
            throws SQLException;

    /**
     * Loads data-object-GEO-areas references associated to data objects.
     *
     * @param connection connection to database
     * @param dbObjects data objects
     * @param geoHandler GeoHandler for loading proper data-object-GEO-areas
     * @throws SQLException database error occurred
     */
    void loadObjectGeoDbAreas(Connection connection,
                              DbObject[] dbObjects, DbGeoHandler geoHandler)
            throws SQLException;

    /**
     * Loads {@link DbObjectsLang data-object-translations} associated to data object.
     *
     * @param connection connection to database
     * @param object data object
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectTranslations(Connection connection,
                                DbObject object, DbLanguagesHandler languages) throws SQLException;

    /**
     * Loads {@link DbObjectsLang data-object-translations} associated to data object.
     *
     * @param connection connection to database
     * @param object data object
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectTranslations(Connection connection,
                                DbObject object, Map<Long, String> languages) throws SQLException;

    /**
     * Loads {@link DbObjectsLang data-object-translations} associated to data objects.
     *
     * @param connection connection to database
     * @param objects data objects
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectTranslations(Connection connection,
                                DbObject[] objects, DbLanguagesHandler languages) throws SQLException;

    /**
     * Loads {@link DbObjectsLang data-object-translations} associated to data objects.
     *
     * @param connection connection to database
     * @param objects data objects
     * @param languages list of all languages in database
     * @throws SQLException database error occurred
     */
    void loadObjectTranslations(Connection connection,
                                DbObject[] objects, Map<Long, String> languages) throws SQLException;

    /**
     * Removes data object and all related data from database.
     *
     * @param connection connection to database
     * @param objectId identification number of data object
     * @throws SQLException database error occurred
     */
    void removeObject(Connection connection, long objectId) throws SQLException;

    /**
     * Removes data objects and all related data from database.
     *
     * @param connection connection to database
     * @param objectIds identification numbers of data objects
     * @throws SQLException database error occurred
     */
    void removeObjects(Connection connection, long[] objectIds) throws SQLException;

    /**
     * Stores data object in database without updating its
     * {@link DbObjectsAttribs object-attributes} and
     * {@link DbObjectsLang object-translations}.
     *
     * @param connection connection to database
     * @param dbObject data object to be stored
     * @throws SQLException database error occurred
     */
    void saveObject(Connection connection, DbObject dbObject) throws SQLException;

    /**
     * Stores data object in database, including
     * {@link DbObject#geoDbAreas geo-areas},
     * {@link DbObject#item object-attribs} and
     * {@link DbObject#item translations}.
     *
     * @param connection connection to database
     * @param dbObject data object to be stored
     * @param languages list of all languages in database
     * @param saveObjectAttribs Should {@link DbObjectsAttribs object-attributes} stored in database
     *                          be updated by the ones attached in {@link DbObject#item}?
     * @param saveObjectTranslations Should {@link DbObjectsLang object-translations} stored in database
     *                               be updated by the ones attached in {@link DbObject#item}?
     * @throws SQLException database error occurred
     */
    void saveObject(Connection connection, DbObject dbObject,
                    DbLanguagesHandler languages, boolean saveObjectAttribs,
                    boolean saveObjectTranslations) throws SQLException;

    /**
     * Stores data object in database, including
     * {@link DbObject#geoDbAreas geo-areas},
     * {@link DbObject#item object-attribs} and
     * {@link DbObject#item translations}.
     *
     * @param connection connection to database
     * @param dbObject data object to be stored
     * @param languages list of all languages in database
     * @param updateObjectProperties Should {@link DbObjectsAttribs object-attributes} stored in database
     *                               be updated by the ones attached in {@link DbObject#item}?
     * @param updateObjectTranslations Should {@link DbObjectsLang object-translations} stored in database
     *                                 be updated by the ones attached in {@link DbObject#item}?
     * @throws SQLException database error occurred
     */
    void saveObject(Connection connection, DbObject dbObject,
                    Map<Long, String> languages, boolean updateObjectProperties, boolean updateObjectTranslations)
            throws SQLException;

    /**
     * Assigns a data set to data object.
     *
     * @param connection connection to database
     * @param objectId identification number of data object
     * @param contactId identification number of data set assigned to data object
     * @throws SQLException database error occurred
     */
    void setObjectContactId(Connection connection, long objectId, long contactId)
            throws SQLException;

    /**
     * Assigns a data set to data objects.
     *
     * @param connection connection to database
     * @param objectIds identification numbers of data objects
     * @param contactId identification number of data set assigned to data objects
     * @throws SQLException database error occurred
     */
    void setObjectContactId(Connection connection, long[] objectIds, long contactId)
            throws SQLException;

}
