// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum BuildingType {
    BUNGALOW,
    CASTLE_MANOR_HOUSE,
    END_TERRACE_HOUSE,
    FARMHOUSE,
    MID_TERRACE_HOUSE,
    MULTI_FAMILY_HOUSE,
    OTHER,
    SEMIDETACHED_HOUSE,
    SINGLE_FAMILY_HOUSE,
    SPECIAL_REAL_ESTATE,
    TERRACE_HOUSE,
    VILLA
}
