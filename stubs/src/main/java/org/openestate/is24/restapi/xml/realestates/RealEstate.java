// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.RealEstateState;
import org.openestate.is24.restapi.xml.common.Wgs84Address;

@XmlSeeAlso({ApartmentBuy.class, ApartmentRent.class, AssistedLiving.class, CompulsoryAuction.class, FlatShareRoom.class, GarageBuy.class, GarageRent.class, Gastronomy.class, HouseBuy.class, HouseRent.class, HouseType.class, Industry.class, Investment.class, LivingBuySite.class, LivingRentSite.class, Office.class, SeniorCare.class, ShortTermAccommodation.class, SpecialPurpose.class, Store.class, TradeSite.class})
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RealEstate {

    private Wgs84Address address;
    private RealEstate.Contact contact;
    private String descriptionNote;
    private String externalId;
    private String furnishingNote;
    private Integer groupNumber;
    @XmlAttribute
    private Long id;
    private String locationNote;
    private String otherNote;
    private PublishChannels publishChannels;
    private RealEstateState realEstateState;
    private Boolean showAddress;
    private String title;

    public Wgs84Address getAddress() { return address; }
    public void setAddress(Wgs84Address value) { this.address = value; }
    public RealEstate.Contact getContact() { return contact; }
    public void setContact(RealEstate.Contact value) { this.contact = value; }
    // In this stub, descriptionNote, furnishingNote, groupNumber, locationNote, otherNote and
    // showAddress have only a setter, while the generated JAXB class has a read accessor for every
    // property.
    public void setDescriptionNote(String value) { this.descriptionNote = value; }
    public String getExternalId() { return externalId; }
    public void setExternalId(String value) { this.externalId = value; }
    public void setFurnishingNote(String value) { this.furnishingNote = value; }
    public void setGroupNumber(Integer value) { this.groupNumber = value; }
    public Long getId() { return id; }
    public void setId(Long value) { this.id = value; }
    public void setLocationNote(String value) { this.locationNote = value; }
    public void setOtherNote(String value) { this.otherNote = value; }
    public PublishChannels getPublishChannels() { return publishChannels; }
    public void setPublishChannels(PublishChannels value) { this.publishChannels = value; }
    public RealEstateState getRealEstateState() { return realEstateState; }
    public void setRealEstateState(RealEstateState value) { this.realEstateState = value; }
    public void setShowAddress(Boolean value) { this.showAddress = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { this.title = value; }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Contact {
        private String externalId;

        public String getExternalId() { return externalId; }
        public void setExternalId(String value) { this.externalId = value; }
    }
}
