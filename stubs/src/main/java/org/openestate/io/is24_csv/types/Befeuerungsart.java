// Replacement for org.openestate.io.is24_csv.types.Befeuerungsart, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Befeuerungsart {
    ERDWAERME("2"),
    SOLARHEIZUNG("3"),
    PELLETHEIZUNG("4"),
    GAS("5"),
    OEL("6"),
    FERNWAERME("7"),
    STROM("8"),
    KOHLE("9");

    private final String value;

    Befeuerungsart(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Befeuerungsart parse(String value) {
        for (Befeuerungsart c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
