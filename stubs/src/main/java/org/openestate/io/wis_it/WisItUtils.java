// Replacement for org.openestate.io.wis_it.WisItUtils, written from the callers in this project.
package org.openestate.io.wis_it;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.wis_it.xml.ObjectFactory;
import org.w3c.dom.Document;

/**
 * JAXB context, factory and documents of the WIS.it XML format.
 */
public final class WisItUtils {

    public static final String PACKAGE = "org.openestate.io.wis_it.xml";
    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private WisItUtils() {
    }

    /**
     * Reads a DOM document as a WIS.it document.
     *
     * @param doc DOM document
     * @return WIS.it document, or null if the root element is not "WIS"
     */
    public static WisItDocument createDocument(Document doc) {
        return WisItDocument.isReadable(doc) ? new WisItDocument(doc) : null;
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(WisItUtils.class.getClassLoader());
        return context;
    }

    public static synchronized void initContext(ClassLoader classLoader) throws JAXBException {
        context = JAXBContext.newInstance(PACKAGE, classLoader);
    }

    public static ObjectFactory getFactory() {
        return FACTORY;
    }

    public static Marshaller createMarshaller() throws JAXBException {
        return createMarshaller("UTF-8", true);
    }

    public static Marshaller createMarshaller(String encoding, boolean formatted) throws JAXBException {
        return XmlUtils.createMarshaller(getContext(), encoding, formatted);
    }

    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }
}
