// Replacement for org.openestate.io.openimmo.xml.Nutzungsart, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>nutzungsart</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "nutzungsart")
public class Nutzungsart {
    @XmlAttribute(name = "WOHNEN") protected Boolean WOHNEN;
    @XmlAttribute(name = "GEWERBE") protected Boolean GEWERBE;
    @XmlAttribute(name = "ANLAGE") protected Boolean ANLAGE;
    @XmlAttribute(name = "WAZ") protected Boolean WAZ;
    public Boolean isWOHNEN() { return WOHNEN; }
    public void setWOHNEN(Boolean value) { this.WOHNEN = value; }
    public Boolean isGEWERBE() { return GEWERBE; }
    public void setGEWERBE(Boolean value) { this.GEWERBE = value; }
    public Boolean isANLAGE() { return ANLAGE; }
    public Boolean getANLAGE() { return ANLAGE; }
    public void setANLAGE(Boolean value) { this.ANLAGE = value; }
    public Boolean isWAZ() { return WAZ; }
    public Boolean getWAZ() { return WAZ; }
    public void setWAZ(Boolean value) { this.WAZ = value; }
}
