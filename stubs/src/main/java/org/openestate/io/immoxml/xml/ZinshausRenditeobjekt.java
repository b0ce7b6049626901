// Replaces org.openestate.io.immoxml.xml.ZinshausRenditeobjekt of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zinshaus_renditeobjekt")
public class ZinshausRenditeobjekt {
    @XmlAttribute(name = "zins_typ")
    protected ZinshausRenditeobjekt.ZinsTyp zinsTyp;

    public ZinshausRenditeobjekt.ZinsTyp getZinsTyp() {
        return zinsTyp;
    }

    public void setZinsTyp(ZinshausRenditeobjekt.ZinsTyp value) {
        this.zinsTyp = value;
    }

    @XmlEnum
    @XmlType(name = "zins_typ")
    public enum ZinsTyp {
        BUEROGEBAEUDE,
        EINKAUFSCENTREN,
        GESCHAEFTSHAUS,
        INDUSTRIEANLAGEN,
        MEHRFAMILIENHAUS,
        SB_MAERKTE,
        VERBRAUCHERMAERKTE,
        WOHNANLAGEN,
        WOHN_UND_GESCHAEFTSHAUS;
    }
}
