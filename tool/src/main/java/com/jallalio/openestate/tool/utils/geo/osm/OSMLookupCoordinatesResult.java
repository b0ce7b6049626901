/*
 * Plain data holder: extends the coordinates result with public OpenStreetMap object ids and
 * address parts, all starting as null, with no logic of its own.
 */
package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.geo.LookupCoordinatesResult;

/**
 * The place found at certain coordinates, with its OpenStreetMap details.
 */
public class OSMLookupCoordinatesResult extends LookupCoordinatesResult {
    /**
     * Same id and type pair as in the coordinates request; OSMType supplies the type's short name.
     */
    public Long extOsmId = null;
    public OSMType extOsmType = null;
    public Long extPlaceId = null;
    public String extCity = null;
    public String extCityDistrict = null;
    public String extCounty = null;
    public String extHouseNr = null;
    public String extPostCode = null;
    public String extRoad = null;
    public String extState = null;
    public String extStateDistrict = null;
    public String extSuburb = null;
    public String extVillage = null;
}
