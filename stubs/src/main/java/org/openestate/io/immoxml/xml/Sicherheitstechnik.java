// Replaces org.openestate.io.immoxml.xml.Sicherheitstechnik of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sicherheitstechnik")
public class Sicherheitstechnik {
    @XmlAttribute(name = "ALARMANLAGE")
    protected Boolean alarmanlage;
    @XmlAttribute(name = "KAMERA")
    protected Boolean kamera;
    @XmlAttribute(name = "POLIZEIRUF")
    protected Boolean polizeiruf;

    public Boolean isALARMANLAGE() {
        return alarmanlage;
    }

    public Boolean getALARMANLAGE() {
        return alarmanlage;
    }

    public void setALARMANLAGE(Boolean value) {
        this.alarmanlage = value;
    }

    public Boolean isKAMERA() {
        return kamera;
    }

    public Boolean getKAMERA() {
        return kamera;
    }

    public void setKAMERA(Boolean value) {
        this.kamera = value;
    }

    public Boolean isPOLIZEIRUF() {
        return polizeiruf;
    }

    public Boolean getPOLIZEIRUF() {
        return polizeiruf;
    }

    public void setPOLIZEIRUF(Boolean value) {
        this.polizeiruf = value;
    }
}
