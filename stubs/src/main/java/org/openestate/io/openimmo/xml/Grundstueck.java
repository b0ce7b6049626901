// Replacement for org.openestate.io.openimmo.xml.Grundstueck, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>grundstueck</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "grundstueck")
public class Grundstueck {
    @XmlAttribute(name = "grundst_typ") protected GrundstTyp grundstTyp;
    public GrundstTyp getGrundstTyp() { return grundstTyp; }
    public void setGrundstTyp(GrundstTyp value) { this.grundstTyp = value; }
    /**
     * This stub has no value() or fromValue(), unlike the xjc-generated enum.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum GrundstTyp {
        WOHNEN,
        GEWERBE,
        INDUSTRIE,
        LAND_FORSTWIRSCHAFT,
        FREIZEIT,
        GEMISCHT,
        GEWERBEPARK,
        SONDERNUTZUNG,
        SEELIEGENSCHAFT;
    }
}
