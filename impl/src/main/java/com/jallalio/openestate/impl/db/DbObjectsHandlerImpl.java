/*
 * Supplies the object handler's final convenience methods and one overridable search method, all
 * built on abstract bulk queries that a subclass implements. Single ids, keys and objects are
 * wrapped into one-element arrays, and omitted filters become null or zero. Language handlers are
 * turned into a language map before the abstract Map-based methods run. getObjects for a DbSearch
 * chains two abstract calls: it first resolves matching ids, then loads those ids in bulk.
 * saveObject skips the language handler entirely when both of its save flags are false.
 */
package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default data handler implementation for managing data objects.
 */
public abstract class DbObjectsHandlerImpl extends DbHandlerImpl implements DbObjectsHandler {

    /**
     * Class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbObjectsHandlerImpl.class);

    /**
     * A null table prefix is handed to DbHandlerImpl, and that class decides how it is applied.
     */
    protected DbObjectsHandlerImpl() {
        super(null);
    }

    protected DbObjectsHandlerImpl(String tablePrefix) {
        super(tablePrefix);
    }

    /**
     * Factory hook for new data objects; a subclass can override it to return a DbObject subtype.
     */
    protected DbObject createObject() {
        return new DbObject();
    }

    /**
     * Subclass hook that turns the given ResultSet into a DbObject; which columns it reads is
     * defined by the subclass.
     */
    protected abstract DbObject buildObject(ResultSet rs) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getNumberOfFiles(Connection connection, final long objectId) throws SQLException {
        // Counts files with no visibility or category filter by passing null for both to the
        // four-argument overload.
        return getNumberOfFiles(connection, objectId, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getNumberOfFiles(Connection connection, final long objectId,
            final Boolean directoryVisible)
            throws SQLException {
        // Keeps the caller's visibility filter and passes a null category to the four-argument
        // overload.
        return getNumberOfFiles(connection, objectId, directoryVisible, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract int getNumberOfFiles(Connection connection,
            final long objectId, final Boolean directoryVisible, final String category)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbObject getObject(Connection connection, long objectId) throws SQLException {
        // Looks up one object through the bulk id overload. A null or empty result yields null;
        // otherwise the first element is returned.
        DbObject ret = null;
        DbObject[] objects = getObjects(connection, new long[]{objectId});
        if ((objects != null) && (objects.length > 0)) {
            ret = objects[0];
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbObject getObject(Connection connection, String objectKey) throws SQLException {
        // Same pattern for a unique key: it builds a one-element key array, then returns the first
        // result, or null when nothing matched.
        DbObject ret = null;
        DbObject[] objects = getObjects(connection, new String[]{objectKey});
        if ((objects != null) && (objects.length > 0)) {
            ret = objects[0];
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbObject[] getObjects(Connection connection) throws SQLException {
        // The cast picks the long[] overload over the String[] one. Passing a null id array is how
        // this method asks the bulk loader for every stored object.
        return getObjects(connection, (long[]) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbObject[] getObjects(Connection connection, long[] objectIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbObject[] getObjects(Connection connection, String[] objectKeys) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public DbObject[] getObjects(Connection connection, DbSearch dbSearch)
            throws SQLException {
        // Resolves matching ids first, then loads them in bulk. Without the emptiness check, a
        // null id list from the search would reach getObjects(Connection, long[]) exactly as
        // getObjects(Connection) does when it asks for every stored object. A search with no hits
        // therefore returns a zero-length array instead.
        long[] objectIds = getObjectIds(connection, dbSearch);
        DbObject[] ret;
        if ((objectIds == null) || (objectIds.length < 1)) {
            ret = new DbObject[0];
        } else {
            ret = getObjects(connection, objectIds);
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbObject[] getObjectsByKeyword(Connection connection, String keyword) throws SQLException {
        // A maxResults of 0 is passed as the default, and the subclass's handling of 0 decides
        // whether results are capped.
        return getObjectsByKeyword(connection, keyword, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbObject[] getObjectsByKeyword(Connection connection, String keyword,
            int maxResults) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract OpenEstateAction[] getObjectActions(Connection connection) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long getObjectId(Connection connection, String objectKey) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final long[] getObjectIds(Connection connection) throws SQLException {
        // A null contact array is passed, and the cast picks the long[] overload over the DbSearch
        // one.
        return getObjectIds(connection, (long[]) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long[] getObjectIds(Connection connection, long contactId) throws SQLException {
        // Contact ids below 1 are treated as no filter. For contactId 0 or -3, a null array goes
        // to the bulk overload. For contactId 42, the filter array {42} is sent instead.
        if (contactId < 1) {
            return getObjectIds(connection, (long[]) null);
        } else {
            return getObjectIds(connection, new long[]{contactId});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long[] getObjectIds(Connection connection, long[] contactIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long[] getObjectIds(Connection connection, DbSearch dbSearch) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract OpenEstateType[] getObjectTypes(Connection connection) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectAttribs(Connection connection, DbObject dbObject, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // A null object is skipped before the handler is used, so nothing is queried.
        if (dbObject != null) {
            loadObjectAttribs(connection,
                    new DbObject[]{dbObject}, languagesHandler);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectAttribs(Connection connection, DbObject dbObject, Map<Long, String> languageIds)
            throws SQLException {
        if (dbObject != null) {
            loadObjectAttribs(connection,
                    new DbObject[]{dbObject}, languageIds);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectAttribs(Connection connection,
            DbObject[] dbObjects, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // Resolves the language map from the handler on each call, then hands it to the abstract
        // Map-based loader. languagesHandler must be non-null, as it is dereferenced without a
        // check.
        Map<Long, String> languageIds = languagesHandler.getLanguageMap(connection, true);
        loadObjectAttribs(connection,
                dbObjects, languageIds);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadObjectAttribs(Connection connection,
            DbObject[] dbObjects, Map<Long, String> languageIds)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectGeoDbAreas(Connection connection,
            DbObject dbObject, DbGeoHandler geoHandler)
            throws SQLException {
        // A null object is skipped, so the geo handler is never consulted.
        if (dbObject != null) {
            loadObjectGeoDbAreas(connection, new DbObject[]{dbObject}, geoHandler);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadObjectGeoDbAreas(Connection connection,
            DbObject[] dbObjects, DbGeoHandler geoHandler)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectTranslations(Connection connection, DbObject dbObject, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // The language map is fetched only for a non-null object; for a null object nothing
        // touches the database.
        if (dbObject != null) {
            Map<Long, String> languageIds = languagesHandler.getLanguageMap(connection, true);
            loadObjectTranslations(connection,
                    new DbObject[]{dbObject}, languageIds);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectTranslations(Connection connection, DbObject dbObject, Map<Long, String> languageIds)
            throws SQLException {
        if (dbObject != null) {
            loadObjectTranslations(connection,
                    new DbObject[]{dbObject}, languageIds);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadObjectTranslations(Connection connection,
            DbObject[] dbObjects, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // Resolves the language map once for the whole array before delegating. languagesHandler
        // must be non-null.
        Map<Long, String> languageIds = languagesHandler.getLanguageMap(connection, true);
        loadObjectTranslations(connection,
                dbObjects, languageIds);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadObjectTranslations(Connection connection,
            DbObject[] dbObjects, Map<Long, String> languageIds)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeObject(Connection connection, long objectId) throws SQLException {
        // Removing one id is routed through the bulk removeObjects with a one-element array.
        removeObjects(connection, new long[]{objectId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeObjects(Connection connection, long[] objectIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveObject(Connection connection, DbObject dbObject) throws SQLException {
        // Stores the object alone, with both save flags false and a null handler. The next
        // overload accepts the null handler because it never reads the handler in that case.
        saveObject(connection, dbObject,
                (DbLanguagesHandler) null, false, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveObject(Connection connection, DbObject dbObject,
            DbLanguagesHandler languagesHandler, boolean saveObjectAttribs, boolean saveObjectTranslations)
            throws SQLException {
        // When neither attributes nor translations are saved, no language map is needed, so null
        // is forwarded and languagesHandler may be null. If either flag is true, languagesHandler
        // must be non-null. For example, saveObject(c, o, null, true, false) throws on the
        // getLanguageMap call before anything is stored.
        if ((!saveObjectAttribs) && (!saveObjectTranslations)) {
            saveObject(connection, dbObject,
                    (Map<Long, String>) null, false, false);
        } else {
            Map<Long, String> languageIds = languagesHandler.getLanguageMap(connection, true);
            saveObject(connection, dbObject,
                    languageIds, saveObjectAttribs, saveObjectTranslations);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void saveObject(Connection connection, DbObject dbObject,
            Map<Long, String> languageIds, boolean saveObjectAttribs, boolean saveObjectTranslations)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setObjectContactId(Connection connection, long objectId, long contactId)
            throws SQLException {
        // Assigning a contact to one object goes through the bulk overload with a one-element id
        // array.
        setObjectContactId(connection, new long[]{objectId}, contactId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setObjectContactId(Connection connection, long[] objectIds, long contactId)
            throws SQLException;

}
