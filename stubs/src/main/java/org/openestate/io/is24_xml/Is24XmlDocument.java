// Replacement for org.openestate.io.is24_xml.Is24XmlDocument, written from the callers in this project.
package org.openestate.io.is24_xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.w3c.dom.Document;

/**
 * An IS24-XML document (root element IS24ImmobilienTransfer).
 */
public class Is24XmlDocument extends XmlDocument<ImmobilienTransferTyp> {

    public Is24XmlDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "IS24ImmobilienTransfer".equals(XmlUtils.getRootElementName(doc));
    }

    /**
     * Marshals an IS24 transfer into a new document.
     *
     * @param transfer root element
     * @return document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static Is24XmlDocument newDocument(IS24ImmobilienTransfer transfer) throws ParserConfigurationException, JAXBException {
        return new Is24XmlDocument(XmlUtils.marshal(Is24XmlUtils.getContext(), transfer));
    }

    @Override
    public ImmobilienTransferTyp toObject() throws JAXBException {
        Object result = Is24XmlUtils.createUnmarshaller().unmarshal(getDocument());
        return (ImmobilienTransferTyp) ((result instanceof JAXBElement) ? ((JAXBElement<?>) result).getValue() : result);
    }
}
