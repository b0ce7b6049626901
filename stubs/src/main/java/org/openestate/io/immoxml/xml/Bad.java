// Replaces org.openestate.io.immoxml.xml.Bad of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * No equals or hashCode here, so equality is identity, unlike the library class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bad")
public class Bad {
    @XmlAttribute(name = "DUSCHE")
    protected Boolean dusche;
    @XmlAttribute(name = "FENSTER")
    protected Boolean fenster;
    @XmlAttribute(name = "WANNE")
    protected Boolean wanne;

    public Boolean isDUSCHE() {
        return dusche;
    }

    public Boolean getDUSCHE() {
        return dusche;
    }

    public void setDUSCHE(Boolean value) {
        this.dusche = value;
    }

    public Boolean isFENSTER() {
        return fenster;
    }

    public Boolean getFENSTER() {
        return fenster;
    }

    public void setFENSTER(Boolean value) {
        this.fenster = value;
    }

    public Boolean isWANNE() {
        return wanne;
    }

    public Boolean getWANNE() {
        return wanne;
    }

    public void setWANNE(Boolean value) {
        this.wanne = value;
    }
}
