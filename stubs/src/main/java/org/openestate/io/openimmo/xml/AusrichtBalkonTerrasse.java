// Replacement for org.openestate.io.openimmo.xml.AusrichtBalkonTerrasse, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>ausricht_balkon_terrasse</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ausricht_balkon_terrasse")
public class AusrichtBalkonTerrasse {
    @XmlAttribute(name = "NORD") protected Boolean NORD;
    @XmlAttribute(name = "OST") protected Boolean OST;
    @XmlAttribute(name = "SUED") protected Boolean SUED;
    @XmlAttribute(name = "WEST") protected Boolean WEST;
    @XmlAttribute(name = "NORDOST") protected Boolean NORDOST;
    @XmlAttribute(name = "NORDWEST") protected Boolean NORDWEST;
    @XmlAttribute(name = "SUEDOST") protected Boolean SUEDOST;
    @XmlAttribute(name = "SUEDWEST") protected Boolean SUEDWEST;
    public Boolean isNORD() { return NORD; }
    public Boolean getNORD() { return NORD; }
    public void setNORD(Boolean value) { this.NORD = value; }
    public Boolean isOST() { return OST; }
    public Boolean getOST() { return OST; }
    public void setOST(Boolean value) { this.OST = value; }
    public Boolean isSUED() { return SUED; }
    public Boolean getSUED() { return SUED; }
    public void setSUED(Boolean value) { this.SUED = value; }
    public Boolean isWEST() { return WEST; }
    public Boolean getWEST() { return WEST; }
    public void setWEST(Boolean value) { this.WEST = value; }
    public Boolean isNORDOST() { return NORDOST; }
    public Boolean getNORDOST() { return NORDOST; }
    public void setNORDOST(Boolean value) { this.NORDOST = value; }
    public Boolean isNORDWEST() { return NORDWEST; }
    public Boolean getNORDWEST() { return NORDWEST; }
    public void setNORDWEST(Boolean value) { this.NORDWEST = value; }
    public Boolean isSUEDOST() { return SUEDOST; }
    public Boolean getSUEDOST() { return SUEDOST; }
    public void setSUEDOST(Boolean value) { this.SUEDOST = value; }
    public Boolean isSUEDWEST() { return SUEDWEST; }
    public Boolean getSUEDWEST() { return SUEDWEST; }
    public void setSUEDWEST(Boolean value) { this.SUEDWEST = value; }
}
