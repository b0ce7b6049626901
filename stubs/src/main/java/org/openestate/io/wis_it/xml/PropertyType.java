// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum PropertyType {
    @XmlEnumValue("BAUERNHOF") BAUERNHOF("BAUERNHOF"),
    @XmlEnumValue("BAUGRUND") BAUGRUND("BAUGRUND"),
    @XmlEnumValue("BUERO") BUERO("BUERO"),
    @XmlEnumValue("EINFAMILIENHAUS") EINFAMILIENHAUS("EINFAMILIENHAUS"),
    @XmlEnumValue("GARAGE") GARAGE("GARAGE"),
    @XmlEnumValue("GASTGEWERBEOBJEKT") GASTGEWERBEOBJEKT("GASTGEWERBEOBJEKT"),
    @XmlEnumValue("GESCHAEFT") GESCHAEFT("GESCHAEFT"),
    @XmlEnumValue("GEWERBEHALLE") GEWERBEHALLE("GEWERBEHALLE"),
    @XmlEnumValue("KULTURGRUND") KULTURGRUND("KULTURGRUND"),
    @XmlEnumValue("REIHENHAUS") REIHENHAUS("REIHENHAUS"),
    @XmlEnumValue("WOHNUNG") WOHNUNG("WOHNUNG");

    private final String value;

    PropertyType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static PropertyType fromValue(String value) {
        for (PropertyType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
