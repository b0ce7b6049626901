// Replaces org.openestate.io.immoxml.xml.Sonstige of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sonstige")
public class Sonstige {
    @XmlAttribute(name = "sonstige_typ")
    protected Sonstige.SonstigeTyp sonstigeTyp;

    public Sonstige.SonstigeTyp getSonstigeTyp() {
        return sonstigeTyp;
    }

    public void setSonstigeTyp(Sonstige.SonstigeTyp value) {
        this.sonstigeTyp = value;
    }

    /**
     * Lacks the library enum's value() and static fromValue(String) methods.
     */
    @XmlEnum
    @XmlType(name = "sonstige_typ")
    public enum SonstigeTyp {
        GARAGEN,
        PARKFLACHE,
        PARKHAUS,
        SONSTIGE,
        TANKSTELLE;
    }
}
