// Replacement for org.openestate.io.is24_csv.types.KaltmietePro, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum KaltmietePro {
    MONAT("M"),
    QUADRATMETER("Q");

    private final String value;

    KaltmietePro(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static KaltmietePro parse(String value) {
        for (KaltmietePro c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
