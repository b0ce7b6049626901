// Replacement for org.openestate.io.openimmo.xml.Parken, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>parken</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "parken")
public class Parken {
    @XmlAttribute(name = "parken_typ") protected ParkenTyp parkenTyp;
    public ParkenTyp getParkenTyp() { return parkenTyp; }
    public void setParkenTyp(ParkenTyp value) { this.parkenTyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum ParkenTyp {
        STELLPLATZ,
        CARPORT,
        DOPPELGARAGE,
        DUPLEX,
        TIEFGARAGE,
        BOOTSLIEGEPLATZ,
        EINZELGARAGE,
        PARKHAUS,
        TIEFGARAGENSTELLPLATZ,
        PARKPLATZ_STROM;
    }
}
