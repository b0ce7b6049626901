// Replacement for the version type of org.openestate.io.core, written from the callers in this project.
package org.openestate.io.core;

/**
 * A version of an XML format, as the formats' version enums give it.
 */
public interface XmlVersion {

    /**
     * @return the version as written in documents and shown to users, e.g. "1.2.7"
     */
    String toReadableVersion();
}
