// Replaces org.openestate.io.immoxml.xml.Vermarktungsart of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vermarktungsart")
public class Vermarktungsart {
    @XmlAttribute(name = "ERBPACHT")
    protected Boolean erbpacht;
    @XmlAttribute(name = "KAUF")
    protected Boolean kauf;
    @XmlAttribute(name = "MIETE_PACHT")
    protected Boolean mietepacht;

    public Boolean isERBPACHT() {
        return erbpacht;
    }

    public Boolean getERBPACHT() {
        return erbpacht;
    }

    public void setERBPACHT(Boolean value) {
        this.erbpacht = value;
    }

    public Boolean isKAUF() {
        return kauf;
    }

    public Boolean getKAUF() {
        return kauf;
    }

    public void setKAUF(Boolean value) {
        this.kauf = value;
    }

    public Boolean isMIETEPACHT() {
        return mietepacht;
    }

    public Boolean getMIETEPACHT() {
        return mietepacht;
    }

    public void setMIETEPACHT(Boolean value) {
        this.mietepacht = value;
    }
}
