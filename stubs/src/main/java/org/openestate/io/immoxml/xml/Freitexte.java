// Replaces org.openestate.io.immoxml.xml.Freitexte of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No equals or hashCode here, so equality is identity, unlike the library class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "freitexte")
public class Freitexte {
    @XmlElement(name = "ausstatt_beschr")
    protected String ausstattBeschr;
    protected String dreizeiler;
    protected String lage;
    protected String objektbeschreibung;
    protected String objekttitel;
    @XmlElement(name = "sonstige_angaben")
    protected String sonstigeAngaben;

    public String getAusstattBeschr() {
        return ausstattBeschr;
    }

    public void setAusstattBeschr(String value) {
        this.ausstattBeschr = value;
    }

    public String getDreizeiler() {
        return dreizeiler;
    }

    public void setDreizeiler(String value) {
        this.dreizeiler = value;
    }

    public String getLage() {
        return lage;
    }

    public void setLage(String value) {
        this.lage = value;
    }

    public String getObjektbeschreibung() {
        return objektbeschreibung;
    }

    public void setObjektbeschreibung(String value) {
        this.objektbeschreibung = value;
    }

    public String getObjekttitel() {
        return objekttitel;
    }

    public void setObjekttitel(String value) {
        this.objekttitel = value;
    }

    public String getSonstigeAngaben() {
        return sonstigeAngaben;
    }

    public void setSonstigeAngaben(String value) {
        this.sonstigeAngaben = value;
    }
}
