// Replacement for org.openestate.io.openimmo.OpenImmoVersion, written from the callers in this project.
package org.openestate.io.openimmo;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlVersion;

/**
 * Versions of the OpenImmo format, oldest first.
 */
public enum OpenImmoVersion implements XmlVersion {
    V1_1("1.1"),
    V1_2_0("1.2.0"),
    V1_2_1("1.2.1"),
    V1_2_2("1.2.2"),
    V1_2_3("1.2.3"),
    V1_2_4("1.2.4"),
    V1_2_5("1.2.5"),
    V1_2_6("1.2.6"),
    V1_2_7("1.2.7");

    private final String readableVersion;

    OpenImmoVersion(String readableVersion) {
        this.readableVersion = readableVersion;
    }

    /**
     * Finds the version a string names, e.g. "1.2.7" or "V1_2_7"; text after the number (as in
     * "1.2.7/sender") is ignored.
     *
     * @param value version string
     * @return version, or null if none matches
     */
    public static OpenImmoVersion detectFromString(String value) {
        value = StringUtils.trimToNull(value);
        if (value == null) return null;
        OpenImmoVersion found = null;
        for (OpenImmoVersion v : values()) {
            if (v.name().equalsIgnoreCase(value)) return v;
            if (value.startsWith(v.readableVersion)
                    && (found == null || v.readableVersion.length() > found.readableVersion.length())) {
                found = v;
            }
        }
        return found;
    }

    public boolean isLatestVersion() {
        return this == OpenImmoUtils.VERSION;
    }

    @Override
    public String toReadableVersion() {
        return this.readableVersion;
    }
}
