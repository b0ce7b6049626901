// Replaces org.openestate.io.immoxml.xml.AusrichtBalkonTerrasse of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ausricht_balkon_terrasse")
public class AusrichtBalkonTerrasse {
    @XmlAttribute(name = "NORD")
    protected Boolean nord;
    @XmlAttribute(name = "OST")
    protected Boolean ost;
    @XmlAttribute(name = "SUED")
    protected Boolean sued;
    @XmlAttribute(name = "WEST")
    protected Boolean west;

    public Boolean isNORD() {
        return nord;
    }

    public Boolean getNORD() {
        return nord;
    }

    public void setNORD(Boolean value) {
        this.nord = value;
    }

    public Boolean isOST() {
        return ost;
    }

    public Boolean getOST() {
        return ost;
    }

    public void setOST(Boolean value) {
        this.ost = value;
    }

    public Boolean isSUED() {
        return sued;
    }

    public Boolean getSUED() {
        return sued;
    }

    public void setSUED(Boolean value) {
        this.sued = value;
    }

    public Boolean isWEST() {
        return west;
    }

    public Boolean getWEST() {
        return west;
    }

    public void setWEST(Boolean value) {
        this.west = value;
    }
}
