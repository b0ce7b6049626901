// Replaces org.openestate.io.immoxml.xml.Serviceleistungen of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceleistungen")
public class Serviceleistungen {
    @XmlAttribute(name = "BETREUTESWOHNEN")
    protected Boolean betreuteswohnen;
    @XmlAttribute(name = "CATERING")
    protected Boolean catering;
    @XmlAttribute(name = "EINKAUF")
    protected Boolean einkauf;
    @XmlAttribute(name = "REINIGUNG")
    protected Boolean reinigung;
    @XmlAttribute(name = "WACHDIENST")
    protected Boolean wachdienst;

    public Boolean isBETREUTESWOHNEN() {
        return betreuteswohnen;
    }

    public Boolean getBETREUTESWOHNEN() {
        return betreuteswohnen;
    }

    public void setBETREUTESWOHNEN(Boolean value) {
        this.betreuteswohnen = value;
    }

    public Boolean isCATERING() {
        return catering;
    }

    public Boolean getCATERING() {
        return catering;
    }

    public void setCATERING(Boolean value) {
        this.catering = value;
    }

    public Boolean isEINKAUF() {
        return einkauf;
    }

    public Boolean getEINKAUF() {
        return einkauf;
    }

    public void setEINKAUF(Boolean value) {
        this.einkauf = value;
    }

    public Boolean isREINIGUNG() {
        return reinigung;
    }

    public Boolean getREINIGUNG() {
        return reinigung;
    }

    public void setREINIGUNG(Boolean value) {
        this.reinigung = value;
    }

    public Boolean isWACHDIENST() {
        return wachdienst;
    }

    public Boolean getWACHDIENST() {
        return wachdienst;
    }

    public void setWACHDIENST(Boolean value) {
        this.wachdienst = value;
    }
}
