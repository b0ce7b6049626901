// Replacement for org.openestate.io.openimmo.OpenImmoDocument, written from the callers in this project.
package org.openestate.io.openimmo;

import org.openestate.io.core.XmlConvertableDocument;
import org.w3c.dom.Document;

/**
 * An OpenImmo document.
 *
 * @param <JavaType> JAXB class of the root element
 */
public abstract class OpenImmoDocument<JavaType> extends XmlConvertableDocument<JavaType, OpenImmoVersion> {

    protected OpenImmoDocument(Document document) {
        super(document);
    }

    /**
     * @return true for a transfer document (root element <code>openimmo</code>)
     */
    public boolean isTransfer() {
        return this instanceof OpenImmoTransferDocument;
    }

    @Override
    public abstract OpenImmoVersion getDocumentVersion();

    /**
     * This stub only rewrites the version attribute; the real OpenImmoDocument also converts the
     * content between versions.
     */
    @Override
    public void downgrade(OpenImmoVersion version) {
        setDocumentVersion(version);
    }

    @Override
    public void upgradeToLatestVersion() {
        setDocumentVersion(OpenImmoUtils.VERSION);
    }
}
