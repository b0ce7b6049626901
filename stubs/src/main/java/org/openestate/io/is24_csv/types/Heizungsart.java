// Replacement for org.openestate.io.is24_csv.types.Heizungsart, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Heizungsart {
    KEINE_ANGABE("0"),
    ETAGENHEIZUNG("1"),
    OFENHEIZUNG("4"),
    ZENTRALHEIZUNG("5");

    private final String value;

    Heizungsart(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Heizungsart parse(String value) {
        for (Heizungsart c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
