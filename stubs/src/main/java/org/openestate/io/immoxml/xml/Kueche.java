// Replaces org.openestate.io.immoxml.xml.Kueche of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kueche")
public class Kueche {
    @XmlAttribute(name = "EBK")
    protected Boolean ebk;
    @XmlAttribute(name = "OFFEN")
    protected Boolean offen;

    public Boolean isEBK() {
        return ebk;
    }

    public Boolean getEBK() {
        return ebk;
    }

    public void setEBK(Boolean value) {
        this.ebk = value;
    }

    public Boolean isOFFEN() {
        return offen;
    }

    public Boolean getOFFEN() {
        return offen;
    }

    public void setOFFEN(Boolean value) {
        this.offen = value;
    }
}
