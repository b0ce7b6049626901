// Replacement for org.openestate.io.openimmo.xml.LageGebiet, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>lage_gebiet</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "lage_gebiet")
public class LageGebiet {
    @XmlAttribute(name = "gebiete") protected Gebiete gebiete;
    public Gebiete getGebiete() { return gebiete; }
    public void setGebiete(Gebiete value) { this.gebiete = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Gebiete {
        WOHN("WOHN"),
        GEWERBE("GEWERBE"),
        INDUSTRIE("INDUSTRIE"),
        MISCH("MISCH"),
        NEUBAU("NEUBAU"),
        ORTSLAGE("ORTSLAGE"),
        SIEDLUNG("SIEDLUNG"),
        STADTRAND("STADTRAND"),
        STADTTEIL("STADTTEIL"),
        STADTZENTRUM("STADTZENTRUM"),
        NEBENZENTRUM("NEBENZENTRUM"),
        @XmlEnumValue("1A-LAGE") A_LAGE("1A-LAGE"),
        @XmlEnumValue("1B-LAGE") B_LAGE("1B-LAGE");
        private final String value;
        Gebiete(String v) { value = v; }
        public String value() { return value; }
        public static Gebiete fromValue(String v) {
            for (Gebiete c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
