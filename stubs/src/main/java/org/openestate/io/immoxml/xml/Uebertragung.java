// Replaces org.openestate.io.immoxml.xml.Uebertragung of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uebertragung")
public class Uebertragung {
    @XmlAttribute
    protected Uebertragung.Art art;
    @XmlAttribute
    protected String sendersoftware;
    @XmlAttribute(name = "techn_email")
    protected String technEmail;
    @XmlAttribute
    protected Uebertragung.Umfang umfang;
    @XmlAttribute
    protected String version;

    public Uebertragung.Art getArt() {
        return art;
    }

    public void setArt(Uebertragung.Art value) {
        this.art = value;
    }

    public String getSendersoftware() {
        return sendersoftware;
    }

    public void setSendersoftware(String value) {
        this.sendersoftware = value;
    }

    public String getTechnEmail() {
        return technEmail;
    }

    public void setTechnEmail(String value) {
        this.technEmail = value;
    }

    public Uebertragung.Umfang getUmfang() {
        return umfang;
    }

    public void setUmfang(Uebertragung.Umfang value) {
        this.umfang = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Both enums in this stub lack the library's value() and static fromValue(String) methods.
     */
    @XmlEnum
    @XmlType(name = "art")
    public enum Art {
        OFFLINE;
    }

    @XmlEnum
    @XmlType(name = "umfang")
    public enum Umfang {
        TEIL,
        VOLL;
    }
}
