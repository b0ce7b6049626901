// Replacement for org.openestate.io.openimmo.xml.InnenCourtage, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>innen_courtage</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "innen_courtage")
public class InnenCourtage {
    @XmlValue protected String content;
    @XmlAttribute(name = "mit_mwst") protected Boolean mitMwst;
    public String getContent() { return content; }
    public void setContent(String value) { this.content = value; }
    public Boolean isMitMwst() { return mitMwst; }
    public Boolean getMitMwst() { return mitMwst; }
    public void setMitMwst(Boolean value) { this.mitMwst = value; }
}
