// Replaces org.openestate.io.immoxml.xml.Alter of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alter")
public class Alter {
    @XmlAttribute(name = "alter_attr")
    protected Alter.AlterAttr alterAttr;

    public Alter.AlterAttr getAlterAttr() {
        return alterAttr;
    }

    public void setAlterAttr(Alter.AlterAttr value) {
        this.alterAttr = value;
    }

    /**
     * Lacks the value() and static fromValue(String) methods that the library enum has.
     */
    @XmlEnum
    @XmlType(name = "alter_attr")
    public enum AlterAttr {
        ALTBAU,
        NEUBAU;
    }
}
