// Replaces org.openestate.io.immobiliare_it.ImmobiliareItVersion of the Immobiliare.it library: a replacement
// written from its callers in this project.
package org.openestate.io.immobiliare_it;

import org.openestate.io.core.XmlVersion;

/**
 * Versions of the Immobiliare.it feed.
 */
public enum ImmobiliareItVersion implements XmlVersion {
    V2_5("2.5");

    private final String readableVersion;

    ImmobiliareItVersion(String readableVersion) {
        this.readableVersion = readableVersion;
    }

    @Override
    public String toReadableVersion() {
        return this.readableVersion;
    }
}
