package com.jallalio.openestate.tool.utils.geo;

import java.io.IOException;

/**
 * A service, that looks up places by coordinates, name or postal code.
 */
public abstract class LookupService {

    /**
     * Each lookup kind has a matching is...Supported method, which callers check before calling
     * it. Reply and transport problems are thrown as IOException.
     */
    public abstract LookupCoordinatesResult[] doCoordinatesLookup(LookupCoordinatesRequest request) throws IOException;

    public abstract LookupNameResult[] doNameLookup(LookupNameRequest request) throws IOException;

    public abstract LookupPostalResult[] doPostalLookup(LookupPostalRequest request) throws IOException;

    /**
     * Get the name of the service.
     *
     * @return name
     */
    public abstract String getName();

    public abstract boolean isCoordinatesLookupSupported();

    public abstract boolean isNameLookupSupported();

    public abstract boolean isPostalLookupSupported();
}
