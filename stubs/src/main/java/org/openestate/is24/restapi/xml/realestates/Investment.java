// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.InvestmentType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Fields such as rentalIncomeActual, rentalIncomeTarget, priceMultiplier, pricePerSQM, livingSpace
 * and the distanceTo fields have only a setter in this stub. The library's generated JAXB class
 * also offers a getter for every property.
 */
@XmlRootElement(name = "investment")
@XmlAccessorType(XmlAccessType.FIELD)
public class Investment extends RealEstate {

    private BigDecimal additionalArea;
    private Price additionalCosts;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private RealEstateCondition condition;
    private Long constructionYear;
    private Boolean constructionYearUnknown;
    private CourtageInfo courtage;
    private Long distanceToAirport;
    private Long distanceToFM;
    private Long distanceToMRS;
    private Long distanceToPT;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private Boolean energyPerformanceCertificate;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private String freeFrom;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private BigDecimal industrialArea;
    private InteriorQuality interiorQuality;
    private InvestmentType investmentType;
    private Long lastRefurbishment;
    private YesNotApplicableType lift;
    private YesNotApplicableType listed;
    private BigDecimal livingSpace;
    private BigDecimal netFloorSpace;
    private String numberOfFloors;
    private Long numberOfParkingSpaces;
    private BigDecimal parkingSpacePrice;
    private BigDecimal plotArea;
    private Price price;
    private BigDecimal priceMultiplier;
    private Price pricePerSQM;
    private Price rentalIncomeActual;
    private Price rentalIncomeTarget;
    private BigDecimal thermalCharacteristic;
    private BigDecimal totalFloorSpace;

    public void setAdditionalArea(BigDecimal value) { this.additionalArea = value; }
    public void setAdditionalCosts(Price value) { this.additionalCosts = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public Long getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Long value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDistanceToAirport(Long value) { this.distanceToAirport = value; }
    public void setDistanceToFM(Long value) { this.distanceToFM = value; }
    public void setDistanceToMRS(Long value) { this.distanceToMRS = value; }
    public void setDistanceToPT(Long value) { this.distanceToPT = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergyPerformanceCertificate(Boolean value) { this.energyPerformanceCertificate = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setIndustrialArea(BigDecimal value) { this.industrialArea = value; }
    public void setInteriorQuality(InteriorQuality value) { this.interiorQuality = value; }
    public InvestmentType getInvestmentType() { return investmentType; }
    public void setInvestmentType(InvestmentType value) { this.investmentType = value; }
    public void setLastRefurbishment(Long value) { this.lastRefurbishment = value; }
    public void setLift(YesNotApplicableType value) { this.lift = value; }
    public void setListed(YesNotApplicableType value) { this.listed = value; }
    public void setLivingSpace(BigDecimal value) { this.livingSpace = value; }
    public void setNetFloorSpace(BigDecimal value) { this.netFloorSpace = value; }
    public void setNumberOfFloors(String value) { this.numberOfFloors = value; }
    public void setNumberOfParkingSpaces(Long value) { this.numberOfParkingSpaces = value; }
    public void setParkingSpacePrice(BigDecimal value) { this.parkingSpacePrice = value; }
    public void setPlotArea(BigDecimal value) { this.plotArea = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setPriceMultiplier(BigDecimal value) { this.priceMultiplier = value; }
    public void setPricePerSQM(Price value) { this.pricePerSQM = value; }
    public void setRentalIncomeActual(Price value) { this.rentalIncomeActual = value; }
    public void setRentalIncomeTarget(Price value) { this.rentalIncomeTarget = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
    public void setTotalFloorSpace(BigDecimal value) { this.totalFloorSpace = value; }
}
