// Replacement for org.openestate.io.is24_csv.types.Stellplatz, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Stellplatz {
    KEINE_ANGABE("1"),
    GARAGE("2"),
    AUSSEN_STELLPLATZ("3"),
    CARPORT("4"),
    DUPLEX("5"),
    PARKHAUS("6"),
    TIEFGARAGE("7"),
    JA("J");

    private final String value;

    Stellplatz(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Stellplatz parse(String value) {
        for (Stellplatz c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
