// Replaces org.openestate.io.immoxml.xml.MaxMietdauer of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "max_mietdauer")
public class MaxMietdauer {
    @XmlValue
    protected String content;
    @XmlAttribute(name = "max_dauer")
    protected MaxMietdauer.MaxDauer maxDauer;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public MaxMietdauer.MaxDauer getMaxDauer() {
        return maxDauer;
    }

    public void setMaxDauer(MaxMietdauer.MaxDauer value) {
        this.maxDauer = value;
    }

    /**
     * This stub has no static fromValue(String), which xjc-generated enums provide.
     */
    @XmlEnum
    @XmlType(name = "max_dauer")
    public enum MaxDauer {
        JAHR("JAHR"),
        MONAT("MONAT"),
        TAG("TAG"),
        WOCHE("WOCHE");

        private final String value;

        MaxDauer(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
