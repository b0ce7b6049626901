// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AdType {

    @XmlElement(name = "agent_id")
    protected String agentId;

    @XmlElement(name = "external_id")
    protected String externalId;

    @XmlElement(name = "property_type")
    protected PropertyType propertyType;

    @XmlElement(name = "house_type")
    protected HouseType houseType;

    @XmlElement(name = "commercial_type")
    protected CommercialType commercialType;

    @XmlElement(name = "country")
    protected String country;

    @XmlElement(name = "region")
    protected String region;

    @XmlElement(name = "area")
    protected String area;

    @XmlElement(name = "address")
    protected String address;

    @XmlElement(name = "contact_name")
    protected String contactName;

    @XmlElement(name = "main_email")
    protected String mainEmail;

    @XmlElement(name = "phone1")
    protected String phone1;

    @XmlElement(name = "phone2")
    protected String phone2;

    @XmlElement(name = "bathroom_number")
    protected BigInteger bathroomNumber;

    @XmlElement(name = "bedroom_number")
    protected BigInteger bedroomNumber;

    @XmlElement(name = "description")
    protected String description;

    @XmlElement(name = "features")
    protected FeaturesType features;

    @XmlElement(name = "photos")
    protected PhotosType photos;

    public String getAgentId() {
        return this.agentId;
    }

    public void setAgentId(String value) {
        this.agentId = value;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public void setExternalId(String value) {
        this.externalId = value;
    }

    public PropertyType getPropertyType() {
        return this.propertyType;
    }

    public void setPropertyType(PropertyType value) {
        this.propertyType = value;
    }

    public HouseType getHouseType() {
        return this.houseType;
    }

    public void setHouseType(HouseType value) {
        this.houseType = value;
    }

    public CommercialType getCommercialType() {
        return this.commercialType;
    }

    public void setCommercialType(CommercialType value) {
        this.commercialType = value;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String value) {
        this.region = value;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String value) {
        this.area = value;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(String value) {
        this.contactName = value;
    }

    public String getMainEmail() {
        return this.mainEmail;
    }

    public void setMainEmail(String value) {
        this.mainEmail = value;
    }

    public String getPhone1() {
        return this.phone1;
    }

    public void setPhone1(String value) {
        this.phone1 = value;
    }

    public String getPhone2() {
        return this.phone2;
    }

    public void setPhone2(String value) {
        this.phone2 = value;
    }

    public BigInteger getBathroomNumber() {
        return this.bathroomNumber;
    }

    public void setBathroomNumber(BigInteger value) {
        this.bathroomNumber = value;
    }

    public BigInteger getBedroomNumber() {
        return this.bedroomNumber;
    }

    public void setBedroomNumber(BigInteger value) {
        this.bedroomNumber = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public FeaturesType getFeatures() {
        return this.features;
    }

    public void setFeatures(FeaturesType value) {
        this.features = value;
    }

    public PhotosType getPhotos() {
        return this.photos;
    }

    public void setPhotos(PhotosType value) {
        this.photos = value;
    }
}
