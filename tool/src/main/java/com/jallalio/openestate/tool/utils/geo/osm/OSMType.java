package com.jallalio.openestate.tool.utils.geo.osm;

/**
 * Types of OpenStreetMap objects.
 */
public enum OSMType {
    NODE("N"),
    WAY("W"),
    RELATION("R");

    /**
     * One letter per type; getShortName returns it unchanged.
     */
    private final String shortName;

    OSMType(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Get the short name of the type, as the lookup service expects it.
     *
     * @return short name
     */
    public String getShortName() {
        return shortName;
    }
}
