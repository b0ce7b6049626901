// Replaces org.openestate.io.immoxml.xml.Boden of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * equals and hashCode are not overridden, so two objects with the same flags are unequal, unlike
 * the library class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "boden")
public class Boden {
    @XmlAttribute(name = "DIELEN")
    protected Boolean dielen;
    @XmlAttribute(name = "DOPPELBODEN")
    protected Boolean doppelboden;
    @XmlAttribute(name = "ESTRICH")
    protected Boolean estrich;
    @XmlAttribute(name = "FLIESEN")
    protected Boolean fliesen;
    @XmlAttribute(name = "KUNSTSTOFF")
    protected Boolean kunststoff;
    @XmlAttribute(name = "PARKETT")
    protected Boolean parkett;
    @XmlAttribute(name = "STEIN")
    protected Boolean stein;
    @XmlAttribute(name = "TEPPICH")
    protected Boolean teppich;

    public Boolean isDIELEN() {
        return dielen;
    }

    public Boolean getDIELEN() {
        return dielen;
    }

    public void setDIELEN(Boolean value) {
        this.dielen = value;
    }

    public Boolean isDOPPELBODEN() {
        return doppelboden;
    }

    public Boolean getDOPPELBODEN() {
        return doppelboden;
    }

    public void setDOPPELBODEN(Boolean value) {
        this.doppelboden = value;
    }

    public Boolean isESTRICH() {
        return estrich;
    }

    public Boolean getESTRICH() {
        return estrich;
    }

    public void setESTRICH(Boolean value) {
        this.estrich = value;
    }

    public Boolean isFLIESEN() {
        return fliesen;
    }

    public Boolean getFLIESEN() {
        return fliesen;
    }

    public void setFLIESEN(Boolean value) {
        this.fliesen = value;
    }

    public Boolean isKUNSTSTOFF() {
        return kunststoff;
    }

    public Boolean getKUNSTSTOFF() {
        return kunststoff;
    }

    public void setKUNSTSTOFF(Boolean value) {
        this.kunststoff = value;
    }

    public Boolean isPARKETT() {
        return parkett;
    }

    public Boolean getPARKETT() {
        return parkett;
    }

    public void setPARKETT(Boolean value) {
        this.parkett = value;
    }

    public Boolean isSTEIN() {
        return stein;
    }

    public Boolean getSTEIN() {
        return stein;
    }

    public void setSTEIN(Boolean value) {
        this.stein = value;
    }

    public Boolean isTEPPICH() {
        return teppich;
    }

    public Boolean getTEPPICH() {
        return teppich;
    }

    public void setTEPPICH(Boolean value) {
        this.teppich = value;
    }
}
