// Replacement for org.openestate.io.openimmo.xml.Bad, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>bad</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bad")
public class Bad {
    @XmlAttribute(name = "DUSCHE") protected Boolean DUSCHE;
    @XmlAttribute(name = "WANNE") protected Boolean WANNE;
    @XmlAttribute(name = "FENSTER") protected Boolean FENSTER;
    @XmlAttribute(name = "BIDET") protected Boolean BIDET;
    @XmlAttribute(name = "PISSOIR") protected Boolean PISSOIR;
    public Boolean isDUSCHE() { return DUSCHE; }
    public Boolean getDUSCHE() { return DUSCHE; }
    public void setDUSCHE(Boolean value) { this.DUSCHE = value; }
    public Boolean isWANNE() { return WANNE; }
    public Boolean getWANNE() { return WANNE; }
    public void setWANNE(Boolean value) { this.WANNE = value; }
    public Boolean isFENSTER() { return FENSTER; }
    public Boolean getFENSTER() { return FENSTER; }
    public void setFENSTER(Boolean value) { this.FENSTER = value; }
    public Boolean isBIDET() { return BIDET; }
    public Boolean getBIDET() { return BIDET; }
    public void setBIDET(Boolean value) { this.BIDET = value; }
    public Boolean isPISSOIR() { return PISSOIR; }
    public Boolean getPISSOIR() { return PISSOIR; }
    public void setPISSOIR(Boolean value) { this.PISSOIR = value; }
}
