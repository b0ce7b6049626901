// Replacement for org.openestate.io.openimmo.xml.Uebertragung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>uebertragung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "uebertragung")
public class Uebertragung {
    @XmlAttribute(name = "art") protected Art art;
    @XmlAttribute(name = "umfang") protected Umfang umfang;
    @XmlAttribute(name = "modus") protected Modus modus;
    @XmlAttribute(name = "version") protected String version;
    @XmlAttribute(name = "sendersoftware") protected String sendersoftware;
    @XmlAttribute(name = "senderversion") protected String senderversion;
    @XmlAttribute(name = "techn_email") protected String technEmail;
    @XmlAttribute(name = "regi_id") protected String regiId;
    @XmlAttribute(name = "timestamp") protected Calendar timestamp;
    public Art getArt() { return art; }
    public void setArt(Art value) { this.art = value; }
    public Umfang getUmfang() { return umfang; }
    public void setUmfang(Umfang value) { this.umfang = value; }
    public Modus getModus() { return modus; }
    public void setModus(Modus value) { this.modus = value; }
    public String getVersion() { return version; }
    public void setVersion(String value) { this.version = value; }
    public String getSendersoftware() { return sendersoftware; }
    public void setSendersoftware(String value) { this.sendersoftware = value; }
    public String getSenderversion() { return senderversion; }
    public void setSenderversion(String value) { this.senderversion = value; }
    public String getTechnEmail() { return technEmail; }
    public void setTechnEmail(String value) { this.technEmail = value; }
    public String getRegiId() { return regiId; }
    public void setRegiId(String value) { this.regiId = value; }
    public Calendar getTimestamp() { return timestamp; }
    public void setTimestamp(Calendar value) { this.timestamp = value; }
    /**
     * Lacks the library enum's value() and fromValue().
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Art {
        ONLINE,
        OFFLINE;
    }
    /**
     * Lacks the library enum's value() and fromValue().
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Umfang {
        TEIL,
        VOLL;
    }
    /**
     * Lacks the library enum's value() and fromValue().
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Modus {
        NEW,
        CHANGE,
        DELETE;
    }
}
