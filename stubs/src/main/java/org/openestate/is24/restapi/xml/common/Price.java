// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Only value has a getter, unlike the library.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Price {

    private Currency currency;
    private MarketingType marketingType;
    private PriceIntervalType priceIntervalType;
    private BigDecimal value;

    public void setCurrency(Currency value) { this.currency = value; }
    public void setMarketingType(MarketingType value) { this.marketingType = value; }
    public void setPriceIntervalType(PriceIntervalType value) { this.priceIntervalType = value; }
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
}
