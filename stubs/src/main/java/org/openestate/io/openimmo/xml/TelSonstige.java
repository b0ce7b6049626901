// Replacement for org.openestate.io.openimmo.xml.TelSonstige, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>tel_sonstige</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "tel_sonstige")
public class TelSonstige {
    @XmlValue protected String value;
    @XmlAttribute(name = "telefonart") protected Telefonart telefonart;
    @XmlAttribute(name = "bemerkung") protected String bemerkung;
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Telefonart getTelefonart() { return telefonart; }
    public void setTelefonart(Telefonart value) { this.telefonart = value; }
    public String getBemerkung() { return bemerkung; }
    public void setBemerkung(String value) { this.bemerkung = value; }
    /**
     * The library enum has value() and fromValue(); this stub lacks both.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Telefonart {
        TEL_DURCHW,
        TEL_ZENTRALE,
        TEL_HANDY,
        TEL_FAX,
        TEL_PRIVAT,
        TEL_SONSTIGE;
    }
}
