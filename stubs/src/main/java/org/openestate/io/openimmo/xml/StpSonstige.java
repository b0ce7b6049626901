// Replacement for org.openestate.io.openimmo.xml.StpSonstige, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>stp_sonstige</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "stp_sonstige")
public class StpSonstige extends Stellplatz {
    @XmlAttribute(name = "platzart") protected Platzart platzart;
    @XmlAttribute(name = "bemerkung") protected String bemerkung;
    public Platzart getPlatzart() { return platzart; }
    public void setPlatzart(Platzart value) { this.platzart = value; }
    public String getBemerkung() { return bemerkung; }
    public void setBemerkung(String value) { this.bemerkung = value; }
    /**
     * The library enum has value() and fromValue(); this stub lacks both.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Platzart {
        FREIPLATZ,
        GARAGE,
        TIEFGARAGE,
        CARPORT,
        DUPLEX,
        PARKHAUS,
        SONSTIGES;
    }
}
