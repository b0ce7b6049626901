// Replacement for org.openestate.io.openimmo.xml.AngeschlGastronomie, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>angeschl_gastronomie</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "angeschl_gastronomie")
public class AngeschlGastronomie {
    @XmlAttribute(name = "HOTELRESTAURANT") protected Boolean HOTELRESTAURANT;
    @XmlAttribute(name = "BAR") protected Boolean BAR;
    public Boolean isHOTELRESTAURANT() { return HOTELRESTAURANT; }
    public Boolean getHOTELRESTAURANT() { return HOTELRESTAURANT; }
    public void setHOTELRESTAURANT(Boolean value) { this.HOTELRESTAURANT = value; }
    public Boolean isBAR() { return BAR; }
    public Boolean getBAR() { return BAR; }
    public void setBAR(Boolean value) { this.BAR = value; }
}
