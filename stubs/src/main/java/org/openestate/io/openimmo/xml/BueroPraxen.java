// Replacement for org.openestate.io.openimmo.xml.BueroPraxen, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>buero_praxen</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "buero_praxen")
public class BueroPraxen {
    @XmlAttribute(name = "buero_typ") protected BueroTyp bueroTyp;
    public BueroTyp getBueroTyp() { return bueroTyp; }
    public void setBueroTyp(BueroTyp value) { this.bueroTyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum BueroTyp {
        BUEROFLAECHE("BUEROFLAECHE"),
        BUEROHAUS("BUEROHAUS"),
        BUEROZENTRUM("BUEROZENTRUM"),
        @XmlEnumValue("LOFT_ATELIER") LOFT_ATELIER("LOFT_ATELIER"),
        PRAXIS("PRAXIS"),
        PRAXISFLAECHE("PRAXISFLAECHE"),
        PRAXISHAUS("PRAXISHAUS"),
        AUSSTELLUNGSFLAECHE("AUSSTELLUNGSFLAECHE"),
        COWORKING("COWORKING"),
        SHARED_OFFICE("SHARED_OFFICE");
        private final String value;
        BueroTyp(String v) { value = v; }
        public String value() { return value; }
        public static BueroTyp fromValue(String v) {
            for (BueroTyp c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
