package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.xml.openimmo.ObjectFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Calendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.sax.SAXSource;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Constants for OpenImmo settings and XML-binding.
 */
public class OpenImmoUtils {
    private static final Logger LOGGER = Logger.getLogger(OpenImmoUtils.class);

    /** Used package for JAXB, which contains the XML-binding. */
    public static final String PACKAGE = "com.jallalio.openestate.impl.xml.openimmo";

    /** OpenImmo version. */
    public static final String VERSION = "1.2.1";

    /** OpenImmo version. */
    public static final String VERSION_AT = "1.2.1/AT1.0";

    private static final ObjectFactory FACTORY = new ObjectFactory();

    /**
     * The context is created lazily and cached, and the check is not synchronized, so concurrent
     * first calls may each build a context and the last one stored is kept.
     */
    private static JAXBContext JAXB = null;

    /** Dummy constructor. */
    private OpenImmoUtils() {
    }

    /**
     * Create a new {@link Marshaller} for OpenImmo JAXB binding.
     * 
     * @return new instance of a {@link Marshaller}
     * @throws JAXBException
     *             if marshaller can't be created
     */
    public static Marshaller createMarshaller() throws JAXBException {
        // The default uses the platform charset, so the declared XML encoding of the output
        // depends on the JVM running it.
        return createMarshaller(Charset.defaultCharset().name(), true);
    }

    /**
     * Create a new {@link Marshaller} for OpenImmo JAXB binding.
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
        // A new Marshaller is made for each call; only the JAXBContext is shared.
        Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, indent);
        return marshaller;
    }

    /**
     * Create a new {@link Unmarshaller} for OpenImmo JAXB binding.
     * 
     * @return new instance of an {@link Unmarshaller}
     * @throws JAXBException
     *             if unmarshaller can't be created
     */
    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }

    /**
     * Get JAXB context for OpenImmo JAXB binding.
     * 
     * @return JAXB context
     * @throws JAXBException
     *             if context can't be created
     */
    public static JAXBContext getContext() throws JAXBException {
        if (JAXB == null) {
            JAXB = JAXBContext.newInstance(PACKAGE);
        }
        return JAXB;
    }

    /**
     * Returns the shared JAXB {@link ObjectFactory} for OpenImmo JAXB binding.
     * 
     * @return JAXB {@link ObjectFactory}
     */
    public static ObjectFactory getFactory() {
        return FACTORY;
    }

    /**
     * Prints a formatted date string.
     * 
     * @param dateValue
     *            the date value to format
     * @return the formatted string
     */
    public static String printDate(Calendar dateValue) {
        // A null calendar gives null rather than an exception.
        return dateValue != null ? OpenEstateUtils.getXsdDateFormat().format(dateValue.getTime()) : null;
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param file
     *            the file, that contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>file</code> can't be read
     * @throws JAXBException
     *             if <code>file</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(File file) throws IOException, JAXBException {
        return unmarshallWithoutNamespace(createUnmarshaller(), file);
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param input
     *            contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>input</code> can't be read
     * @throws JAXBException
     *             if <code>input</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(InputStream input) throws IOException, JAXBException {
        return unmarshallWithoutNamespace(createUnmarshaller(), input);
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param input
     *            contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>input</code> can't be read
     * @throws JAXBException
     *             if <code>input</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(Reader input) throws IOException, JAXBException {
        return unmarshallWithoutNamespace(createUnmarshaller(), input);
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param unmarshaller
     *            the unmarshaller to convert file to object
     * @param file
     *            the file, that contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>file</code> can't be read
     * @throws JAXBException
     *             if <code>file</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(Unmarshaller unmarshaller, File file) throws IOException, JAXBException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return unmarshallWithoutNamespace(unmarshaller, fis);
        } finally {
            // A failure to close is only logged, so it never replaces the result or exception from
            // unmarshalling.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                LOGGER.warn("could not close file!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param unmarshaller
     *            the unmarshaller to convert file to object
     * @param input
     *            contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>input</code> can't be read
     * @throws JAXBException
     *             if <code>input</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(Unmarshaller unmarshaller, InputStream input) throws IOException, JAXBException {
        try {
            // The empty-namespace filter lets documents without an xmlns declaration bind to the
            // namespaced JAXB classes.
            NamespaceFilterXMLReader nsfxr = new NamespaceFilterXMLReader("");
            InputSource isrc = new InputSource(input);
            return unmarshaller.unmarshal(new SAXSource(nsfxr, isrc));
        } catch (SAXException e) {
            throw new JAXBException(e);
        } catch (ParserConfigurationException e) {
            throw new JAXBException(e);
        }
    }

    /**
     * Unmarshalls an OpenImmo file into a matching JAXB-{@link Object}. The
     * <code>xmlns</code> namespace declaration is not required for this
     * method.
     * 
     * @param unmarshaller
     *            the unmarshaller to convert file to object
     * @param input
     *            contains an OpenImmo document to unmarshal
     * @return the OpenImmo object
     * @throws IOException
     *             if given <code>input</code> can't be read
     * @throws JAXBException
     *             if <code>input</code> can't be unmarshalled to JAXB object
     */
    public static Object unmarshallWithoutNamespace(Unmarshaller unmarshaller, Reader input) throws IOException, JAXBException {
        try {
            NamespaceFilterXMLReader nsfxr = new NamespaceFilterXMLReader("");
            InputSource isrc = new InputSource(input);
            return unmarshaller.unmarshal(new SAXSource(nsfxr, isrc));
        } catch (SAXException e) {
            throw new JAXBException(e);
        } catch (ParserConfigurationException e) {
            throw new JAXBException(e);
        }
    }
}
