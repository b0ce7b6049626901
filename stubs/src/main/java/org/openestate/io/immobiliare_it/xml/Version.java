// Replaces org.openestate.io.immobiliare_it.xml.Version of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "version")
public enum Version {
    @XmlEnumValue("2.5") V2_5("2.5");

    private final String value;

    Version(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static Version fromValue(String value) {
        for (Version c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
