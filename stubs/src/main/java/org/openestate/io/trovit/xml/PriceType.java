// Replacement for org.openestate.io.trovit.xml.PriceType, written from the callers in this project.
package org.openestate.io.trovit.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import org.openestate.io.trovit.xml.types.PricePeriodValue;

/**
 * Element <code>price_type</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "price_type")
public class PriceType {
    @XmlValue protected BigDecimal value;
    @XmlAttribute(name = "period") protected PricePeriodValue period;
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
    public PricePeriodValue getPeriod() { return period; }
    public void setPeriod(PricePeriodValue value) { this.period = value; }
}
