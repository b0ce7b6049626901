// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum SiteRecommendedUseForTradeType {
    BIG_STORE,
    BUSINESS,
    CAMPING,
    CAR_PARK,
    FARMLAND,
    FORREST,
    FUTURE_DEVELOPMENT_LAND,
    GARAGE,
    GARDEN,
    GASTRONOMY,
    HOTEL,
    INDUSTRY,
    LITTLE_STORE,
    MOORAGE,
    NO_DEVELOPMENT,
    NO_INFORMATION,
    OFFICE,
    ORCHARD,
    PRODUCTION,
    SMALL_BUSINESS,
    STOCK
}
