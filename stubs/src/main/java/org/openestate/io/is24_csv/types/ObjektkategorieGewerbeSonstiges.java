// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGewerbeSonstiges, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGewerbeSonstiges {
    BAUERNHOF("45"),
    REITERHOF("49"),
    WEINGUT("52"),
    WERKSTATT("99"),
    FREIZEITANLAGE("100"),
    GEWERBEFLAECHE("102"),
    GEWERBEPARK("105"),
    ANWESEN("44"),
    SPEZIALOBJEKT("103");

    private final String value;

    ObjektkategorieGewerbeSonstiges(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGewerbeSonstiges parse(String value) {
        for (ObjektkategorieGewerbeSonstiges c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
