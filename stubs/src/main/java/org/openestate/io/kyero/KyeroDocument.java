// Replacement for org.openestate.io.kyero.KyeroDocument, written from the callers in this project.
package org.openestate.io.kyero;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlConvertableDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.kyero.xml.Root;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A Kyero document; its version is the text of <code>kyero/feed_version</code>.
 */
public class KyeroDocument extends XmlConvertableDocument<Root, KyeroVersion> {

    public KyeroDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "root".equals(XmlUtils.getRootElementName(doc));
    }

    public static KyeroDocument newDocument(Root root) throws ParserConfigurationException, JAXBException {
        return new KyeroDocument(XmlUtils.marshal(KyeroUtils.getContext(), root));
    }

    private Element getFeedVersion(boolean create) {
        NodeList nodes = getDocument().getDocumentElement().getElementsByTagName("feed_version");
        if (nodes.getLength() > 0) return (Element) nodes.item(0);
        if (!create) return null;
        Element root = getDocument().getDocumentElement();
        NodeList kyeros = root.getElementsByTagName("kyero");
        Element kyero = (kyeros.getLength() > 0) ? (Element) kyeros.item(0) : null;
        if (kyero == null) {
            kyero = getDocument().createElement("kyero");
            root.insertBefore(kyero, root.getFirstChild());
        }
        Element version = getDocument().createElement("feed_version");
        kyero.insertBefore(version, kyero.getFirstChild());
        return version;
    }

    @Override
    public KyeroVersion getDocumentVersion() {
        Element version = getFeedVersion(false);
        return (version != null) ? KyeroVersion.detectFromString(version.getTextContent()) : null;
    }

    @Override
    public void setDocumentVersion(KyeroVersion version) {
        getFeedVersion(true).setTextContent(version.toXmlVersion());
    }

    @Override
    public void downgrade(KyeroVersion version) {
        // In this stub, downgrading only rewrites the text of feed_version. The library's
        // KyeroDocument also converts the document's elements to the older format before it sets
        // the version.
        setDocumentVersion(version);
    }

    @Override
    public void upgradeToLatestVersion() {
        // In this stub, upgrading only writes the latest version into feed_version. The library's
        // KyeroDocument also converts elements of older feeds to the current format.
        setDocumentVersion(KyeroUtils.VERSION);
    }

    @Override
    public Root toObject() throws JAXBException {
        return (Root) KyeroUtils.createUnmarshaller().unmarshal(getDocument());
    }
}
