// Replacement for org.openestate.io.openimmo.xml.BebaubarNach, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>bebaubar_nach</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bebaubar_nach")
public class BebaubarNach {
    @XmlAttribute(name = "bebaubar_attr") protected BebaubarAttr bebaubarAttr;
    public BebaubarAttr getBebaubarAttr() { return bebaubarAttr; }
    public void setBebaubarAttr(BebaubarAttr value) { this.bebaubarAttr = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum BebaubarAttr {
        @XmlEnumValue("B_PLAN") B_PLAN("B_PLAN"),
        AUSSENGEBIET("AUSSENGEBIET"),
        NACHBARSCHAFT("NACHBARSCHAFT"),
        @XmlEnumValue("BAULAND_OHNE_B_PLAN") BAULAND_OHNE_B_PLAN("BAULAND_OHNE_B_PLAN"),
        BAUERWARTUNGSLAND("BAUERWARTUNGSLAND"),
        KEIN_BAULAND("KEIN_BAULAND");
        private final String value;
        BebaubarAttr(String v) { value = v; }
        public String value() { return value; }
        public static BebaubarAttr fromValue(String v) {
            for (BebaubarAttr c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
