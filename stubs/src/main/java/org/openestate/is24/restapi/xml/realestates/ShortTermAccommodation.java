// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.FlatMateGenderType;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.ParkingSpaceType;
import org.openestate.is24.restapi.xml.common.PetsAllowedType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.ShortTermAccommodationType;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

@XmlRootElement(name = "shortTermAccommodation")
@XmlAccessorType(XmlAccessType.FIELD)
public class ShortTermAccommodation extends RealEstate {

    private Boolean balcony;
    private BigDecimal baseRent;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private Boolean cellar;
    private RealEstateCondition condition;
    private Long constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private String deposit;
    private Calendar endRentalDate;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private String floor;
    private Boolean garden;
    private FlatMateGenderType gender;
    private Boolean guestToilet;
    private Boolean handicappedAccessible;
    private YesNoNotApplicableType hasFurniture;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private Boolean lift;
    private BigDecimal livingSpace;
    private Long maxNumberOfPersons;
    private BigDecimal maxRentalTime;
    private BigDecimal minRentalTime;
    private Boolean nonSmoker;
    private Long numberOfFloors;
    private Long numberOfParkingSpaces;
    private BigDecimal numberOfRooms;
    private BigDecimal parkingSpacePrice;
    private ParkingSpaceType parkingSpaceType;
    private PetsAllowedType petsAllowed;
    private Price price;
    private BigDecimal serviceCharge;
    private ShortTermAccommodationType shortTermAccomodationType;
    private Calendar startRentalDate;
    private BigDecimal thermalCharacteristic;

    /**
     * Most properties of this stub have only a setter. Examples are balcony, baseRent, cellar,
     * deposit, endRentalDate, floor, garden, livingSpace, numberOfRooms, petsAllowed and
     * serviceCharge. The generated JAXB class has a read accessor for every property. Code that
     * reads these values from this stub will not compile against it.
     */
    public void setBalcony(Boolean value) { this.balcony = value; }
    public void setBaseRent(BigDecimal value) { this.baseRent = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setCellar(Boolean value) { this.cellar = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public Long getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Long value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDeposit(String value) { this.deposit = value; }
    public void setEndRentalDate(Calendar value) { this.endRentalDate = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public void setFloor(String value) { this.floor = value; }
    public void setGarden(Boolean value) { this.garden = value; }
    public void setGender(FlatMateGenderType value) { this.gender = value; }
    public void setGuestToilet(Boolean value) { this.guestToilet = value; }
    public void setHandicappedAccessible(Boolean value) { this.handicappedAccessible = value; }
    public void setHasFurniture(YesNoNotApplicableType value) { this.hasFurniture = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setLift(Boolean value) { this.lift = value; }
    public void setLivingSpace(BigDecimal value) { this.livingSpace = value; }
    public void setMaxNumberOfPersons(Long value) { this.maxNumberOfPersons = value; }
    public BigDecimal getMaxRentalTime() { return maxRentalTime; }
    public void setMaxRentalTime(BigDecimal value) { this.maxRentalTime = value; }
    public BigDecimal getMinRentalTime() { return minRentalTime; }
    public void setMinRentalTime(BigDecimal value) { this.minRentalTime = value; }
    public void setNonSmoker(Boolean value) { this.nonSmoker = value; }
    public void setNumberOfFloors(Long value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Long value) { this.numberOfParkingSpaces = value; }
    public void setNumberOfRooms(BigDecimal value) { this.numberOfRooms = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public void setParkingSpaceType(ParkingSpaceType value) { this.parkingSpaceType = value; }
    public void setPetsAllowed(PetsAllowedType value) { this.petsAllowed = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setServiceCharge(BigDecimal value) { this.serviceCharge = value; }
    public ShortTermAccommodationType getShortTermAccomodationType() { return shortTermAccomodationType; }
    public void setShortTermAccomodationType(ShortTermAccommodationType value) { this.shortTermAccomodationType = value; }
    public Calendar getStartRentalDate() { return startRentalDate; }
    public void setStartRentalDate(Calendar value) { this.startRentalDate = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
}
