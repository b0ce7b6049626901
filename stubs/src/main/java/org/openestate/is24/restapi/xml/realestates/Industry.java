// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.FlooringType;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.IndustryType;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Only a few fields here have a getter, such as commercializationType, industryType, netFloorSpace
 * and totalFloorSpace. The rest, such as hallHeight, floorLoad, craneRunway and the distanceTo
 * fields, are set-only in this stub. The library's generated JAXB class has a getter and a setter
 * for every property, so reading any of those values back needs the library.
 */
@XmlRootElement(name = "industry")
@XmlAccessorType(XmlAccessType.FIELD)
public class Industry extends RealEstate {

    private BigDecimal additionalArea;
    private Price additionalCosts;
    private YesNotApplicableType autoLift;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private CommercializationType commercializationType;
    private RealEstateCondition condition;
    private Long connectedLoad;
    private Long constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private YesNotApplicableType craneRunway;
    private BigDecimal craneRunwayLoad;
    private String deposit;
    private Long distanceToAirport;
    private Long distanceToFM;
    private Long distanceToMRS;
    private Long distanceToPT;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private BigDecimal floorLoad;
    private FlooringType flooringType;
    private String freeFrom;
    private YesNotApplicableType goodsLift;
    private BigDecimal goodsLiftLoad;
    private BigDecimal hallHeight;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private IndustryType industryType;
    private InteriorQuality interiorQuality;
    private Long lastRefurbishment;
    private YesNotApplicableType lift;
    private BigDecimal minDivisible;
    private BigDecimal netFloorSpace;
    private String numberOfFloors;
    private Long numberOfParkingSpaces;
    private BigDecimal parkingSpacePrice;
    private BigDecimal plotArea;
    private Price price;
    private YesNotApplicableType ramp;
    private BigDecimal thermalCharacteristic;
    private BigDecimal totalFloorSpace;

    public void setAdditionalArea(BigDecimal value) { this.additionalArea = value; }
    public void setAdditionalCosts(Price value) { this.additionalCosts = value; }
    public void setAutoLift(YesNotApplicableType value) { this.autoLift = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public CommercializationType getCommercializationType() { return commercializationType; }
    public void setCommercializationType(CommercializationType value) { this.commercializationType = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public void setConnectedLoad(Long value) { this.connectedLoad = value; }
    public Long getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Long value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setCraneRunway(YesNotApplicableType value) { this.craneRunway = value; }
    public void setCraneRunwayLoad(BigDecimal value) { this.craneRunwayLoad = value; }
    public void setDeposit(String value) { this.deposit = value; }
    public void setDistanceToAirport(Long value) { this.distanceToAirport = value; }
    public void setDistanceToFM(Long value) { this.distanceToFM = value; }
    public void setDistanceToMRS(Long value) { this.distanceToMRS = value; }
    public void setDistanceToPT(Long value) { this.distanceToPT = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public void setFloorLoad(BigDecimal value) { this.floorLoad = value; }
    public void setFlooringType(FlooringType value) { this.flooringType = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setGoodsLift(YesNotApplicableType value) { this.goodsLift = value; }
    public void setGoodsLiftLoad(BigDecimal value) { this.goodsLiftLoad = value; }
    public void setHallHeight(BigDecimal value) { this.hallHeight = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public IndustryType getIndustryType() { return industryType; }
    public void setIndustryType(IndustryType value) { this.industryType = value; }
    public void setInteriorQuality(InteriorQuality value) { this.interiorQuality = value; }
    public void setLastRefurbishment(Long value) { this.lastRefurbishment = value; }
    public void setLift(YesNotApplicableType value) { this.lift = value; }
    public void setMinDivisible(BigDecimal value) { this.minDivisible = value; }
    public BigDecimal getNetFloorSpace() { return netFloorSpace; }
    public void setNetFloorSpace(BigDecimal value) { this.netFloorSpace = value; }
    public void setNumberOfFloors(String value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Long value) { this.numberOfParkingSpaces = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public void setPlotArea(BigDecimal value) { this.plotArea = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setRamp(YesNotApplicableType value) { this.ramp = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public BigDecimal getTotalFloorSpace() { return totalFloorSpace; }
    public void setTotalFloorSpace(BigDecimal value) { this.totalFloorSpace = value; }
}
