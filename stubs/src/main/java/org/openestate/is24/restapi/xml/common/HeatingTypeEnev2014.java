// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum HeatingTypeEnev2014 {
    CENTRAL_HEATING,
    DISTRICT_HEATING,
    ELECTRIC_HEATING,
    FLOOR_HEATING,
    GAS_HEATING,
    HEAT_PUMP,
    NO_INFORMATION,
    OIL_HEATING,
    SELF_CONTAINED_CENTRAL_HEATING,
    SOLAR_HEATING,
    STOVE_HEATING,
    WOOD_PELLET_HEATING
}
