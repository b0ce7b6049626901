// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieWohnenAufZeit, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieWohnenAufZeit {
    ZIMMER("0"),
    APPARTMENT("1"),
    WOHNUNG("2"),
    HAUS("3");

    private final String value;

    ObjektkategorieWohnenAufZeit(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieWohnenAufZeit parse(String value) {
        for (ObjektkategorieWohnenAufZeit c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
