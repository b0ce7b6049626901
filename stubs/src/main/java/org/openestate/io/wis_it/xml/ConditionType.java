// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum ConditionType {
    @XmlEnumValue("NEU") NEU("NEU"),
    @XmlEnumValue("GEBRAUCHT") GEBRAUCHT("GEBRAUCHT");

    private final String value;

    ConditionType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static ConditionType fromValue(String value) {
        for (ConditionType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
