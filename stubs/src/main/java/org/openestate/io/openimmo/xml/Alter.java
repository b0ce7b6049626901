// Replacement for org.openestate.io.openimmo.xml.Alter, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>alter</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "alter")
public class Alter {
    @XmlAttribute(name = "alter_attr") protected AlterAttr alterAttr;
    public AlterAttr getAlterAttr() { return alterAttr; }
    public void setAlterAttr(AlterAttr value) { this.alterAttr = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum AlterAttr {
        ALTBAU,
        NEUBAU;
    }
}
