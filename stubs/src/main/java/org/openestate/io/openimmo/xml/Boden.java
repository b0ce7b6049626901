// Replacement for org.openestate.io.openimmo.xml.Boden, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>boden</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "boden")
public class Boden {
    @XmlAttribute(name = "FLIESEN") protected Boolean FLIESEN;
    @XmlAttribute(name = "STEIN") protected Boolean STEIN;
    @XmlAttribute(name = "TEPPICH") protected Boolean TEPPICH;
    @XmlAttribute(name = "PARKETT") protected Boolean PARKETT;
    @XmlAttribute(name = "FERTIGPARKETT") protected Boolean FERTIGPARKETT;
    @XmlAttribute(name = "LAMINAT") protected Boolean LAMINAT;
    @XmlAttribute(name = "DIELEN") protected Boolean DIELEN;
    @XmlAttribute(name = "KUNSTSTOFF") protected Boolean KUNSTSTOFF;
    @XmlAttribute(name = "ESTRICH") protected Boolean ESTRICH;
    @XmlAttribute(name = "DOPPELBODEN") protected Boolean DOPPELBODEN;
    @XmlAttribute(name = "LINOLEUM") protected Boolean LINOLEUM;
    @XmlAttribute(name = "MARMOR") protected Boolean MARMOR;
    @XmlAttribute(name = "TERRAKOTTA") protected Boolean TERRAKOTTA;
    @XmlAttribute(name = "GRANIT") protected Boolean GRANIT;
    public Boolean getFLIESEN() { return FLIESEN; }
    public void setFLIESEN(Boolean value) { this.FLIESEN = value; }
    public Boolean getSTEIN() { return STEIN; }
    public void setSTEIN(Boolean value) { this.STEIN = value; }
    public Boolean getTEPPICH() { return TEPPICH; }
    public void setTEPPICH(Boolean value) { this.TEPPICH = value; }
    public Boolean getPARKETT() { return PARKETT; }
    public void setPARKETT(Boolean value) { this.PARKETT = value; }
    public Boolean getFERTIGPARKETT() { return FERTIGPARKETT; }
    public void setFERTIGPARKETT(Boolean value) { this.FERTIGPARKETT = value; }
    public Boolean getLAMINAT() { return LAMINAT; }
    public void setLAMINAT(Boolean value) { this.LAMINAT = value; }
    public Boolean getDIELEN() { return DIELEN; }
    public void setDIELEN(Boolean value) { this.DIELEN = value; }
    public Boolean getKUNSTSTOFF() { return KUNSTSTOFF; }
    public void setKUNSTSTOFF(Boolean value) { this.KUNSTSTOFF = value; }
    public Boolean getESTRICH() { return ESTRICH; }
    public void setESTRICH(Boolean value) { this.ESTRICH = value; }
    public Boolean getDOPPELBODEN() { return DOPPELBODEN; }
    public void setDOPPELBODEN(Boolean value) { this.DOPPELBODEN = value; }
    public Boolean getLINOLEUM() { return LINOLEUM; }
    public void setLINOLEUM(Boolean value) { this.LINOLEUM = value; }
    public Boolean getMARMOR() { return MARMOR; }
    public void setMARMOR(Boolean value) { this.MARMOR = value; }
    public Boolean getTERRAKOTTA() { return TERRAKOTTA; }
    public void setTERRAKOTTA(Boolean value) { this.TERRAKOTTA = value; }
    public Boolean getGRANIT() { return GRANIT; }
    public void setGRANIT(Boolean value) { this.GRANIT = value; }
}
