// Replacement for org.openestate.io.daft_ie.DaftIeVersion, written from the callers in this project.
package org.openestate.io.daft_ie;

import org.openestate.io.core.XmlVersion;

/**
 * Versions of the Daft.ie XML format.
 */
public enum DaftIeVersion implements XmlVersion {
    V2_8("2.8");

    private final String readableVersion;

    DaftIeVersion(String readableVersion) {
        this.readableVersion = readableVersion;
    }

    @Override
    public String toReadableVersion() {
        return this.readableVersion;
    }
}
