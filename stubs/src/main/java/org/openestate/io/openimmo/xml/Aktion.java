// Replacement for org.openestate.io.openimmo.xml.Aktion, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>aktion</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "aktion")
public class Aktion {
    @XmlAttribute(name = "aktionart") protected AktionArt aktionart;
    public AktionArt getAktionart() { return aktionart; }
    public void setAktionart(AktionArt value) { this.aktionart = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum AktionArt {
        CHANGE,
        DELETE,
        REFERENZ;
        public String value() { return name(); }
        public static AktionArt fromValue(String v) { return valueOf(v); }
    }
}
