package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.daft_ie.DaftIeWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.daft_ie.DaftIeDocument;
import org.openestate.io.daft_ie.DaftIeUtils;
import org.openestate.io.daft_ie.xml.Daft;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>
 * Exports data in the XML format of the Daft.ie real estate portal.
 * </p>
 */
public class DaftIeXmlFormat extends AbstractXmlFormat<Daft> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DaftIeXmlFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(DaftIeXmlFormat.class);
    private static final long serialVersionUID = 0x0002L;

    /**
     * Format name
     */
    private static final String NAME = "daft_ie";

    /**
     * The key for the Daft base URL.
     */
    private static final String DAFT_BASE_URL = "daft_ie.baseUrl";

    /**
     * Creates a configured writer object.
     *
     * @return the writer
     */
    private Writer buildWriter() {
        // Each call builds a fresh writer, so error messages from one conversion never carry over
        // into the next.
        Writer writer = new Writer(getLanguage());

        // use HTML line breaks within the exported texts
        writer.setXmlLineSeparator("<br/>");

        // add energy certificate to property description
        writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());

        // set document base URL
        URI baseUrl = getDaftBaseUrl();
        writer.setBaseUrl((baseUrl != null) ? baseUrl.toString() : "http://localhost");

        return writer;
    }

    /**
     * Calculates the hash of an object.
     *
     * @param objectId the object ID
     * @param object the property
     * @return the hash code
     */
    @Override
    public String calculateHashForObject(long objectId, EstateImpl object)
            throws NotExportableException, HashCalculationException {
        // A false result from preparation means the property is skipped rather than hashed, so
        // callers see it as not exportable.
        if (!prepareObjectForExport(objectId, object)) {
            throw new NotExportableException("Preparation failed!");
        }

        // The property is wrapped in a throwaway agency holding only this one estate, so the
        // writer produces a document for it alone.
        AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(object.getId(), object);

        Daft xml = null;
        Writer writer = null;
        String errorMessage = null;
        try {
            writer = buildWriter();
            // Repeats the separator already set in buildWriter; the hash depends on it, because
            // changing the separator changes the marshalled text.
            writer.setXmlLineSeparator("<br/>");
            xml = writer.writeToObject(agency);
            // Errors are looked up by the property ID, so only messages for this property block
            // the hash.
            errorMessage = writer.getErrorMessages(object.getId());
        } catch (Exception ex) {
            LOGGER.error("Can't convert property #" + objectId + "!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #" + objectId + "! (" + ex.getLocalizedMessage() + ")", ex);
        }
        // Any collected error message, even one that trims to nothing, aborts the hash; the
        // exception then carries null as its message.
        if (xml == null || errorMessage != null) {
            errorMessage = StringUtils.trimToNull(errorMessage);
            throw new NotExportableException(errorMessage);
        }

        // The version attribute is cleared before marshalling, so a change in the library version
        // alone does not change the hash.
        xml.setVersion(null);
        StringWriter out = null;
        try {
            out = new StringWriter();
            // Marshalled without formatted output, so the text depends only on the content, not on
            // indentation.
            DaftIeUtils.createMarshaller("UTF-8", false).marshal(xml, out);
            String plainXml = out.toString();

            // remove line breaks (UNIX and WINDOWS format)
            plainXml = plainXml.replaceAll("(\r\n|\n\r|\r|\n)", "");

            // SHA-1 hex is always 40 lowercase characters; it is compared with the hash stored
            // from the previous export.
            return DigestUtils.sha1Hex(plainXml);
        } catch (Exception ex) {
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Converts a transferred object into one or more XML documents.
     *
     * @param transfer the framework object
     * @param context the export context
     * @return the daft.ie XML document
     */
    @Override
    protected Daft convertXml(TransferImpl transfer, ExportContext context) {
        Daft xml;
        Writer writer = null;

        writer = buildWriter();
        // A null result skips the error transfer, so conversion errors are only reported when a
        // document was produced.
        xml = writer.writeToObject(transfer);
        if (xml != null) {
            context.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
        }

        return xml;
    }

    /**
     * Creates a GUI panel, which allows to configuring the settings of this
     * format.
     *
     * @return a specialized settings panel
     */
    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new DaftIeXmlFormatPanel();
    }

    /**
     * Gets the Daft base URL.
     *
     * @return the Daft base URL
     */
    public URI getDaftBaseUrl() {
        // A blank or whitespace-only setting counts as unset; an unparsable value is logged and
        // also treated as unset, so callers only see null or a valid URL.
        String url = StringUtils.trimToNull(get(DAFT_BASE_URL));
        try {
            return (url != null) ? new URI(url) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read url: " + url);
            return null;
        }
    }

    /**
     * Gets the format name.
     *
     * @return the format name
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Gets the list of supported transfer modes, which can be used in
     * association with this format.
     *
     * @return the list of supported transfer modes
     */
    @Override
    public TransferMode[] getSupportedTransferModes() {
        // Only full transfers are offered, so every export sends the complete property list.
        return new TransferMode[]{TransferMode.FULL};
    }

    /**
     * Gets the human readable format name, which is independent of the format
     * version.
     *
     * @return the human readable format name
     */
    @Override
    public String getTitle() {
        return "Daft-XML";
    }

    /**
     * Gets the format version.
     *
     * @return the format version
     */
    @Override
    public String getVersion() {
        return DaftIeUtils.VERSION.toReadableVersion();
    }

    /**
     * Gets the name of the exported XML file.
     *
     * @param context the export context
     * @return the XML file name
     */
    @Override
    protected String getXmlFileName(ExportContext context) {
        return "daft.xml";
    }

    /**
     * Initializes the default configuration values.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();

        // English is the only default language; initialises after the parent so it overrides the
        // inherited language list.
        this.setLanguages(new Locale[]{Locale.ENGLISH});
    }

    /**
     * Returns whether a warning about full transfers is shown.
     *
     * @return always false
     */
    @Override
    public boolean isFullTransportWarningShown() {
        return false;
    }

    /**
     * Sets the Daft base URL.
     *
     * @param url the Daft base URL
     */
    public void setDaftBaseUrl(URI url) {
        // A null URL removes the key instead of storing an empty value, keeping getDaftBaseUrl's
        // null case consistent.
        if (url == null) {
            remove(DAFT_BASE_URL);
        } else {
            put(DAFT_BASE_URL, url.toString());
        }
    }

    /**
     * Exports a jaxb object to XML.
     *
     * @param xml the jaxb object
     * @param out the output writer
     */
    @Override
    protected void writeXmlObject(Daft xml, java.io.Writer out) throws IOException, JAXBException {
        try {
            DaftIeDocument doc = DaftIeDocument.newDocument(xml);
            // The second argument asks for formatted output; this is the file written out, unlike
            // the compact form used for hashing.
            doc.toXml(out, true);
        } catch (ParserConfigurationException pex) {
            // Parser and transformer failures are rethrown as IOException to fit the declared
            // signature.
            throw new IOException("Can't create parser!", pex);
        } catch (TransformerException tex) {
            throw new IOException("Can't write document!", tex);
        }
    }

    /**
     * Specialized JAXB writer.
     */
    public static class Writer extends DaftIeWriter {

        /**
         * Creates a new instance.
         *
         * @param language the preferred language
         */
        public Writer(Locale language) {
            super(language);

            // configure jaxb marshaller
            AgencyPluginUtils.initJAXB(DaftIeUtils.class);
        }
    }
}
