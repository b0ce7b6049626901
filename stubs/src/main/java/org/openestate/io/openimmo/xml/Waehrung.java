// Replacement for org.openestate.io.openimmo.xml.Waehrung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>waehrung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "waehrung")
public class Waehrung {
    @XmlAttribute(name = "iso_waehrung") protected String isoWaehrung;
    public String getIsoWaehrung() { return isoWaehrung; }
    public void setIsoWaehrung(String value) { this.isoWaehrung = value; }
}
