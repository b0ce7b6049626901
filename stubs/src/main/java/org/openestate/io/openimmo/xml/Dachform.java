// Replacement for org.openestate.io.openimmo.xml.Dachform, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>dachform</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dachform")
public class Dachform {
    @XmlAttribute(name = "KRUEPPELWALMDACH") protected Boolean KRUEPPELWALMDACH;
    @XmlAttribute(name = "MANSARDDACH") protected Boolean MANSARDDACH;
    @XmlAttribute(name = "PULTDACH") protected Boolean PULTDACH;
    @XmlAttribute(name = "SATTELDACH") protected Boolean SATTELDACH;
    @XmlAttribute(name = "WALMDACH") protected Boolean WALMDACH;
    @XmlAttribute(name = "FLACHDACH") protected Boolean FLACHDACH;
    @XmlAttribute(name = "PYRAMIDENDACH") protected Boolean PYRAMIDENDACH;
    public Boolean isKRUEPPELWALMDACH() { return KRUEPPELWALMDACH; }
    public Boolean getKRUEPPELWALMDACH() { return KRUEPPELWALMDACH; }
    public void setKRUEPPELWALMDACH(Boolean value) { this.KRUEPPELWALMDACH = value; }
    public Boolean isMANSARDDACH() { return MANSARDDACH; }
    public Boolean getMANSARDDACH() { return MANSARDDACH; }
    public void setMANSARDDACH(Boolean value) { this.MANSARDDACH = value; }
    public Boolean isPULTDACH() { return PULTDACH; }
    public Boolean getPULTDACH() { return PULTDACH; }
    public void setPULTDACH(Boolean value) { this.PULTDACH = value; }
    public Boolean isSATTELDACH() { return SATTELDACH; }
    public Boolean getSATTELDACH() { return SATTELDACH; }
    public void setSATTELDACH(Boolean value) { this.SATTELDACH = value; }
    public Boolean isWALMDACH() { return WALMDACH; }
    public Boolean getWALMDACH() { return WALMDACH; }
    public void setWALMDACH(Boolean value) { this.WALMDACH = value; }
    public Boolean isFLACHDACH() { return FLACHDACH; }
    public Boolean getFLACHDACH() { return FLACHDACH; }
    public void setFLACHDACH(Boolean value) { this.FLACHDACH = value; }
    public Boolean isPYRAMIDENDACH() { return PYRAMIDENDACH; }
    public Boolean getPYRAMIDENDACH() { return PYRAMIDENDACH; }
    public void setPYRAMIDENDACH(Boolean value) { this.PYRAMIDENDACH = value; }
}
