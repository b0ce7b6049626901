// Replacement for org.openestate.io.core.XmlUtils, written from the callers in this project.
package org.openestate.io.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helpers shared by the XML formats: reading DOM documents, writing them out and making JAXB marshallers.
 */
public final class XmlUtils {

    private XmlUtils() {
    }

    /**
     * Creates an empty, namespace aware DOM document.
     *
     * @return empty document
     * @throws ParserConfigurationException if no DOM builder is available
     */
    public static Document newDocument() throws ParserConfigurationException {
        return newDocument(true);
    }

    /**
     * Creates an empty DOM document.
     *
     * @param namespaceAware whether namespaces are read
     * @return empty document
     * @throws ParserConfigurationException if no DOM builder is available
     */
    public static Document newDocument(boolean namespaceAware) throws ParserConfigurationException {
        return newBuilder(namespaceAware).newDocument();
    }

    public static Document newDocument(InputStream input) throws SAXException, IOException, ParserConfigurationException {
        return newDocument(new InputSource(input), true);
    }

    public static Document newDocument(Reader input) throws SAXException, IOException, ParserConfigurationException {
        return newDocument(new InputSource(input), true);
    }

    public static Document newDocument(File input) throws SAXException, IOException, ParserConfigurationException {
        return newDocument(new InputSource(input.toURI().toASCIIString()), true);
    }

    public static Document newDocument(String xml) throws SAXException, IOException, ParserConfigurationException {
        return newDocument(new InputSource(new java.io.StringReader(xml)), true);
    }

    /**
     * Reads a DOM document.
     *
     * @param input          source of the XML
     * @param namespaceAware whether namespaces are read
     * @return document
     * @throws SAXException                 if the XML is not well formed
     * @throws IOException                  if the source can't be read
     * @throws ParserConfigurationException if no DOM builder is available
     */
    public static Document newDocument(InputSource input, boolean namespaceAware)
            throws SAXException, IOException, ParserConfigurationException {
        return newBuilder(namespaceAware).parse(input);
    }

    private static DocumentBuilder newBuilder(boolean namespaceAware) throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(namespaceAware);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        return factory.newDocumentBuilder();
    }

    /**
     * Returns the trimmed root element name of a document without its prefix, or null.
     *
     * @param doc document
     * @return local name of the root element
     */
    public static String getRootElementName(Document doc) {
        if (doc == null || doc.getDocumentElement() == null) return null;
        String name = doc.getDocumentElement().getLocalName();
        return StringUtils.trimToNull(name != null ? name : doc.getDocumentElement().getTagName());
    }

    public static void write(Document doc, OutputStream output, boolean prettyPrint) throws TransformerException {
        write(doc, new StreamResult(output), prettyPrint);
    }

    public static void write(Document doc, Writer output, boolean prettyPrint) throws TransformerException {
        write(doc, new StreamResult(output), prettyPrint);
    }

    /**
     * Serialises a DOM document in UTF-8.
     *
     * @param doc         document
     * @param result      target
     * @param prettyPrint whether the output is indented
     * @throws TransformerException if the document can't be written
     */
    public static void write(Document doc, Result result, boolean prettyPrint) throws TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, prettyPrint ? "yes" : "no");
        if (prettyPrint) transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        if (doc.getXmlStandalone()) transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
        transformer.transform(new DOMSource(doc), result);
    }

    /**
     * Creates a marshaller for a JAXB context.
     *
     * @param context   JAXB context of the format
     * @param encoding  output encoding
     * @param formatted whether the output is indented
     * @return marshaller
     * @throws JAXBException if the marshaller can't be made
     */
    public static Marshaller createMarshaller(JAXBContext context, String encoding, boolean formatted) throws JAXBException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, StringUtils.defaultIfBlank(encoding, "UTF-8"));
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatted);
        return marshaller;
    }

    /**
     * Marshals a JAXB object into a new DOM document.
     *
     * @param context JAXB context of the format
     * @param object  JAXB object
     * @return document
     * @throws ParserConfigurationException if no DOM builder is available
     * @throws JAXBException                if the object can't be marshalled
     */
    public static Document marshal(JAXBContext context, Object object) throws ParserConfigurationException, JAXBException {
        Document doc = newDocument();
        createMarshaller(context, "UTF-8", false).marshal(object, doc);
        return doc;
    }
}
