// Replacement for org.openestate.io.openimmo.xml.PreisZeiteinheit, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>preis_zeiteinheit</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "preis_zeiteinheit")
public class PreisZeiteinheit {
    @XmlAttribute(name = "zeiteinheit") protected Zeiteinheit zeiteinheit;
    public Zeiteinheit getZeiteinheit() { return zeiteinheit; }
    public void setZeiteinheit(Zeiteinheit value) { this.zeiteinheit = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Zeiteinheit {
        TAG,
        WOCHE,
        MONAT,
        JAHR;
        public String value() { return name(); }
        /**
         * A null argument throws NullPointerException here, while the XJC-style generated lookup
         * in OpenEstate-IO throws IllegalArgumentException for null as for any unknown value.
         */
        public static Zeiteinheit fromValue(String v) { return valueOf(v); }
    }
}
