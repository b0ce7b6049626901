// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum SiteRecommendedUseType {
    APARTMENT_BUILDING,
    FORREST,
    FUTURE_DEVELOPMENT_LAND,
    GARAGE,
    GARDEN,
    NO_DEVELOPMENT,
    NO_INFORMATION,
    ORCHARD,
    PARKING_SPACE,
    SINGLE_FAMILY_HOUSE,
    TERRACE_HOUSE,
    TWINHOUSE,
    VILLA
}
