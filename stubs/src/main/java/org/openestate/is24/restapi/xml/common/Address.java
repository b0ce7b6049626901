// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Address {

    private String city;
    private String houseNumber;
    private CountryRegion internationalCountryRegion;
    private String postcode;
    private String street;

    public void setCity(String value) { this.city = value; }
    public void setHouseNumber(String value) { this.houseNumber = value; }
    public void setInternationalCountryRegion(CountryRegion value) { this.internationalCountryRegion = value; }
    public void setPostcode(String value) { this.postcode = value; }
    public void setStreet(String value) { this.street = value; }
}
