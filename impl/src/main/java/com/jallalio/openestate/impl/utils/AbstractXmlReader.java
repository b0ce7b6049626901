package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.openestate.io.core.XmlDocument;
import org.openestate.io.core.XmlUtils;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * <p>
 * This converter reads agencies and transfers from an XML file.
 * </p>
 *
 */
public abstract class AbstractXmlReader<DocType extends XmlDocument<XmlType>, XmlType> extends AbstractConverter {

    /**
     * Converts the JAXB object of a document into an agency.
     *
     * @param source JAXB object
     * @return agency
     */
    protected abstract AgencyImpl convertToAgency(XmlType source);

    /**
     * Converts the JAXB object of a document into a transfer.
     *
     * @param source JAXB object
     * @return transfer
     */
    protected abstract TransferImpl convertToTransfer(XmlType source);

    /**
     * Wraps a DOM document into the document class of the format.
     *
     * @param doc DOM document
     * @return document of the format or null, if the format is not supported
     */
    protected abstract DocType createXmlDocument(Document doc);

    /**
     * Shared by readAgency and readTransfer, so both clear the error map and check the format in
     * the same way.
     */
    private XmlType readObject(File file) throws IOException, ParserConfigurationException, SAXException, JAXBException {
        // Cleared before parsing, so errors from an earlier file never mix with this one; the map
        // is already empty if parsing then throws.
        getErrorMap().clear();
        DocType doc = createXmlDocument(XmlUtils.newDocument(file));
        // A null wrapper means an unsupported format and becomes an IOException, so toObject is
        // never called on null.
        if (doc == null) throw new IOException("The file does not contain a supported document!");
        return doc.toObject();
    }

    public final AgencyImpl readAgency(File file) throws IOException, ParserConfigurationException, SAXException, JAXBException {
        return convertToAgency(readObject(file));
    }

    public final TransferImpl readTransfer(File file) throws IOException, ParserConfigurationException, SAXException, JAXBException {
        return convertToTransfer(readObject(file));
    }

}
