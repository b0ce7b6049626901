// Replaces org.openestate.io.immoxml.ImmoXmlDocument of the ImmoXML library: a replacement written from its
// callers in this project.
package org.openestate.io.immoxml;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlConvertableDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.immoxml.xml.Immoxml;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An ImmoXML document. Its version is the "version" attribute of the "uebertragung" element, where a suffix
 * after a slash (like "/AT1.0") names an extension.
 */
public class ImmoXmlDocument extends XmlConvertableDocument<Immoxml, ImmoXmlVersion> {

    public ImmoXmlDocument(Document document) {
        super(document);
    }

    /**
     * Tells if a DOM document is an ImmoXML document.
     *
     * @param doc DOM document
     * @return true if its root element is "immoxml"
     */
    public static boolean isReadable(Document doc) {
        return "immoxml".equals(XmlUtils.getRootElementName(doc));
    }

    /**
     * Creates an ImmoXML document from its JAXB object.
     *
     * @param immoxml JAXB object of the root element
     * @return ImmoXML document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static ImmoXmlDocument newDocument(Immoxml immoxml) throws ParserConfigurationException, JAXBException {
        return new ImmoXmlDocument(XmlUtils.marshal(ImmoXmlUtils.getContext(), immoxml));
    }

    private Element getUebertragung() {
        NodeList nodes = this.getDocument().getElementsByTagNameNS("*", "uebertragung");
        return (nodes.getLength() > 0) ? (Element) nodes.item(0) : null;
    }

    @Override
    public ImmoXmlVersion getDocumentVersion() {
        Element uebertragung = getUebertragung();
        String version = (uebertragung != null) ? StringUtils.substringBefore(uebertragung.getAttribute("version"), "/") : null;
        for (ImmoXmlVersion v : ImmoXmlVersion.values()) {
            if (v.toReadableVersion().equals(StringUtils.trimToNull(version))) return v;
        }
        return null;
    }

    @Override
    public void setDocumentVersion(ImmoXmlVersion version) {
        Element uebertragung = getUebertragung();
        if (uebertragung == null) return;
        String extension = StringUtils.substringAfter(uebertragung.getAttribute("version"), "/");
        uebertragung.setAttribute("version", version.toReadableVersion() + (extension.isEmpty() ? "" : "/" + extension));
    }

    /**
     * ImmoXML stands in one version here, so a conversion only writes the version number.
     */
    @Override
    public void downgrade(ImmoXmlVersion version) {
        setDocumentVersion(version);
    }

    @Override
    public void upgradeToLatestVersion() {
        setDocumentVersion(ImmoXmlUtils.VERSION);
    }

    @Override
    public Immoxml toObject() throws JAXBException {
        return (Immoxml) ImmoXmlUtils.createUnmarshaller().unmarshal(this.getDocument());
    }
}
