// Replaces org.openestate.io.immoxml.xml.Gastgewerbe of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gastgewerbe")
public class Gastgewerbe {
    @XmlAttribute(name = "gastgew_typ")
    protected Gastgewerbe.GastgewTyp gastgewTyp;

    public Gastgewerbe.GastgewTyp getGastgewTyp() {
        return gastgewTyp;
    }

    public void setGastgewTyp(Gastgewerbe.GastgewTyp value) {
        this.gastgewTyp = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "gastgew_typ")
    public enum GastgewTyp {
        GASTRONOMIE,
        GASTRONOMIE_UND_WOHNUNG,
        HOTELS,
        PENSIONEN,
        WEITERE_BEHERBERGUNGSBETRIEBE;
    }
}
