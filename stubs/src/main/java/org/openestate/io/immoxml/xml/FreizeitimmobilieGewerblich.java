// Replaces org.openestate.io.immoxml.xml.FreizeitimmobilieGewerblich of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "freizeitimmobilie_gewerblich")
public class FreizeitimmobilieGewerblich {
    @XmlAttribute(name = "freizeit_typ")
    protected FreizeitimmobilieGewerblich.FreizeitTyp freizeitTyp;

    public FreizeitimmobilieGewerblich.FreizeitTyp getFreizeitTyp() {
        return freizeitTyp;
    }

    public void setFreizeitTyp(FreizeitimmobilieGewerblich.FreizeitTyp value) {
        this.freizeitTyp = value;
    }

    /**
     * ImmoXML's enum adds value() and fromValue(String); this stub keeps only built-in enum
     * methods.
     */
    @XmlEnum
    @XmlType(name = "freizeit_typ")
    public enum FreizeitTyp {
        SPORTANLAGEN,
        VERGNUEGUNGSPARKS_UND_CENTER;
    }
}
