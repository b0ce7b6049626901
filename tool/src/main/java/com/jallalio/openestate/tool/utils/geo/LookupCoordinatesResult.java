package com.jallalio.openestate.tool.utils.geo;

/**
 * The place found at certain coordinates.
 */
public class LookupCoordinatesResult {
    /**
     * OSMLookupService sets 0.0 rather than null for coordinates missing from the reply.
     */
    public Double latitude = null;
    public Double longitude = null;
    public String countryCode = null;
    public String countryName = null;
}
