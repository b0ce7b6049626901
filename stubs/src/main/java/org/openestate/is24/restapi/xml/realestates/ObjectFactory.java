// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Unlike the generated IS24 factory, this one has no create method for AssistedLiving or
 * SeniorCare.
 */
@XmlRegistry
public class ObjectFactory {

    public ApartmentBuy createApartmentBuy() { return new ApartmentBuy(); }
    public ApartmentRent createApartmentRent() { return new ApartmentRent(); }
    public CompulsoryAuction createCompulsoryAuction() { return new CompulsoryAuction(); }
    public FlatShareRoom createFlatShareRoom() { return new FlatShareRoom(); }
    public GarageBuy createGarageBuy() { return new GarageBuy(); }
    public GarageRent createGarageRent() { return new GarageRent(); }
    public Gastronomy createGastronomy() { return new Gastronomy(); }
    public HouseBuy createHouseBuy() { return new HouseBuy(); }
    public HouseRent createHouseRent() { return new HouseRent(); }
    public HouseType createHouseType() { return new HouseType(); }
    public Industry createIndustry() { return new Industry(); }
    public Investment createInvestment() { return new Investment(); }
    public LivingBuySite createLivingBuySite() { return new LivingBuySite(); }
    public LivingRentSite createLivingRentSite() { return new LivingRentSite(); }
    public Office createOffice() { return new Office(); }
    public RealEstates createRealEstates() { return new RealEstates(); }
    public ShortTermAccommodation createShortTermAccommodation() { return new ShortTermAccommodation(); }
    public SpecialPurpose createSpecialPurpose() { return new SpecialPurpose(); }
    public Store createStore() { return new Store(); }
    public TradeSite createTradeSite() { return new TradeSite(); }
    public RealEstate.Contact createRealEstateContact() { return new RealEstate.Contact(); }
}
