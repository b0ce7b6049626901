package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoAreaLevel;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler class for geographic databases.
 */
public abstract class DbGeoHandlerImpl extends DbHandlerImpl
        implements DbGeoHandler {

    /**
     * Logging instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbGeoHandlerImpl.class);

    /**
     * Handler constructor method without schema support.
     */
    protected DbGeoHandlerImpl() {
        super();
    }

    /**
     * Handler constructor method with schema support.
     *
     * @param schema Name of the database schema to use
     */
    protected DbGeoHandlerImpl(String schema) {
        super(schema);
    }

    @Override
    public final DbGeoArea getGeoArea(Connection connection, long id)
            throws SQLException {
        // The single-ID lookup reuses the batch query. A null or empty result becomes null, and if
        // more rows come back only the first is returned.
        DbGeoArea[] areas = getGeoAreas(connection, new long[]{id});
        return (areas != null && areas.length > 0) ? areas[0] : null;
    }

    @Override
    public abstract DbGeoArea[] getGeoAreas(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public abstract DbGeoArea[] getGeoAreas(Connection connection, long countryId)
            throws SQLException;

    @Override
    public abstract DbGeoArea[] getGeoAreas(Connection connection, long countryId, GeoAreaLevel level)
            throws SQLException;

    @Override
    public abstract DbGeoArea[] getGeoAreas(Connection connection, long countryId, boolean includeSubs)
            throws SQLException;

    @Override
    public final DbGeoCountry getGeoCountry(Connection connection, long id)
            throws SQLException {
        DbGeoCountry[] countries = getGeoCountries(connection, new long[]{id});
        return (countries != null && countries.length > 0) ? countries[0] : null;
    }

    @Override
    public abstract DbGeoCountry getGeoCountry(Connection connection, long geoId, String countryCode)
            throws SQLException;

    @Override
    public abstract DbGeoCountry[] getGeoCountries(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public abstract DbGeoCountry[] getGeoCountries(Connection connection, long geoId)
            throws SQLException;

    @Override
    public final DbGeo getGeoDb(Connection connection, long id)
            throws SQLException {
        // IDs of 0 or below never reach the query and yield null. 0 is the "not stored" value.
        DbGeo[] geoDbs = (id > 0) ? getGeoDbs(connection, new long[]{id}) : null;
        return (geoDbs != null && geoDbs.length > 0) ? geoDbs[0] : null;
    }

    @Override
    public final DbGeo getGeoDb(Connection connection, String name)
            throws SQLException {
        // A null name skips the query and yields null.
        DbGeo[] geoDbs = (name != null) ? getGeoDbs(connection, new String[]{name}) : null;
        return (geoDbs != null && geoDbs.length > 0) ? geoDbs[0] : null;
    }

    @Override
    public final DbGeo[] getGeoDbs(Connection connection)
            throws SQLException {
        // The cast picks the long[] overload over the String[] one. A null ID array requests all
        // geographic databases.
        return getGeoDbs(connection, (long[]) null);
    }

    @Override
    public abstract DbGeo[] getGeoDbs(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public abstract DbGeo[] getGeoDbs(Connection connection, String[] names)
            throws SQLException;

    /**
     * Helper method to lookup a geographic area from a given list. First the
     * provider ID and then the name of the area will be checked inside that list.
     *
     * @param area  Geographic area which to lookup
     * @param areas List of geographic areas in which to lookup
     * @return Found {@link DbGeoArea} on success, or <code>null</code> if
     * nothing matches.
     */
    private static DbGeoArea lookupArea(GeoAreaImpl area, List<DbGeoArea> areas) {
        // Lookup region by provider ID
        String providerId = StringUtils.trimToNull(area.getProviderId());
        // A provider ID match takes precedence over a name match. Both comparisons are trimmed and
        // case-insensitive. Stored areas without a provider ID compare as empty, so they can never
        // match a non-blank provider ID. The first hit in list order wins, and duplicates are not
        // detected.
        if (providerId != null) {
            for (DbGeoArea subarea : areas) {
                if (StringUtils.trimToEmpty(subarea.providerId).equalsIgnoreCase(providerId)) {
                    return subarea;
                }
            }
        }

        // Lookup region by name
        String name = StringUtils.trimToNull(area.getName());
        // The name fallback runs only when the provider ID is blank or matched nothing. For
        // example, an XML area "Bayern" with no provider ID matches a stored " bayern ".
        if (name != null) {
            for (DbGeoArea subarea : areas) {
                if (StringUtils.trimToEmpty(subarea.name).equalsIgnoreCase(name)) {
                    return subarea;
                }
            }
        }

        return null;
    }

    /**
     * Interface method to restore the data from an XML geographic database to
     * this database. All <code>geoArea</code> and <code>geoCountry</code>
     * records will be merged and updated.
     *
     * @param connection Active database connection
     * @param geo        XML geographic database which should be restored
     * @throws SQLException Errors while querying the database
     */
    @Override
    public final void mergeFromXml(Connection connection, GeoImpl geo)
            throws SQLException {
        // Try to lookup geographic database
        DbGeo dbGeo = getGeoDb(connection, geo.getName());
        // An unknown database name creates a new entry with forceNew and returns. Nothing else is
        // merged or removed in this call.
        if (dbGeo == null) {
            // Create new geographic database
            DbGeo dbGeoNew = DbGeo.createFromXml(geo);
            saveGeoDb(connection, dbGeoNew, true);
            return;
        }

        // Map existing database countries by country ISO codes
        Map<String, Long> dbGeoCountryIds = new HashMap<>();
        // Keys are lower-cased ISO codes. If two stored countries share a code, the later one
        // overwrites the earlier, and only its ID is considered for removal below.
        for (DbGeoCountry dbGeoCountry : getGeoCountries(connection, dbGeo.id)) {
            dbGeoCountryIds.put(dbGeoCountry.locale.getCountry().toLowerCase(), dbGeoCountry.id);
        }

        // Update database entries: process country ISO codes
        List<String> dbGeoCountryIsos = new ArrayList<>();
        // All XML countries are merged before anything is removed, so removal only hits codes
        // absent from the XML. For example, with stored {de, at} and XML {de, ch}: de is updated,
        // ch is created, and at is removed.
        for (GeoCountryImpl geoCountry : geo.getCountries()) {
            mergeFromXml(connection, geoCountry, dbGeo);
            dbGeoCountryIsos.add(geoCountry.getIsoCode().toLowerCase());
        }

        // Remove obsolete database countries
        for (Map.Entry<String, Long> dbGeoCountryId : dbGeoCountryIds.entrySet()) {
            String locale = dbGeoCountryId.getKey();
            long countryId = dbGeoCountryId.getValue();
            // Both sides are lower-cased, so "DE" in the XML keeps a stored "de".
            if (!dbGeoCountryIsos.contains(locale)) {
                // Remove country
                removeGeoCountry(connection, countryId);
            }
        }

        // Update geographic database entry
        dbGeo.buildTime = geo.getBuildTime();
        dbGeo.provider = geo.getProvider();
        saveGeoDb(connection, dbGeo, false);
    }

    /**
     * Helper method to restore the data from an XML geographic country to
     * this geographic database. All <code>geoArea</code> records will be
     * merged and updated.
     *
     * @param connection Active database connection
     * @param geoCountry XML geographic country which should be restored
     * @param geo        Database geographic entry in which this country should be merged
     * @throws SQLException Errors while querying the database
     */
    private void mergeFromXml(Connection connection, GeoCountryImpl geoCountry, DbGeo geo)
            throws SQLException {
        // Try to lookup geographic country
        DbGeoCountry dbGeoCountry = getGeoCountry(connection, geo.id, geoCountry.getIsoCode());
        // A newly created country returns here, so its areas are not merged in this call.
        if (dbGeoCountry == null) {
            // Create new geographic country
            DbGeoCountry dbGeoCountryNew = DbGeoCountry.createFromXml(geoCountry);
            dbGeoCountryNew.geoId = geo.id;
            saveGeoCountry(connection, dbGeoCountryNew, true);
            return;
        }

        // Prepare country areas map by parent IDs
        Map<Long, List<DbGeoArea>> dbAreaParents = new HashMap<>();
        // includeSubs fetches every level in one query. Areas are then grouped by parent ID, and a
        // parent ID of 0 or below is normalised to 0, which marks the top level.
        for (DbGeoArea area : getGeoAreas(connection, dbGeoCountry.id, true)) {
            long areaParentId = (area.parentAreaId > 0) ? area.parentAreaId : 0;
            if (!dbAreaParents.containsKey(areaParentId)) {
                dbAreaParents.put(areaParentId, new ArrayList<>());
            }
            dbAreaParents.get(areaParentId).add(area);
        }

        // Update areas on top level
        List<Long> areaIdsUpdated = new ArrayList<>();
        List<DbGeoArea> dbAreasTopLevel = new ArrayList<>();
        if (dbAreaParents.containsKey(0L)) {
            dbAreasTopLevel.addAll(dbAreaParents.get(0L));
        }
        for (GeoAreaImpl area : geoCountry.getAreas()) {
            // Lookup for existing geographic database area
            DbGeoArea dbGeoArea = lookupArea(area, dbAreasTopLevel);
            if (dbGeoArea != null) {
                areaIdsUpdated.add(dbGeoArea.id);
            }

            // Recursively add or update area into geographic database country
            mergeFromXml(connection, area, dbGeoArea, null, dbGeoCountry, dbAreaParents);
        }

        // Remove obsolete areas
        for (DbGeoArea area : dbAreasTopLevel) {
            // Only top-level areas are checked here. Deeper levels are pruned inside the recursive
            // merge.
            if (!areaIdsUpdated.contains(area.id)) {
                // Areas was not updated -> remove existing area
                removeGeoArea(connection, area.id);
            }
        }

        // Update geographic country entry
        dbGeoCountry.geoId = geo.id;
        dbGeoCountry.name = geoCountry.getName();
        dbGeoCountry.providerId = geoCountry.getProviderId();
        saveGeoCountry(connection, dbGeoCountry, false);
    }

    /**
     * Helper method to restore the data from an XML geographic area to this
     * database's region and sub areas.
     *
     * @param connection   Active database connection
     * @param geoArea      XML geographic area which should be restored
     * @param dbArea       Database geographic area where to save the data
     * @param dbParentArea Database parent geographic area where to save geographic area (<code>null</code> on top level)
     * @param dbGeoCountry Database geographic country entry where region area should be merged
     * @param dbAreaParents List of database areas separated by their parent IDs
     * @throws SQLException Errors while querying the database
     */
    private void mergeFromXml(Connection connection, GeoAreaImpl geoArea,
                              DbGeoArea dbArea, DbGeoArea dbParentArea,
                              DbGeoCountry dbGeoCountry, Map<Long, List<DbGeoArea>> dbAreaParents)
            throws SQLException {
        if (dbArea == null) {
            // Create new geographic area
            DbGeoArea dbAreaNew = DbGeoArea.createFromXml(geoArea);
            // A new area takes its geo from the parent area, or from the country at the top level.
            dbAreaNew.geo = (dbParentArea != null) ? dbParentArea.geo : dbGeoCountry.geo;
            dbAreaNew.parentArea = dbParentArea;
            // 0 marks a top-level area, matching the grouping key used when the areas were
            // collected.
            dbAreaNew.parentAreaId = (dbParentArea != null) ? dbParentArea.id : 0;
            dbAreaNew.countryId = (dbParentArea != null) ? dbParentArea.countryId : dbGeoCountry.id;
            saveGeoArea(connection, dbAreaNew, true);
            return;
        }

        // Collect existing sub areas of this area
        List<Long> areaIdsUpdated = new ArrayList<>();
        List<DbGeoArea> dbAreasToCheck = new ArrayList<>();
        // Children come from the prefetched map, so the recursion issues no extra queries.
        if (dbAreaParents.containsKey(dbArea.id)) {
            // Region has subregions
            dbAreasToCheck.addAll(dbAreaParents.get(dbArea.id));
        }

        // Update areas on one level deeper
        for (GeoAreaImpl subarea : geoArea.getAreas()) {
            // Lookup for existing geographic database area
            DbGeoArea dbGeoArea = lookupArea(subarea, dbAreasToCheck);
            if (dbGeoArea != null) {
                areaIdsUpdated.add(dbGeoArea.id);
            }

            // Recursively add or update area into geographic database country
            mergeFromXml(connection, subarea, dbGeoArea, dbArea, dbGeoCountry, dbAreaParents);
        }

        // Remove obsolete areas
        for (DbGeoArea areaToCheck : dbAreasToCheck) {
            if (!areaIdsUpdated.contains(areaToCheck.id)) {
                // Areas was not updated -> remove existing area
                removeGeoArea(connection, areaToCheck.id);
            }
        }

        // Update geographic database area
        dbArea.geo = dbGeoCountry.geo;
        dbArea.parentArea = dbParentArea;
        dbArea.parentAreaId = (dbParentArea != null) ? dbParentArea.id : 0;
        dbArea.country = dbGeoCountry;
        dbArea.countryId = dbGeoCountry.id;
        dbArea.name = geoArea.getName();
        dbArea.providerId = geoArea.getProviderId();
        saveGeoArea(connection, dbArea, false);
    }

    @Override
    public final void removeGeoArea(Connection connection, long id)
            throws SQLException {
        // IDs of 0 or below are ignored silently.
        if (id > 0) {
            removeGeoAreas(connection, new long[]{id});
        }
    }

    @Override
    public abstract void removeGeoAreas(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public final void removeGeoCountry(Connection connection, long id)
            throws SQLException {
        if (id > 0) {
            removeGeoCountries(connection, new long[]{id});
        }
    }

    @Override
    public abstract void removeGeoCountries(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public final void removeGeoDb(Connection connection, long id)
            throws SQLException {
        if (id > 0) {
            removeGeoDbs(connection, new long[]{id});
        }
    }

    @Override
    public abstract void removeGeoDbs(Connection connection, long[] ids)
            throws SQLException;

    @Override
    public abstract void saveGeoArea(Connection connection, DbGeoArea geoArea, boolean forceNew)
            throws SQLException;

    @Override
    public abstract void saveGeoCountry(Connection connection, DbGeoCountry geoCountry, boolean forceNew)
            throws SQLException;

    @Override
    public abstract void saveGeoDb(Connection connection, DbGeo geo, boolean forceNew)
            throws SQLException;

}
