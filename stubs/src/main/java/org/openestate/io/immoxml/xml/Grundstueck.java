// Replaces org.openestate.io.immoxml.xml.Grundstueck of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grundstueck")
public class Grundstueck {
    @XmlAttribute(name = "grundst_typ")
    protected Grundstueck.GrundstTyp grundstTyp;

    public Grundstueck.GrundstTyp getGrundstTyp() {
        return grundstTyp;
    }

    public void setGrundstTyp(Grundstueck.GrundstTyp value) {
        this.grundstTyp = value;
    }

    @XmlEnum
    @XmlType(name = "grundst_typ")
    public enum GrundstTyp {
        FREIZEIT,
        GEMISCHT,
        GEWERBE,
        INDUSTRIE,
        LAND_FORSTWIRSCHAFT,
        SONDERNUTZUNG,
        WOHNEN;
    }
}
