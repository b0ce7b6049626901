// Replacement for org.openestate.io.openimmo.xml.Openimmo, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>openimmo</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "openimmo")
public class Openimmo {
    @XmlElement(name = "uebertragung") protected Uebertragung uebertragung;
    @XmlElement(name = "anbieter") protected List<Anbieter> anbieter = new ArrayList<>();
    public Uebertragung getUebertragung() { return uebertragung; }
    public void setUebertragung(Uebertragung value) { this.uebertragung = value; }
    public List<Anbieter> getAnbieter() { return anbieter; }
}
