// Replacement for org.openestate.io.idx.types.OfferType, written from the callers in this project.
package org.openestate.io.idx.types;

/**
 * Offer types of the IDX format, written by their names.
 */
public enum OfferType {
    RENT, SALE;

    public static OfferType parse(String value) {
        for (OfferType c : values()) {
            if (c.name().equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
