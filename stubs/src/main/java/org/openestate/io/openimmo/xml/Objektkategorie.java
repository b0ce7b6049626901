// Replacement for org.openestate.io.openimmo.xml.Objektkategorie, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>objektkategorie</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "objektkategorie")
public class Objektkategorie {
    @XmlElement(name = "nutzungsart") protected Nutzungsart nutzungsart;
    @XmlElement(name = "vermarktungsart") protected Vermarktungsart vermarktungsart;
    @XmlElement(name = "objektart") protected Objektart objektart;
    public Nutzungsart getNutzungsart() { return nutzungsart; }
    public void setNutzungsart(Nutzungsart value) { this.nutzungsart = value; }
    public Vermarktungsart getVermarktungsart() { return vermarktungsart; }
    public void setVermarktungsart(Vermarktungsart value) { this.vermarktungsart = value; }
    public Objektart getObjektart() { return objektart; }
    public void setObjektart(Objektart value) { this.objektart = value; }
}
