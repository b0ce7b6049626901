// Replacement for org.openestate.io.trovit.xml.types.AreaUnitValue, written from the callers in this project.
package org.openestate.io.trovit.xml.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>area_unit_value</code> of the Trovit format.
 */
@XmlType(name = "area_unit_value")
@XmlEnum
public enum AreaUnitValue {
    @XmlEnumValue("meters") METERS("meters"),
    @XmlEnumValue("feet") FEET("feet");
    private final String value;
    AreaUnitValue(String v) { value = v; }
    public String value() { return value; }
    public static AreaUnitValue fromValue(String v) {
        for (AreaUnitValue c : values()) if (c.value.equals(v)) return c;
        throw new IllegalArgumentException(v);
    }
}
