// Replaces org.openestate.io.immoxml.xml.Daten of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "daten")
public class Daten {
    protected byte[] anhanginhalt;
    protected String pfad;

    public byte[] getAnhanginhalt() {
        return anhanginhalt;
    }

    public void setAnhanginhalt(byte[] value) {
        this.anhanginhalt = value;
    }

    public String getPfad() {
        return pfad;
    }

    public void setPfad(String value) {
        this.pfad = value;
    }
}
