// Replacement for org.openestate.io.is24_csv.types.Geschlecht, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Geschlecht {
    NUR_MAENNER("0"),
    NUR_FRAUEN("1");

    private final String value;

    Geschlecht(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Geschlecht parse(String value) {
        for (Geschlecht c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
