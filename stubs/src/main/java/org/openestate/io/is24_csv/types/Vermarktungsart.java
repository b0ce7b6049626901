// Replacement for org.openestate.io.is24_csv.types.Vermarktungsart, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Vermarktungsart {
    KAUF("K"),
    MIETE("M"),
    PACHT("P"),
    ERBPACHT("E");

    private final String value;

    Vermarktungsart(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Vermarktungsart parse(String value) {
        for (Vermarktungsart c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
