package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.geo.LookupNameRequest;

/**
 * A request for places of a certain name and street.
 */
public class OSMLookupNameRequest extends LookupNameRequest {
    /**
     * The number is placed before the street, and only when a street is set.
     */
    public String extStreet = null;
    public String extStreetNr = null;
    public int extLimit = 10;
}
