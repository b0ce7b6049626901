// Replacement for org.openestate.io.openimmo.xml.Gastgewerbe, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>gastgewerbe</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "gastgewerbe")
public class Gastgewerbe {
    @XmlAttribute(name = "gastgew_typ") protected GastgewTyp gastgewTyp;
    public GastgewTyp getGastgewTyp() { return gastgewTyp; }
    public void setGastgewTyp(GastgewTyp value) { this.gastgewTyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum GastgewTyp {
        GASTRONOMIE,
        GASTRONOMIE_UND_WOHNUNG,
        PENSIONEN,
        HOTELS,
        WEITERE_BEHERBERGUNGSBETRIEBE,
        BAR,
        CAFE,
        DISCOTHEK,
        RESTAURANT,
        RAUCHERLOKAL,
        EINRAUMLOKAL;
    }
}
