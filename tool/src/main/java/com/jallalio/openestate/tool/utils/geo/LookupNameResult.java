package com.jallalio.openestate.tool.utils.geo;

/**
 * A place found by its name.
 */
public class LookupNameResult {
    /**
     * Missing coordinates become 0.0, while the country fields can stay null.
     */
    public Double latitude = null;
    public Double longitude = null;
    public String countryCode = null;
    public String countryName = null;
}
