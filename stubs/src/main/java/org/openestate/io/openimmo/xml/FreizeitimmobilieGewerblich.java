// Replacement for org.openestate.io.openimmo.xml.FreizeitimmobilieGewerblich, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>freizeitimmobilie_gewerblich</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "freizeitimmobilie_gewerblich")
public class FreizeitimmobilieGewerblich {
    @XmlAttribute(name = "freizeit_typ") protected FreizeitTyp freizeitTyp;
    public FreizeitTyp getFreizeitTyp() { return freizeitTyp; }
    public void setFreizeitTyp(FreizeitTyp value) { this.freizeitTyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum FreizeitTyp {
        SPORTANLAGEN,
        VERGNUEGUNGSPARKS_UND_CENTER,
        FREIZEITANLAGE;
    }
}
