// Replaces org.openestate.io.immoxml.xml.Moebliert of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moebliert")
public class Moebliert {
    @XmlAttribute(name = "TEIL")
    protected Boolean teil;
    @XmlAttribute(name = "VOLL")
    protected Boolean voll;

    public Boolean isTEIL() {
        return teil;
    }

    public Boolean getTEIL() {
        return teil;
    }

    public void setTEIL(Boolean value) {
        this.teil = value;
    }

    public Boolean isVOLL() {
        return voll;
    }

    public Boolean getVOLL() {
        return voll;
    }

    public void setVOLL(Boolean value) {
        this.voll = value;
    }
}
