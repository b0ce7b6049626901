// Replacement for org.openestate.io.trovit.xml.types.PricePeriodValue, written from the callers in this project.
package org.openestate.io.trovit.xml.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>price_period_value</code> of the Trovit format.
 */
@XmlType(name = "price_period_value")
@XmlEnum
public enum PricePeriodValue {
    @XmlEnumValue("daily") DAILY("daily"),
    @XmlEnumValue("weekly") WEEKLY("weekly"),
    @XmlEnumValue("monthly") MONTHLY("monthly");
    private final String value;
    PricePeriodValue(String v) { value = v; }
    public String value() { return value; }
    public static PricePeriodValue fromValue(String v) {
        for (PricePeriodValue c : values()) if (c.value.equals(v)) return c;
        throw new IllegalArgumentException(v);
    }
}
