package com.jallalio.openestate.tool.utils.geo;

/**
 * A request for places of a certain postal code.
 */
public class LookupPostalRequest {
    /**
     * A null postal code sends a search with an empty query.
     */
    public String postalCode = null;
    public String countryCode = null;
}
