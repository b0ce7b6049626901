/*
 * Enum bound to boolType with three constants, EMPTY, FALSE and TRUE, each tied to its own XML
 * text string, which value() returns.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "boolType")
@XmlEnum
public enum BoolType {


    /**
     * NOT available
     *
     */
    @XmlEnumValue("")
    EMPTY(""),

    /**
     * NOT available
     *
     */
    @XmlEnumValue("0")
    FALSE("0"),

    /**
     * Available
     *
     */
    @XmlEnumValue("1")
    TRUE("1");
    private final String value;

    BoolType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Finds the constant by a linear search with exact string equality. Any other text, such as
     * "true", throws IllegalArgumentException, and so does null, because equals(null) is false.
     */
    public static BoolType fromValue(String v) {
        for (BoolType c: BoolType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
