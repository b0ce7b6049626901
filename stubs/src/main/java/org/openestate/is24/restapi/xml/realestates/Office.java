// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.AirConditioningType;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.FlooringType;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.ItInfrastructureType;
import org.openestate.is24.restapi.xml.common.OfficeType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

@XmlRootElement(name = "office")
@XmlAccessorType(XmlAccessType.FIELD)
public class Office extends RealEstate {

    private BigDecimal additionalArea;
    private Price additionalCosts;
    private AirConditioningType airConditioning;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private YesNotApplicableType cellar;
    private CommercializationType commercializationType;
    private RealEstateCondition condition;
    private Long constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private String deposit;
    private Long distanceToAirport;
    private Long distanceToFM;
    private Long distanceToMRS;
    private Long distanceToPT;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private FlooringType flooringType;
    private String freeFrom;
    private YesNotApplicableType handicappedAccessible;
    private YesNotApplicableType hasCanteen;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private InteriorQuality interiorQuality;
    private YesNotApplicableType kitchenComplete;
    private ItInfrastructureType lanCables;
    private Long lastRefurbishment;
    private YesNotApplicableType lift;
    private YesNotApplicableType listed;
    private BigDecimal minDivisible;
    private BigDecimal netFloorSpace;
    private String numberOfFloors;
    private Long numberOfParkingSpaces;
    private OfficeType officeType;
    private BigDecimal parkingSpacePrice;
    private Price price;
    private BigDecimal thermalCharacteristic;
    private BigDecimal totalFloorSpace;

    /**
     * Most properties of this stub have only a setter. Examples are additionalArea,
     * airConditioning, cellar, condition, deposit, the distanceTo fields, lift, listed and
     * totalFloorSpace. The generated JAXB class has a read accessor for every property. Code that
     * reads these values from this stub will not compile against it.
     */
    public void setAdditionalArea(BigDecimal value) { this.additionalArea = value; }
    public void setAdditionalCosts(Price value) { this.additionalCosts = value; }
    public void setAirConditioning(AirConditioningType value) { this.airConditioning = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setCellar(YesNotApplicableType value) { this.cellar = value; }
    public CommercializationType getCommercializationType() { return commercializationType; }
    public void setCommercializationType(CommercializationType value) { this.commercializationType = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public Long getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Long value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDeposit(String value) { this.deposit = value; }
    public void setDistanceToAirport(Long value) { this.distanceToAirport = value; }
    public void setDistanceToFM(Long value) { this.distanceToFM = value; }
    public void setDistanceToMRS(Long value) { this.distanceToMRS = value; }
    public void setDistanceToPT(Long value) { this.distanceToPT = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public void setFlooringType(FlooringType value) { this.flooringType = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setHandicappedAccessible(YesNotApplicableType value) { this.handicappedAccessible = value; }
    public void setHasCanteen(YesNotApplicableType value) { this.hasCanteen = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setInteriorQuality(InteriorQuality value) { this.interiorQuality = value; }
    public void setKitchenComplete(YesNotApplicableType value) { this.kitchenComplete = value; }
    public void setLanCables(ItInfrastructureType value) { this.lanCables = value; }
    public void setLastRefurbishment(Long value) { this.lastRefurbishment = value; }
    public void setLift(YesNotApplicableType value) { this.lift = value; }
    public void setListed(YesNotApplicableType value) { this.listed = value; }
    public void setMinDivisible(BigDecimal value) { this.minDivisible = value; }
    public BigDecimal getNetFloorSpace() { return netFloorSpace; }
    public void setNetFloorSpace(BigDecimal value) { this.netFloorSpace = value; }
    public void setNumberOfFloors(String value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Long value) { this.numberOfParkingSpaces = value; }
    public OfficeType getOfficeType() { return officeType; }
    public void setOfficeType(OfficeType value) { this.officeType = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public void setTotalFloorSpace(BigDecimal value) { this.totalFloorSpace = value; }
}
