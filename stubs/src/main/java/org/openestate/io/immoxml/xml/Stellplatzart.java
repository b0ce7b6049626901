// Replaces org.openestate.io.immoxml.xml.Stellplatzart of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stellplatzart")
public class Stellplatzart {
    @XmlAttribute(name = "CARPORT")
    protected Boolean carport;
    @XmlAttribute(name = "DUPLEX")
    protected Boolean duplex;
    @XmlAttribute(name = "FREIPLATZ")
    protected Boolean freiplatz;
    @XmlAttribute(name = "GARAGE")
    protected Boolean garage;
    @XmlAttribute(name = "PARKHAUS")
    protected Boolean parkhaus;
    @XmlAttribute(name = "TIEFGARAGE")
    protected Boolean tiefgarage;

    public Boolean isCARPORT() {
        return carport;
    }

    public Boolean getCARPORT() {
        return carport;
    }

    public void setCARPORT(Boolean value) {
        this.carport = value;
    }

    public Boolean isDUPLEX() {
        return duplex;
    }

    public Boolean getDUPLEX() {
        return duplex;
    }

    public void setDUPLEX(Boolean value) {
        this.duplex = value;
    }

    public Boolean isFREIPLATZ() {
        return freiplatz;
    }

    public Boolean getFREIPLATZ() {
        return freiplatz;
    }

    public void setFREIPLATZ(Boolean value) {
        this.freiplatz = value;
    }

    public Boolean isGARAGE() {
        return garage;
    }

    public Boolean getGARAGE() {
        return garage;
    }

    public void setGARAGE(Boolean value) {
        this.garage = value;
    }

    public Boolean isPARKHAUS() {
        return parkhaus;
    }

    public Boolean getPARKHAUS() {
        return parkhaus;
    }

    public void setPARKHAUS(Boolean value) {
        this.parkhaus = value;
    }

    public Boolean isTIEFGARAGE() {
        return tiefgarage;
    }

    public Boolean getTIEFGARAGE() {
        return tiefgarage;
    }

    public void setTIEFGARAGE(Boolean value) {
        this.tiefgarage = value;
    }
}
