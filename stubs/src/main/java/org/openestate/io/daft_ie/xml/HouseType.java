// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum HouseType {
    @XmlEnumValue("detached") DETACHED("detached"),
    @XmlEnumValue("end-of-terrace") END_OF_TERRACE("end-of-terrace"),
    @XmlEnumValue("semi-detached") SEMI_DETACHED("semi-detached"),
    @XmlEnumValue("terraced") TERRACED("terraced"),
    @XmlEnumValue("townhouse") TOWNHOUSE("townhouse");

    private final String value;

    HouseType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public static HouseType fromValue(String value) {
        for (HouseType c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}
