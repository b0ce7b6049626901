// Replacement for org.openestate.is24.restapi.utils.XmlUtils, written from the callers in this project.
package org.openestate.is24.restapi.utils;

import java.io.InputStream;
import java.io.OutputStream;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Reads and writes the XML of the IS24 REST API through JAXB.
 */
public final class XmlUtils {

    private static final String PACKAGES = "org.openestate.is24.restapi.xml.common:org.openestate.is24.restapi.xml.realestates";
    private static JAXBContext context = null;

    private XmlUtils() {
    }

    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) initContext(XmlUtils.class.getClassLoader());
        return context;
    }

    public static synchronized void initContext(ClassLoader classLoader) throws JAXBException {
        context = JAXBContext.newInstance(PACKAGES, classLoader);
    }

    /**
     * Write a bean with a root element as XML.
     *
     * @param obj bean to write
     * @param encoding encoding of the output
     * @param prettyPrint indent the output
     * @param output where the XML goes
     * @throws JAXBException if the bean can't be written
     */
    public static void writeXml(Object obj, String encoding, boolean prettyPrint, OutputStream output) throws JAXBException {
        Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, prettyPrint);
        marshaller.marshal(obj, output);
    }

    /**
     * Read a bean from XML.
     *
     * @param input XML to read
     * @param type expected class of the bean
     * @param <T> expected class of the bean
     * @return the bean
     * @throws JAXBException if the XML can't be read or holds another bean
     */
    public static <T> T readXml(InputStream input, Class<T> type) throws JAXBException {
        Object obj = getContext().createUnmarshaller().unmarshal(input);
        if (!type.isInstance(obj)) throw new JAXBException("Expected " + type.getSimpleName() + " but read " + obj.getClass().getSimpleName() + "!");
        return type.cast(obj);
    }
}
