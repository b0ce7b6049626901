// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

public enum OfficeType {
    COMMERCIAL_CENTRE,
    LIVING_AND_COMMERCIAL_BUILDING,
    LOFT,
    OFFICE,
    OFFICE_AND_COMMERCIAL_BUILDING,
    OFFICE_BUILDING,
    OFFICE_CENTRE,
    OFFICE_FLOOR,
    STUDIO,
    SURGERY,
    SURGERY_BUILDING,
    SURGERY_FLOOR
}
