// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum IndustryType {
    COLD_STORAGE,
    HALL,
    HIGH_LACK_STORAGE,
    INDUSTRY_HALL,
    INDUSTRY_HALL_WITH_OPEN_AREA,
    MULTIDECK_CABINET_STORAGE,
    REPAIR_SHOP,
    SERVICE_AREA,
    SHIPPING_STORAGE,
    SHOWROOM_SPACE,
    STORAGE_AREA
}
