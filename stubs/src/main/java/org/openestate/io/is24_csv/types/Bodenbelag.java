// Replacement for org.openestate.io.is24_csv.types.Bodenbelag, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Bodenbelag {
    KEINE_ANGABE("0"),
    BETON("1"),
    EPOXIDHARZBODEN("2"),
    FLIESEN("3"),
    LAMINAT("4"),
    PARKETT("5"),
    PVC("6"),
    TEPPICHBODEN("7"),
    ANTISTATISCHER_TEPPICHBODEN("8"),
    STUHLROLLENFESTE_TEPPICHFLIESEN("9"),
    STEIN("10"),
    NACH_MIETERWUNSCH("11");

    private final String value;

    Bodenbelag(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Bodenbelag parse(String value) {
        for (Bodenbelag c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
