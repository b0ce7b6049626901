// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CountryRegion {

    private CountryCode country;
    private String region;

    public void setCountry(CountryCode value) { this.country = value; }
    public void setRegion(String value) { this.region = value; }
}
