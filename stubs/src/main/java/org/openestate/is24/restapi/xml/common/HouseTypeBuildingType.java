// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum HouseTypeBuildingType {
    APARTMENT_BUILDING,
    BUNGALOW,
    CITY_VILLA,
    COUNTRY_HOUSE,
    NO_INFORMATION,
    ONE_FAMILY_HOUSE,
    SEMI_DETACHED_HOUSE,
    SEMI_DETACHED_HOUSE_PAIR,
    VILLA
}
