// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum InvestmentType {
    COMMERCIAL_BUILDING,
    COMMERCIAL_PROPERTY,
    FREEHOLD_FLAT,
    HALL_STORAGE,
    HOTEL,
    HOUSING_ESTATE,
    INDUSTRIAL_PROPERTY,
    LEISURE_FACILITY,
    LIVING_BUSINESS_HOUSE,
    MULTI_FAMILY_HOUSE,
    OFFICE_BUILDING,
    OTHER,
    RESTAURANT,
    SERVICE_CENTRE,
    SHOPPING_CENTRE,
    SHOP_SALES_FLOOR,
    SINGLE_FAMILY_HOUSE,
    SUPERMARKET
}
