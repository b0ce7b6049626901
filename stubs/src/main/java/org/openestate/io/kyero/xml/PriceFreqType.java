// Replacement for org.openestate.io.kyero.xml.PriceFreqType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>price_freq_type</code> of the Kyero format.
 */
@XmlType(name = "price_freq_type")
@XmlEnum
public enum PriceFreqType {
    @XmlEnumValue("sale") SALE("sale"),
    @XmlEnumValue("month") MONTH("month"),
    @XmlEnumValue("week") WEEK("week");
    private final String value;
    PriceFreqType(String v) { value = v; }
    public String value() { return value; }
    public static PriceFreqType fromValue(String v) {
        for (PriceFreqType c : values()) if (c.value.equals(v)) return c;
        throw new IllegalArgumentException(v);
    }
}
