// Replacement for org.openestate.io.wis_it.WisItDocument, written from the callers in this project.
package org.openestate.io.wis_it;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.wis_it.xml.WIS;
import org.w3c.dom.Document;

/**
 * A WIS.it XML document.
 */
public class WisItDocument extends XmlDocument<WIS> {

    public WisItDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "WIS".equals(XmlUtils.getRootElementName(doc));
    }

    /**
     * Marshals a WIS.it object into a new document.
     *
     * @param wis root object
     * @return document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static WisItDocument newDocument(WIS wis) throws ParserConfigurationException, JAXBException {
        return new WisItDocument(XmlUtils.marshal(WisItUtils.getContext(), wis));
    }

    @Override
    public WIS toObject() throws JAXBException {
        return (WIS) WisItUtils.createUnmarshaller().unmarshal(getDocument());
    }
}
