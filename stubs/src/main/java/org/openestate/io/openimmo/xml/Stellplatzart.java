// Replacement for org.openestate.io.openimmo.xml.Stellplatzart, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>stellplatzart</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "stellplatzart")
public class Stellplatzart {
    @XmlAttribute(name = "GARAGE") protected Boolean GARAGE;
    @XmlAttribute(name = "TIEFGARAGE") protected Boolean TIEFGARAGE;
    @XmlAttribute(name = "CARPORT") protected Boolean CARPORT;
    @XmlAttribute(name = "FREIPLATZ") protected Boolean FREIPLATZ;
    @XmlAttribute(name = "PARKHAUS") protected Boolean PARKHAUS;
    @XmlAttribute(name = "DUPLEX") protected Boolean DUPLEX;
    public Boolean isGARAGE() { return GARAGE; }
    public Boolean getGARAGE() { return GARAGE; }
    public void setGARAGE(Boolean value) { this.GARAGE = value; }
    public Boolean isTIEFGARAGE() { return TIEFGARAGE; }
    public Boolean getTIEFGARAGE() { return TIEFGARAGE; }
    public void setTIEFGARAGE(Boolean value) { this.TIEFGARAGE = value; }
    public Boolean isCARPORT() { return CARPORT; }
    public Boolean getCARPORT() { return CARPORT; }
    public void setCARPORT(Boolean value) { this.CARPORT = value; }
    public Boolean isFREIPLATZ() { return FREIPLATZ; }
    public Boolean getFREIPLATZ() { return FREIPLATZ; }
    public void setFREIPLATZ(Boolean value) { this.FREIPLATZ = value; }
    public Boolean isPARKHAUS() { return PARKHAUS; }
    public Boolean getPARKHAUS() { return PARKHAUS; }
    public void setPARKHAUS(Boolean value) { this.PARKHAUS = value; }
    public Boolean isDUPLEX() { return DUPLEX; }
    public Boolean getDUPLEX() { return DUPLEX; }
    public void setDUPLEX(Boolean value) { this.DUPLEX = value; }
}
