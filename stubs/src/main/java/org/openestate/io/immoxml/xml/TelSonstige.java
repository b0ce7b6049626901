// Replaces org.openestate.io.immoxml.xml.TelSonstige of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tel_sonstige")
public class TelSonstige {
    @XmlAttribute
    protected TelSonstige.Telefonart telefonart;
    @XmlValue
    protected String value;

    public TelSonstige.Telefonart getTelefonart() {
        return telefonart;
    }

    public void setTelefonart(TelSonstige.Telefonart value) {
        this.telefonart = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Lacks the library enum's value() and static fromValue(String) methods.
     */
    @XmlEnum
    @XmlType(name = "telefonart")
    public enum Telefonart {
        TEL_FAX,
        TEL_HANDY;
    }
}
