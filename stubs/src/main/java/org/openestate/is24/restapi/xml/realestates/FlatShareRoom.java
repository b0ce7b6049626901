// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.ApartmentType;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.FlatMateGenderType;
import org.openestate.is24.restapi.xml.common.FlooringType;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.InternetConnectionType;
import org.openestate.is24.restapi.xml.common.ParkingSituationType;
import org.openestate.is24.restapi.xml.common.PetsAllowedType;
import org.openestate.is24.restapi.xml.common.SmokingAllowedType;
import org.openestate.is24.restapi.xml.common.TelephoneConnectionType;
import org.openestate.is24.restapi.xml.common.TvConnectionType;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Holds a room-in-a-shared-flat listing as nullable fields, each filled through its own setter and
 * mapped directly by JAXB. Unlike the apartment class, free-from here is a Calendar, and several
 * counts are Long. Only construction year, courtage, energy certificate, flat share size,
 * free-from and room size have getters here. The generated library class offers a getter for every
 * property, so any other value set on this stub cannot be read through a method.
 */
@XmlRootElement(name = "flatShareRoom")
@XmlAccessorType(XmlAccessType.FIELD)
public class FlatShareRoom extends RealEstate {

    private Long ageOfFlatMatesFrom;
    private Long ageOfFlatMatesTo;
    private Long ageOfRequestedFrom;
    private Long ageOfRequestedTo;
    private ApartmentType apartmentType;
    private YesNotApplicableType balcony;
    private YesNotApplicableType barrierFree;
    private BigDecimal baseRent;
    private YesNotApplicableType bathHasShower;
    private YesNotApplicableType bathHasTub;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private YesNotApplicableType cellar;
    private Integer constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private String deposit;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private Integer flatShareSize;
    private Integer floor;
    private FlooringType flooringType;
    private Calendar freeFrom;
    private Calendar freeUntil;
    private YesNoNotApplicableType furnishing;
    private YesNotApplicableType garden;
    private YesNotApplicableType guestToilet;
    private BigDecimal heatingCosts;
    private YesNoNotApplicableType heatingCostsInServiceCharge;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private InternetConnectionType internetConnection;
    private YesNotApplicableType lift;
    private Long numberOfBathRooms;
    private Long numberOfFemaleFlatMates;
    private Long numberOfFloors;
    private Long numberOfMaleFlatMates;
    private Long numberOfRequestedFlatMates;
    private BigDecimal numberOfRooms;
    private ParkingSituationType parkingSituation;
    private PetsAllowedType petsAllowed;
    private FlatMateGenderType requestedGender;
    private BigDecimal roomSize;
    private BigDecimal serviceCharge;
    private SmokingAllowedType smokingAllowed;
    private TelephoneConnectionType telephoneConnection;
    private BigDecimal thermalCharacteristic;
    private BigDecimal totalRent;
    private BigDecimal totalSpace;
    private TvConnectionType tvConnection;
    private YesNotApplicableType washingMachine;

    public void setAgeOfFlatMatesFrom(Long value) { this.ageOfFlatMatesFrom = value; }
    public void setAgeOfFlatMatesTo(Long value) { this.ageOfFlatMatesTo = value; }
    public void setAgeOfRequestedFrom(Long value) { this.ageOfRequestedFrom = value; }
    public void setAgeOfRequestedTo(Long value) { this.ageOfRequestedTo = value; }
    public void setApartmentType(ApartmentType value) { this.apartmentType = value; }
    public void setBalcony(YesNotApplicableType value) { this.balcony = value; }
    public void setBarrierFree(YesNotApplicableType value) { this.barrierFree = value; }
    public void setBaseRent(BigDecimal value) { this.baseRent = value; }
    public void setBathHasShower(YesNotApplicableType value) { this.bathHasShower = value; }
    public void setBathHasTub(YesNotApplicableType value) { this.bathHasTub = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setCellar(YesNotApplicableType value) { this.cellar = value; }
    public Integer getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Integer value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDeposit(String value) { this.deposit = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public Integer getFlatShareSize() { return flatShareSize; }
    public void setFlatShareSize(Integer value) { this.flatShareSize = value; }
    public void setFloor(Integer value) { this.floor = value; }
    public void setFlooringType(FlooringType value) { this.flooringType = value; }
    public Calendar getFreeFrom() { return freeFrom; }
    public void setFreeFrom(Calendar value) { this.freeFrom = value; }
    public void setFreeUntil(Calendar value) { this.freeUntil = value; }
    public void setFurnishing(YesNoNotApplicableType value) { this.furnishing = value; }
    public void setGarden(YesNotApplicableType value) { this.garden = value; }
    public void setGuestToilet(YesNotApplicableType value) { this.guestToilet = value; }
    public void setHeatingCosts(BigDecimal value) { this.heatingCosts = value; }
    public void setHeatingCostsInServiceCharge(YesNoNotApplicableType value) { this.heatingCostsInServiceCharge = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setInternetConnection(InternetConnectionType value) { this.internetConnection = value; }
    public void setLift(YesNotApplicableType value) { this.lift = value; }
    public void setNumberOfBathRooms(Long value) { this.numberOfBathRooms = value; }
    public void setNumberOfFemaleFlatMates(Long value) { this.numberOfFemaleFlatMates = value; }
    public void setNumberOfFloors(Long value) { this.numberOfFloors = value; }
    public void setNumberOfMaleFlatMates(Long value) { this.numberOfMaleFlatMates = value; }
    public void setNumberOfRequestedFlatMates(Long value) { this.numberOfRequestedFlatMates = value; }
    public void setNumberOfRooms(BigDecimal value) { this.numberOfRooms = value; }
    public void setParkingSituation(ParkingSituationType value) { this.parkingSituation = value; }
    public void setPetsAllowed(PetsAllowedType value) { this.petsAllowed = value; }
    public void setRequestedGender(FlatMateGenderType value) { this.requestedGender = value; }
    public BigDecimal getRoomSize() { return roomSize; }
    public void setRoomSize(BigDecimal value) { this.roomSize = value; }
    public void setServiceCharge(BigDecimal value) { this.serviceCharge = value; }
    public void setSmokingAllowed(SmokingAllowedType value) { this.smokingAllowed = value; }
    public void setTelephoneConnection(TelephoneConnectionType value) { this.telephoneConnection = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public void setTotalRent(BigDecimal value) { this.totalRent = value; }
    public void setTotalSpace(BigDecimal value) { this.totalSpace = value; }
    public void setTvConnection(TvConnectionType value) { this.tvConnection = value; }
    public void setWashingMachine(YesNotApplicableType value) { this.washingMachine = value; }
}
