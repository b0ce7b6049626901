// Replacement for org.openestate.io.openimmo.xml.Heizungsart, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>heizungsart</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "heizungsart")
public class Heizungsart {
    @XmlAttribute(name = "OFEN") protected Boolean OFEN;
    @XmlAttribute(name = "ETAGE") protected Boolean ETAGE;
    @XmlAttribute(name = "ZENTRAL") protected Boolean ZENTRAL;
    @XmlAttribute(name = "FERN") protected Boolean FERN;
    @XmlAttribute(name = "FUSSBODEN") protected Boolean FUSSBODEN;
    public Boolean isOFEN() { return OFEN; }
    public Boolean getOFEN() { return OFEN; }
    public void setOFEN(Boolean value) { this.OFEN = value; }
    public Boolean isETAGE() { return ETAGE; }
    public Boolean getETAGE() { return ETAGE; }
    public void setETAGE(Boolean value) { this.ETAGE = value; }
    public Boolean isZENTRAL() { return ZENTRAL; }
    public Boolean getZENTRAL() { return ZENTRAL; }
    public void setZENTRAL(Boolean value) { this.ZENTRAL = value; }
    public Boolean isFERN() { return FERN; }
    public Boolean getFERN() { return FERN; }
    public void setFERN(Boolean value) { this.FERN = value; }
    public Boolean isFUSSBODEN() { return FUSSBODEN; }
    public Boolean getFUSSBODEN() { return FUSSBODEN; }
    public void setFUSSBODEN(Boolean value) { this.FUSSBODEN = value; }
}
