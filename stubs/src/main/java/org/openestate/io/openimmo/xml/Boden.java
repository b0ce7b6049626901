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
    public Boolean isFLIESEN() { return FLIESEN; }
    public Boolean getFLIESEN() { return FLIESEN; }
    public void setFLIESEN(Boolean value) { this.FLIESEN = value; }
    public Boolean isSTEIN() { return STEIN; }
    public Boolean getSTEIN() { return STEIN; }
    public void setSTEIN(Boolean value) { this.STEIN = value; }
    public Boolean isTEPPICH() { return TEPPICH; }
    public Boolean getTEPPICH() { return TEPPICH; }
    public void setTEPPICH(Boolean value) { this.TEPPICH = value; }
    public Boolean isPARKETT() { return PARKETT; }
    public Boolean getPARKETT() { return PARKETT; }
    public void setPARKETT(Boolean value) { this.PARKETT = value; }
    public Boolean isFERTIGPARKETT() { return FERTIGPARKETT; }
    public Boolean getFERTIGPARKETT() { return FERTIGPARKETT; }
    public void setFERTIGPARKETT(Boolean value) { this.FERTIGPARKETT = value; }
    public Boolean isLAMINAT() { return LAMINAT; }
    public Boolean getLAMINAT() { return LAMINAT; }
    public void setLAMINAT(Boolean value) { this.LAMINAT = value; }
    public Boolean isDIELEN() { return DIELEN; }
    public Boolean getDIELEN() { return DIELEN; }
    public void setDIELEN(Boolean value) { this.DIELEN = value; }
    public Boolean isKUNSTSTOFF() { return KUNSTSTOFF; }
    public Boolean getKUNSTSTOFF() { return KUNSTSTOFF; }
    public void setKUNSTSTOFF(Boolean value) { this.KUNSTSTOFF = value; }
    public Boolean isESTRICH() { return ESTRICH; }
    public Boolean getESTRICH() { return ESTRICH; }
    public void setESTRICH(Boolean value) { this.ESTRICH = value; }
    public Boolean isDOPPELBODEN() { return DOPPELBODEN; }
    public Boolean getDOPPELBODEN() { return DOPPELBODEN; }
    public void setDOPPELBODEN(Boolean value) { this.DOPPELBODEN = value; }
    public Boolean isLINOLEUM() { return LINOLEUM; }
    public Boolean getLINOLEUM() { return LINOLEUM; }
    public void setLINOLEUM(Boolean value) { this.LINOLEUM = value; }
    public Boolean isMARMOR() { return MARMOR; }
    public Boolean getMARMOR() { return MARMOR; }
    public void setMARMOR(Boolean value) { this.MARMOR = value; }
    public Boolean isTERRAKOTTA() { return TERRAKOTTA; }
    public Boolean getTERRAKOTTA() { return TERRAKOTTA; }
    public void setTERRAKOTTA(Boolean value) { this.TERRAKOTTA = value; }
    public Boolean isGRANIT() { return GRANIT; }
    public Boolean getGRANIT() { return GRANIT; }
    public void setGRANIT(Boolean value) { this.GRANIT = value; }
}
