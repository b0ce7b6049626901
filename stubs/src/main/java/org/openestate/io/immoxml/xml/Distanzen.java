// Replaces org.openestate.io.immoxml.xml.Distanzen of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "distanzen")
public class Distanzen {
    @XmlAttribute(name = "distanz_zu")
    protected Distanzen.DistanzZu distanzZu;
    @XmlValue
    protected BigDecimal value;

    public Distanzen.DistanzZu getDistanzZu() {
        return distanzZu;
    }

    public void setDistanzZu(Distanzen.DistanzZu value) {
        this.distanzZu = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "distanz_zu")
    public enum DistanzZu {
        AUTOBAHN,
        BUS,
        EINKAUFSMOEGLICHKEITEN,
        FERNBAHNHOF,
        FLUGHAFEN,
        GASTSTAETTEN,
        GESAMTSCHULE,
        GRUNDSCHULE,
        GYMNASIUM,
        HAUPTSCHULE,
        KINDERGAERTEN,
        REALSCHULE,
        US_BAHN,
        ZENTRUM;
    }
}
