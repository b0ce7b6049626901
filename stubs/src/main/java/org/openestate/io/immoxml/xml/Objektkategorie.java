// Replaces org.openestate.io.immoxml.xml.Objektkategorie of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "objektkategorie")
public class Objektkategorie {
    protected Nutzungsart nutzungsart;
    protected Objektart objektart;
    protected Vermarktungsart vermarktungsart;

    public Nutzungsart getNutzungsart() {
        return nutzungsart;
    }

    public void setNutzungsart(Nutzungsart value) {
        this.nutzungsart = value;
    }

    public Objektart getObjektart() {
        return objektart;
    }

    public void setObjektart(Objektart value) {
        this.objektart = value;
    }

    public Vermarktungsart getVermarktungsart() {
        return vermarktungsart;
    }

    public void setVermarktungsart(Vermarktungsart value) {
        this.vermarktungsart = value;
    }
}
