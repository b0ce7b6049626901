// Replacement for org.openestate.io.is24_csv.types.Auswahl, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Auswahl {
    JA("J"),
    NEIN("N"),
    NACH_VEREINBARUNG("V");

    private final String value;

    Auswahl(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Auswahl parse(String value) {
        for (Auswahl c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
