// Replacement for org.openestate.io.openimmo.xml.Distanzen, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>distanzen</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "distanzen")
public class Distanzen {
    @XmlValue protected BigDecimal value;
    @XmlAttribute(name = "distanz_zu") protected DistanzZu distanzZu;
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
    public DistanzZu getDistanzZu() { return distanzZu; }
    public void setDistanzZu(DistanzZu value) { this.distanzZu = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum DistanzZu {
        FLUGHAFEN,
        FERNBAHNHOF,
        AUTOBAHN,
        US_BAHN,
        BUS,
        KINDERGAERTEN,
        GRUNDSCHULE,
        HAUPTSCHULE,
        REALSCHULE,
        GESAMTSCHULE,
        GYMNASIUM,
        ZENTRUM,
        EINKAUFSMOEGLICHKEITEN,
        GASTSTAETTEN;
    }
}
