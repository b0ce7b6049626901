// Replacement for org.openestate.io.is24_csv.types.ObjektkategorieGewerbeGastronomieHotel, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum ObjektkategorieGewerbeGastronomieHotel {
    BAR_LOUNGE("78"),
    CAFE("79"),
    CLUB_DISCO("80"),
    GAESTEHAUS("81"),
    GASTSTAETTE("82"),
    HOTEL("83"),
    PENSION("86"),
    RESTAURANT("87"),
    FERIENBUNGALOW("104"),
    HOTELANWESEN("84"),
    HOTEL_GARNI("85");

    private final String value;

    ObjektkategorieGewerbeGastronomieHotel(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static ObjektkategorieGewerbeGastronomieHotel parse(String value) {
        for (ObjektkategorieGewerbeGastronomieHotel c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
