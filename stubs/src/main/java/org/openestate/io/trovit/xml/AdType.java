// Replacement for org.openestate.io.trovit.xml.AdType, written from the callers in this project.
package org.openestate.io.trovit.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import org.openestate.io.trovit.xml.types.OrientationValue;
import org.openestate.io.trovit.xml.types.TypeValue;

/**
 * Element <code>ad_type</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ad_type")
public class AdType extends Ad {
    @XmlElement(name = "title") protected String title;
    @XmlElement(name = "type") protected TypeValue type;
    @XmlElement(name = "content") protected String content;
    @XmlElement(name = "price") protected PriceType price;
    @XmlElement(name = "property_type") protected String propertyType;
    @XmlElement(name = "foreclosure") protected Boolean foreclosure;
    @XmlElement(name = "foreclosure_type") protected String foreclosureType;
    @XmlElement(name = "address") protected String address;
    @XmlElement(name = "floor_number") protected String floorNumber;
    @XmlElement(name = "neighborhood") protected String neighborhood;
    @XmlElement(name = "city_area") protected String cityArea;
    @XmlElement(name = "city") protected String city;
    @XmlElement(name = "region") protected String region;
    @XmlElement(name = "postcode") protected String postcode;
    @XmlElement(name = "country") protected String country;
    @XmlElement(name = "latitude") protected BigDecimal latitude;
    @XmlElement(name = "longitude") protected BigDecimal longitude;
    @XmlElement(name = "orientation") protected OrientationValue orientation;
    @XmlElement(name = "agency") protected String agency;
    @XmlElement(name = "mls_database") protected String mlsDatabase;
    @XmlElement(name = "floor_area") protected FloorAreaType floorArea;
    @XmlElement(name = "plot_area") protected PlotAreaType plotArea;
    @XmlElement(name = "rooms") protected BigDecimal rooms;
    @XmlElement(name = "bathrooms") protected BigDecimal bathrooms;
    @XmlElement(name = "condition") protected String condition;
    @XmlElement(name = "year") protected BigInteger year;
    @XmlElement(name = "virtual_tour") protected String virtualTour;
    @XmlElement(name = "eco_score") protected String ecoScore;
    @XmlElement(name = "pictures") protected Pictures pictures;
    @XmlElement(name = "date") protected Calendar date;
    @XmlElement(name = "expiration_date") protected Calendar expirationDate;
    @XmlElement(name = "by_owner") protected Boolean byOwner;
    @XmlElement(name = "is_furnished") protected Boolean isFurnished;
    @XmlElement(name = "is_rent_to_own") protected Boolean isRentToOwn;
    @XmlElement(name = "is_new") protected Boolean isNew;
    @XmlElement(name = "parking") protected Boolean parking;
    @XmlElement(name = "contact_name") protected String contactName;
    @XmlElement(name = "contact_email") protected String contactEmail;
    @XmlElement(name = "contact_telephone") protected String contactTelephone;
    @XmlElement(name = "mobile_url") protected String mobileUrl;
    public String getTitle() { return title; }
    public void setTitle(String value) { this.title = value; }
    public TypeValue getType() { return type; }
    public void setType(TypeValue value) { this.type = value; }
    public String getContent() { return content; }
    public void setContent(String value) { this.content = value; }
    public PriceType getPrice() { return price; }
    public void setPrice(PriceType value) { this.price = value; }
    public String getPropertyType() { return propertyType; }
    public void setPropertyType(String value) { this.propertyType = value; }
    public Boolean getForeclosure() { return foreclosure; }
    public void setForeclosure(Boolean value) { this.foreclosure = value; }
    public String getForeclosureType() { return foreclosureType; }
    public void setForeclosureType(String value) { this.foreclosureType = value; }
    public String getAddress() { return address; }
    public void setAddress(String value) { this.address = value; }
    public String getFloorNumber() { return floorNumber; }
    public void setFloorNumber(String value) { this.floorNumber = value; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String value) { this.neighborhood = value; }
    public String getCityArea() { return cityArea; }
    public void setCityArea(String value) { this.cityArea = value; }
    public String getCity() { return city; }
    public void setCity(String value) { this.city = value; }
    public String getRegion() { return region; }
    public void setRegion(String value) { this.region = value; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String value) { this.postcode = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { this.country = value; }
    public BigDecimal getLatitude() { return latitude; }
    public void setLatitude(BigDecimal value) { this.latitude = value; }
    public BigDecimal getLongitude() { return longitude; }
    public void setLongitude(BigDecimal value) { this.longitude = value; }
    public OrientationValue getOrientation() { return orientation; }
    public void setOrientation(OrientationValue value) { this.orientation = value; }
    public String getAgency() { return agency; }
    public void setAgency(String value) { this.agency = value; }
    public String getMlsDatabase() { return mlsDatabase; }
    public void setMlsDatabase(String value) { this.mlsDatabase = value; }
    public FloorAreaType getFloorArea() { return floorArea; }
    public void setFloorArea(FloorAreaType value) { this.floorArea = value; }
    public PlotAreaType getPlotArea() { return plotArea; }
    public void setPlotArea(PlotAreaType value) { this.plotArea = value; }
    public BigDecimal getRooms() { return rooms; }
    public void setRooms(BigDecimal value) { this.rooms = value; }
    public BigDecimal getBathrooms() { return bathrooms; }
    public void setBathrooms(BigDecimal value) { this.bathrooms = value; }
    public String getCondition() { return condition; }
    public void setCondition(String value) { this.condition = value; }
    public BigInteger getYear() { return year; }
    public void setYear(BigInteger value) { this.year = value; }
    public String getVirtualTour() { return virtualTour; }
    public void setVirtualTour(String value) { this.virtualTour = value; }
    public String getEcoScore() { return ecoScore; }
    public void setEcoScore(String value) { this.ecoScore = value; }
    public Pictures getPictures() { return pictures; }
    public void setPictures(Pictures value) { this.pictures = value; }
    public Calendar getDate() { return date; }
    public void setDate(Calendar value) { this.date = value; }
    public Calendar getExpirationDate() { return expirationDate; }
    public void setExpirationDate(Calendar value) { this.expirationDate = value; }
    public Boolean getByOwner() { return byOwner; }
    public void setByOwner(Boolean value) { this.byOwner = value; }
    public Boolean getIsFurnished() { return isFurnished; }
    public void setIsFurnished(Boolean value) { this.isFurnished = value; }
    public Boolean getIsRentToOwn() { return isRentToOwn; }
    public void setIsRentToOwn(Boolean value) { this.isRentToOwn = value; }
    public Boolean getIsNew() { return isNew; }
    public void setIsNew(Boolean value) { this.isNew = value; }
    public Boolean getParking() { return parking; }
    public void setParking(Boolean value) { this.parking = value; }
    public String getContactName() { return contactName; }
    public void setContactName(String value) { this.contactName = value; }
    public String getContactEmail() { return contactEmail; }
    public void setContactEmail(String value) { this.contactEmail = value; }
    public String getContactTelephone() { return contactTelephone; }
    public void setContactTelephone(String value) { this.contactTelephone = value; }
    public String getMobileUrl() { return mobileUrl; }
    public void setMobileUrl(String value) { this.mobileUrl = value; }
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Pictures {
        @XmlElement(name = "picture") protected List<PictureType> picture = new ArrayList<>();
        public List<PictureType> getPicture() { return picture; }
    }
}
