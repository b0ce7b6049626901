// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnergyEfficencyClass {
    @XmlEnumValue("A+") A_PLUS("A+"),
    @XmlEnumValue("A") A("A"),
    @XmlEnumValue("B") B("B"),
    @XmlEnumValue("C") C("C"),
    @XmlEnumValue("D") D("D"),
    @XmlEnumValue("E") E("E"),
    @XmlEnumValue("F") F("F"),
    @XmlEnumValue("G") G("G");

    private final String value;

    EnergyEfficencyClass(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static EnergyEfficencyClass fromValue(String value) {
        for (EnergyEfficencyClass c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
