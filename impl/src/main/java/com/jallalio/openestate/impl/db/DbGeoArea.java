package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoAreaLevel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
		justification = "Public fields are kept for compatibility with the database model.")
public class DbGeoArea implements Serializable {

	private static final long serialVersionUID = 1431376868418666495L;

	@SuppressWarnings("unused")
	private final static Logger LOGGER = LoggerFactory.getLogger(DbGeoArea.class);

	/** Unique identifier of this geography area in the local database. */
	public long id = 0L;

	/** Unique identifier of the geography country this area belongs to. */
	public long countryId = 0L;

	/** Unique identifier of the parent geography area. */
	public long parentAreaId = 0L;

	/** Name of this geography area. */
	public String name = null;

	/** Unique identifier of this geography area at the provider. */
	public String providerId = null;

	/** Level of this geography area. */
	public GeoAreaLevel level = null;

	public DbGeo geo = null;

	public DbGeoCountry country = null;

	public DbGeoArea parentArea = null;

	public List<DbGeoArea> childAreas = null;

	/**
	 * Builds the whole subtree recursively; ids, countryId and parentAreaId stay 0 until the
	 * objects are stored.
	 */
	public static DbGeoArea createFromXml(GeoAreaImpl areaImpl) {
		DbGeoArea ret = new DbGeoArea();

		ret.name = areaImpl.getName();
		ret.level = areaImpl.getLevel();
		ret.providerId = areaImpl.getProviderId();

		ret.childAreas = new ArrayList<DbGeoArea>();
		List<String> childNames = new ArrayList<String>();
		List<String> childProviderIds = new ArrayList<String>();
		for (GeoAreaImpl subAreaImpl : areaImpl.getAreas()) {
			// ignore if name is not defined
			if (subAreaImpl.getName() == null) {
				// Unnamed sub areas and their whole subtrees are dropped.
				continue;
			}

			// ignore duplicate child areas
			String currentLowercaseName = subAreaImpl.getName().toLowerCase();
			if (childNames.contains(currentLowercaseName)) {
				continue;
			}
			// The name is recorded before the provider id check, so an area skipped as a provider
			// id duplicate still reserves its name.
			childNames.add(currentLowercaseName);

			// ignore duplicate provider identifier
			String providerId = subAreaImpl.getProviderId();
			// Blank or missing provider ids are never treated as duplicates.
			if ((providerId != null) && (providerId.trim().length() > 0)) {
				if (childProviderIds.contains(providerId)) {
					continue;
				}
				childProviderIds.add(providerId);
			}

			ret.childAreas.add(DbGeoArea.createFromXml(subAreaImpl));
		}

		return ret;
	}

	/**
	 * Returns true, if the provided object refers to the same area.
	 * 
	 * @param obj the object to compare
	 * @return true, if the provided object is equal to this one
	 */
	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (this.getClass().equals(obj.getClass()))) {
			DbGeoArea geoArea = (DbGeoArea) obj;
			// Only stored areas (id above 0) compare by id; unsaved ones fall back to identity
			// below.
			if ((this.id > 0) && (geoArea.id == this.id)) {
				// two areas with valid identifier are equal
				// if their identifiers are equal
				return true;
			}
		}
		// check for the same in memory object
		return super.equals(obj);
	}

	/**
	 * Returns all child geography areas of this area.
	 * 
	 * @param recursive whether to include recursive all child areas
	 * @return the list of child areas in one dimensional array
	 */
	public DbGeoArea[] getChildAreas(boolean recursive) {
		if (childAreas == null) {
			// Null, rather than an empty array, signals that children were never loaded.
			return null;
		}
		List<DbGeoArea> handledAreas = new ArrayList<DbGeoArea>();
		if (recursive) {
			for (DbGeoArea area : childAreas) {
				// add current area
				handledAreas.add(area);
				// also add all deeper levels
				DbGeoArea[] recursiveAreas = area.getChildAreas(true);
				if (recursiveAreas != null) {
					handledAreas.addAll(Arrays.asList(recursiveAreas));
				}
			}
		}
		else {
			handledAreas.addAll(childAreas);
		}
		return handledAreas.toArray(new DbGeoArea[0]);
	}

	/**
	 * Returns the full path from the topmost geography area to this area.
	 * The last element is this area.
	 * 
	 * @param con an open database connection
	 * @param geoHandler the geography handler to use
	 * @return the one dimensional array of areas
	 */
	public DbGeoArea[] getPath(Connection con, DbGeoHandler geoHandler)
			throws SQLException {
		List<DbGeoArea> path = new ArrayList<DbGeoArea>();

		// A parentAreaId of 0 or less marks a top level area and ends the recursion.
		if (parentAreaId > 0) {
			// One lookup per level up to the root, each using the given connection.
			DbGeoArea parentArea = geoHandler.getGeoArea(con, parentAreaId);
			path.addAll(Arrays.asList(parentArea.getPath(con, geoHandler)));
		}
		path.add(this);

		return path.toArray(new DbGeoArea[0]);
	}

	/**
	 * Sums id and content fields, while equals matches stored areas by id alone; equal areas with
	 * differing names thus hash differently.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += Long.valueOf(id).hashCode();
		hash += Long.valueOf(countryId).hashCode();
		hash += Long.valueOf(parentAreaId).hashCode();
		if (name != null) {
			hash += name.hashCode();
		}
		if (providerId != null) {
			hash += providerId.hashCode();
		}
		if (level != null) {
			hash += level.hashCode();
		}
		return hash;
	}
}
