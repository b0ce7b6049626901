// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieAnlageobjekt, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieAnlageobjekt {
    EINFAMILIENHAUS("18"),
    MEHRFAMILIENHAUS("21"),
    EIGENTUMSWOHNUNG("38"),
    EINKAUFSZENTRUM("70"),
    GASTSTAETTE("82"),
    HOTEL("83"),
    FREIZEITANLAGE("100"),
    BUEROGEBAEUDE("106"),
    GAESCHAEFTSHAUS("107"),
    GEWERBEANWESEN("108"),
    HALLE_LAGER("109"),
    INDUSTRIEANWESEN("110"),
    LADEN_VERKAUFSFLAECHE("111"),
    SERVICECENTER("112"),
    SONSTIGES("113"),
    SUPERMARKT("114"),
    WOHN_GESCHAEFTSHAUS("115"),
    WOHNANLAGE("116"),
    GEWERBEEINHEIT("101");

    private final String value;

    ObjektkategorieAnlageobjekt(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieAnlageobjekt parse(String value) {
        for (ObjektkategorieAnlageobjekt c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
