// Replaces org.openestate.io.immoxml.xml.Haus of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "haus")
public class Haus {
    @XmlAttribute
    protected Haus.Haustyp haustyp;

    public Haus.Haustyp getHaustyp() {
        return haustyp;
    }

    public void setHaustyp(Haus.Haustyp value) {
        this.haustyp = value;
    }

    @XmlEnum
    @XmlType(name = "haustyp")
    public enum Haustyp {
        BAUERNHAUS,
        BERGHUETTE,
        CHALET,
        DOPPELHAUSHAELFTE,
        EINFAMILIENHAUS,
        FERIENHAUS,
        LANDHAUS,
        LAUBE_DATSCHE_GARTENHAUS,
        MEHRFAMILIENHAUS,
        REIHENECK,
        REIHENEND,
        REIHENHAUS,
        REIHENMITTEL,
        RESTHOF,
        SCHLOSS,
        STADTHAUS,
        STRANDHAUS,
        VILLA,
        ZWEIFAMILIENHAUS;
    }
}
