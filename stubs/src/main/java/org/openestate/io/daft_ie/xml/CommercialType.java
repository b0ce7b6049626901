// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum CommercialType {
    @XmlEnumValue("hotel") HOTEL("hotel"),
    @XmlEnumValue("land") LAND("land"),
    @XmlEnumValue("shop") SHOP("shop");

    private final String value;

    CommercialType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static CommercialType fromValue(String value) {
        for (CommercialType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
