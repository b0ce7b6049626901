// Replaces org.openestate.io.immoxml.xml.Wohnung of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wohnung")
public class Wohnung {
    @XmlAttribute
    protected Wohnung.Wohnungtyp wohnungtyp;

    public Wohnung.Wohnungtyp getWohnungtyp() {
        return wohnungtyp;
    }

    public void setWohnungtyp(Wohnung.Wohnungtyp value) {
        this.wohnungtyp = value;
    }

    @XmlEnum
    @XmlType(name = "wohnungtyp")
    public enum Wohnungtyp {
        DACHGESCHOSS,
        ERDGESCHOSS,
        ETAGE,
        LOFT_STUDIO_ATELIER,
        MAISONETTE,
        PENTHOUSE,
        SOUTERRAIN,
        TERRASSEN;
    }
}
