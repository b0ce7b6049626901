// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Setters only here; the library class also has getLatitude and getLongitude.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wgs84Coordinate {

    private BigDecimal latitude;
    private BigDecimal longitude;

    public void setLatitude(BigDecimal value) { this.latitude = value; }
    public void setLongitude(BigDecimal value) { this.longitude = value; }
}
