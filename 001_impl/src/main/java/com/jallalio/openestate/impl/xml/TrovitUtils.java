package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.xml.trovit.ObjectFactory;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Constants for Trovit settings and XML-binding.
 */
public class TrovitUtils {

    /** XML namespace. */
    public static final String NAMESPACE = "";

    /** Used package for JAXB, which contains the XML-binding. */
    public static final String PACKAGE = "com.jallalio.openestate.impl.xml.trovit";

    /** Trovit version. */
    public static final String VERSION = "2007-10-29";

    private static final ObjectFactory FACTORY = new ObjectFactory();

    private static JAXBContext JAXB = null;

    /** Dummy constructor. */
    private TrovitUtils() {
    }

    /**
     * Create a new {@link Marshaller} for trovit JAXB binding.
     * 
     * @return new instance of a {@link Marshaller}
     * @throws JAXBException
     *             if marshaller can't be created
     */
    public static Marshaller createMarshaller() throws JAXBException {
        // Unlike OpenImmoUtils, the default encoding here is fixed to UTF-8 rather than the
        // platform charset.
        return createMarshaller("UTF-8", true);
    }

    /**
     * Create a new {@link Marshaller} for trovit JAXB binding.
     * 
     * @param encoding
     *            used marshaller encoding
     * @param indent
     *            should indent the output?
     * @return new instance of a {@link Marshaller}
     * @throws JAXBException
     *             if marshaller can't be created
     */
    public static Marshaller createMarshaller(String encoding, boolean indent) throws JAXBException {
        Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, indent);
        return marshaller;
    }

    /**
     * Create a new {@link Unmarshaller} for trovit JAXB binding.
     * 
     * @return new instance of an {@link Unmarshaller}
     * @throws JAXBException
     *             if unmarshaller can't be created
     */
    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }

    /**
     * Get JAXB context for trovit JAXB binding.
     * 
     * @return JAXB context
     * @throws JAXBException
     *             if context can't be created
     */
    public static JAXBContext getContext() throws JAXBException {
        // The context is created lazily and cached without synchronization, so concurrent first
        // calls may each build a context before one of them is kept.
        if (JAXB == null) {
            JAXB = JAXBContext.newInstance(PACKAGE);
        }
        return JAXB;
    }

    /** Date format used in Trovit documents. */
    public static DateFormat getDateFormat() {
        // A new instance is returned on each call because SimpleDateFormat is not thread safe; for
        // example 29 October 2007 is formatted as "29/10/2007".
        return new SimpleDateFormat("dd/MM/yyyy");
    }

    /**
     * Returns the shared JAXB {@link ObjectFactory} for trovit JAXB binding.
     * 
     * @return JAXB {@link ObjectFactory}
     */
    public static ObjectFactory getFactory() {
        return FACTORY;
    }

    /** Time format used in Trovit documents. */
    public static DateFormat getTimeFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /**
     * Prepares a {@link XMLSerializer} for creating XML output without namespace.
     * 
     * @param writer
     *            used char stream writer
     * @return prepared {@link XMLSerializer} for creating namespace less xml output
     */
    public static XMLSerializer getXMLSerializer(Writer writer) {
        OutputFormat of = new OutputFormat();

        // The names are prefixed with "^" because the serializer matches CDATA elements by
        // namespace URI and local name joined by "^", and these elements have an empty namespace.
        of.setCDataElements(new String[] {"^id", "^url", "^title",
            "^type", "^agency", "^content", "^price",
            "^property_type", "^floor_area", "^rooms",
            "^bathrooms", "^parking", "^address",
            "^city", "^city_area", "^postcode",
            "^region", "^latitude", "^longitude",
            "^pictures", "^virtual_tour", "^date",
            "^time", "^expiration_date", "^plot_area",
            "^floor_number", "^orientation", "^foreclosure",
            "^is_furnished", "^is_new", "^s_condition",
            "^condition", "^year", "^picture",
            "^picture_title", "^picture_url", });

        // Indenting is switched on below, so whitespace from the content is not preserved.
        of.setPreserveSpace(false);
        of.setIndenting(true);

        XMLSerializer out = new XMLSerializer(of);
        out.setOutputCharStream(writer);

        return out;
    }

    /**
     * Marshalls given object to a {@link File} with CDATA sections via {@link XMLSerializer}.
     * 
     * @param marshaller
     *            to write object
     * @param objectToWrite
     *            write this {@link Object} to given <code>file</code>
     * @param file
     *            write the <code>object</code> to this {@link File}
     * @throws JAXBException
     *             if given <code>object</code> can't be serialized
     * @throws IOException
     *             if given <code>file</code> can't be written
     */
    public static void marshallWithCDATA(Marshaller marshaller, Object objectToWrite, File file) throws JAXBException, IOException {
        Writer writer = null;
        try {
            // The file is written as UTF-8, the encoding the serializer declares by default.
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            TrovitUtils.marshallWithCDATA(marshaller, objectToWrite, writer);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Marshalls given object to a {@link Writer} with CDATA sections via {@link XMLSerializer}.
     * 
     * @param marshaller
     *            to write object
     * @param objectToWrite
     *            write this {@link Object} to given <code>writer</code>
     * @param writer
     *            write the <code>object</code> to this {@link Writer}
     * @throws JAXBException
     *             if given <code>object</code> can't be serialized
     */
    public static void marshallWithCDATA(Marshaller marshaller, Object objectToWrite, Writer writer) throws JAXBException {
        // The serializer acts as a SAX handler, so the marshaller's own encoding and formatting
        // properties do not shape this output.
        marshaller.marshal(objectToWrite, TrovitUtils.getXMLSerializer(writer));
    }
}
