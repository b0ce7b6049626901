package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.GeoAreaLevel;
import com.jallalio.openestate.impl.GeoImpl;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Interface methods to handle geographic areas in the database.
 */
public interface DbGeoHandler extends DbHandler {

    /**
     * Interface method to get the geographic area with the given database ID.
     *
     * @param connection Active database connection
     * @param id         Database ID of the wanted geographic area
     * @return Wanted geographic area on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoArea getGeoArea(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to get the geographic areas with the given database
     * IDs.
     *
     * @param connection Active database connection
     * @param ids        Database ID of the wanted geographic areas (<code>null</code>
     *                   on all)
     * @return Wanted geographic areas on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoArea[] getGeoAreas(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to get the geographic areas of a country with the given
     * database ID of the country.
     *
     * @param connection Active database connection
     * @param countryId  Database ID of the wanted country on which to fetch all
     *                   of its areas
     * @return Wanted geographic areas on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoArea[] getGeoAreas(Connection connection, long countryId)
            throws SQLException;

    /**
     * Interface method to get the geographic areas of a country with the given
     * database ID of the country and a desired area level.
     *
     * @param connection Active database connection
     * @param countryId  Database ID of the wanted country on which to fetch all
     *                   of its areas
     * @param level      Wanted administrative level of areas (<code>null</code> on
     *                   all level)
     * @return Wanted geographic areas on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoArea[] getGeoAreas(Connection connection, long countryId, GeoAreaLevel level)
            throws SQLException;

    /**
     * Interface method to get the geographic areas of a country with the given
     * database ID of the country.
     *
     * @param connection   Active database connection
     * @param countryId    Database ID of the wanted country on which to fetch all
     *                     of its areas
     * @param includeSubs  <code>true</code> to include all areas and
     *                     subareas.
     * @return Wanted geographic areas on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoArea[] getGeoAreas(Connection connection, long countryId, boolean includeSubs)
            throws SQLException;

    /**
     * Interface method to get the geographic country with the given database
     * ID.
     *
     * @param connection Active database connection
     * @param id         Database ID of the wanted geographic country
     * @return Wanted geographic country on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoCountry getGeoCountry(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to get the geographic country from the given database ID
     * and the country ISO code.
     *
     * @param connection  Active database connection
     * @param geoId       Database ID of the geographic database
     * @param countryCode Country ISO code of the wanted geographic country
     * @return Wanted geographic country on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoCountry getGeoCountry(Connection connection, long geoId, String countryCode)
            throws SQLException;

    /**
     * Interface method to get the geographic countries with the given database
     * IDs.
     *
     * @param connection Active database connection
     * @param ids        Database ID of the wanted geographic countries (<code>null</code>
     *                   on all)
     * @return Wanted geographic countries on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoCountry[] getGeoCountries(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to get the geographic countries of an geographic
     * databases with the given database ID.
     *
     * @param connection Active database connection
     * @param geoId      ID of the geographic database with wanted countries
     * @return Wanted geographic countries on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeoCountry[] getGeoCountries(Connection connection, long geoId)
            throws SQLException;

    /**
     * Interface method to get the geographic database with the given database
     * ID.
     *
     * @param connection Active database connection
     * @param id         Database ID of the wanted geographic database
     * @return Wanted geographic database on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeo getGeoDb(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to get the geographic database with the given name.
     *
     * @param connection Active database connection
     * @param name       Name of the wanted geographic database
     * @return Wanted geographic database on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeo getGeoDb(Connection connection, String name)
            throws SQLException;

    /**
     * Interface method to get all geographic databases.
     *
     * @param connection Active database connection
     * @return Wanted geographic databases on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeo[] getGeoDbs(Connection connection)
            throws SQLException;

    /**
     * Interface method to get all geographic databases with the given identifiers.
     *
     * @param connection Active database connection
     * @param ids        IDs of the wanted geographic databases
     * @return Wanted geographic databases on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeo[] getGeoDbs(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to get all geographic databases with the given names.
     *
     * @param connection Active database connection
     * @param names      Names of the wanted geographic databases
     * @return Wanted geographic databases on success, or <code>null</code> on
     * errors.
     * @throws SQLException Errors while querying the database
     */
    DbGeo[] getGeoDbs(Connection connection, String[] names)
            throws SQLException;

    /**
     * Interface method to restore the data from an XML geographic database to
     * this database. All <code>geoArea</code> and <code>geoCountry</code>
     * records will be merged and updated.
     *
     * @param connection Active database connection
     * @param geo        XML geographic database which should be restored
     * @throws SQLException Errors while querying the database
     */
    void mergeFromXml(Connection connection, GeoImpl geo)
            throws SQLException;

    /**
     * Interface method to remove the geographic area with the given database ID
     * from the database.
     *
     * @param connection Active database connection
     * @param id         Database geographic ID of the geographic area which should
     *                   be removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoArea(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to remove geographic areas with the given database IDs
     * from the database.
     *
     * @param connection Active database connection
     * @param ids        Database geographic IDs of geographic areas which should be
     *                   removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoAreas(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to remove the geographic country with the given database
     * ID from the database.
     *
     * @param connection Active database connection
     * @param id         Database geographic ID of the geographic country which should
     *                   be removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoCountry(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to remove geographic countries with the given database
     * IDs from the database.
     *
     * @param connection Active database connection
     * @param ids        Database geographic IDs of geographic countries which should
     *                   be removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoCountries(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to remove the geographic database with the given
     * database ID from the database.
     *
     * @param connection Active database connection
     * @param id         Database geographic ID of the geographic database which
     *                   should be removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoDb(Connection connection, long id)
            throws SQLException;

    /**
     * Interface method to remove geographic databases with the given
     * database IDs from the database.
     *
     * @param connection Active database connection
     * @param ids        Database geographic IDs of geographic databases which
     *                   should be removed from the database
     * @throws SQLException Errors while querying the database
     */
    void removeGeoDbs(Connection connection, long[] ids)
            throws SQLException;

    /**
     * Interface method to performs the INSERT or UPDATE data query on the
     * database table.
     *
     * @param connection Active database connection
     * @param geoArea    Geographic area which should be saved into the database
     * @param forceNew   <code>true</code> to force inserting as new
     *                   geographic area into the database. Existing database ID of
     *                   the geographic area will be ignored.
     * @throws SQLException Errors while querying the database
     */
    void saveGeoArea(Connection connection, DbGeoArea geoArea, boolean forceNew)
            throws SQLException;

    /**
     * Interface method to performs the INSERT or UPDATE data query on the
     * database table.
     *
     * @param connection Active database connection
     * @param geoCountry Geographic country which should be saved into the database
     * @param forceNew   <code>true</code> to force inserting as new
     *                   geographic country into the database. Existing database ID of
     *                   the geographic country will be ignored.
     * @throws SQLException Errors while querying the database
     */
    void saveGeoCountry(Connection connection, DbGeoCountry geoCountry, boolean forceNew)
            throws SQLException;

    /**
     * Interface method to performs the INSERT or UPDATE data query on the
     * database table.
     *
     * @param connection Active database connection
     * @param geo        Geographic database which should be saved into the database
     * @param forceNew   <code>true</code> to force inserting as new
     *                   geographic database into the database. Existing database ID of
     *                   the geographic database will be ignored.
     * @throws SQLException Errors while querying the database
     */
    void saveGeoDb(Connection connection, DbGeo geo, boolean forceNew)
            throws SQLException;

}
