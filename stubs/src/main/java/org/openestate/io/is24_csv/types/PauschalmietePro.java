// Replacement for org.openestate.io.is24_csv.types.PauschalmietePro, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum PauschalmietePro {
    MONAT("M"),
    TAG("T"),
    WOCHE("W");

    private final String value;

    PauschalmietePro(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static PauschalmietePro parse(String value) {
        for (PauschalmietePro c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
