// Replacement for org.openestate.io.openimmo.xml.Geschlecht, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>geschlecht</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "geschlecht")
public class Geschlecht {
    @XmlAttribute(name = "geschl_attr") protected GeschlAttr geschlAttr;
    public GeschlAttr getGeschlAttr() { return geschlAttr; }
    public void setGeschlAttr(GeschlAttr value) { this.geschlAttr = value; }
    /**
     * This stub has no value() or fromValue(), unlike the xjc-generated enum.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum GeschlAttr {
        NUR_MANN,
        NUR_FRAU,
        EGAL;
    }
}
