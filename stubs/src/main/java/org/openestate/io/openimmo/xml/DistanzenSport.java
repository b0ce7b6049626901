// Replacement for org.openestate.io.openimmo.xml.DistanzenSport, written from the callers in this project.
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
 * Element <code>distanzen_sport</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "distanzen_sport")
public class DistanzenSport {
    @XmlValue protected BigDecimal value;
    @XmlAttribute(name = "distanz_zu_sport") protected DistanzZuSport distanzZuSport;
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
    public DistanzZuSport getDistanzZuSport() { return distanzZuSport; }
    public void setDistanzZuSport(DistanzZuSport value) { this.distanzZuSport = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum DistanzZuSport {
        STRAND,
        SEE,
        MEER,
        SKIGEBIET,
        SPORTANLAGEN,
        WANDERGEBIETE,
        NAHERHOLUNG;
    }
}
