// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Wgs84Coordinate {

    private Double latitude;
    private Double longitude;

    public void setLatitude(Double value) { this.latitude = value; }
    public void setLongitude(Double value) { this.longitude = value; }
}
