// Replacement for org.openestate.io.openimmo.xml.Befeuerung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>befeuerung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "befeuerung")
public class Befeuerung {
    @XmlAttribute(name = "OEL") protected Boolean OEL;
    @XmlAttribute(name = "GAS") protected Boolean GAS;
    @XmlAttribute(name = "ELEKTRO") protected Boolean ELEKTRO;
    @XmlAttribute(name = "ALTERNATIV") protected Boolean ALTERNATIV;
    @XmlAttribute(name = "SOLAR") protected Boolean SOLAR;
    @XmlAttribute(name = "ERDWAERME") protected Boolean ERDWAERME;
    @XmlAttribute(name = "LUFTWP") protected Boolean LUFTWP;
    @XmlAttribute(name = "FERN") protected Boolean FERN;
    @XmlAttribute(name = "BLOCK") protected Boolean BLOCK;
    @XmlAttribute(name = "WASSER-ELEKTRO") protected Boolean WASSERELEKTRO;
    @XmlAttribute(name = "PELLET") protected Boolean PELLET;
    @XmlAttribute(name = "KOHLE") protected Boolean KOHLE;
    @XmlAttribute(name = "HOLZ") protected Boolean HOLZ;
    @XmlAttribute(name = "FLUESSIGGAS") protected Boolean FLUESSIGGAS;
    public Boolean isOEL() { return OEL; }
    public Boolean getOEL() { return OEL; }
    public void setOEL(Boolean value) { this.OEL = value; }
    public Boolean isGAS() { return GAS; }
    public Boolean getGAS() { return GAS; }
    public void setGAS(Boolean value) { this.GAS = value; }
    public Boolean isELEKTRO() { return ELEKTRO; }
    public Boolean getELEKTRO() { return ELEKTRO; }
    public void setELEKTRO(Boolean value) { this.ELEKTRO = value; }
    public Boolean isALTERNATIV() { return ALTERNATIV; }
    public Boolean getALTERNATIV() { return ALTERNATIV; }
    public void setALTERNATIV(Boolean value) { this.ALTERNATIV = value; }
    public Boolean isSOLAR() { return SOLAR; }
    public Boolean getSOLAR() { return SOLAR; }
    public void setSOLAR(Boolean value) { this.SOLAR = value; }
    public Boolean isERDWAERME() { return ERDWAERME; }
    public Boolean getERDWAERME() { return ERDWAERME; }
    public void setERDWAERME(Boolean value) { this.ERDWAERME = value; }
    public Boolean isLUFTWP() { return LUFTWP; }
    public Boolean getLUFTWP() { return LUFTWP; }
    public void setLUFTWP(Boolean value) { this.LUFTWP = value; }
    public Boolean isFERN() { return FERN; }
    public Boolean getFERN() { return FERN; }
    public void setFERN(Boolean value) { this.FERN = value; }
    public Boolean isBLOCK() { return BLOCK; }
    public Boolean getBLOCK() { return BLOCK; }
    public void setBLOCK(Boolean value) { this.BLOCK = value; }
    public Boolean isWASSERELEKTRO() { return WASSERELEKTRO; }
    public Boolean getWASSERELEKTRO() { return WASSERELEKTRO; }
    public void setWASSERELEKTRO(Boolean value) { this.WASSERELEKTRO = value; }
    public Boolean isPELLET() { return PELLET; }
    public Boolean getPELLET() { return PELLET; }
    public void setPELLET(Boolean value) { this.PELLET = value; }
    public Boolean isKOHLE() { return KOHLE; }
    public Boolean getKOHLE() { return KOHLE; }
    public void setKOHLE(Boolean value) { this.KOHLE = value; }
    public Boolean isHOLZ() { return HOLZ; }
    public Boolean getHOLZ() { return HOLZ; }
    public void setHOLZ(Boolean value) { this.HOLZ = value; }
    public Boolean isFLUESSIGGAS() { return FLUESSIGGAS; }
    public Boolean getFLUESSIGGAS() { return FLUESSIGGAS; }
    public void setFLUESSIGGAS(Boolean value) { this.FLUESSIGGAS = value; }
}
