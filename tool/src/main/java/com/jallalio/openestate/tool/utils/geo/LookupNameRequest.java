package com.jallalio.openestate.tool.utils.geo;

/**
 * A request for places of a certain name.
 */
public class LookupNameRequest {
    /**
     * A null name is left out of the query, and countryCode narrows the search.
     */
    public String name = null;
    public String countryCode = null;
}
