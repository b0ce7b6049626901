// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.BuildingType;
import org.openestate.is24.restapi.xml.common.ConstructionPhaseType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.ParkingSpaceType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Many fields here have a setter but no getter in this stub, such as cellar, rented, rentalIncome
 * and numberOfFloors. The library's xjc-generated JAXB classes give every property both a getter
 * and a setter. Code that reads one of these values back compiles against the library but not
 * against this stub.
 */
@XmlRootElement(name = "houseBuy")
@XmlAccessorType(XmlAccessType.FIELD)
public class HouseBuy extends RealEstate {

    private BuildingEnergyRatingType buildingEnergyRatingType;
    private BuildingType buildingType;
    private YesNotApplicableType cellar;
    private RealEstateCondition condition;
    private ConstructionPhaseType constructionPhase;
    private Integer constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private Boolean energyPerformanceCertificate;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private String freeFrom;
    private YesNotApplicableType guestToilet;
    private YesNotApplicableType handicappedAccessible;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private InteriorQuality interiorQuality;
    private Integer lastRefurbishment;
    private YesNotApplicableType listed;
    private BigDecimal livingSpace;
    private YesNotApplicableType lodgerFlat;
    private Integer numberOfBathRooms;
    private Integer numberOfBedRooms;
    private Integer numberOfFloors;
    private Integer numberOfParkingSpaces;
    private BigDecimal numberOfRooms;
    private BigDecimal parkingSpacePrice;
    private ParkingSpaceType parkingSpaceType;
    private BigDecimal plotArea;
    private Price price;
    private BigDecimal rentalIncome;
    private YesNotApplicableType rented;
    private YesNotApplicableType summerResidencePractical;
    private BigDecimal thermalCharacteristic;
    private BigDecimal usableFloorSpace;

    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setBuildingType(BuildingType value) { this.buildingType = value; }
    public void setCellar(YesNotApplicableType value) { this.cellar = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public void setConstructionPhase(ConstructionPhaseType value) { this.constructionPhase = value; }
    public Integer getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Integer value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergyPerformanceCertificate(Boolean value) { this.energyPerformanceCertificate = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setGuestToilet(YesNotApplicableType value) { this.guestToilet = value; }
    public void setHandicappedAccessible(YesNotApplicableType value) { this.handicappedAccessible = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setInteriorQuality(InteriorQuality value) { this.interiorQuality = value; }
    public void setLastRefurbishment(Integer value) { this.lastRefurbishment = value; }
    public void setListed(YesNotApplicableType value) { this.listed = value; }
    public BigDecimal getLivingSpace() { return livingSpace; }
    public void setLivingSpace(BigDecimal value) { this.livingSpace = value; }
    public void setLodgerFlat(YesNotApplicableType value) { this.lodgerFlat = value; }
    public void setNumberOfBathRooms(Integer value) { this.numberOfBathRooms = value; }
    public void setNumberOfBedRooms(Integer value) { this.numberOfBedRooms = value; }
    public void setNumberOfFloors(Integer value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Integer value) { this.numberOfParkingSpaces = value; }
    public BigDecimal getNumberOfRooms() { return numberOfRooms; }
    public void setNumberOfRooms(BigDecimal value) { this.numberOfRooms = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public void setParkingSpaceType(ParkingSpaceType value) { this.parkingSpaceType = value; }
    public BigDecimal getPlotArea() { return plotArea; }
    public void setPlotArea(BigDecimal value) { this.plotArea = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setRentalIncome(BigDecimal value) { this.rentalIncome = value; }
    public void setRented(YesNotApplicableType value) { this.rented = value; }
    public void setSummerResidencePractical(YesNotApplicableType value) { this.summerResidencePractical = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public void setUsableFloorSpace(BigDecimal value) { this.usableFloorSpace = value; }
}
