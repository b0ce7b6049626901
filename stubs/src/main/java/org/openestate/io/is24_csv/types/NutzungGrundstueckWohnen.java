// Replacement for org.openestate.io.is24_csv.types.NutzungGrundstueckWohnen, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum NutzungGrundstueckWohnen {
    BAUERWARTUNGSLAND("2"),
    DOPPELHAUSHAELFTE("6"),
    EINFAMILIENHAUS("7"),
    GARAGEN("10"),
    GARTEN("11"),
    KEINE_BEBAUUNG("16"),
    MEHRFAMILIENHAUS("19"),
    OBSTPFLANZUNG("20"),
    REIHENHAUS("23"),
    STELLPLAETZE("24"),
    VILLA("25"),
    WALD("26");

    private final String value;

    NutzungGrundstueckWohnen(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static NutzungGrundstueckWohnen parse(String value) {
        for (NutzungGrundstueckWohnen c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
