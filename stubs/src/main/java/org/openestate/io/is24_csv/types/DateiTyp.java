// Replacement for org.openestate.io.is24_csv.types.DateiTyp, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum DateiTyp {
    BILD("B"),
    VIDEO("V"),
    SOUNDFILE("S"),
    LINK("L"),
    GRUNDRISS_BILD("GB"),
    GRUNDRISS_PDF("GP");

    private final String value;

    DateiTyp(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static DateiTyp parse(String value) {
        for (DateiTyp c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
