// Replacement for org.openestate.io.openimmo.xml.HallenLagerProd, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>hallen_lager_prod</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "hallen_lager_prod")
public class HallenLagerProd {
    @XmlAttribute(name = "hallen_typ") protected HallenTyp hallenTyp;
    public HallenTyp getHallenTyp() { return hallenTyp; }
    public void setHallenTyp(HallenTyp value) { this.hallenTyp = value; }
    /**
     * This stub has no value() or fromValue(), unlike the xjc-generated enum.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum HallenTyp {
        HALLE,
        INDUSTRIEHALLE,
        LAGER,
        LAGERFLAECHEN,
        LAGER_MIT_FREIFLAECHE,
        HOCHREGALLAGER,
        SPEDITIONSLAGER,
        PRODUKTION,
        WERKSTATT,
        SERVICE,
        FREIFLAECHEN,
        KUEHLHAUS;
    }
}
