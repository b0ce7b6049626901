// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum PropertyType {
    @XmlEnumValue("apartment") APARTMENT("apartment"),
    @XmlEnumValue("bungalow") BUNGALOW("bungalow"),
    @XmlEnumValue("commercial") COMMERCIAL("commercial"),
    @XmlEnumValue("duplex") DUPLEX("duplex"),
    @XmlEnumValue("house") HOUSE("house"),
    @XmlEnumValue("site") SITE("site");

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
