// Replaces org.openestate.io.immoxml.xml.LandUndForstwirtschaft of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "land_und_forstwirtschaft")
public class LandUndForstwirtschaft {
    @XmlAttribute(name = "land_typ")
    protected LandUndForstwirtschaft.LandTyp landTyp;

    public LandUndForstwirtschaft.LandTyp getLandTyp() {
        return landTyp;
    }

    public void setLandTyp(LandUndForstwirtschaft.LandTyp value) {
        this.landTyp = value;
    }

    @XmlEnum
    @XmlType(name = "land_typ")
    public enum LandTyp {
        ACKERBAU,
        AUSSIEDLERHOF,
        BAUERNHOF,
        GARTENBAU,
        JAGD_UND_FORSTWIRTSCHAFT,
        LANDWIRTSCHAFTLICHE_BETRIEBE,
        REITERHOEFE,
        SCHEUNEN,
        SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN,
        TEICH_UND_FISCHWIRTSCHAFT,
        VIEHWIRTSCHAFT,
        WEINBAU;
    }
}
