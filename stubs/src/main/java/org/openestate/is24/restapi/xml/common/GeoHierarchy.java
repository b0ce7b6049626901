// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Holds the geographic levels of a location, from continent down to quarter, each as a nested type
 * with a name and, for continent and country, a geo code id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoHierarchy {

    private GeoHierarchy.City city;
    private GeoHierarchy.Continent continent;
    private GeoHierarchy.Country country;
    private GeoHierarchy.Quarter quarter;
    private GeoHierarchy.Region region;

    public GeoHierarchy.City getCity() { return city; }
    public void setCity(GeoHierarchy.City value) { this.city = value; }
    public GeoHierarchy.Continent getContinent() { return continent; }
    public void setContinent(GeoHierarchy.Continent value) { this.continent = value; }
    public GeoHierarchy.Country getCountry() { return country; }
    public void setCountry(GeoHierarchy.Country value) { this.country = value; }
    public GeoHierarchy.Quarter getQuarter() { return quarter; }
    public void setQuarter(GeoHierarchy.Quarter value) { this.quarter = value; }
    public GeoHierarchy.Region getRegion() { return region; }
    public void setRegion(GeoHierarchy.Region value) { this.region = value; }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class City {
        private String name;

        public void setName(String value) { this.name = value; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Continent {
        private Long geoCodeId;
        private String name;

        public void setGeoCodeId(Long value) { this.geoCodeId = value; }
        public void setName(String value) { this.name = value; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Country {
        private Long geoCodeId;
        private String name;

        public void setGeoCodeId(Long value) { this.geoCodeId = value; }
        public void setName(String value) { this.name = value; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Quarter {
        private String name;

        public void setName(String value) { this.name = value; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Region {
        private String name;

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
    }
}
