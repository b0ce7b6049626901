// Replacement for org.openestate.io.is24_csv.types.Ausstattung, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Ausstattung {
    KEINE_ANGABE("1"),
    LUXUS("2"),
    GEHOBEN("3"),
    NORMAL("4"),
    EINFACH("5");

    private final String value;

    Ausstattung(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Ausstattung parse(String value) {
        for (Ausstattung c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
