// Replacement for org.openestate.io.is24_csv.types.Lage, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Lage {
    KEINE_ANGABE("0"),
    A_LAGE("1"),
    B_LAGE("2"),
    EINKAUFSZENTRUM("3");

    private final String value;

    Lage(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Lage parse(String value) {
        for (Lage c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
