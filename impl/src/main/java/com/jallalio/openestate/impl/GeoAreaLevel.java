package com.jallalio.openestate.impl;

/**
 * Levels of a geographic area within a country.
 */
public enum GeoAreaLevel {
    /**
     * The names must equal GeoAreaImpl's LEVEL_* strings, since getLevel maps them with valueOf.
     */
    REGION,
    CITY,
    CITY_PART
}
