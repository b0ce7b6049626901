// Replaces org.openestate.io.immobiliare_it.xml.LocationStructure of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "location-structure")
public class LocationStructure {
    @XmlElement(name = "country-code")
    protected String countryCode;
    @XmlElement(name = "administrative-area")
    protected String administrativeArea;
    @XmlElement(name = "sub-administrative-area")
    protected LocationStructure.SubAdministrativeArea subAdministrativeArea;
    protected LocationStructure.City city;
    protected LocationStructure.Locality locality;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(String value) {
        this.administrativeArea = value;
    }

    public LocationStructure.SubAdministrativeArea getSubAdministrativeArea() {
        return subAdministrativeArea;
    }

    public void setSubAdministrativeArea(LocationStructure.SubAdministrativeArea value) {
        this.subAdministrativeArea = value;
    }

    public LocationStructure.City getCity() {
        return city;
    }

    public void setCity(LocationStructure.City value) {
        this.city = value;
    }

    public LocationStructure.Locality getLocality() {
        return locality;
    }

    public void setLocality(LocationStructure.Locality value) {
        this.locality = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class SubAdministrativeArea {
        @XmlAttribute
        protected String code;
        @XmlValue
        protected String value;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            this.code = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class City {
        @XmlAttribute
        protected BigInteger code;
        @XmlValue
        protected String value;

        public BigInteger getCode() {
            return code;
        }

        public void setCode(BigInteger value) {
            this.code = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Locality {
        @XmlElement(name = "postal-code")
        protected String postalCode;
        protected LocationStructure.Locality.Neighbourhood neighbourhood;
        protected LocationStructure.Locality.Thoroughfare thoroughfare;
        protected BigDecimal latitude;
        protected BigDecimal longitude;

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String value) {
            this.postalCode = value;
        }

        public LocationStructure.Locality.Neighbourhood getNeighbourhood() {
            return neighbourhood;
        }

        public void setNeighbourhood(LocationStructure.Locality.Neighbourhood value) {
            this.neighbourhood = value;
        }

        public LocationStructure.Locality.Thoroughfare getThoroughfare() {
            return thoroughfare;
        }

        public void setThoroughfare(LocationStructure.Locality.Thoroughfare value) {
            this.thoroughfare = value;
        }

        public BigDecimal getLatitude() {
            return latitude;
        }

        public void setLatitude(BigDecimal value) {
            this.latitude = value;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        public void setLongitude(BigDecimal value) {
            this.longitude = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Neighbourhood {
            @XmlAttribute
            protected BigInteger id;
            @XmlAttribute
            protected LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType type;
            @XmlValue
            protected String value;

            public BigInteger getId() {
                return id;
            }

            public void setId(BigInteger value) {
                this.id = value;
            }

            public LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType getType() {
                return type;
            }

            public void setType(LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType value) {
                this.type = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @XmlEnum
            @XmlType(name = "location-neighbourhood-type")
            public enum LocationNeighbourhoodType {
                @XmlEnumValue("area") AREA;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Thoroughfare {
            @XmlAttribute
            protected Boolean display;
            @XmlValue
            protected String value;

            public Boolean isDisplay() {
                return display;
            }

            public void setDisplay(Boolean value) {
                this.display = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
