// Replacement for org.openestate.io.openimmo.xml.Zustand, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>zustand</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "zustand")
public class Zustand {
    @XmlAttribute(name = "zustand_art") protected ZustandArt zustandArt;
    public ZustandArt getZustandArt() { return zustandArt; }
    public void setZustandArt(ZustandArt value) { this.zustandArt = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum ZustandArt {
        ERSTBEZUG("ERSTBEZUG"),
        @XmlEnumValue("TEIL_VOLLRENOVIERUNGSBED") TEIL_VOLLRENOVIERUNGSBED("TEIL_VOLLRENOVIERUNGSBED"),
        NEUWERTIG("NEUWERTIG"),
        TEIL_VOLLSANIERT("TEIL_VOLLSANIERT"),
        TEIL_VOLLRENOVIERT("TEIL_VOLLRENOVIERT"),
        TEIL_SANIERT("TEIL_SANIERT"),
        VOLL_SANIERT("VOLL_SANIERT"),
        SANIERUNGSBEDUERFTIG("SANIERUNGSBEDUERFTIG"),
        BAUFAELLIG("BAUFAELLIG"),
        NACH_VEREINBARUNG("NACH_VEREINBARUNG"),
        MODERNISIERT("MODERNISIERT"),
        GEPFLEGT("GEPFLEGT"),
        ROHBAU("ROHBAU"),
        ENTKERNT("ENTKERNT"),
        ABRISSOBJEKT("ABRISSOBJEKT"),
        PROJEKTIERT("PROJEKTIERT");
        private final String value;
        ZustandArt(String v) { value = v; }
        public String value() { return value; }
        public static ZustandArt fromValue(String v) {
            for (ZustandArt c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
