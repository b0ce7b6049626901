// Replaces org.openestate.io.immoxml.xml.Erschliessung of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "erschliessung")
public class Erschliessung {
    @XmlAttribute(name = "erschl_attr")
    protected Erschliessung.ErschlAttr erschlAttr;

    public Erschliessung.ErschlAttr getErschlAttr() {
        return erschlAttr;
    }

    public void setErschlAttr(Erschliessung.ErschlAttr value) {
        this.erschlAttr = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "erschl_attr")
    public enum ErschlAttr {
        TEILERSCHLOSSEN,
        UNERSCHLOSSEN,
        VOLLERSCHLOSSEN;
    }
}
