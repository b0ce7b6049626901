// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGewerbeHalleProduktion, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGewerbeHalleProduktion {
    KEINE_ANGABE("0"),
    AUSSTELLUNGSFLAECHE("69"),
    HALLE("88"),
    HOCHREGALLAGER("89"),
    INDUSTRIEHALLE("90"),
    INDUSTRIEHALLE_MIT_FREIFLAECHE("91"),
    KUEHLHAUS("92"),
    KUEHLREGALLAGER("93"),
    LAGER_MIT_FREIFLAECHE("94"),
    LAGERFLAECHE("95"),
    LAGERHALLE("96"),
    SERVICEFLAECHE("97"),
    SPEDITIONSLAGER("98"),
    WERKSTATT("99");

    private final String value;

    ObjektkategorieGewerbeHalleProduktion(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGewerbeHalleProduktion parse(String value) {
        for (ObjektkategorieGewerbeHalleProduktion c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
