// Replacement for org.openestate.io.openimmo.xml.Zimmer, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>zimmer</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "zimmer")
public class Zimmer {
    @XmlAttribute(name = "zimmertyp") protected Zimmertyp zimmertyp;
    public Zimmertyp getZimmertyp() { return zimmertyp; }
    public void setZimmertyp(Zimmertyp value) { this.zimmertyp = value; }
    /**
     * Lacks the library enum's value() and fromValue().
     */
    @XmlType(name = "")
    @XmlEnum
    public enum Zimmertyp {
        ZIMMER;
    }
}
