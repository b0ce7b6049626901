// Replacement for org.openestate.io.trovit.TrovitDocument, written from the callers in this project.
package org.openestate.io.trovit;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlDocument;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.trovit.xml.Trovit;
import org.w3c.dom.Document;

/**
 * A Trovit document.
 */
public class TrovitDocument extends XmlDocument<Trovit> {

    public TrovitDocument(Document document) {
        super(document);
    }

    public static boolean isReadable(Document doc) {
        return "trovit".equals(XmlUtils.getRootElementName(doc));
    }

    public static TrovitDocument newDocument(Trovit trovit) throws ParserConfigurationException, JAXBException {
        return new TrovitDocument(XmlUtils.marshal(TrovitUtils.getContext(), trovit));
    }

    @Override
    public Trovit toObject() throws JAXBException {
        return (Trovit) TrovitUtils.getContext().createUnmarshaller().unmarshal(getDocument());
    }
}
