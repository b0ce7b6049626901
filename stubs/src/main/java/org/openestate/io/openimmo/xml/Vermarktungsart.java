// Replacement for org.openestate.io.openimmo.xml.Vermarktungsart, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>vermarktungsart</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "vermarktungsart")
public class Vermarktungsart {
    @XmlAttribute(name = "KAUF") protected Boolean KAUF;
    @XmlAttribute(name = "MIETE_PACHT") protected Boolean MIETEPACHT;
    @XmlAttribute(name = "ERBPACHT") protected Boolean ERBPACHT;
    @XmlAttribute(name = "LEASING") protected Boolean LEASING;
    public Boolean isKAUF() { return KAUF; }
    public void setKAUF(Boolean value) { this.KAUF = value; }
    public Boolean isMIETEPACHT() { return MIETEPACHT; }
    public void setMIETEPACHT(Boolean value) { this.MIETEPACHT = value; }
    public Boolean isERBPACHT() { return ERBPACHT; }
    public Boolean getERBPACHT() { return ERBPACHT; }
    public void setERBPACHT(Boolean value) { this.ERBPACHT = value; }
    public Boolean isLEASING() { return LEASING; }
    public Boolean getLEASING() { return LEASING; }
    public void setLEASING(Boolean value) { this.LEASING = value; }
}
