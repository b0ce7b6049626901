// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.ApartmentType;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.ParkingSpaceType;
import org.openestate.is24.restapi.xml.common.PetsAllowedType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Holds a rental apartment listing as nullable fields, each filled through its own setter and left
 * null until then. JAXB maps the fields directly, because of the field access type. Only
 * construction year, courtage, energy certificate, free-from text, living space, room count and
 * price can be read back through getters here. The generated library class has a getter for every
 * property, so any other value set on this stub cannot be read through a method.
 */
@XmlRootElement(name = "apartmentRent")
@XmlAccessorType(XmlAccessType.FIELD)
public class ApartmentRent extends RealEstate {

    private ApartmentType apartmentType;
    private Boolean assistedLiving;
    private Boolean balcony;
    private BigDecimal baseRent;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private Boolean builtInKitchen;
    private YesNotApplicableType cellar;
    private Boolean certificateOfEligibilityNeeded;
    private RealEstateCondition condition;
    private Integer constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private String deposit;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private Boolean energyPerformanceCertificate;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private Integer floor;
    private String freeFrom;
    private Boolean garden;
    private YesNotApplicableType guestToilet;
    private YesNotApplicableType handicappedAccessible;
    private BigDecimal heatingCosts;
    private YesNoNotApplicableType heatingCostsInServiceCharge;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private InteriorQuality interiorQuality;
    private Integer lastRefurbishment;
    private Boolean lift;
    private BigDecimal livingSpace;
    private Integer numberOfBathRooms;
    private Integer numberOfBedRooms;
    private Integer numberOfFloors;
    private Integer numberOfParkingSpaces;
    private BigDecimal numberOfRooms;
    private BigDecimal parkingSpacePrice;
    private ParkingSpaceType parkingSpaceType;
    private PetsAllowedType petsAllowed;
    private Price price;
    private BigDecimal serviceCharge;
    private BigDecimal thermalCharacteristic;
    private BigDecimal totalRent;
    private BigDecimal usableFloorSpace;
    private Boolean useAsFlatshareRoom;

    public void setApartmentType(ApartmentType value) { this.apartmentType = value; }
    public void setAssistedLiving(Boolean value) { this.assistedLiving = value; }
    public void setBalcony(Boolean value) { this.balcony = value; }
    public void setBaseRent(BigDecimal value) { this.baseRent = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setBuiltInKitchen(Boolean value) { this.builtInKitchen = value; }
    public void setCellar(YesNotApplicableType value) { this.cellar = value; }
    public void setCertificateOfEligibilityNeeded(Boolean value) { this.certificateOfEligibilityNeeded = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public Integer getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Integer value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDeposit(String value) { this.deposit = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergyPerformanceCertificate(Boolean value) { this.energyPerformanceCertificate = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public void setFloor(Integer value) { this.floor = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setGarden(Boolean value) { this.garden = value; }
    public void setGuestToilet(YesNotApplicableType value) { this.guestToilet = value; }
    public void setHandicappedAccessible(YesNotApplicableType value) { this.handicappedAccessible = value; }
    public void setHeatingCosts(BigDecimal value) { this.heatingCosts = value; }
    public void setHeatingCostsInServiceCharge(YesNoNotApplicableType value) { this.heatingCostsInServiceCharge = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setInteriorQuality(InteriorQuality value) { this.interiorQuality = value; }
    public void setLastRefurbishment(Integer value) { this.lastRefurbishment = value; }
    public void setLift(Boolean value) { this.lift = value; }
    public BigDecimal getLivingSpace() { return livingSpace; }
    public void setLivingSpace(BigDecimal value) { this.livingSpace = value; }
    public void setNumberOfBathRooms(Integer value) { this.numberOfBathRooms = value; }
    public void setNumberOfBedRooms(Integer value) { this.numberOfBedRooms = value; }
    public void setNumberOfFloors(Integer value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Integer value) { this.numberOfParkingSpaces = value; }
    public BigDecimal getNumberOfRooms() { return numberOfRooms; }
    public void setNumberOfRooms(BigDecimal value) { this.numberOfRooms = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public void setParkingSpaceType(ParkingSpaceType value) { this.parkingSpaceType = value; }
    public void setPetsAllowed(PetsAllowedType value) { this.petsAllowed = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setServiceCharge(BigDecimal value) { this.serviceCharge = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public void setTotalRent(BigDecimal value) { this.totalRent = value; }
    public void setUsableFloorSpace(BigDecimal value) { this.usableFloorSpace = value; }
    public void setUseAsFlatshareRoom(Boolean value) { this.useAsFlatshareRoom = value; }
}
