// Replacement for org.openestate.io.openimmo.xml.Fahrstuhl, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>fahrstuhl</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "fahrstuhl")
public class Fahrstuhl {
    @XmlAttribute(name = "PERSONEN") protected Boolean PERSONEN;
    @XmlAttribute(name = "LASTEN") protected Boolean LASTEN;
    public Boolean isPERSONEN() { return PERSONEN; }
    public Boolean getPERSONEN() { return PERSONEN; }
    public void setPERSONEN(Boolean value) { this.PERSONEN = value; }
    public Boolean isLASTEN() { return LASTEN; }
    public Boolean getLASTEN() { return LASTEN; }
    public void setLASTEN(Boolean value) { this.LASTEN = value; }
}
