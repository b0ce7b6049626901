// Replaces org.openestate.io.immoxml.xml.Einzelhandel of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "einzelhandel")
public class Einzelhandel {
    @XmlAttribute(name = "handel_typ")
    protected Einzelhandel.HandelTyp handelTyp;

    public Einzelhandel.HandelTyp getHandelTyp() {
        return handelTyp;
    }

    public void setHandelTyp(Einzelhandel.HandelTyp value) {
        this.handelTyp = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "handel_typ")
    public enum HandelTyp {
        EINKAUFSZENTRUM,
        EINZELHANDELSLADEN,
        LADENLOKAL,
        VERBRAUCHERMARKT;
    }
}
