// Replacement for org.openestate.io.openimmo.OpenImmoUtils, written from the callers in this project.
package org.openestate.io.openimmo;

import java.io.File;
import java.io.IOException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.openimmo.xml.ObjectFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * JAXB context, factory and documents of the OpenImmo format.
 */
public final class OpenImmoUtils {

    public static final String PACKAGE = "org.openestate.io.openimmo.xml";
    public static final OpenImmoVersion VERSION = OpenImmoVersion.V1_2_7;
    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private OpenImmoUtils() {
    }

    /**
     * Reads a DOM document as an OpenImmo document.
     *
     * @param doc DOM document
     * @return OpenImmo document, or null if it is none
     */
    public static OpenImmoDocument<?> createDocument(Document doc) {
        // Only transfer documents are recognized here: any other root gives null, while the real
        // OpenImmoUtils also returns an OpenImmoFeedbackDocument for an openimmo_feedback root.
        return OpenImmoTransferDocument.isReadable(doc) ? new OpenImmoTransferDocument(doc) : null;
    }

    public static OpenImmoDocument<?> createDocument(File file) throws SAXException, IOException, ParserConfigurationException {
        return createDocument(XmlUtils.newDocument(file));
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(OpenImmoUtils.class.getClassLoader());
        return context;
    }

    public static synchronized void initContext(ClassLoader classLoader) throws JAXBException {
        context = JAXBContext.newInstance(PACKAGE, classLoader);
    }

    public static ObjectFactory getFactory() {
        return FACTORY;
    }

    public static Marshaller createMarshaller(String encoding, boolean formatted) throws JAXBException {
        return XmlUtils.createMarshaller(getContext(), encoding, formatted);
    }

    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }
}
