// Replacement for org.openestate.io.openimmo.xml.Unterkellert, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>unterkellert</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "unterkellert")
public class Unterkellert {
    @XmlAttribute(name = "keller") protected Keller keller;
    public Keller getKeller() { return keller; }
    public void setKeller(Keller value) { this.keller = value; }
    /**
     * Lacks the library enum's value() and fromValue().
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Keller {
        JA,
        NEIN,
        TEIL;
    }
}
