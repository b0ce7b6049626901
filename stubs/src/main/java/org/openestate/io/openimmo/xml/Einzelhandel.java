// Replacement for org.openestate.io.openimmo.xml.Einzelhandel, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>einzelhandel</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "einzelhandel")
public class Einzelhandel {
    @XmlAttribute(name = "handel_typ") protected HandelTyp handelTyp;
    public HandelTyp getHandelTyp() { return handelTyp; }
    public void setHandelTyp(HandelTyp value) { this.handelTyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum HandelTyp {
        LADENLOKAL,
        EINZELHANDELSLADEN,
        VERBRAUCHERMARKT,
        EINKAUFSZENTRUM,
        KAUFHAUS,
        FACTORY_OUTLET,
        KIOSK,
        VERKAUFSFLAECHE,
        AUSSTELLUNGSFLAECHE;
    }
}
