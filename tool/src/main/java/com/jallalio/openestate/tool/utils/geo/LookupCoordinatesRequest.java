package com.jallalio.openestate.tool.utils.geo;

/**
 * A request for the place at certain coordinates.
 */
public class LookupCoordinatesRequest {
    /**
     * OSMLookupService needs both values unless an OSM id and type are given.
     */
    public Double latitude = null;
    public Double longitude = null;
}
