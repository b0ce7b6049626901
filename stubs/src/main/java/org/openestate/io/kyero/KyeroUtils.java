// Replacement for org.openestate.io.kyero.KyeroUtils, written from the callers in this project.
package org.openestate.io.kyero;

import java.io.File;
import java.io.IOException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.kyero.xml.ObjectFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * JAXB context, factory and documents of the Kyero format.
 */
public final class KyeroUtils {

    public static final String PACKAGE = "org.openestate.io.kyero.xml";
    public static final KyeroVersion VERSION = KyeroVersion.V3;
    public static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private KyeroUtils() {
    }

    /**
     * Reads a DOM document as a Kyero document.
     *
     * @param doc DOM document
     * @return Kyero document, or null if the root element is not "root"
     */
    public static KyeroDocument createDocument(Document doc) {
        return KyeroDocument.isReadable(doc) ? new KyeroDocument(doc) : null;
    }

    public static KyeroDocument createDocument(File file) throws SAXException, IOException, ParserConfigurationException {
        return createDocument(XmlUtils.newDocument(file));
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(KyeroUtils.class.getClassLoader());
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

    /**
     * @param value value of a required element
     * @return true if it is not blank
     */
    public static boolean isValidRequiredType(String value) {
        return StringUtils.isNotBlank(value);
    }
}
