// Replaces org.openestate.io.immoxml.xml.DistanzenSport of the ImmoXML library:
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
@XmlType(name = "distanzen_sport")
public class DistanzenSport {
    @XmlAttribute(name = "distanz_zu_sport")
    protected DistanzenSport.DistanzZuSport distanzZuSport;
    @XmlValue
    protected BigDecimal value;

    public DistanzenSport.DistanzZuSport getDistanzZuSport() {
        return distanzZuSport;
    }

    public void setDistanzZuSport(DistanzenSport.DistanzZuSport value) {
        this.distanzZuSport = value;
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
    @XmlType(name = "distanz_zu_sport")
    public enum DistanzZuSport {
        MEER,
        NAHERHOLUNG,
        SEE,
        SKIGEBIET,
        SPORTANLAGEN,
        STRAND,
        WANDERGEBIETE;
    }
}
