// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CompulsoryAuctionType;
import org.openestate.is24.restapi.xml.common.CountyCourt;
import org.openestate.is24.restapi.xml.common.EnergyPerformanceCertificate;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;

/**
 * Holds a compulsory auction listing as nullable fields, each filled through its own setter. Only
 * area, construction year, county court, auction date, energy certificate and market value have
 * getters here. The generated library class has a getter for every property.
 */
@XmlRootElement(name = "compulsoryAuction")
@XmlAccessorType(XmlAccessType.FIELD)
public class CompulsoryAuction extends RealEstate {

    private BigDecimal area;
    private CompulsoryAuctionType auctionObjectType;
    private BuildingEnergyRatingType buildingEnergyRatingType;
    private Calendar cancellationDate;
    private Integer constructionYear;
    private Boolean constructionYearUnknown;
    private CountyCourt countyCourt;
    private Calendar dateOfAuction;
    private EnergyPerformanceCertificate energyCertificate;
    private YesNotApplicableType energyConsumptionContainsWarmWater;
    private EnergySourcesEnev2014 energySourcesEnev2014;
    private String fileReferenceAtCountyCourt;
    private HeatingTypeEnev2014 heatingTypeEnev2014;
    private Calendar lastChangeDate;
    private Price lowestBid;
    private Price marketValue;
    private String numberOfFolio;
    private String owner;
    private Calendar recordationDate;
    private Boolean recurrenceAppointment;
    private Boolean splittingAuction;
    private BigDecimal thermalCharacteristic;

    public BigDecimal getArea() { return area; }
    public void setArea(BigDecimal value) { this.area = value; }
    public void setAuctionObjectType(CompulsoryAuctionType value) { this.auctionObjectType = value; }
    public void setBuildingEnergyRatingType(BuildingEnergyRatingType value) { this.buildingEnergyRatingType = value; }
    public void setCancellationDate(Calendar value) { this.cancellationDate = value; }
    public Integer getConstructionYear() { return constructionYear; }
    public void setConstructionYear(Integer value) { this.constructionYear = value; }
    public void setConstructionYearUnknown(Boolean value) { this.constructionYearUnknown = value; }
    public CountyCourt getCountyCourt() { return countyCourt; }
    public void setCountyCourt(CountyCourt value) { this.countyCourt = value; }
    public Calendar getDateOfAuction() { return dateOfAuction; }
    public void setDateOfAuction(Calendar value) { this.dateOfAuction = value; }
    public EnergyPerformanceCertificate getEnergyCertificate() { return energyCertificate; }
    public void setEnergyCertificate(EnergyPerformanceCertificate value) { this.energyCertificate = value; }
    public void setEnergyConsumptionContainsWarmWater(YesNotApplicableType value) { this.energyConsumptionContainsWarmWater = value; }
    public void setEnergySourcesEnev2014(EnergySourcesEnev2014 value) { this.energySourcesEnev2014 = value; }
    public void setFileReferenceAtCountyCourt(String value) { this.fileReferenceAtCountyCourt = value; }
    public void setHeatingTypeEnev2014(HeatingTypeEnev2014 value) { this.heatingTypeEnev2014 = value; }
    public void setLastChangeDate(Calendar value) { this.lastChangeDate = value; }
    public void setLowestBid(Price value) { this.lowestBid = value; }
    public Price getMarketValue() { return marketValue; }
    public void setMarketValue(Price value) { this.marketValue = value; }
    public void setNumberOfFolio(String value) { this.numberOfFolio = value; }
    public void setOwner(String value) { this.owner = value; }
    public void setRecordationDate(Calendar value) { this.recordationDate = value; }
    public void setRecurrenceAppointment(Boolean value) { this.recurrenceAppointment = value; }
    public void setSplittingAuction(Boolean value) { this.splittingAuction = value; }
    public void setThermalCharacteristic(BigDecimal value) { this.thermalCharacteristic = value; }
}
