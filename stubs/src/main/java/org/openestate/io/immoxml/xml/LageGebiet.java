// Replaces org.openestate.io.immoxml.xml.LageGebiet of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lage_gebiet")
public class LageGebiet {
    @XmlAttribute
    protected LageGebiet.Gebiete gebiete;

    public LageGebiet.Gebiete getGebiete() {
        return gebiete;
    }

    public void setGebiete(LageGebiet.Gebiete value) {
        this.gebiete = value;
    }

    @XmlEnum
    @XmlType(name = "gebiete")
    public enum Gebiete {
        A_LAGE,
        B_LAGE,
        GEWERBE,
        INDUSTRIE,
        MISCH,
        NEBENZENTRUM,
        NEUBAU,
        ORTSLAGE,
        SIEDLUNG,
        STADTRAND,
        STADTTEIL,
        STADTZENTRUM,
        WOHN;
    }
}
