// Replacement for org.openestate.io.idx.types.PriceUnit, written from the callers in this project.
package org.openestate.io.idx.types;

/**
 * Price units of the IDX format, written by their names.
 */
public enum PriceUnit {
    SELL, SELLM2, YEARLY, MONTHLY, WEEKLY, DAILY;

    public static PriceUnit parse(String value) {
        for (PriceUnit c : values()) {
            if (c.name().equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
