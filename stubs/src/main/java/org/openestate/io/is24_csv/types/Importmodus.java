// Replacement for org.openestate.io.is24_csv.types.Importmodus, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Importmodus {
    IMPORTIEREN("I"),
    AKTUALISIEREN("U"),
    LOESCHEN("D"),
    IGNORIEREN("N");

    private final String value;

    Importmodus(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Importmodus parse(String value) {
        for (Importmodus c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
