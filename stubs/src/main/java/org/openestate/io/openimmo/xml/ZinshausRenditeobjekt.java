// Replacement for org.openestate.io.openimmo.xml.ZinshausRenditeobjekt, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>zinshaus_renditeobjekt</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "zinshaus_renditeobjekt")
public class ZinshausRenditeobjekt {
    @XmlAttribute(name = "zins_typ") protected ZinsTyp zinsTyp;
    public ZinsTyp getZinsTyp() { return zinsTyp; }
    public void setZinsTyp(ZinsTyp value) { this.zinsTyp = value; }
    /**
     * The library enum has value() and fromValue(); this stub lacks both.
     */
    @XmlType(name = "")
    @XmlEnum
    public enum ZinsTyp {
        MEHRFAMILIENHAUS,
        WOHN_UND_GESCHAEFTSHAUS,
        GESCHAEFTSHAUS,
        BUEROGEBAEUDE,
        SB_MAERKTE,
        EINKAUFSCENTREN,
        WOHNANLAGEN,
        VERBRAUCHERMAERKTE,
        INDUSTRIEANLAGEN,
        PFLEGEHEIM,
        SANATORIUM,
        SENIORENHEIM,
        BETREUTES_WOHNEN;
    }
}
