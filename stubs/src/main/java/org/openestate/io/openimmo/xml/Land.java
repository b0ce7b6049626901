// Replacement for org.openestate.io.openimmo.xml.Land, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>land</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "land")
public class Land {
    @XmlAttribute(name = "iso_land") protected String isoLand;
    public String getIsoLand() { return isoLand; }
    public void setIsoLand(String value) { this.isoLand = value; }
}
