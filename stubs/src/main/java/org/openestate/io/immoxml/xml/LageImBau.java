// Replaces org.openestate.io.immoxml.xml.LageImBau of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lage_im_bau")
public class LageImBau {
    @XmlAttribute(name = "HINTEN")
    protected Boolean hinten;
    @XmlAttribute(name = "LINKS")
    protected Boolean links;
    @XmlAttribute(name = "RECHTS")
    protected Boolean rechts;
    @XmlAttribute(name = "VORNE")
    protected Boolean vorne;

    public Boolean isHINTEN() {
        return hinten;
    }

    public Boolean getHINTEN() {
        return hinten;
    }

    public void setHINTEN(Boolean value) {
        this.hinten = value;
    }

    public Boolean isLINKS() {
        return links;
    }

    public Boolean getLINKS() {
        return links;
    }

    public void setLINKS(Boolean value) {
        this.links = value;
    }

    public Boolean isRECHTS() {
        return rechts;
    }

    public Boolean getRECHTS() {
        return rechts;
    }

    public void setRECHTS(Boolean value) {
        this.rechts = value;
    }

    public Boolean isVORNE() {
        return vorne;
    }

    public Boolean getVORNE() {
        return vorne;
    }

    public void setVORNE(Boolean value) {
        this.vorne = value;
    }
}
