package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.db.DbGeoArea;

import java.util.HashMap;
import java.util.Map;

/**
 * Geo data chosen for estates: the country, an optional region and one area of each geo database.
 */
public class GeoData {

    private final String country;
    private final String region;
    /**
     * Holds at most one area per geo database id.
     */
    private final Map<Long, DbGeoArea> areas = new HashMap<>();

    /**
     * @param country ISO code of the country
     * @param region  region, or <code>null</code>
     */
    public GeoData(String country, String region) {
        this.country = country;
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Get the chosen areas.
     *
     * @return areas by the id of their geo database
     */
    public Map<Long, DbGeoArea> getAreas() {
        // The live map is returned, so changes made through it affect this object.
        return areas;
    }

    /**
     * Choose the area of a geo database.
     *
     * @param geoId id of the geo database
     * @param area  the area
     */
    public void putArea(long geoId, DbGeoArea area) {
        // Replaces any area chosen earlier for the same database.
        areas.put(geoId, area);
    }
}
