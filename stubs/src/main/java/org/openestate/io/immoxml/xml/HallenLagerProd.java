// Replaces org.openestate.io.immoxml.xml.HallenLagerProd of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hallen_lager_prod")
public class HallenLagerProd {
    @XmlAttribute(name = "hallen_typ")
    protected HallenLagerProd.HallenTyp hallenTyp;

    public HallenLagerProd.HallenTyp getHallenTyp() {
        return hallenTyp;
    }

    public void setHallenTyp(HallenLagerProd.HallenTyp value) {
        this.hallenTyp = value;
    }

    @XmlEnum
    @XmlType(name = "hallen_typ")
    public enum HallenTyp {
        FREIFLAECHEN,
        HALLE,
        HOCHREGALLAGER,
        LAGER,
        PRODUKTION,
        SERVICE,
        WERKSTATT;
    }
}
