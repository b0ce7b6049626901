// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum GarageType {
    CARPORT,
    CAR_PARK,
    DUPLEX,
    GARAGE,
    NO_INFORMATION,
    STREET_PARKING,
    UNDERGROUND_GARAGE
}
