// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlAccessorType(XmlAccessType.FIELD)
public class OverseasSaleAdType extends AdType {

    @XmlElement(name = "property_status")
    protected OverseasSaleAdType.PropertyStatus propertyStatus;

    @XmlElement(name = "price")
    protected BigInteger price;

    @XmlElement(name = "price_type")
    protected OverseasSaleAdType.PriceType priceType;

    @XmlElement(name = "energy_rating")
    protected String energyRating;

    @XmlElement(name = "square_metres")
    protected BigDecimal squareMetres;

    @XmlElement(name = "acres")
    protected BigDecimal acres;

    @XmlElement(name = "is_new_development")
    protected Boolean isNewDevelopment;

    @XmlElement(name = "pdfs")
    protected PdfsType pdfs;

    public OverseasSaleAdType.PropertyStatus getPropertyStatus() {
        return this.propertyStatus;
    }

    public void setPropertyStatus(OverseasSaleAdType.PropertyStatus value) {
        this.propertyStatus = value;
    }

    public BigInteger getPrice() {
        return this.price;
    }

    public void setPrice(BigInteger value) {
        this.price = value;
    }

    public OverseasSaleAdType.PriceType getPriceType() {
        return this.priceType;
    }

    public void setPriceType(OverseasSaleAdType.PriceType value) {
        this.priceType = value;
    }

    public String getEnergyRating() {
        return this.energyRating;
    }

    public void setEnergyRating(String value) {
        this.energyRating = value;
    }

    public BigDecimal getSquareMetres() {
        return this.squareMetres;
    }

    public void setSquareMetres(BigDecimal value) {
        this.squareMetres = value;
    }

    public BigDecimal getAcres() {
        return this.acres;
    }

    public void setAcres(BigDecimal value) {
        this.acres = value;
    }

    public Boolean isIsNewDevelopment() {
        return this.isNewDevelopment;
    }

    public void setIsNewDevelopment(Boolean value) {
        this.isNewDevelopment = value;
    }

    public PdfsType getPdfs() {
        return this.pdfs;
    }

    public void setPdfs(PdfsType value) {
        this.pdfs = value;
    }

    @XmlEnum
    public static enum PropertyStatus {
        @XmlEnumValue("for-sale") FOR_SALE("for-sale"),
        @XmlEnumValue("sale-agreed") SALE_AGREED("sale-agreed"),
        @XmlEnumValue("sold") SOLD("sold");

        private final String value;

        PropertyStatus(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static PropertyStatus fromValue(String value) {
            for (PropertyStatus c : values()) {
                if (c.value.equals(value)) return c;
            }
            throw new IllegalArgumentException(value);
        }
    }

    @XmlEnum
    public static enum PriceType {
        @XmlEnumValue("on-application") ON_APPLICATION("on-application"),
        @XmlEnumValue("region") REGION("region");

        private final String value;

        PriceType(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static PriceType fromValue(String value) {
            for (PriceType c : values()) {
                if (c.value.equals(value)) return c;
            }
            throw new IllegalArgumentException(value);
        }
    }
}
