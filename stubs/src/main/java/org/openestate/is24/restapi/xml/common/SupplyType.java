// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum SupplyType {
    APPROACH_TO_THE_BACK,
    APPROACH_TO_THE_FRONT,
    CAR_APPROACH,
    DIRECT_APPROACH,
    FORENOON,
    FULL_TIME,
    NO_DIRECT_APPROACH,
    NO_INFORMATION
}
