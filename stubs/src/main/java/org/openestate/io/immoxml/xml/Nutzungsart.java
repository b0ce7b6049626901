// Replaces org.openestate.io.immoxml.xml.Nutzungsart of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nutzungsart")
public class Nutzungsart {
    @XmlAttribute(name = "WAZ")
    protected Boolean waz;
    @XmlAttribute(name = "ANLAGE")
    protected Boolean anlage;
    @XmlAttribute(name = "GEWERBE")
    protected Boolean gewerbe;
    @XmlAttribute(name = "WOHNEN")
    protected Boolean wohnen;

    public Boolean isWAZ() {
        return waz;
    }

    public Boolean getWAZ() {
        return waz;
    }

    public void setWAZ(Boolean value) {
        this.waz = value;
    }

    public Boolean isANLAGE() {
        return anlage;
    }

    public Boolean getANLAGE() {
        return anlage;
    }

    public void setANLAGE(Boolean value) {
        this.anlage = value;
    }

    public Boolean isGEWERBE() {
        return gewerbe;
    }

    public Boolean getGEWERBE() {
        return gewerbe;
    }

    public void setGEWERBE(Boolean value) {
        this.gewerbe = value;
    }

    public Boolean isWOHNEN() {
        return wohnen;
    }

    public Boolean getWOHNEN() {
        return wohnen;
    }

    public void setWOHNEN(Boolean value) {
        this.wohnen = value;
    }
}
