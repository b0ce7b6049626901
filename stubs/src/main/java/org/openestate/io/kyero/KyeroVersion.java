// Replacement for org.openestate.io.kyero.KyeroVersion, written from the callers in this project.
package org.openestate.io.kyero;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlVersion;

/**
 * Versions of the Kyero format, oldest first.
 */
public enum KyeroVersion implements XmlVersion {
    V2_1("2.1"),
    V3("3");

    private final String xmlVersion;

    KyeroVersion(String xmlVersion) {
        this.xmlVersion = xmlVersion;
    }

    /**
     * Finds the version a string names, e.g. "3", "2.1" or "V2_1".
     *
     * @param value version string
     * @return version, or null if none matches
     */
    public static KyeroVersion detectFromString(String value) {
        value = StringUtils.trimToNull(value);
        if (value == null) return null;
        for (KyeroVersion v : values()) {
            if (v.name().equalsIgnoreCase(value) || v.xmlVersion.equals(value)
                    || value.startsWith(v.xmlVersion + ".")) return v;
        }
        return null;
    }

    public boolean isLatestVersion() {
        return this == KyeroUtils.VERSION;
    }

    @Override
    public String toReadableVersion() {
        return this.xmlVersion;
    }

    /**
     * @return the version as written into <code>feed_version</code>
     */
    public String toXmlVersion() {
        return this.xmlVersion;
    }
}
