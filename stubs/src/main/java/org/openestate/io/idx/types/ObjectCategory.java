// Replacement for org.openestate.io.idx.types.ObjectCategory, written from the callers in this project.
package org.openestate.io.idx.types;

/**
 * Object categories of the IDX format, written by their names.
 */
public enum ObjectCategory {
    AGRI, APPT, GARDEN, GASTRO, HOUSE, INDUS, PARK, PROP;

    public static ObjectCategory parse(String value) {
        for (ObjectCategory c : values()) {
            if (c.name().equalsIgnoreCase(value)) return c;
        }
        return null;
    }
}
