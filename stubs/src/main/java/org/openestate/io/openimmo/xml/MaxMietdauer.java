// Replacement for org.openestate.io.openimmo.xml.MaxMietdauer, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>max_mietdauer</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "max_mietdauer")
public class MaxMietdauer {
    @XmlValue protected String content;
    @XmlAttribute(name = "max_dauer") protected MaxDauer maxDauer;
    public String getContent() { return content; }
    public void setContent(String value) { this.content = value; }
    public MaxDauer getMaxDauer() { return maxDauer; }
    public void setMaxDauer(MaxDauer value) { this.maxDauer = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum MaxDauer {
        TAG,
        WOCHE,
        MONAT,
        JAHR;
        public String value() { return name(); }
        public static MaxDauer fromValue(String v) { return valueOf(v); }
    }
}
