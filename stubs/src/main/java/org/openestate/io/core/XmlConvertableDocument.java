// Replacement for the versioned document base of org.openestate.io.core, written from the callers in this project.
package org.openestate.io.core;

import org.w3c.dom.Document;

/**
 * An XML document of a format that stands in several versions, which can be converted between them.
 *
 * @param <JavaType>    JAXB class of the root element
 * @param <VersionType> version enum of the format
 */
public abstract class XmlConvertableDocument<JavaType, VersionType extends XmlVersion> extends XmlDocument<JavaType> {

    protected XmlConvertableDocument(Document document) {
        super(document);
    }

    /**
     * @return the version the document says it has, or null if unknown
     */
    public abstract VersionType getDocumentVersion();

    /**
     * Writes the version into the document.
     *
     * @param version version
     */
    public abstract void setDocumentVersion(VersionType version);

    /**
     * Converts the document into an older version of the format.
     *
     * @param version the wanted version
     */
    public abstract void downgrade(VersionType version);

    /**
     * Converts the document into the latest version of the format.
     */
    public abstract void upgradeToLatestVersion();
}
