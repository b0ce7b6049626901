// Replacement for org.openestate.io.openimmo.xml.Daten, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>daten</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "daten")
public class Daten {
    @XmlElement(name = "pfad") protected String pfad;
    @XmlElement(name = "anhanginhalt") protected byte[] anhanginhalt;
    public String getPfad() { return pfad; }
    public void setPfad(String value) { this.pfad = value; }
    public byte[] getAnhanginhalt() { return anhanginhalt; }
    public void setAnhanginhalt(byte[] value) { this.anhanginhalt = value; }
}
