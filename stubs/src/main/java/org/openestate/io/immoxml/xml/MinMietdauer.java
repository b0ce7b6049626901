// Replaces org.openestate.io.immoxml.xml.MinMietdauer of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "min_mietdauer")
public class MinMietdauer {
    @XmlValue
    protected String content;
    @XmlAttribute(name = "min_dauer")
    protected MinMietdauer.MinDauer minDauer;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public MinMietdauer.MinDauer getMinDauer() {
        return minDauer;
    }

    public void setMinDauer(MinMietdauer.MinDauer value) {
        this.minDauer = value;
    }

    /**
     * This stub has no static fromValue(String), which xjc-generated enums provide.
     */
    @XmlEnum
    @XmlType(name = "min_dauer")
    public enum MinDauer {
        JAHR("JAHR"),
        MONAT("MONAT"),
        TAG("TAG"),
        WOCHE("WOCHE");

        private final String value;

        MinDauer(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
