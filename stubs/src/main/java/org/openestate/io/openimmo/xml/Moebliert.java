// Replacement for org.openestate.io.openimmo.xml.Moebliert, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>moebliert</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "moebliert")
public class Moebliert {
    @XmlAttribute(name = "moeb") protected Moeb moeb;
    public Moeb getMoeb() { return moeb; }
    public void setMoeb(Moeb value) { this.moeb = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Moeb {
        VOLL,
        TEIL;
    }
}
