// Replaces org.openestate.io.immoxml.xml.Heizungsart of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "heizungsart")
public class Heizungsart {
    @XmlAttribute(name = "ETAGE")
    protected Boolean etage;
    @XmlAttribute(name = "FERN")
    protected Boolean fern;
    @XmlAttribute(name = "FUSSBODEN")
    protected Boolean fussboden;
    @XmlAttribute(name = "OFEN")
    protected Boolean ofen;
    @XmlAttribute(name = "ZENTRAL")
    protected Boolean zentral;

    public Boolean isETAGE() {
        return etage;
    }

    public Boolean getETAGE() {
        return etage;
    }

    public void setETAGE(Boolean value) {
        this.etage = value;
    }

    public Boolean isFERN() {
        return fern;
    }

    public Boolean getFERN() {
        return fern;
    }

    public void setFERN(Boolean value) {
        this.fern = value;
    }

    public Boolean isFUSSBODEN() {
        return fussboden;
    }

    public Boolean getFUSSBODEN() {
        return fussboden;
    }

    public void setFUSSBODEN(Boolean value) {
        this.fussboden = value;
    }

    public Boolean isOFEN() {
        return ofen;
    }

    public Boolean getOFEN() {
        return ofen;
    }

    public void setOFEN(Boolean value) {
        this.ofen = value;
    }

    public Boolean isZENTRAL() {
        return zentral;
    }

    public Boolean getZENTRAL() {
        return zentral;
    }

    public void setZENTRAL(Boolean value) {
        this.zentral = value;
    }
}
