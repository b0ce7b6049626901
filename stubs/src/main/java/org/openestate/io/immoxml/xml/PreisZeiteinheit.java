// Replaces org.openestate.io.immoxml.xml.PreisZeiteinheit of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "preis_zeiteinheit")
public class PreisZeiteinheit {
    @XmlAttribute
    protected PreisZeiteinheit.Zeiteinheit zeiteinheit;

    public PreisZeiteinheit.Zeiteinheit getZeiteinheit() {
        return zeiteinheit;
    }

    public void setZeiteinheit(PreisZeiteinheit.Zeiteinheit value) {
        this.zeiteinheit = value;
    }

    /**
     * Lacks the library enum's static fromValue(String), which maps an XML string back to a
     * constant.
     */
    @XmlEnum
    @XmlType(name = "zeiteinheit")
    public enum Zeiteinheit {
        JAHR("JAHR"),
        MONAT("MONAT"),
        TAG("TAG"),
        WOCHE("WOCHE");

        private final String value;

        Zeiteinheit(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
