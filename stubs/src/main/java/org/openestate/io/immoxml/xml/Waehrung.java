// Replaces org.openestate.io.immoxml.xml.Waehrung of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "waehrung")
public class Waehrung {
    @XmlAttribute(name = "iso_waehrung")
    protected String isoWaehrung;

    public String getIsoWaehrung() {
        return isoWaehrung;
    }

    public void setIsoWaehrung(String value) {
        this.isoWaehrung = value;
    }
}
