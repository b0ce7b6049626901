// Replacement for org.openestate.io.is24_csv.types.Objektzustand, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum Objektzustand {
    KEINE_ANGABE("0"),
    ERSTBEZUG("1"),
    NEUWERTIG("2"),
    VOLLSTAENDIG_RENOVIERT("3"),
    RENOVIERUNGSBEDARF("4"),
    MODERNISIERT("5"),
    NACH_VEREINBARUNG("6"),
    GEPFLEGT("7"),
    ERSTBEZUG_NACH_SANIERUNG("8"),
    SANIERT("9"),
    UNRENOVIERT("10"),
    ABBRUCHREIF("11");

    private final String value;

    Objektzustand(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static Objektzustand parse(String value) {
        for (Objektzustand c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
