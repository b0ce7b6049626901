// Replaces org.openestate.io.immoxml.xml.BueroPraxen of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "buero_praxen")
public class BueroPraxen {
    @XmlAttribute(name = "buero_typ")
    protected BueroPraxen.BueroTyp bueroTyp;

    public BueroPraxen.BueroTyp getBueroTyp() {
        return bueroTyp;
    }

    public void setBueroTyp(BueroPraxen.BueroTyp value) {
        this.bueroTyp = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "buero_typ")
    public enum BueroTyp {
        AUSSTELLUNGSFLAECHE,
        BUEROFLAECHE,
        BUEROHAUS,
        PRAXIS;
    }
}
