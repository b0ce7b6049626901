// Replacement for org.openestate.io.is24_csv.types.Rauchen, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Rauchen {
    NUR_NICHTRAUCHER("0"),
    KEINE_EINSCHRAENKUNG("1");

    private final String value;

    Rauchen(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Rauchen parse(String value) {
        for (Rauchen c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
