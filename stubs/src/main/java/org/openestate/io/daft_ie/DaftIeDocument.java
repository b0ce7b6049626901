// Replacement for org.openestate.io.daft_ie.DaftIeDocument, written from the callers in this project.
package org.openestate.io.daft_ie;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.daft_ie.xml.Daft;
import org.w3c.dom.Document;

/**
 * A Daft.ie XML document.
 */
public class DaftIeDocument extends XmlDocument<Daft> {

    public DaftIeDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "daft".equals(XmlUtils.getRootElementName(doc));
    }

    /**
     * Marshals a Daft.ie object into a new document.
     *
     * @param daft root object
     * @return document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static DaftIeDocument newDocument(Daft daft) throws ParserConfigurationException, JAXBException {
        return new DaftIeDocument(XmlUtils.marshal(DaftIeUtils.getContext(), daft));
    }

    @Override
    public Daft toObject() throws JAXBException {
        return (Daft) DaftIeUtils.createUnmarshaller().unmarshal(getDocument());
    }
}
