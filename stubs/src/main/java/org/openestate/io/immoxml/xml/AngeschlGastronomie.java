// Replaces org.openestate.io.immoxml.xml.AngeschlGastronomie of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "angeschl_gastronomie")
public class AngeschlGastronomie {
    @XmlAttribute(name = "BAR")
    protected Boolean bar;
    @XmlAttribute(name = "HOTELRESTAURANT")
    protected Boolean hotelrestaurant;

    public Boolean isBAR() {
        return bar;
    }

    public Boolean getBAR() {
        return bar;
    }

    public void setBAR(Boolean value) {
        this.bar = value;
    }

    public Boolean isHOTELRESTAURANT() {
        return hotelrestaurant;
    }

    public Boolean getHOTELRESTAURANT() {
        return hotelrestaurant;
    }

    public void setHOTELRESTAURANT(Boolean value) {
        this.hotelrestaurant = value;
    }
}
