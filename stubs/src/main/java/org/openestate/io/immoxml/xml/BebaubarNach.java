// Replaces org.openestate.io.immoxml.xml.BebaubarNach of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bebaubar_nach")
public class BebaubarNach {
    @XmlAttribute(name = "bebaubar_attr")
    protected BebaubarNach.BebaubarAttr bebaubarAttr;

    public BebaubarNach.BebaubarAttr getBebaubarAttr() {
        return bebaubarAttr;
    }

    public void setBebaubarAttr(BebaubarNach.BebaubarAttr value) {
        this.bebaubarAttr = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "bebaubar_attr")
    public enum BebaubarAttr {
        AUSSENGEBIET,
        BAUERWARTUNGSLAND,
        B_PLAN,
        KEIN_BAULAND,
        NACHBARSCHAFT;
    }
}
