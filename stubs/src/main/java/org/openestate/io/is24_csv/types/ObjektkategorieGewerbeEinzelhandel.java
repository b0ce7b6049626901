// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGewerbeEinzelhandel, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGewerbeEinzelhandel {
    KEINE_ANGABE("0"),
    AUSSTELLUNGSFLAECHE("69"),
    EINKAUFSZENTRUM("70"),
    KAUFHAUS("72"),
    KIOSK("73"),
    LADEN("74"),
    SB_MARKT("75"),
    VERKAUFSFLAECHE("76"),
    VERKAUFSHALLE("77"),
    FACTORY_OUTLET("71");

    private final String value;

    ObjektkategorieGewerbeEinzelhandel(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGewerbeEinzelhandel parse(String value) {
        for (ObjektkategorieGewerbeEinzelhandel c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
