package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.geo.LookupPostalResult;

/**
 * A place found by its postal code, with its OpenStreetMap details.
 */
public class OSMLookupPostalResult extends LookupPostalResult {
    /**
     * The inherited extType is always "postcode" in some letter case, because other entries are
     * dropped.
     */
    public Long extOsmId = null;
    public OSMType extOsmType = null;
    public Long extPlaceId = null;
    public Integer extPlaceRank = null;
    public String extClass = null;
    public String extType = null;
    public String extCountry = null;
    public String extState = null;
    public String extStateDistrict = null;
}
