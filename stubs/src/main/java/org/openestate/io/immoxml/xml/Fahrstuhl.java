// Replaces org.openestate.io.immoxml.xml.Fahrstuhl of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fahrstuhl")
public class Fahrstuhl {
    @XmlAttribute(name = "LASTEN")
    protected Boolean lasten;
    @XmlAttribute(name = "PERSONEN")
    protected Boolean personen;

    public Boolean isLASTEN() {
        return lasten;
    }

    public Boolean getLASTEN() {
        return lasten;
    }

    public void setLASTEN(Boolean value) {
        this.lasten = value;
    }

    public Boolean isPERSONEN() {
        return personen;
    }

    public Boolean getPERSONEN() {
        return personen;
    }

    public void setPERSONEN(Boolean value) {
        this.personen = value;
    }
}
