// Replaces org.openestate.io.immoxml.xml.Befeuerung of the ImmoXML library:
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
@XmlType(name = "befeuerung")
public class Befeuerung {
    @XmlAttribute(name = "ALTERNATIV")
    protected Boolean alternativ;
    @XmlAttribute(name = "ELEKTRO")
    protected Boolean elektro;
    @XmlAttribute(name = "ERDWAERME")
    protected Boolean erdwaerme;
    @XmlAttribute(name = "GAS")
    protected Boolean gas;
    @XmlAttribute(name = "OEL")
    protected Boolean oel;
    @XmlAttribute(name = "SOLAR")
    protected Boolean solar;

    public Boolean isALTERNATIV() {
        return alternativ;
    }

    public Boolean getALTERNATIV() {
        return alternativ;
    }

    public void setALTERNATIV(Boolean value) {
        this.alternativ = value;
    }

    public Boolean isELEKTRO() {
        return elektro;
    }

    public Boolean getELEKTRO() {
        return elektro;
    }

    public void setELEKTRO(Boolean value) {
        this.elektro = value;
    }

    public Boolean isERDWAERME() {
        return erdwaerme;
    }

    public Boolean getERDWAERME() {
        return erdwaerme;
    }

    public void setERDWAERME(Boolean value) {
        this.erdwaerme = value;
    }

    public Boolean isGAS() {
        return gas;
    }

    public Boolean getGAS() {
        return gas;
    }

    public void setGAS(Boolean value) {
        this.gas = value;
    }

    public Boolean isOEL() {
        return oel;
    }

    public Boolean getOEL() {
        return oel;
    }

    public void setOEL(Boolean value) {
        this.oel = value;
    }

    public Boolean isSOLAR() {
        return solar;
    }

    public Boolean getSOLAR() {
        return solar;
    }

    public void setSOLAR(Boolean value) {
        this.solar = value;
    }
}
