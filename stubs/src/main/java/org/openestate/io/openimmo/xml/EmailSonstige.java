// Replacement for org.openestate.io.openimmo.xml.EmailSonstige, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>email_sonstige</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "email_sonstige")
public class EmailSonstige {
    @XmlValue protected String value;
    @XmlAttribute(name = "emailart") protected Emailart emailart;
    @XmlAttribute(name = "bemerkung") protected String bemerkung;
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public Emailart getEmailart() { return emailart; }
    public void setEmailart(Emailart value) { this.emailart = value; }
    public String getBemerkung() { return bemerkung; }
    public void setBemerkung(String value) { this.bemerkung = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Emailart {
        EM_ZENTRALE,
        EM_DIREKT,
        EM_PRIVAT,
        EM_SONSTIGE;
    }
}
