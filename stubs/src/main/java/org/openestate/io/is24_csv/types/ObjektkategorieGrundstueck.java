// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGrundstueck, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGrundstueck {
    WOHNEN("56"),
    GEWERBE("57"),
    GEWERBE_LAND_FORSTWIRTSCHAFT("58"),
    GEWERBE_FREIZEIT("59");

    private final String value;

    ObjektkategorieGrundstueck(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGrundstueck parse(String value) {
        for (ObjektkategorieGrundstueck c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
