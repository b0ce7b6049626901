// Replaces org.openestate.io.immoxml.xml.Ausblick of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ausblick")
public class Ausblick {
    @XmlAttribute
    protected Ausblick.Blick blick;

    public Ausblick.Blick getBlick() {
        return blick;
    }

    public void setBlick(Ausblick.Blick value) {
        this.blick = value;
    }

    @XmlEnum
    @XmlType(name = "blick")
    public enum Blick {
        BERGE,
        FERNE,
        SEE;
    }
}
