// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum MarketingType {
    @XmlEnumValue("KAUF") KAUF("KAUF"),
    @XmlEnumValue("MIETE") MIETE("MIETE");

    private final String value;

    MarketingType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static MarketingType fromValue(String value) {
        for (MarketingType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
