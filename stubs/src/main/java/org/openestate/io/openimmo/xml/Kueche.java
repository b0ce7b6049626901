// Replacement for org.openestate.io.openimmo.xml.Kueche, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>kueche</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "kueche")
public class Kueche {
    @XmlAttribute(name = "EBK") protected Boolean EBK;
    @XmlAttribute(name = "OFFEN") protected Boolean OFFEN;
    @XmlAttribute(name = "PANTRY") protected Boolean PANTRY;
    public Boolean isEBK() { return EBK; }
    public Boolean getEBK() { return EBK; }
    public void setEBK(Boolean value) { this.EBK = value; }
    public Boolean isOFFEN() { return OFFEN; }
    public Boolean getOFFEN() { return OFFEN; }
    public void setOFFEN(Boolean value) { this.OFFEN = value; }
    public Boolean isPANTRY() { return PANTRY; }
    public Boolean getPANTRY() { return PANTRY; }
    public void setPANTRY(Boolean value) { this.PANTRY = value; }
}
