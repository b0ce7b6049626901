// Replacement for org.openestate.io.trovit.xml.types.OrientationValue, written from the callers in this project.
package org.openestate.io.trovit.xml.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>orientation_value</code> of the Trovit format.
 */
@XmlType(name = "orientation_value")
@XmlEnum
public enum OrientationValue {
    @XmlEnumValue("north") NORTH("north"),
    @XmlEnumValue("south") SOUTH("south"),
    @XmlEnumValue("east") EAST("east"),
    @XmlEnumValue("west") WEST("west");
    private final String value;
    OrientationValue(String v) { value = v; }
    public String value() { return value; }
    public static OrientationValue fromValue(String v) {
        for (OrientationValue c : values()) if (c.value.equals(v)) return c;
        throw new IllegalArgumentException(v);
    }
}
