// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum HeatingType {
    @XmlEnumValue("AUTONOM") AUTONOM("AUTONOM"),
    @XmlEnumValue("ZENTRAL") ZENTRAL("ZENTRAL");

    private final String value;

    HeatingType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static HeatingType fromValue(String value) {
        for (HeatingType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
