// Replacement for org.openestate.io.openimmo.OpenImmoTransferDocument, written from the callers in this project.
package org.openestate.io.openimmo;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.openimmo.xml.Openimmo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An OpenImmo transfer document; its version is the <code>version</code> attribute of
 * <code>uebertragung</code>.
 */
public class OpenImmoTransferDocument extends OpenImmoDocument<Openimmo> {

    public OpenImmoTransferDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "openimmo".equals(XmlUtils.getRootElementName(doc));
    }

    public static OpenImmoTransferDocument newDocument(Openimmo openimmo) throws ParserConfigurationException, JAXBException {
        if (openimmo.getUebertragung() == null) {
            openimmo.setUebertragung(OpenImmoUtils.getFactory().createUebertragung());
        }
        if (openimmo.getUebertragung().getVersion() == null) {
            openimmo.getUebertragung().setVersion(OpenImmoUtils.VERSION.toReadableVersion());
        }
        return new OpenImmoTransferDocument(XmlUtils.marshal(OpenImmoUtils.getContext(), openimmo));
    }

    private Element getUebertragung() {
        NodeList nodes = getDocument().getDocumentElement().getElementsByTagName("uebertragung");
        return (nodes.getLength() > 0) ? (Element) nodes.item(0) : null;
    }

    @Override
    public OpenImmoVersion getDocumentVersion() {
        Element uebertragung = getUebertragung();
        return (uebertragung != null) ? OpenImmoVersion.detectFromString(uebertragung.getAttribute("version")) : null;
    }

    @Override
    public void setDocumentVersion(OpenImmoVersion version) {
        Element uebertragung = getUebertragung();
        if (uebertragung == null) {
            uebertragung = getDocument().createElement("uebertragung");
            Element root = getDocument().getDocumentElement();
            root.insertBefore(uebertragung, root.getFirstChild());
        }
        uebertragung.setAttribute("version", version.toReadableVersion());
    }

    @Override
    public Openimmo toObject() throws JAXBException {
        return (Openimmo) OpenImmoUtils.createUnmarshaller().unmarshal(getDocument());
    }
}
