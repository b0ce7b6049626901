// Replacement for org.openestate.io.openimmo.xml.Freitexte, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>freitexte</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "freitexte")
public class Freitexte {
    @XmlElement(name = "objekttitel") protected String objekttitel;
    @XmlElement(name = "dreizeiler") protected String dreizeiler;
    @XmlElement(name = "lage") protected String lage;
    @XmlElement(name = "ausstatt_beschr") protected String ausstattBeschr;
    @XmlElement(name = "objektbeschreibung") protected String objektbeschreibung;
    @XmlElement(name = "sonstige_angaben") protected String sonstigeAngaben;
    public String getObjekttitel() { return objekttitel; }
    public void setObjekttitel(String value) { this.objekttitel = value; }
    public String getDreizeiler() { return dreizeiler; }
    public void setDreizeiler(String value) { this.dreizeiler = value; }
    public String getLage() { return lage; }
    public void setLage(String value) { this.lage = value; }
    public String getAusstattBeschr() { return ausstattBeschr; }
    public void setAusstattBeschr(String value) { this.ausstattBeschr = value; }
    public String getObjektbeschreibung() { return objektbeschreibung; }
    public void setObjektbeschreibung(String value) { this.objektbeschreibung = value; }
    public String getSonstigeAngaben() { return sonstigeAngaben; }
    public void setSonstigeAngaben(String value) { this.sonstigeAngaben = value; }
}
