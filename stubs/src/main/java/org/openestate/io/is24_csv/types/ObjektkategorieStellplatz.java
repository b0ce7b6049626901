// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieStellplatz, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieStellplatz {
    KEINE_ANGABE("0"),
    GARAGE("129"),
    TIEFGARAGE("130"),
    PARKHAUS("131"),
    CARPORT("132"),
    AUSSENSTELLPLATZ("133"),
    DUPLEX("134");

    private final String value;

    ObjektkategorieStellplatz(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieStellplatz parse(String value) {
        for (ObjektkategorieStellplatz c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
