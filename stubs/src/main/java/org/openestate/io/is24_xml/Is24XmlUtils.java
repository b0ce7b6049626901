// Replacement for org.openestate.io.is24_xml.Is24XmlUtils, written from the callers in this project.
package org.openestate.io.is24_xml;

import java.io.File;
import java.io.IOException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * JAXB context, factory and documents of the IS24-XML format.
 */
public final class Is24XmlUtils {

    public static final String PACKAGE = "org.openestate.io.is24_xml.xml";
    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private Is24XmlUtils() {
    }

    /**
     * Reads a DOM document as an IS24-XML document.
     *
     * @param doc DOM document
     * @return IS24-XML document, or null if the root element is not "IS24ImmobilienTransfer"
     */
    public static Is24XmlDocument createDocument(Document doc) {
        return Is24XmlDocument.isReadable(doc) ? new Is24XmlDocument(doc) : null;
    }

    public static Is24XmlDocument createDocument(File file) throws SAXException, IOException, ParserConfigurationException {
        return createDocument(XmlUtils.newDocument(file));
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(Is24XmlUtils.class.getClassLoader());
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
