/*
 * Converts estate data into a Kyero XML Root with a customised writer, hashes a single property
 * after removing fields that vary between runs, limits how many images each property may publish,
 * and writes the document downgraded to the chosen format version. The base URL and the version
 * are stored as strings under settings keys, and an unset or "latest" version resolves to
 * KyeroUtils.VERSION. The transient fields preparedObjectId and preparedObjectImgCount are reset
 * by prepareObjectForExport and then counted per attachment group by canPublishAttachment. The
 * nested Writer gives each property a per-language URL taken from the estate link whose host
 * matches the company website.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.kyero.KyeroWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.KyeroVersion;
import org.openestate.io.kyero.xml.PropertyType;
import org.openestate.io.kyero.xml.Root;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Export format for Kyero-XML.
 */
public class KyeroXmlFormat extends AbstractXmlFormat<Root> implements MultiVersionSupport {

    private static final long serialVersionUID = 0x02L;
    private static final Logger LOGGER = LoggerFactory.getLogger(KyeroXmlFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(KyeroXmlFormat.class);
    private static final String NAME = "kyero";
    private static final String KYERO_BASE_URL = "kyero.baseUrl";
    private static final String KYERO_VERSION = "kyero.version";
    /**
     * Per-group image counting state. It is transient, so it is not serialised with the settings.
     */
    private transient String preparedObjectId = null;
    private transient int preparedObjectImgCount = 0;

    /**
     * Each call returns a new writer for the format's language. When no valid base URL is
     * configured, a fixed localhost address is used.
     */
    protected KyeroWriter buildWriter() {
        final Writer writer = new Writer(getLanguage());
        writer.setXmlLineSeparator(System.lineSeparator());
        writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
        final URI baseUrl = getKyeroBaseUrl();
        writer.setBaseUrl(baseUrl != null ? baseUrl.toString() : "http://localhost");
        return writer;
    }

    @Override
    public String calculateHashForObject(long objectId, EstateImpl obj)
        throws NotExportableException, HashCalculationException {

        // Preparation also resets the image counter, so attachment checks during hashing start
        // from zero.
        if (!prepareObjectForExport(objectId, obj))
            throw new NotExportableException("Preparation failed!");

        // Wraps the single estate in a temporary agency so the writer produces a Root that holds
        // only this property.
        final AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(obj.getId(), obj);
        Root root;
        String errors;

        try {
            final KyeroWriter writer = buildWriter();
            // Uses a fixed separator instead of the platform one, so the hashed XML text does not
            // differ between operating systems.
            writer.setXmlLineSeparator("<br/>");
            root = writer.writeToObject(agency);
            // Non-null errors for this estate make the method throw NotExportableException below
            // instead of returning a hash.
            errors = writer.getErrorMessages(obj.getId());
        } catch (Exception ex) {
            LOGGER.error("Can't convert property #" + objectId + "!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #" + objectId + "! (" + ex.getLocalizedMessage() + ")", ex);
        }

        if (root != null && errors == null) {
            // remove some fields from output if they are not predictable or irrelevant
            root.setKyero(null);
            root.setAgent(null);
            for (final PropertyType property : root.getProperty()) {
                property.setDate(null);
            }

            final String xml;
            try (StringWriter sw = new StringWriter()) {
                KyeroUtils.createMarshaller(StandardCharsets.UTF_8.name(), false).marshal(root, sw);
                // Strips every style of line break before hashing, so formatting differences do
                // not change the result.
                xml = sw.toString().replaceAll("(\r\n|\n\r|\r|\n)", "");
            } catch (Exception ex) {
                throw new HashCalculationException(ex.getLocalizedMessage(), ex);
            }
            // Returns a 40-character hexadecimal SHA-1 digest.
            return DigestUtils.sha1Hex(xml);
        } else {
            // When root is null and no errors were reported, the exception message is null.
            throw new NotExportableException(StringUtils.trimToNull(errors));
        }
    }

    @Override
    protected boolean canPublishAttachment(String group, EstateAttachmentImpl file) {
        if (!super.canPublishAttachment(group, file)) {
            return false;
        } else if (!file.getMimeType().toLowerCase().startsWith("image/")) {
            return false;
        } else {
            // A new group restarts the count. The check runs before the increment, so counts 0 to
            // 50 pass: the 1st through 51st images of a group are accepted and the 52nd is
            // rejected.
            if (preparedObjectId == null || !preparedObjectId.equals(group)) {
                preparedObjectId = group;
                preparedObjectImgCount = 0;
            }
            if (preparedObjectImgCount > 50) {
                return false;
            }
            ++preparedObjectImgCount;
            return true;
        }
    }

    @Override
    protected Root convertXml(TransferImpl transfer, ExportContext ctx) {
        final KyeroWriter writer = buildWriter();
        final Root root = writer.writeToObject(transfer);

        if (root == null) {
            return null;
        }

        // In NEVER mode, images are removed after conversion so the output has no image
        // references.
        if (PublishingMode.NEVER.equals(getPropertyFilePublication())) {
            // remove images, if property files are never published
            for (final PropertyType property : root.getProperty()) {
                property.setImages(null);
            }
        }

        // collect error messages
        ctx.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

        return root;
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new KyeroXmlFormatPanel();
    }

    /**
     * Tries to read the base url that will be used inside the generated Kyero XML
     * document for creating links.
     *
     * @return base url or {@code null} if not set
     */
    public URI getKyeroBaseUrl() {
        // A blank value counts as unset. A malformed URL is logged and treated as unset, which
        // makes buildWriter fall back to its default address.
        final String str = StringUtils.trimToNull(get(KYERO_BASE_URL));
        try {
            return str != null ? new URI(str) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read url: " + str);
            return null;
        }
    }

    /**
     * Tries to get the Kyero version to use for the exported document.
     * <p>
     * If no specific version has been selected, the method will return
     * always the most recent one. If the specific version is no longer
     * supported by the JavaAPI, the method will return the most recent one.
     *
     * @return read version or latest version
     */
    public KyeroVersion getKyeroVersion() {
        // Unset or "latest" settings skip parsing and use the library's current version.
        if (isLatestVersion()) {
            return KyeroUtils.VERSION;
        }

        final String str = StringUtils.trimToNull(get(KYERO_VERSION));
        KyeroVersion ver = null;

        try {
            if (str != null) {
                // Expects an enum constant name, as stored by setKyeroVersion. An unknown name
                // throws, is logged, and falls back to the current version.
                ver = KyeroVersion.valueOf(str);
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't determine Kyero version from '" + str + "'!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return ver != null ? ver : KyeroUtils.VERSION;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPreferredMimeTypes() {
        return new String[]{
            "image/gif",
            "image/jpeg",
            "image/png"
        };
    }

    @Override
    public String[] getSupportedMimeTypes() {
        return getPreferredMimeTypes();
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        return new TransferMode[]{
            TransferMode.FULL
        };
    }

    @Override
    public String getTitle() {
        return "Kyero-XML";
    }

    /**
     * Returns currently supported version.
     *
     * @return version
     * @see #isLatestVersion()
     * @see #setVersion(java.lang.String)
     */
    @Override
    public String getVersion() {
        KyeroVersion version = getKyeroVersion();
        if (version == null) {
            version = KyeroUtils.VERSION;
        }
        return version.toReadableVersion();
    }

    @Override
    public String[] getVersions() {
        final List<String> versions = new ArrayList<>();

        KyeroVersion[] vs = KyeroVersion.values();
        // Reverses the enum declaration order before the versions are turned into readable names.
        ArrayUtils.reverse(vs);
        for (final KyeroVersion v : vs) {
            versions.add(v.toReadableVersion());
        }

        return versions.toArray(new String[0]);
    }

    @Override
    protected String getXmlFileName(ExportContext context) {
        return "kyero.xml";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Kyero defaults send attachments as separate files and disable compression.
        setAttachmentMode(AbstractFormat.AttachmentMode.FILE);
        setCompression(AbstractFormat.Compression.UNCOMPRESSED);
    }

    @Override
    public boolean isFullTransportWarningShown() {
        return false;
    }

    /**
     * Returns {@code true} if the latest version of the Kyero format is selected.
     *
     * @return {@code true} if the latest format version is selected
     * @see #getVersion()
     * @see #getVersions()
     * @see #setLatestVersion()
     */
    @Override
    public boolean isLatestVersion() {
        final String str = StringUtils.trimToNull(get(KYERO_VERSION));
        // An unset value or "latest" in any letter case counts as the latest version.
        return str == null || "latest".equalsIgnoreCase(str);
    }

    /**
     * {@inheritDoc}
     * @param objectId read id for prepared object.
     * @param obj prepared object.
     * @return {@code true} if preparation succeeded, processing should continue
     */
    @Override
    public boolean prepareObjectForExport(long objectId, EstateImpl obj) {
        // Clears image counting so each prepared object starts with a fresh limit.
        preparedObjectId = null;
        preparedObjectImgCount = 0;
        return super.prepareObjectForExport(objectId, obj);
    }

    /**
     * Sets the base url that will be used inside the generated Kyero XML
     * document for creating links.
     *
     * @param baseUrl base url to save
     */
    public void setKyeroBaseUrl(URI baseUrl) {
        if (baseUrl == null) {
            remove(KYERO_BASE_URL);
        } else {
            put(KYERO_BASE_URL, baseUrl.toString());
        }
    }

    /**
     * Tries to set the version of the Kyero XML document to generate.
     *
     * @param kyeroVersion version to save
     */
    public void setKyeroVersion(KyeroVersion kyeroVersion) {
        // Stores the enum name, or "latest" when null is given.
        put(KYERO_VERSION, kyeroVersion != null ? kyeroVersion.name() : "latest");
    }

    /**
     * Makes sure that the latest Kyero version is used in
     * generated XML documents.
     *
     * @see #isLatestVersion()
     */
    @Override
    public void setLatestVersion() {
        setKyeroVersion(null);
    }

    @Override
    public void setVersion(String version) {
        // If the string cannot be matched to a version and detection yields null, "latest" is
        // stored.
        setKyeroVersion(KyeroVersion.detectFromString(version));
    }

    @Override
    protected void writeXmlObject(Root root, java.io.Writer writer)
        throws IOException, JAXBException {

        try {
            // The document is downgraded to the selected version before it is serialised.
            final KyeroDocument doc = KyeroDocument.newDocument(root);
            doc.downgrade(getKyeroVersion());
            doc.toXml(writer, true);
        } catch (ParserConfigurationException ex) {
            // XML setup and transform failures are wrapped in IOException to fit the method's
            // declared exceptions.
            throw new IOException("Can't create parser!", ex);
        } catch (TransformerException ex) {
            throw new IOException("Can't write document!", ex);
        }
    }

    /**
     * Schreibt eine Immobilienliste im Kyero-XML-Format.
     *
     * @see AbstractWriter
     * @see KyeroWriter
     */
    public static class Writer extends KyeroWriter {

        /**
         * Set by convertToXmlObject before the superclass converts the estates, and read by
         * convertEstate. Both setters are synchronized so that one conversion's website applies to
         * all of its estates.
         */
        private URI companyWebsite = null;

        public Writer(Locale locale) {
            super(locale);

            // register extra JAXB classes
            AgencyPluginUtils.initJAXB(KyeroUtils.class);
        }

        @Override
        protected PropertyType convertEstate(EstateImpl estate, List<String> messages) {
            final PropertyType property = super.convertEstate(estate, messages);
            // Without a company website, no property URL is added.
            if (companyWebsite == null) {
                return property;
            }
            final List<String> langs = estate.getLanguages();
            // May be null if the website has no host, in which case no link can match.
            final String companyHost = companyWebsite.getHost();
            // find estate link for company website
            for (final EstateLinkImpl link : estate.getLinks()) {
                final URI href = link.getWebLink();
                // Links without a host are skipped, and comparing with a null company
                // host never matches.
                if (href != null && href.getHost() != null && href.getHost().equalsIgnoreCase(companyHost)) {
                    property.setUrl(KyeroUtils.FACTORY.createUrlType());

                    // The link is set for each of the 13 listed language codes the estate has. Any
                    // other language the estate has gets no URL entry.
                    if (langs.contains("ca")) {
                        property.getUrl().setCa(href);
                    }
                    if (langs.contains("da")) {
                        property.getUrl().setDa(href);
                    }
                    if (langs.contains("de")) {
                        property.getUrl().setDe(href);
                    }
                    if (langs.contains("en")) {
                        property.getUrl().setEn(href);
                    }
                    if (langs.contains("es")) {
                        property.getUrl().setEs(href);
                    }
                    if (langs.contains("fi")) {
                        property.getUrl().setFi(href);
                    }
                    if (langs.contains("fr")) {
                        property.getUrl().setFr(href);
                    }
                    if (langs.contains("it")) {
                        property.getUrl().setIt(href);
                    }
                    if (langs.contains("nl")) {
                        property.getUrl().setNl(href);
                    }
                    if (langs.contains("no")) {
                        property.getUrl().setNo(href);
                    }
                    if (langs.contains("pt")) {
                        property.getUrl().setPt(href);
                    }
                    if (langs.contains("ru")) {
                        property.getUrl().setRu(href);
                    }
                    if (langs.contains("sv")) {
                        property.getUrl().setSv(href);
                    }

                    break;
                }
            }
            return property;
        }

        @Override
        protected synchronized Root convertToXmlObject(AgencyImpl agency) {
            // A null agency leaves the website unset, so no URLs are added.
            companyWebsite = agency != null ? agency.getAgent().getCompany().getCompanyWebsite() : null;
            return super.convertToXmlObject(agency);
        }

        @Override
        protected synchronized Root convertToXmlObject(TransferImpl transfer) {
            // Only the first agency of the transfer supplies the company website for all of its
            // estates.
            final TransferAgencyImpl agency = transfer.getAgencies().get(0);
            companyWebsite = agency != null ? agency.getAgent().getCompany().getCompanyWebsite() : null;
            return super.convertToXmlObject(transfer);
        }

    } // class Writer
}
