// Replaces org.openestate.io.immoxml.xml.Unterkellert of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unterkellert")
public class Unterkellert {
    @XmlAttribute
    protected Unterkellert.Keller keller;

    public Unterkellert.Keller getKeller() {
        return keller;
    }

    public void setKeller(Unterkellert.Keller value) {
        this.keller = value;
    }

    /**
     * Lacks the library enum's value() and static fromValue(String) methods.
     */
    @XmlEnum
    @XmlType(name = "keller")
    public enum Keller {
        JA,
        NEIN,
        TEIL;
    }
}
