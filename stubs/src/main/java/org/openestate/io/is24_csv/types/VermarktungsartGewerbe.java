// Replacement for org.openestate.io.is24_csv.types.VermarktungsartGewerbe, written from the callers in this project.
package org.openestate.io.is24_csv.types;

/**
 * Values of an IS24-CSV field and the codes they are written as.
 */
public enum VermarktungsartGewerbe {
    KAUF("K"),
    MIETE("M");

    private final String value;

    VermarktungsartGewerbe(String value) {
        this.value = value;
    }

    public String print() {
        return this.value;
    }

    public static VermarktungsartGewerbe parse(String value) {
        for (VermarktungsartGewerbe c : values()) {
            if (c.value.equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
