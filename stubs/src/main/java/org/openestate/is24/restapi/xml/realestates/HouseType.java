// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.HouseTypeBuildingType;
import org.openestate.is24.restapi.xml.common.Price;

/**
 * buildingType, numberOfRooms and totalArea have no getter in this stub, unlike the library's
 * generated class, which has one for each property.
 */
@XmlRootElement(name = "houseType")
@XmlAccessorType(XmlAccessType.FIELD)
public class HouseType extends RealEstate {

    private HouseTypeBuildingType buildingType;
    private CourtageInfo courtage;
    private BigDecimal livingSpace;
    private BigDecimal numberOfRooms;
    private Price price;
    private BigDecimal totalArea;

    public void setBuildingType(HouseTypeBuildingType value) { this.buildingType = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public BigDecimal getLivingSpace() { return livingSpace; }
    public void setLivingSpace(BigDecimal value) { this.livingSpace = value; }
    public void setNumberOfRooms(BigDecimal value) { this.numberOfRooms = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setTotalArea(BigDecimal value) { this.totalArea = value; }
}
