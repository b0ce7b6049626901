// Replacement for org.openestate.io.is24_csv.types.BebaubarNach, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum BebaubarNach {
    AUSSENGEBIET("A"),
    BEBAUUNGSPLAN("B"),
    NACHBARBEBAUUNG("N"),
    UNBEKANNT("U");

    private final String value;

    BebaubarNach(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static BebaubarNach parse(String value) {
        for (BebaubarNach c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
