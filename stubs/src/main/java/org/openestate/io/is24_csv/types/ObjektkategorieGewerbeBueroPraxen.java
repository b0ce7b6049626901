// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGewerbeBueroPraxen, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGewerbeBueroPraxen {
    KEINE_ANGABE("0"),
    LOFT("6"),
    ATELIER("37"),
    BUERO("60"),
    BUEROETAGE("61"),
    BUEROHAUS("62"),
    BUEROZENTRUM("63"),
    PRAXIS("65"),
    PRAXISETAGE("66"),
    PRAXISHAUS("67"),
    GEWERBEZENTRUM("68"),
    WOHN_GESCHAEFTSGEBAEUDE("138"),
    BUERO_GESCHAEFTSGEBAEUDE("139"),
    BUERO_UND_LAGERGEBAEUDE("64");

    private final String value;

    ObjektkategorieGewerbeBueroPraxen(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGewerbeBueroPraxen parse(String value) {
        for (ObjektkategorieGewerbeBueroPraxen c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
