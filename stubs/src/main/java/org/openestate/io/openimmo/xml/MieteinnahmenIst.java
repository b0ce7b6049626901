// Replacement for org.openestate.io.openimmo.xml.MieteinnahmenIst, written from the callers in this project.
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
 * Element <code>mieteinnahmen_ist</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mieteinnahmen_ist")
public class MieteinnahmenIst {
    @XmlValue protected BigDecimal value;
    @XmlAttribute(name = "periode") protected Periode periode;
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
    public Periode getPeriode() { return periode; }
    public void setPeriode(Periode value) { this.periode = value; }
    /**
     * This stub has no value() or fromValue(), unlike the xjc-generated enum.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Periode {
        MONAT,
        JAHR;
    }
}
