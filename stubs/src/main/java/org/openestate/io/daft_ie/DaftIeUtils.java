// Replacement for org.openestate.io.daft_ie.DaftIeUtils, written from the callers in this project.
package org.openestate.io.daft_ie;

import java.util.Locale;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.daft_ie.xml.ObjectFactory;
import org.w3c.dom.Document;

/**
 * JAXB context, factory and documents of the Daft.ie XML format.
 */
public final class DaftIeUtils {

    public static final String PACKAGE = "org.openestate.io.daft_ie.xml";
    public static final DaftIeVersion VERSION = DaftIeVersion.V2_8;
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext context = null;

    private DaftIeUtils() {
    }

    /**
     * Reads a DOM document as a Daft.ie document.
     *
     * @param doc DOM document
     * @return Daft.ie document, or null if the root element is not "daft"
     */
    public static DaftIeDocument createDocument(Document doc) {
        return DaftIeDocument.isReadable(doc) ? new DaftIeDocument(doc) : null;
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(DaftIeUtils.class.getClassLoader());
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
