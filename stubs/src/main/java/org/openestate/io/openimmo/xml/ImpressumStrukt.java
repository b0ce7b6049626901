// Replacement for org.openestate.io.openimmo.xml.ImpressumStrukt, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>impressum_strukt</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "impressum_strukt")
public class ImpressumStrukt {
    @XmlElement(name = "firmenname") protected String firmenname;
    @XmlElement(name = "telefon") protected String telefon;
    @XmlElement(name = "umsst_id") protected String umsstId;
    @XmlElement(name = "handelsregister") protected String handelsregister;
    @XmlElement(name = "berufsaufsichtsbehoerde") protected String berufsaufsichtsbehoerde;
    @XmlElement(name = "vertretungsberechtigter") protected String vertretungsberechtigter;
    public String getFirmenname() { return firmenname; }
    public void setFirmenname(String value) { this.firmenname = value; }
    public String getTelefon() { return telefon; }
    public void setTelefon(String value) { this.telefon = value; }
    public String getUmsstId() { return umsstId; }
    public void setUmsstId(String value) { this.umsstId = value; }
    public String getHandelsregister() { return handelsregister; }
    public void setHandelsregister(String value) { this.handelsregister = value; }
    public String getBerufsaufsichtsbehoerde() { return berufsaufsichtsbehoerde; }
    public void setBerufsaufsichtsbehoerde(String value) { this.berufsaufsichtsbehoerde = value; }
    public String getVertretungsberechtigter() { return vertretungsberechtigter; }
    public void setVertretungsberechtigter(String value) { this.vertretungsberechtigter = value; }
}
