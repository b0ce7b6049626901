// Replacement for org.openestate.io.openimmo.xml.LandUndForstwirtschaft, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>land_und_forstwirtschaft</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "land_und_forstwirtschaft")
public class LandUndForstwirtschaft {
    @XmlAttribute(name = "land_typ") protected LandTyp landTyp;
    public LandTyp getLandTyp() { return landTyp; }
    public void setLandTyp(LandTyp value) { this.landTyp = value; }
    /**
     * This stub has no value() or fromValue(), unlike the xjc-generated enum.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum LandTyp {
        LANDWIRTSCHAFTLICHE_BETRIEBE,
        BAUERNHOF,
        AUSSIEDLERHOF,
        GARTENBAU,
        ACKERBAU,
        WEINBAU,
        VIEHWIRTSCHAFT,
        JAGD_UND_FORSTWIRTSCHAFT,
        TEICH_UND_FISCHWIRTSCHAFT,
        SCHEUNEN,
        REITERHOEFE,
        SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN,
        ANWESEN,
        JAGDREVIER;
    }
}
