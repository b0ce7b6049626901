// Replaces org.openestate.io.immoxml.xml.Zustand of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zustand")
public class Zustand {
    @XmlAttribute(name = "zustand_art")
    protected Zustand.ZustandArt zustandArt;

    public Zustand.ZustandArt getZustandArt() {
        return zustandArt;
    }

    public void setZustandArt(Zustand.ZustandArt value) {
        this.zustandArt = value;
    }

    @XmlEnum
    @XmlType(name = "zustand_art")
    public enum ZustandArt {
        ABRISSOBJEKT,
        BAUFAELLIG,
        ENTKERNT,
        ERSTBEZUG,
        GEPFLEGT,
        MODERNISIERT,
        NACH_VEREINBARUNG,
        NEUWERTIG,
        PROJEKTIERT,
        ROHBAU,
        TEIL_VOLLRENOVIERT,
        TEIL_VOLLRENOVIERUNGSBED,
        TEIL_VOLLSANIERT;
    }
}
