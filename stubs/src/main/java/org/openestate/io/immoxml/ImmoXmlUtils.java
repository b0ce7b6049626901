// Replaces org.openestate.io.immoxml.ImmoXmlUtils of the ImmoXML library: a replacement written from its
// callers in this project.
package org.openestate.io.immoxml;

import java.io.File;
import java.io.IOException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.immoxml.xml.ObjectFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helpers for ImmoXML documents.
 */
public final class ImmoXmlUtils {

    /**
     * Package of the JAXB classes.
     */
    public static final String PACKAGE = "org.openestate.io.immoxml.xml";

    /**
     * Version of ImmoXML that the JAXB classes are written for.
     */
    public static final ImmoXmlVersion VERSION = ImmoXmlVersion.V3_0;

    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext JAXB = null;

    private ImmoXmlUtils() {
    }

    /**
     * Reads an ImmoXML document from a DOM document.
     *
     * @param doc DOM document
     * @return ImmoXML document, or null if the document is no ImmoXML document
     */
    public static ImmoXmlDocument createDocument(Document doc) {
        return ImmoXmlDocument.isReadable(doc) ? new ImmoXmlDocument(doc) : null;
    }

    public static ImmoXmlDocument createDocument(File xmlFile) throws SAXException, IOException, ParserConfigurationException {
        return createDocument(XmlUtils.newDocument(xmlFile));
    }

    public static Marshaller createMarshaller(String encoding, boolean formatted) throws JAXBException {
        return XmlUtils.createMarshaller(getContext(), encoding, formatted);
    }

    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }

    /**
     * Returns the JAXB context of the ImmoXML classes, built on first use.
     *
     * @return JAXB context
     * @throws JAXBException if the context can't be built
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        return (JAXB != null) ? JAXB : initContext(Thread.currentThread().getContextClassLoader());
    }

    /**
     * Builds the JAXB context of the ImmoXML classes with a class loader.
     *
     * @param classloader class loader that sees the JAXB classes
     * @return JAXB context
     * @throws JAXBException if the context can't be built
     */
    public static synchronized JAXBContext initContext(ClassLoader classloader) throws JAXBException {
        JAXB = JAXBContext.newInstance(PACKAGE, classloader);
        return JAXB;
    }

    public static ObjectFactory getFactory() {
        return FACTORY;
    }
}
