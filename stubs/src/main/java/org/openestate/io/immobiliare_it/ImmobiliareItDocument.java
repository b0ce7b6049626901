// Replaces org.openestate.io.immobiliare_it.ImmobiliareItDocument of the Immobiliare.it library: a replacement
// written from its callers in this project.
package org.openestate.io.immobiliare_it;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlConvertableDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An Immobiliare.it feed. Its version is the text of the "version" element below the root.
 */
public class ImmobiliareItDocument extends XmlConvertableDocument<Feed, ImmobiliareItVersion> {

    public ImmobiliareItDocument(Document document) {
        super(document);
    }

    /**
     * Tells if a DOM document is an Immobiliare.it feed.
     *
     * @param doc DOM document
     * @return true if its root element is "feed"
     */
    public static boolean isReadable(Document doc) {
        return "feed".equals(XmlUtils.getRootElementName(doc));
    }

    /**
     * Creates a feed document from its JAXB object.
     *
     * @param feed JAXB object of the root element
     * @return feed document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static ImmobiliareItDocument newDocument(Feed feed) throws ParserConfigurationException, JAXBException {
        return new ImmobiliareItDocument(XmlUtils.marshal(ImmobiliareItUtils.getContext(), feed));
    }

    private Element getVersionElement() {
        NodeList nodes = this.getDocument().getDocumentElement().getElementsByTagNameNS("*", "version");
        return (nodes.getLength() > 0) ? (Element) nodes.item(0) : null;
    }

    @Override
    public ImmobiliareItVersion getDocumentVersion() {
        Element version = getVersionElement();
        String value = (version != null) ? StringUtils.trimToNull(version.getTextContent()) : null;
        for (ImmobiliareItVersion v : ImmobiliareItVersion.values()) {
            if (v.toReadableVersion().equals(value)) return v;
        }
        return null;
    }

    @Override
    public void setDocumentVersion(ImmobiliareItVersion version) {
        Element element = getVersionElement();
        if (element != null) element.setTextContent(version.toReadableVersion());
    }

    /**
     * The feed stands in one version here, so a conversion only writes the version number.
     */
    @Override
    public void downgrade(ImmobiliareItVersion version) {
        setDocumentVersion(version);
    }

    @Override
    public void upgradeToLatestVersion() {
        setDocumentVersion(ImmobiliareItUtils.VERSION);
    }

    @Override
    public Feed toObject() throws JAXBException {
        return (Feed) ImmobiliareItUtils.createUnmarshaller().unmarshal(this.getDocument());
    }
}
