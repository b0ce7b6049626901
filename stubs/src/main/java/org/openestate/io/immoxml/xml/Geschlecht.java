// Replaces org.openestate.io.immoxml.xml.Geschlecht of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geschlecht")
public class Geschlecht {
    @XmlAttribute(name = "geschl_attr")
    protected Geschlecht.GeschlAttr geschlAttr;

    public Geschlecht.GeschlAttr getGeschlAttr() {
        return geschlAttr;
    }

    public void setGeschlAttr(Geschlecht.GeschlAttr value) {
        this.geschlAttr = value;
    }

    @XmlEnum
    @XmlType(name = "geschl_attr")
    public enum GeschlAttr {
        EGAL,
        NUR_FRAU,
        NUR_MANN;
    }
}
