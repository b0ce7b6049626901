// Replacement for org.openestate.io.openimmo.xml.MinMietdauer, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>min_mietdauer</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "min_mietdauer")
public class MinMietdauer {
    @XmlValue protected String content;
    @XmlAttribute(name = "min_dauer") protected MinDauer minDauer;
    public String getContent() { return content; }
    public void setContent(String value) { this.content = value; }
    public MinDauer getMinDauer() { return minDauer; }
    public void setMinDauer(MinDauer value) { this.minDauer = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum MinDauer {
        TAG,
        WOCHE,
        MONAT,
        JAHR;
        public String value() { return name(); }
        public static MinDauer fromValue(String v) { return valueOf(v); }
    }
}
