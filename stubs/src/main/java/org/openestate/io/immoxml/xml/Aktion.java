// Replaces org.openestate.io.immoxml.xml.Aktion of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aktion")
public class Aktion {
    @XmlAttribute
    protected Aktion.AktionArt aktionart;

    public Aktion.AktionArt getAktionart() {
        return aktionart;
    }

    public void setAktionart(Aktion.AktionArt value) {
        this.aktionart = value;
    }

    /**
     * Has no static fromValue(String) for turning text into a constant, unlike the library enum,
     * which has one.
     */
    @XmlEnum
    @XmlType(name = "aktion_art")
    public enum AktionArt {
        CHANGE("CHANGE"),
        DELETE("DELETE");

        private final String value;

        AktionArt(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
