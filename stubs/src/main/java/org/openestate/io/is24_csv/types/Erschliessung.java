// Replacement for org.openestate.io.is24_csv.types.Erschliessung, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Erschliessung {
    ERSCHLOSSEN("E"),
    TEILERSCHLOSSEN("T"),
    UNERSCHLOSSEN("U");

    private final String value;

    Erschliessung(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Erschliessung parse(String value) {
        for (Erschliessung c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
