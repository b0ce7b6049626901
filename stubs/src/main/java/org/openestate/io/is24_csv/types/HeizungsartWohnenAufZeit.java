// Replacement for org.openestate.io.is24_csv.types.HeizungsartWohnenAufZeit, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum HeizungsartWohnenAufZeit {
    ETAGENHEIZUNG("0"),
    OFENHEIZUNG("1"),
    ZENTRALHEIZUNG("2");

    private final String value;

    HeizungsartWohnenAufZeit(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static HeizungsartWohnenAufZeit parse(String value) {
        for (HeizungsartWohnenAufZeit c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
