package com.jallalio.openestate.tool.utils.geo;

/**
 * A place found by its postal code.
 */
public class LookupPostalResult {
    /**
     * OSMLookupService returns only entries whose type is postcode.
     */
    public Double latitude = null;
    public Double longitude = null;
    public String countryCode = null;
    public String postalCode = null;
}
