// Replacement for org.openestate.io.openimmo.xml.Ausblick, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>ausblick</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ausblick")
public class Ausblick {
    @XmlAttribute(name = "blick") protected Blick blick;
    public Blick getBlick() { return blick; }
    public void setBlick(Blick value) { this.blick = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Blick {
        FERNE,
        SEE,
        BERGE,
        MEER;
    }
}
