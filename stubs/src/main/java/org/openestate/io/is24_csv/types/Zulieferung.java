// Replacement for org.openestate.io.is24_csv.types.Zulieferung, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Zulieferung {
    KEINE_ANGABE("0"),
    DIREKT("1"),
    INDIREKT("2"),
    PKW("3"),
    VON_VORN("4"),
    VON_HINTEN("5"),
    GANZTAEGIG("6"),
    VORMITTAGS("7");

    private final String value;

    Zulieferung(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Zulieferung parse(String value) {
        for (Zulieferung c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
