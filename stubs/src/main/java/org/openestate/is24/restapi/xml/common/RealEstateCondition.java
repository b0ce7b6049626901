// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum RealEstateCondition {
    FIRST_TIME_USE,
    FIRST_TIME_USE_AFTER_REFURBISHMENT,
    FULLY_RENOVATED,
    MINT_CONDITION,
    MODERNIZED,
    NEED_OF_RENOVATION,
    NEGOTIABLE,
    NO_INFORMATION,
    REFURBISHED,
    RIPE_FOR_DEMOLITION,
    WELL_KEPT
}
