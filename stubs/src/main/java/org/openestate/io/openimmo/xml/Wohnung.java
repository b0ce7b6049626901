// Replacement for org.openestate.io.openimmo.xml.Wohnung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>wohnung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "wohnung")
public class Wohnung {
    @XmlAttribute(name = "wohnungtyp") protected Wohnungtyp wohnungtyp;
    public Wohnungtyp getWohnungtyp() { return wohnungtyp; }
    public void setWohnungtyp(Wohnungtyp value) { this.wohnungtyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Wohnungtyp {
        DACHGESCHOSS("DACHGESCHOSS"),
        MAISONETTE("MAISONETTE"),
        @XmlEnumValue("LOFT-STUDIO-ATELIER") LOFT_STUDIO_ATELIER("LOFT-STUDIO-ATELIER"),
        PENTHOUSE("PENTHOUSE"),
        TERRASSEN("TERRASSEN"),
        ETAGE("ETAGE"),
        ERDGESCHOSS("ERDGESCHOSS"),
        SOUTERRAIN("SOUTERRAIN"),
        APARTMENT("APARTMENT"),
        FERIENWOHNUNG("FERIENWOHNUNG"),
        GALERIE("GALERIE"),
        ROHDACHBODEN("ROHDACHBODEN"),
        ATTIKAWOHNUNG("ATTIKAWOHNUNG"),
        KEINE_ANGABE("KEINE_ANGABE");
        private final String value;
        Wohnungtyp(String v) { value = v; }
        public String value() { return value; }
        public static Wohnungtyp fromValue(String v) {
            for (Wohnungtyp c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
