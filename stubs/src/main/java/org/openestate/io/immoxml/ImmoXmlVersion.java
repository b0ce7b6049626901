// Replaces org.openestate.io.immoxml.ImmoXmlVersion of the ImmoXML library: a replacement written from its
// callers in this project.
package org.openestate.io.immoxml;

import org.openestate.io.core.XmlVersion;

/**
 * Versions of the ImmoXML format.
 */
public enum ImmoXmlVersion implements XmlVersion {
    V3_0("3.0");

    private final String readableVersion;

    ImmoXmlVersion(String readableVersion) {
        this.readableVersion = readableVersion;
    }

    @Override
    public String toReadableVersion() {
        return this.readableVersion;
    }
}
