// Replaces org.openestate.io.immoxml.xml.Zimmer of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zimmer")
public class Zimmer {
    @XmlAttribute
    protected Zimmer.Zimmertyp zimmertyp;

    public Zimmer.Zimmertyp getZimmertyp() {
        return zimmertyp;
    }

    public void setZimmertyp(Zimmer.Zimmertyp value) {
        this.zimmertyp = value;
    }

    @XmlEnum
    @XmlType(name = "zimmertyp")
    public enum Zimmertyp {
        ZIMMER;
    }
}
