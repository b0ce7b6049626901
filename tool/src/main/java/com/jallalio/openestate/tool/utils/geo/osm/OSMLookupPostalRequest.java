package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.geo.LookupPostalRequest;

/**
 * A request for places of a certain postal code.
 */
public class OSMLookupPostalRequest extends LookupPostalRequest {
    /**
     * A value of 0 or less sends no limit to the service.
     */
    public int extLimit = 10;
}
