// Replacement for org.openestate.io.openimmo.xml.LageImBau, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>lage_im_bau</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "lage_im_bau")
public class LageImBau {
    @XmlAttribute(name = "LINKS") protected Boolean LINKS;
    @XmlAttribute(name = "RECHTS") protected Boolean RECHTS;
    @XmlAttribute(name = "VORNE") protected Boolean VORNE;
    @XmlAttribute(name = "HINTEN") protected Boolean HINTEN;
    public Boolean isLINKS() { return LINKS; }
    public Boolean getLINKS() { return LINKS; }
    public void setLINKS(Boolean value) { this.LINKS = value; }
    public Boolean isRECHTS() { return RECHTS; }
    public Boolean getRECHTS() { return RECHTS; }
    public void setRECHTS(Boolean value) { this.RECHTS = value; }
    public Boolean isVORNE() { return VORNE; }
    public Boolean getVORNE() { return VORNE; }
    public void setVORNE(Boolean value) { this.VORNE = value; }
    public Boolean isHINTEN() { return HINTEN; }
    public Boolean getHINTEN() { return HINTEN; }
    public void setHINTEN(Boolean value) { this.HINTEN = value; }
}
