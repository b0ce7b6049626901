// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.SiteConstructibleType;
import org.openestate.is24.restapi.xml.common.SiteDevelopmentType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseTypes;

@XmlRootElement(name = "livingRentSite")
@XmlAccessorType(XmlAccessType.FIELD)
public class LivingRentSite extends RealEstate {

    private Boolean buildingPermission;
    private CommercializationType commercializationType;
    private CourtageInfo courtage;
    private Boolean demolition;
    private String freeFrom;
    private BigDecimal gfz;
    private BigDecimal grz;
    private BigDecimal minDivisible;
    private BigDecimal plotArea;
    private Price price;
    private SiteRecommendedUseTypes recommendedUseTypes;
    private Boolean shortTermConstructible;
    private SiteConstructibleType siteConstructibleType;
    private SiteDevelopmentType siteDevelopmentType;
    private Long tenancy;

    /**
     * In this stub, buildingPermission, demolition, gfz, grz, minDivisible, recommendedUseTypes,
     * shortTermConstructible, siteConstructibleType, siteDevelopmentType and tenancy have only a
     * setter, while the generated JAXB class has a read accessor for every property.
     */
    public void setBuildingPermission(Boolean value) { this.buildingPermission = value; }
    public CommercializationType getCommercializationType() { return commercializationType; }
    public void setCommercializationType(CommercializationType value) { this.commercializationType = value; }
    public CourtageInfo getCourtage() { return courtage; }
    public void setCourtage(CourtageInfo value) { this.courtage = value; }
    public void setDemolition(Boolean value) { this.demolition = value; }
    public String getFreeFrom() { return freeFrom; }
    public void setFreeFrom(String value) { this.freeFrom = value; }
    public void setGfz(BigDecimal value) { this.gfz = value; }
    public void setGrz(BigDecimal value) { this.grz = value; }
    public void setMinDivisible(BigDecimal value) { this.minDivisible = value; }
    public BigDecimal getPlotArea() { return plotArea; }
    public void setPlotArea(BigDecimal value) { this.plotArea = value; }
    public Price getPrice() { return price; }
    public void setPrice(Price value) { this.price = value; }
    public void setRecommendedUseTypes(SiteRecommendedUseTypes value) { this.recommendedUseTypes = value; }
    public void setShortTermConstructible(Boolean value) { this.shortTermConstructible = value; }
    public void setSiteConstructibleType(SiteConstructibleType value) { this.siteConstructibleType = value; }
    public void setSiteDevelopmentType(SiteDevelopmentType value) { this.siteDevelopmentType = value; }
    public void setTenancy(Long value) { this.tenancy = value; }
}
