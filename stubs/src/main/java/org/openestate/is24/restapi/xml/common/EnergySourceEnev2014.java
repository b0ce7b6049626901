// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum EnergySourceEnev2014 {
    COAL,
    DISTRICT_HEATING,
    ELECTRICITY,
    GAS,
    GEOTHERMAL,
    LIQUID_GAS,
    NO_INFORMATION,
    OIL,
    PELLET_HEATING,
    SOLAR_HEATING,
    WOOD,
    WOOD_CHIPS
}
