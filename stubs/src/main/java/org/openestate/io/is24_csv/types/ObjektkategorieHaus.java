// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieHaus, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieHaus {
    KEINE_ANGABE("0"),
    BAUERNHAUS("14"),
    BUNGALOW("15"),
    DOPPELHAUSHAELFTE("17"),
    EINFAMILIENHAUS("18"),
    MEHRFAMILIENHAUS("21"),
    VILLA("24"),
    SONSTIGE_WOHNIMMOBILIE("126"),
    BESONDERE_IMMOBILIE("119"),
    REIHENMITTELHAUS("123"),
    REIHENECKHAUS("124"),
    BURG_SCHLOSS("125"),
    REIHENHAUS("25"),
    SONSTIGES("113"),
    ZWEIFAMILIENHAUS("43");

    private final String value;

    ObjektkategorieHaus(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieHaus parse(String value) {
        for (ObjektkategorieHaus c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
