package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.GeoAreaLevel;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoCountry;
import com.jallalio.openestate.impl.db.DbGeoHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HSqlDbGeoHandler
		extends DbGeoHandlerImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbGeoHandler.class);

	/**
	 * Database view: Geo-areas.
	 */
	public static final String VIEW_AREAS = "view_openestate_geodbs_areas";

	/**
	 * Database view: Countries.
	 */
	public static final String VIEW_COUNTRIES = "view_openestate_geodbs_countries";

	/**
	 * Database view: Geo-databases.
	 */
	public static final String VIEW_GEODBS = "view_openestate_geodbs";

	/**
	 * Database procedure: Remove geo-areas.
	 */
	public static final String PROC_REMOVE_AREAS = "remove_openestate_geodbs_areas";

	/**
	 * Database procedure: Remove countries.
	 */
	public static final String PROC_REMOVE_COUNTRIES = "remove_openestate_geodbs_countries";

	/**
	 * Database procedure: Remove geo-databases.
	 */
	public static final String PROC_REMOVE_GEODBS = "remove_openestate_geodbs";

	/**
	 * Database procedure: Save geo-areas.
	 */
	public static final String PROC_SAVE_AREAS = "save_openestate_geodbs_areas";

	/**
	 * Database procedure: Save countries.
	 */
	public static final String PROC_SAVE_COUNTRIES = "save_openestate_geodbs_countries";

	/**
	 * Database procedure: Save geo-databases.
	 */
	public static final String PROC_SAVE_GEODBS = "save_openestate_geodbs";

	/**
	 * Field name: The ID of a geo-database
	 */
	public static final String FIELD_GEODB_ID = "geodb_id";

	/**
	 * Field name: The name of a geo-database
	 */
	public static final String FIELD_GEODB_NAME = "geodb_name";

	/**
	 * Field name: The provider of a geo-database
	 */
	public static final String FIELD_GEODB_PROVIDER = "geodb_provider";

	/**
	 * Field name: The build time of a geo-database
	 */
	public static final String FIELD_GEODB_BUILD_TIME = "geodb_build_time";

	/**
	 * Field name: The ID of a geo-area
	 */
	public static final String FIELD_AREA_ID = "area_id";

	/**
	 * Field name: The ID of a parent geo-area
	 */
	public static final String FIELD_AREA_PARENT_ID = "area_parent_id";

	/**
	 * Field name: The name of a geo-area
	 */
	public static final String FIELD_AREA_NAME = "area_name";

	/**
	 * Field name: The level of a geo-area
	 */
	public static final String FIELD_AREA_LEVEL = "area_level";

	/**
	 * Field name: The ID of a geo-area in a data provider
	 */
	public static final String FIELD_AREA_PROVIDER_ID = "area_provider_id";

	/**
	 * Database column name: The ID of a country
	 */
	public static final String FIELD_COUNTRY_ID = "country_id";

	/**
	 * Database column name: The ISO code of a country
	 */
	public static final String FIELD_COUNTRY_ISO = "country_iso";

	/**
	 * Field name: The name of a country
	 */
	public static final String FIELD_COUNTRY_NAME = "country_name";

	/**
	 * Field name: The ID of a country in a data provider
	 */
	public static final String FIELD_COUNTRY_PROVIDER_ID = "country_provider_id";

	/**
	 * Field name: The creation time/date of a geo-database
	 */
	private static final String FIELD_CREATED_AT = "created_at";

	/**
	 * Field name: The modification time/date of a geo-database
	 */
	private static final String FIELD_MODIFIED_AT = "modified_at";

	/**
	 * Constructs a new database handler. The parameter {@link DbGeoHandlerImpl#getSchema()}
	 * is set to {@code null}.
	 */
	public HSqlDbGeoHandler() {
		super();
	}

	/**
	 * Constructs a new database handler and sets a value for the
	 * parameter {@link DbGeoHandlerImpl#getSchema()}.
	 */
	public HSqlDbGeoHandler(String schema) {
		super(schema);
	}

	/**
	 * Reads a new geo-area from the current row of a result set.
	 */
	private static DbGeoArea createGeoArea(ResultSet rs)
			throws SQLException {
		DbGeoArea area = new DbGeoArea();
		// getLong returns 0 for SQL NULL, so an area without a parent has a parentAreaId of 0.
		// saveGeoArea writes any value of zero or below back as NULL.
		area.id = rs.getLong(FIELD_AREA_ID);
		area.countryId = rs.getLong(FIELD_COUNTRY_ID);
		area.parentAreaId = rs.getLong(FIELD_AREA_PARENT_ID);
		area.providerId = rs.getString(FIELD_AREA_PROVIDER_ID);
		area.name = rs.getString(FIELD_AREA_NAME);
		try {
			String areaLevel = rs.getString(FIELD_AREA_LEVEL);
			// A null or blank level leaves area.level unset. Text that is not an enum name is
			// logged, and the area is still returned with a null level instead of failing the
			// whole query.
			if (areaLevel != null && areaLevel.trim().length() > 0) {
				area.level = GeoAreaLevel.valueOf(areaLevel);
			}
		} catch (Exception ex) {
			area.level = null;
			LOGGER.warn("Can't read level of geo-area #" + area.id + "!");
			LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		}
		return area;
	}

	/**
	 * Reads a new country from the current row of a result set.
	 */
	private static DbGeoCountry createGeoCountry(ResultSet rs)
			throws SQLException {
		DbGeoCountry country = new DbGeoCountry();
		country.id = rs.getLong(FIELD_COUNTRY_ID);
		country.geoId = rs.getLong(FIELD_GEODB_ID);
		country.providerId = rs.getString(FIELD_COUNTRY_PROVIDER_ID);
		country.name = rs.getString(FIELD_COUNTRY_NAME);
		String iso = rs.getString(FIELD_COUNTRY_ISO);
		// The ISO value is wrapped as a Locale region with an empty language, so
		// locale.getCountry() returns it for saving.
		if (iso != null) {
			country.locale = new Locale("", iso);
		}
		return country;
	}

	/**
	 * Reads a new geo-database from the current row of a result set.
	 */
	private static DbGeo createGeoDb(ResultSet rs)
			throws SQLException {
		DbGeo geo = new DbGeo();
		geo.id = rs.getLong(FIELD_GEODB_ID);
		geo.name = rs.getString(FIELD_GEODB_NAME);
		geo.provider = rs.getString(FIELD_GEODB_PROVIDER);
		geo.buildTime = rs.getTimestamp(FIELD_GEODB_BUILD_TIME);
		geo.createdAt = rs.getTimestamp(FIELD_CREATED_AT);
		geo.modifiedAt = rs.getTimestamp(FIELD_MODIFIED_AT);
		return geo;
	}

	/**
	 * Gets the geo-areas for the given IDs from the HyperSQL database.
	 *
	 * @see #getGeoAreas(Connection, long)
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoArea[] getGeoAreas(Connection conn, long[] ids)
			throws SQLException {
		// An empty array means "no IDs" and returns an empty result without a query. A null array
		// means "no filter" and selects every area.
		if (ids != null && ids.length <= 0) {
			return new DbGeoArea[0];
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (ids == null) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
			} else {
				// One placeholder is written per ID, and LIMIT caps the result at the number of
				// IDs. For example, ids {4, 9, 4} give "IN (?,?,?)" with LIMIT 3. Rows come back
				// sorted by parent and name, not in the order the IDs were given.
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_AREA_ID + " IN (" + JdbcUtils.writeQuestionMarkList(ids.length) + ") "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC LIMIT " + ids.length + ";");
				// JDBC parameter indexes start at 1, so element i is bound to index i + 1.
				for (int i = 0; i < ids.length; i++) {
					stmt.setLong((i + 1), ids[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbGeoArea> areas = new ArrayList<DbGeoArea>();
			while (rs.next()) {
				areas.add(createGeoArea(rs));
			}
			return areas.toArray(new DbGeoArea[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the geo-areas for the given parent ID from the HyperSQL database.
	 * For a parent ID less than one all geo-areas are returned.
	 *
	 * @see #getGeoAreas(Connection, long[])
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoArea[] getGeoAreas(Connection conn, long parentId)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Any ID below one, including 0 and negative values, selects all areas without a
			// filter.
			if (parentId < 1) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
			} else {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_AREA_PARENT_ID + " = ? "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
				stmt.setLong(1, parentId);
			}
			rs = stmt.executeQuery();
			List<DbGeoArea> areas = new ArrayList<DbGeoArea>();
			while (rs.next()) {
				areas.add(createGeoArea(rs));
			}
			return areas.toArray(new DbGeoArea[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the geo-areas for the given country ID and level from the
	 * HyperSQL database. For a country ID less than one all geo-areas
	 * are returned. If {@code null} is given
	 * as area level, then the result set contains all areas in all levels.
	 *
	 * @see #getGeoAreas(Connection, long[])
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoArea[] getGeoAreas(Connection conn, long countryId, GeoAreaLevel level)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (countryId < 1) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
			} else if (level == null) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_COUNTRY_ID + " = ? "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
				stmt.setLong(1, countryId);
			} else {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_COUNTRY_ID + " = ? AND " + FIELD_AREA_LEVEL + " = ? "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
				stmt.setLong(1, countryId);
				// The level is compared by its toString() text, while saveGeoArea stores name().
				// Both give the same value unless the enum overrides toString.
				stmt.setString(2, level.toString());
			}
			rs = stmt.executeQuery();
			List<DbGeoArea> areas = new ArrayList<DbGeoArea>();
			while (rs.next()) {
				areas.add(createGeoArea(rs));
			}
			return areas.toArray(new DbGeoArea[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the geo-areas for the given country ID from the HyperSQL database.
	 * For a country ID less than one all geo-areas are returned.
	 * If {@code true} is given as second parameter, then the result contains all
	 * sub-areas of all levels. If {@code false} is given as second parameter,
	 * then the result contains only base areas without parent ID.
	 *
	 * @see #getGeoAreas(Connection, long[])
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoArea[] getGeoAreas(Connection conn, long countryId, boolean includeSubAreas)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (countryId < 1) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
			} else if (includeSubAreas) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_COUNTRY_ID + " = ? "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
				stmt.setLong(1, countryId);
			} else {
				// Base areas are those whose parent column is NULL. This matches saveGeoArea,
				// which writes NULL for parent IDs of zero or below.
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_AREAS)
								+ " WHERE " + FIELD_COUNTRY_ID + " = ? AND " + FIELD_AREA_PARENT_ID + " IS NULL "
								+ "ORDER BY " + FIELD_AREA_PARENT_ID + " ASC, " + FIELD_AREA_NAME + " ASC;");
				stmt.setLong(1, countryId);
			}
			rs = stmt.executeQuery();
			List<DbGeoArea> areas = new ArrayList<DbGeoArea>();
			while (rs.next()) {
				areas.add(createGeoArea(rs));
			}
			return areas.toArray(new DbGeoArea[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the countries for the given IDs from the HyperSQL database.
	 *
	 * @see #getGeoCountries(Connection, long)
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoCountry[] getGeoCountries(Connection conn, long[] ids)
			throws SQLException {
		if (ids != null && ids.length <= 0) {
			return new DbGeoCountry[0];
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (ids == null) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_COUNTRIES)
								+ " ORDER BY " + FIELD_COUNTRY_PROVIDER_ID + " ASC, " + FIELD_COUNTRY_ISO + " ASC;");
			} else {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_COUNTRIES)
								+ " WHERE " + FIELD_COUNTRY_ID + " IN (" + JdbcUtils.writeQuestionMarkList(ids.length) + ") "
								+ "ORDER BY " + FIELD_COUNTRY_PROVIDER_ID + " ASC, " + FIELD_COUNTRY_ISO + " ASC LIMIT " + ids.length + ";");
				for (int i = 0; i < ids.length; i++) {
					stmt.setLong((i + 1), ids[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbGeoCountry> countries = new ArrayList<DbGeoCountry>();
			while (rs.next()) {
				countries.add(createGeoCountry(rs));
			}
			return countries.toArray(new DbGeoCountry[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the countries for the given geo-ID from the HyperSQL database.
	 * For a geo-ID less than one all countries are returned.
	 *
	 * @see #getGeoCountries(Connection, long[])
	 */
	@SuppressFBWarnings(value = {"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING"}, justification = "The non-constant string is properly escaped.")
	@Override
	public DbGeoCountry[] getGeoCountries(Connection conn, long geoId)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// A geo-ID below one returns every country across all geo-databases.
			if (geoId < 1) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_COUNTRIES)
								+ " ORDER BY " + FIELD_COUNTRY_PROVIDER_ID + " ASC, " + FIELD_COUNTRY_ISO + " ASC;");
			} else {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_COUNTRIES)
								+ " WHERE " + FIELD_GEODB_ID + " = ? "
								+ "ORDER BY " + FIELD_COUNTRY_PROVIDER_ID + " ASC, " + FIELD_COUNTRY_ISO + " ASC;");
				stmt.setLong(1, geoId);
			}
			rs = stmt.executeQuery();
			List<DbGeoCountry> countries = new ArrayList<DbGeoCountry>();
			while (rs.next()) {
				countries.add(createGeoCountry(rs));
			}
			return countries.toArray(new DbGeoCountry[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets a single country for the given geo-ID and ISO code from
	 * the HyperSQL database. For a geo-ID less than one or an empty
	 * ISO code {@code null} is returned.
	 *
	 * @see #getGeoCountries(Connection, long[])
	 */
	@Override
	public DbGeoCountry getGeoCountry(Connection conn, long geoId, String iso)
			throws SQLException {
		// Without a positive geo-ID and a non-blank ISO code, no query is run and null is
		// returned.
		if (geoId >= 1 && iso != null && iso.trim().length() != 0) {
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_COUNTRIES)
								+ " WHERE " + FIELD_GEODB_ID + " = ? AND UPPER(" + FIELD_COUNTRY_ISO + ") = ? LIMIT 1;");
				stmt.setLong(1, geoId);
				stmt.setString(2, iso.toUpperCase());
				rs = stmt.executeQuery();
				return rs.next() ? createGeoCountry(rs) : null;
			} finally {
				JdbcUtils.closeQuietly(rs);
				JdbcUtils.closeQuietly(stmt);
			}
		}
		return null;
	}

	/**
	 * Gets the geo-databases for the given IDs from the HyperSQL database.
	 *
	 * @see #getGeoDbs(Connection, String[])
	 */
	@Override
	public DbGeo[] getGeoDbs(Connection conn, long[] ids)
			throws SQLException {
		// Same convention as the area lookup: an empty array gives an empty result, and null
		// selects every geo-database.
		if (ids != null && ids.length < 1) {
			return new DbGeo[0];
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (ids == null) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_GEODBS)
								+ " ORDER BY " + FIELD_GEODB_ID + " ASC;");
			} else {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_GEODBS)
								+ " WHERE " + FIELD_GEODB_ID + " IN (" + JdbcUtils.writeQuestionMarkList(ids.length) + ") "
								+ "ORDER BY " + FIELD_GEODB_ID + " ASC LIMIT " + ids.length + ";");
				for (int i = 0; i < ids.length; i++) {
					stmt.setLong((i + 1), ids[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbGeo> geoDbs = new ArrayList<DbGeo>();
			while (rs.next()) {
				geoDbs.add(createGeoDb(rs));
			}
			return geoDbs.toArray(new DbGeo[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Gets the geo-databases for the given names from the HyperSQL database.
	 *
	 * @see #getGeoDbs(Connection, long[])
	 */
	@Override
	public DbGeo[] getGeoDbs(Connection conn, String[] names)
			throws SQLException {
		if (names != null && names.length < 1) {
			return new DbGeo[0];
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (names == null) {
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_GEODBS)
								+ " ORDER BY " + FIELD_GEODB_ID + " ASC;");
			} else {
				// Names are matched exactly and are case-sensitive. LIMIT equals the number of
				// names given.
				stmt = conn.prepareStatement(
						"SELECT * FROM " + getSchemaPath(VIEW_GEODBS)
								+ " WHERE " + FIELD_GEODB_NAME + " IN (" + JdbcUtils.writeQuestionMarkList(names.length) + ") "
								+ "ORDER BY " + FIELD_GEODB_ID + " ASC LIMIT " + names.length + ";");
				for (int i = 0; i < names.length; i++) {
					stmt.setString((i + 1), names[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbGeo> geoDbs = new ArrayList<DbGeo>();
			while (rs.next()) {
				geoDbs.add(createGeoDb(rs));
			}
			return geoDbs.toArray(new DbGeo[0]);
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Removes the given geo-areas from the HyperSQL database.
	 */
	@Override
	public void removeGeoAreas(Connection conn, long[] ids)
			throws SQLException {
		// An empty array returns without touching the connection. A null array is not accepted and
		// fails on its length.
		if (ids.length < 1) {
			// list is empty
			return;
		}
		// The caller's autocommit mode is remembered and restored in the finally block, so the
		// connection is handed back in the state it was received.
		final boolean autoCommit = conn.getAutoCommit();
		CallableStatement stmt = null;
		try {
			// Every ID is removed in one transaction, so either all removals are committed or,
			// after the first SQLException, none are.
			conn.setAutoCommit(false);
			stmt = conn.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_AREAS) + "(?);");
			for (long id : ids) {
				// A single prepared call is reused for every ID. The parameters are cleared before
				// each execution.
				stmt.clearParameters();
				stmt.setLong(1, id);
				stmt.execute();
			}
			conn.commit();
		} catch (SQLException ex) {
			// The rollback runs before the exception is rethrown. The finally block then restores
			// the original autocommit mode.
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Removes the given countries from the HyperSQL database.
	 */
	@Override
	public void removeGeoCountries(Connection conn, long[] ids)
			throws SQLException {
		if (ids.length < 1) {
			// list is empty
			return;
		}
		final boolean autoCommit = conn.getAutoCommit();
		CallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = conn.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_COUNTRIES) + "(?);");
			for (long id : ids) {
				stmt.clearParameters();
				stmt.setLong(1, id);
				stmt.execute();
			}
			conn.commit();
		} catch (SQLException ex) {
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Removes the given geo-databases from the HyperSQL database.
	 */
	@Override
	public void removeGeoDbs(Connection conn, long[] ids)
			throws SQLException {
		if (ids.length < 1) {
			// list is empty
			return;
		}
		final boolean autoCommit = conn.getAutoCommit();
		CallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = conn.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_GEODBS) + "(?);");
			for (long id : ids) {
				stmt.clearParameters();
				stmt.setLong(1, id);
				stmt.execute();
			}
			conn.commit();
		} catch (SQLException ex) {
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Saves the given geo-area to the HyperSQL database.
	 */
	@Override
	public void saveGeoArea(Connection conn, DbGeoArea area, boolean includeSubAreas)
			throws SQLException {
		final boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = new NamedCallableStatement(conn,
					"CALL " + getSchemaPath(PROC_SAVE_AREAS)
							+ "("
							+ ":" + FIELD_AREA_ID
							+ ", :" + FIELD_COUNTRY_ID
							+ ", :" + FIELD_AREA_PARENT_ID
							+ ", :" + FIELD_AREA_NAME
							+ ", :" + FIELD_AREA_LEVEL
							+ ", :" + FIELD_AREA_PROVIDER_ID
							+ ");");

			// set parameters for geo-area
			stmt.setLong(FIELD_AREA_ID, area.id);
			stmt.setLong(FIELD_COUNTRY_ID, area.countryId);
			// StringUtils.abbreviate keeps values of 255 characters or fewer unchanged and passes
			// null through. Longer values are cut to 255 characters ending in "...".
			stmt.setString(FIELD_AREA_NAME, StringUtils.abbreviate(area.name, 255));
			stmt.setString(FIELD_AREA_PROVIDER_ID, StringUtils.abbreviate(area.providerId, 255));
			// The level is stored by enum name, cut to at most 15 characters. createGeoArea reads
			// it back with GeoAreaLevel.valueOf, so a name longer than 15 characters would not
			// round-trip.
			stmt.setString(FIELD_AREA_LEVEL, (area.level != null ? StringUtils.abbreviate(area.level.name(), 15) : null));
			// Any parent ID of zero or below is written as SQL NULL. NULL is how base areas are
			// told apart in the query that filters on "area_parent_id IS NULL".
			if (area.parentAreaId > 0) {
				stmt.setLong(FIELD_AREA_PARENT_ID, area.parentAreaId);
			} else {
				stmt.setNull(FIELD_AREA_PARENT_ID, Types.BIGINT);
			}

			// execute save query
			stmt.execute();

			// determine ID of saved object
			long id = (area.id < 1 ? stmt.getLong(FIELD_AREA_ID) : area.id);
			// A result below one means the procedure gave no usable ID. Throwing here reaches the
			// catch block, which rolls back the uncommitted save instead of committing a row the
			// caller could not address.
			if (id < 1) {
				throw new SQLException("Can't determine ID of the saved object!");
			}
			// The area is committed before its children are saved. Each recursive call then
			// commits its own row, so a failure in a child rolls back only that child's
			// uncommitted work and leaves this area and earlier siblings stored.
			conn.commit();

			// The new ID is pushed down to the children before they are saved. Otherwise their
			// parent reference would still be the old value below one, and saveGeoArea would store
			// them with a NULL parent.
			if (area.id < 1) {
				area.id = id;
				if (area.childAreas != null) {
					for (DbGeoArea subArea : area.childAreas) {
						subArea.geo = area.geo;
						subArea.country = area.country;
						subArea.countryId = area.countryId;
						subArea.parentArea = area;
						subArea.parentAreaId = area.id;
					}
				}
			}

			// Recursion descends one level per call with includeSubAreas fixed at true, so a whole
			// subtree is saved depth first. Each child passes through the same autocommit save and
			// restore.
			if (includeSubAreas && area.childAreas != null) {
				for (DbGeoArea subArea : area.childAreas) {
					saveGeoArea(conn, subArea, true);
				}
			}
		} catch (SQLException ex) {
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Saves the given geo-country to the HyperSQL database.
	 */
	@Override
	public void saveGeoCountry(Connection conn, DbGeoCountry country, boolean includeChildAreas)
			throws SQLException {
		final boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = new NamedCallableStatement(conn,
					"CALL " + getSchemaPath(PROC_SAVE_COUNTRIES)
							+ "("
							+ ":" + FIELD_COUNTRY_ID
							+ ", :" + FIELD_GEODB_ID
							+ ", :" + FIELD_COUNTRY_ISO
							+ ", :" + FIELD_COUNTRY_NAME
							+ ", :" + FIELD_COUNTRY_PROVIDER_ID
							+ ");");

			// set parameters for country
			stmt.setLong(FIELD_COUNTRY_ID, country.id);
			stmt.setLong(FIELD_GEODB_ID, country.geoId);
			// Only the region part of the Locale is stored. This matches createGeoCountry, which
			// builds a Locale with an empty language from the ISO column.
			stmt.setString(FIELD_COUNTRY_ISO, (country.locale != null) ? country.locale.getCountry() : null);
			stmt.setString(FIELD_COUNTRY_NAME, StringUtils.abbreviate(country.name, 255));
			stmt.setString(FIELD_COUNTRY_PROVIDER_ID, StringUtils.abbreviate(country.providerId, 255));

			// execute save query
			stmt.execute();

			// determine ID of saved object
			long id = (country.id < 1 ? stmt.getLong(FIELD_COUNTRY_ID) : country.id);
			if (id < 1) {
				throw new SQLException("Can't determine ID of the saved object!");
			}
			// The country is committed before its areas are saved, so a later failure in an area
			// does not undo the country row.
			conn.commit();
			if (country.id < 1) {
				country.id = id;
				if (country.areas != null) {
					// All areas, including nested ones, get the new country ID and back
					// references, because saveGeoArea stores area.countryId for every level. Only
					// top-level areas are passed to saveGeoArea below; their children are reached
					// through recursion.
					for (DbGeoArea area : country.getChildAreas(true)) {
						area.geo = country.geo;
						area.country = country;
						area.countryId = country.id;
					}
				}
			}

			if (includeChildAreas && country.areas != null) {
				for (DbGeoArea area : country.areas) {
					saveGeoArea(conn, area, true);
				}
			}
		} catch (SQLException ex) {
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Saves the given geo-database to the HyperSQL database.
	 */
	@Override
	public void saveGeoDb(Connection conn, DbGeo geoDb, boolean includeCountries)
			throws SQLException {
		final boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = new NamedCallableStatement(conn,
					"CALL " + getSchemaPath(PROC_SAVE_GEODBS)
							+ "("
							+ ":" + FIELD_GEODB_ID
							+ ", :" + FIELD_GEODB_NAME
							+ ", :" + FIELD_GEODB_PROVIDER
							+ ", :" + FIELD_GEODB_BUILD_TIME
							+ ");");

			// set parameters for geo-database
			stmt.setLong(FIELD_GEODB_ID, geoDb.id);
			stmt.setString(FIELD_GEODB_NAME, StringUtils.abbreviate(geoDb.name, 255));
			stmt.setString(FIELD_GEODB_PROVIDER, StringUtils.abbreviate(geoDb.provider, 255));
			// The build time is copied into a java.sql.Timestamp, so any java.util.Date subtype
			// can be bound.
			stmt.setTimestamp(FIELD_GEODB_BUILD_TIME, geoDb.buildTime != null ? new Timestamp(geoDb.buildTime.getTime()) : null);

			// execute save query
			stmt.execute();

			// determine ID of saved object
			long id = (geoDb.id < 1 ? stmt.getLong(FIELD_GEODB_ID) : geoDb.id);
			if (id < 1) {
				throw new SQLException("Can't determine ID of the saved object!");
			}
			conn.commit();
			// The new geo ID is spread to every country, because saveGeoCountry writes
			// country.geoId. Areas only get the object reference, since they store no geo ID.
			if (geoDb.id < 1) {
				geoDb.id = id;
				if (geoDb.countries != null) {
					for (DbGeoCountry country : geoDb.countries) {
						country.geo = geoDb;
						country.geoId = geoDb.id;
						if (country.areas != null) {
							for (DbGeoArea area : country.getChildAreas(true)) {
								area.geo = geoDb;
							}
						}
					}
				}
			}

			if (includeCountries && geoDb.countries != null) {
				for (DbGeoCountry country : geoDb.countries) {
					saveGeoCountry(conn, country, true);
				}
			}
		} catch (SQLException ex) {
			conn.rollback();
			throw ex;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

}
