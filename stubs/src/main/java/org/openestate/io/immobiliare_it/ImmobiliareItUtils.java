// Replaces org.openestate.io.immobiliare_it.ImmobiliareItUtils of the Immobiliare.it library: a replacement
// written from its callers in this project.
package org.openestate.io.immobiliare_it;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.immobiliare_it.xml.ObjectFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helpers for Immobiliare.it feeds.
 */
public final class ImmobiliareItUtils {

    /**
     * Package of the JAXB classes.
     */
    public static final String PACKAGE = "org.openestate.io.immobiliare_it.xml";

    /**
     * Version of the feed that the JAXB classes are written for.
     */
    public static final ImmobiliareItVersion VERSION = ImmobiliareItVersion.V2_5;

    private static final ObjectFactory FACTORY = new ObjectFactory();
    private static JAXBContext JAXB = null;

    private ImmobiliareItUtils() {
    }

    /**
     * Reads an Immobiliare.it feed from a DOM document.
     *
     * @param doc DOM document
     * @return feed document, or null if the document is no Immobiliare.it feed
     */
    public static ImmobiliareItDocument createDocument(Document doc) {
        return ImmobiliareItDocument.isReadable(doc) ? new ImmobiliareItDocument(doc) : null;
    }

    public static ImmobiliareItDocument createDocument(File xmlFile) throws SAXException, IOException, ParserConfigurationException {
        return createDocument(XmlUtils.newDocument(xmlFile));
    }

    public static Marshaller createMarshaller(String encoding, boolean formatted) throws JAXBException {
        return XmlUtils.createMarshaller(getContext(), encoding, formatted);
    }

    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }

    /**
     * Returns the JAXB context of the feed classes, built on first use.
     *
     * @return JAXB context
     * @throws JAXBException if the context can't be built
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        return (JAXB != null) ? JAXB : initContext(Thread.currentThread().getContextClassLoader());
    }

    /**
     * Builds the JAXB context of the feed classes with a class loader.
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

    /**
     * @param value update time of a property
     * @return true if it is given and not in the future
     */
    public static boolean isValidDateUpdatedType(Calendar value) {
        return value != null && !value.after(Calendar.getInstance());
    }

    /**
     * @param value e-mail address
     * @return true if it has the form name@domain.tld
     */
    public static boolean isValidEmailType(String value) {
        return value != null && value.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    public static boolean isValidLatitude(BigDecimal value) {
        return value != null && value.abs().compareTo(BigDecimal.valueOf(90)) <= 0;
    }

    public static boolean isValidLongitude(BigDecimal value) {
        return value != null && value.abs().compareTo(BigDecimal.valueOf(180)) <= 0;
    }

    /**
     * @param value number of rooms
     * @return true if it is one or more
     */
    public static boolean isValidRooms(Integer value) {
        return value != null && value >= 1;
    }

    /**
     * @param value year
     * @return true if it has four digits
     */
    public static boolean isValidYear(Integer value) {
        return value != null && value >= 1000 && value <= 9999;
    }
}
