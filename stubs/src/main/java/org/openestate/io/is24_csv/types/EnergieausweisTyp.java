// Replacement for org.openestate.io.is24_csv.types.EnergieausweisTyp, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum EnergieausweisTyp {
    KEINE_ANGABE("1"),
    ENDENERGIEBEDARF("2"),
    ENERGIEVERBRAUCHSKENNWERT("3");

    private final String value;

    EnergieausweisTyp(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static EnergieausweisTyp parse(String value) {
        for (EnergieausweisTyp c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
