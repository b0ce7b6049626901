// Replacement for org.openestate.io.openimmo.xml.Erschliessung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>erschliessung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "erschliessung")
public class Erschliessung {
    @XmlAttribute(name = "erschl_attr") protected ErschlAttr erschlAttr;
    public ErschlAttr getErschlAttr() { return erschlAttr; }
    public void setErschlAttr(ErschlAttr value) { this.erschlAttr = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum ErschlAttr {
        UNERSCHLOSSEN,
        TEILERSCHLOSSEN,
        VOLLERSCHLOSSEN,
        ORTSUEBLICHERSCHLOSSEN;
    }
}
