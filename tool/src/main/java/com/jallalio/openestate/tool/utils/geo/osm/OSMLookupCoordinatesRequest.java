package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.geo.LookupCoordinatesRequest;

/**
 * A request for the place at certain coordinates or of a certain OpenStreetMap object.
 */
public class OSMLookupCoordinatesRequest extends LookupCoordinatesRequest {
    /**
     * These are used only when both are set. Otherwise the inherited coordinates are sent.
     */
    public Long extOsmId = null;
    public OSMType extOsmType = null;
}
