// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieWohnung, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieWohnung {
    KEINE_ANGABE("0"),
    DACHGESCHOSS("3"),
    LOFT("6"),
    MAISONETTE("7"),
    PENTHOUSE("8"),
    TERRASSE("40"),
    ERDGESCHOSS("117"),
    ETAGE("118"),
    HOCHPARTERRE("127"),
    SOUTERRAIN("128"),
    SONSTIGE("113");

    private final String value;

    ObjektkategorieWohnung(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieWohnung parse(String value) {
        for (ObjektkategorieWohnung c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
