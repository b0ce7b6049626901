// Replacement for org.openestate.io.is24_csv.types.Bauphase, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Bauphase {
    KEINE_ANGABE("1"),
    IN_PLANUNG("2"),
    IM_BAU("3"),
    FERTIG_GESTELLT("4");

    private final String value;

    Bauphase(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Bauphase parse(String value) {
        for (Bauphase c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
