// Replacement for org.openestate.io.is24_csv.types.NutzungGrundstueckGewerbe, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum NutzungGrundstueckGewerbe {
    ACKERLAND("1"),
    BAUERWARTUNGSLAND("2"),
    BOOTSSTAENDE("3"),
    BUERO("4"),
    CAMPING("5"),
    EINZELHANDEL_GROSS("8"),
    EINZELHANDEL_KLEIN("9"),
    GARAGEN("10"),
    GARTEN("11"),
    GASTRONOMIE("12"),
    GEWERBE("13"),
    HOTEL("14"),
    INDUSTRIE("15"),
    KEINE_BEBAUUNG("16"),
    KLEINGEWERBE("17"),
    LAGER("18"),
    OBSTPFLANZUNG("20"),
    PARKHAUS("21"),
    PRODUKTION("22"),
    STELLPLAETZE("24"),
    WALD("26");

    private final String value;

    NutzungGrundstueckGewerbe(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static NutzungGrundstueckGewerbe parse(String value) {
        for (NutzungGrundstueckGewerbe c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
