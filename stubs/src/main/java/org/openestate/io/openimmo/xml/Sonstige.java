// Replacement for org.openestate.io.openimmo.xml.Sonstige, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>sonstige</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "sonstige")
public class Sonstige {
    @XmlAttribute(name = "sonstige_typ") protected SonstigeTyp sonstigeTyp;
    public SonstigeTyp getSonstigeTyp() { return sonstigeTyp; }
    public void setSonstigeTyp(SonstigeTyp value) { this.sonstigeTyp = value; }
    /**
     * The library enum has value() and fromValue(); this stub has neither.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum SonstigeTyp {
        PARKHAUS,
        TANKSTELLE,
        KRANKENHAUS,
        SONSTIGE,
        GARAGEN,
        PARKFLACHE;
    }
}
