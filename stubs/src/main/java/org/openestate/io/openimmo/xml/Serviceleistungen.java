// Replacement for org.openestate.io.openimmo.xml.Serviceleistungen, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>serviceleistungen</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "serviceleistungen")
public class Serviceleistungen {
    @XmlAttribute(name = "BETREUTES_WOHNEN") protected Boolean BETREUTESWOHNEN;
    @XmlAttribute(name = "CATERING") protected Boolean CATERING;
    @XmlAttribute(name = "REINIGUNG") protected Boolean REINIGUNG;
    @XmlAttribute(name = "EINKAUF") protected Boolean EINKAUF;
    @XmlAttribute(name = "WACHDIENST") protected Boolean WACHDIENST;
    public Boolean isBETREUTESWOHNEN() { return BETREUTESWOHNEN; }
    public Boolean getBETREUTESWOHNEN() { return BETREUTESWOHNEN; }
    public void setBETREUTESWOHNEN(Boolean value) { this.BETREUTESWOHNEN = value; }
    public Boolean isCATERING() { return CATERING; }
    public Boolean getCATERING() { return CATERING; }
    public void setCATERING(Boolean value) { this.CATERING = value; }
    public Boolean isREINIGUNG() { return REINIGUNG; }
    public Boolean getREINIGUNG() { return REINIGUNG; }
    public void setREINIGUNG(Boolean value) { this.REINIGUNG = value; }
    public Boolean isEINKAUF() { return EINKAUF; }
    public Boolean getEINKAUF() { return EINKAUF; }
    public void setEINKAUF(Boolean value) { this.EINKAUF = value; }
    public Boolean isWACHDIENST() { return WACHDIENST; }
    public Boolean getWACHDIENST() { return WACHDIENST; }
    public void setWACHDIENST(Boolean value) { this.WACHDIENST = value; }
}
