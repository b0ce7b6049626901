// Replacement for org.openestate.io.openimmo.xml.Sicherheitstechnik, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>sicherheitstechnik</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "sicherheitstechnik")
public class Sicherheitstechnik {
    @XmlAttribute(name = "ALARMANLAGE") protected Boolean ALARMANLAGE;
    @XmlAttribute(name = "KAMERA") protected Boolean KAMERA;
    @XmlAttribute(name = "POLIZEIRUF") protected Boolean POLIZEIRUF;
    public Boolean isALARMANLAGE() { return ALARMANLAGE; }
    public Boolean getALARMANLAGE() { return ALARMANLAGE; }
    public void setALARMANLAGE(Boolean value) { this.ALARMANLAGE = value; }
    public Boolean isKAMERA() { return KAMERA; }
    public Boolean getKAMERA() { return KAMERA; }
    public void setKAMERA(Boolean value) { this.KAMERA = value; }
    public Boolean isPOLIZEIRUF() { return POLIZEIRUF; }
    public Boolean getPOLIZEIRUF() { return POLIZEIRUF; }
    public void setPOLIZEIRUF(Boolean value) { this.POLIZEIRUF = value; }
}
