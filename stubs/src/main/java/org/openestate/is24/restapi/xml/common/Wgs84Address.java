// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Holds a postal address with street, house number, postcode, city and quarter, plus its geo
 * hierarchy, international region and WGS84 coordinate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Wgs84Address {

    private String city;
    private GeoHierarchy geoHierarchy;
    private String houseNumber;
    private CountryRegion internationalCountryRegion;
    private String postcode;
    private Boolean preciseHouseNumber;
    private String quarter;
    private String street;
    private Wgs84Coordinate wgs84Coordinate;

    public String getCity() { return city; }
    public void setCity(String value) { this.city = value; }
    public void setGeoHierarchy(GeoHierarchy value) { this.geoHierarchy = value; }
    public void setHouseNumber(String value) { this.houseNumber = value; }
    public CountryRegion getInternationalCountryRegion() { return internationalCountryRegion; }
    public void setInternationalCountryRegion(CountryRegion value) { this.internationalCountryRegion = value; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String value) { this.postcode = value; }
    public void setPreciseHouseNumber(Boolean value) { this.preciseHouseNumber = value; }
    public void setQuarter(String value) { this.quarter = value; }
    public void setStreet(String value) { this.street = value; }
    public void setWgs84Coordinate(Wgs84Coordinate value) { this.wgs84Coordinate = value; }
}
