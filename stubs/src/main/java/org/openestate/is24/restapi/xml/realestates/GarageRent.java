// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.GarageType;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;

/**
 * Holds a garage-for-rent listing as nullable fields. Only courtage and price have getters here,
 * unlike the generated library class, which has one for every property, including the two free
 * dates.
 */
@XmlRootElement(name = "garageRent")
@XmlAccessorType(XmlAccessType.FIELD)
public class GarageRent extends RealEstate {

    private RealEstateCondition condition;
    private Integer constructionYear;
    private CourtageInfo courtage;
    private Calendar freeFrom;
    private Calendar freeUntil;
    private GarageType garageType;
    private BigDecimal heightGarage;
    private Long lastRefurbishment;
    private BigDecimal lengthGarage;
    private Price price;
    private BigDecimal usableFloorSpace;
    private BigDecimal widthGarage;

    public void setCondition(RealEstateCondition value) { this.condition = value; }
    public void setConstructionYear(Integer value) { this.constructionYear = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setFreeFrom(Calendar value) { this.freeFrom = value; }
    public void setFreeUntil(Calendar value) { this.freeUntil = value; }
    public void setGarageType(GarageType value) { this.garageType = value; }
    public void setHeightGarage(BigDecimal value) { this.heightGarage = value; }
    public void setLastRefurbishment(Long value) { this.lastRefurbishment = value; }
    public void setLengthGarage(BigDecimal value) { this.lengthGarage = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setUsableFloorSpace(BigDecimal value) { this.usableFloorSpace = value; }
    public void setWidthGarage(BigDecimal value) { this.widthGarage = value; }
}
