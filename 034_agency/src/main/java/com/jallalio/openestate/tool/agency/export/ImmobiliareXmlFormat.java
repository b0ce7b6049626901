package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.immobiliare_it.ImmobiliareItWriter;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immobiliare_it.ImmobiliareItDocument;
import org.openestate.io.immobiliare_it.ImmobiliareItUtils;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.openestate.io.immobiliare_it.xml.LocationStructure;
import org.openestate.io.immobiliare_it.xml.ObjectFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Handles XML transfers to www.immobiliare.it.
 *
 */
@SuppressFBWarnings(value = "SE_TRANSIENT_FIELD_NOT_RESTORED", justification = "Transient fields use the default values on de-serialization.")
public class ImmobiliareXmlFormat
        extends AbstractXmlFormat<Feed> {

    private static final long serialVersionUID = 2L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmobiliareXmlFormat.class);

    /**
     * Gets an <code>I18n</code> object to translate GUI contents.
     */
    private static final I18n I18N = I18nFactory.getI18n(ImmobiliareXmlFormat.class);

    private static final String NAME = "immobiliare";

    /**
     * Defines the name of the database geo-area-source used for import and export.
     */
    public static final String GEODB = "immobiliare";

    /**
     * This parameter defines the base-url of www.immobiliare.it.
     */
    private static final String IMMOBILIARE_BASE_URL = "immobiliare.baseUrl";

    /**
     * This parameter defines the publisher mail-address for Immobiliare reports.
     */
    private static final String IMMOBILIARE_PUBLISHER_MAIL = "immobiliare.publisher.mail";


    /**
     * Creates a new writer with default parameters.
     *
     * @return
     *      writer that converts estates to xml
     */
    private Writer buildWriter() {
        // Passing no driver means the writer never resolves region names from the geo-database, so
        // the hash path builds location data only from what the base writer emits.
        return buildWriter(null, null);
    }

    /**
     * Creates a new writer with default parameters.
     *
     * @param context
     *      export context
     * @return
     *      writer that converts estates to xml
     */
    private Writer buildWriter(ExportContext context) {
        AbstractDbDriver dbDriver = null;
        DbAgencyExtension dbExtension = null;

        if (context != null) {
            dbDriver = context.dbDriver;
            dbExtension = context.dbExtension;
        }

        return buildWriter(dbDriver, dbExtension);
    }

    /**
     * Creates a new writer with default parameters.
     *
     * @param dbDriver
     *      database driver
     * @param dbExtension
     *      agency database extension
     * @return
     *      writer that converts estates to xml
     */
    private Writer buildWriter(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
        final Writer ret = new Writer(getLanguage(), dbDriver, dbExtension);
        ret.setXmlLineSeparator("<br/>");
        ret.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());

        final URL baseUrl = getImmobiliareBaseUrl();
        if (baseUrl != null) {
            ret.setBaseUrl(baseUrl.toString());
        }

        return ret;
    }

    @Override
    public String calculateHashForObject(long id, EstateImpl estate)
            throws AbstractFormat.NotExportableException, AbstractFormat.HashCalculationException {

        // check region
        final GeoAreaImpl geoArea = estate.getCustomGeoArea(GEODB);
        // The region is required before preparing, because prepareObjectForExport removes all
        // other custom geo-areas from the estate.
        if (geoArea == null) {
            throw new AbstractFormat.NotExportableException("No region selected!");
        }

        // prepare object for export
        if (!prepareObjectForExport(id, estate)) {
            throw new AbstractFormat.NotExportableException("Preparation failed!");
        }

        // create transfer
        AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(estate.getId(), estate);

        // create xml tree and get error map
        final Feed xml;
        final String xmlErrorMsg;
        try {
            Writer xmlWriter = buildWriter();
            xmlWriter.setXmlLineSeparator("<br/>");
            xml = xmlWriter.writeToObject(agency);
            xmlErrorMsg = xmlWriter.getErrorMessages(estate.getId());
        } catch (Exception ex) {
            // magic around 'writeToObject' failed
            LOGGER.error("Can't convert property #" + id + "!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new AbstractFormat.NotExportableException("Can't convert property #" + id + "!" +
                    " (" + ex.getLocalizedMessage() + ")", ex);
        }

        // A null tree means nothing was exportable. The collected error text becomes the reason,
        // or null if that text is blank.
        if (xml == null) {
            // obviously nothing to export
            throw new AbstractFormat.NotExportableException(StringUtils.trimToNull(xmlErrorMsg));
        }
        // Any conversion error blocks the export, even when a tree was produced.
        if (xmlErrorMsg != null) {
            // there are conversion errors in the xml tree
            throw new AbstractFormat.NotExportableException(StringUtils.trimToNull(xmlErrorMsg));
        }

        // filter all fields that should not be part of the hash value
        xml.setMetadata(null);
        xml.setVersion(null);
        if (xml.getProperties() != null) {
            for (Feed.Properties.Property xmlProp: xml.getProperties().getProperty()) {
                // ignore update-date of property
                xmlProp.setDateUpdated(null);
            }

        }

        // calculate hash
        StringWriter xmlSw = null;
        try {
            xmlSw = new StringWriter();
            javax.xml.bind.Marshaller xmlMarshaller = org.openestate.io.immobiliare_it.ImmobiliareItUtils.createMarshaller("UTF-8", false);
            xmlMarshaller.marshal(xml, xmlSw);
            // All line breaks are stripped before hashing, so the same tree hashes the same no
            // matter which line separator the marshaller used.
            return DigestUtils.sha1Hex(xmlSw.toString().replaceAll("(\r\n|\n\r|\r|\n)", ""));
        } catch (Exception ex) {
            throw new AbstractFormat.HashCalculationException(ex.getLocalizedMessage(), ex);
        } finally {
            IOUtils.closeQuietly(xmlSw);
        }
    }

    @Override
    protected Feed convertXml(TransferImpl transfer, ExportContext context) {
        final ImmoToolProject APP = ImmoToolProject.getAppInstance();

        final Writer xmlWriter = buildWriter(context);
        final Feed xml = xmlWriter.writeToObject(transfer);

        // nothing to export
        if (xml == null) {
            return null;
        }

        // set api-mail of publisher
        String publisherMail = StringUtils.trimToNull(getImmobiliarePublisherMail());
        if (publisherMail == null) {
            try {
                publisherMail = StringUtils.trimToNull(APP.getAgent().getCompany().getCompanyMail());
            } catch (Exception ex) {
                LOGGER.warn("Can't load load publisher-mail!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        // This assumes the base writer always fills in metadata and publisher for a non-null feed.
        xml.getMetadata().getPublisher().setEmail(publisherMail);

        // set agent api-mail
        final String agentMail = StringUtils.trimToNull(getAgentMail());
        if (agentMail != null) {
            final Feed.Properties properties = xml.getProperties();
            if (properties != null) {
                for (Feed.Properties.Property xmlProp: properties.getProperty()) {
                    // The agent mail overrides every property's agent email, creating the agent
                    // element where the base writer left none.
                    if (xmlProp.getAgent() == null) {
                        xmlProp.setAgent(ImmobiliareItUtils.getFactory().createFeedPropertiesPropertyAgent());
                    }
                    xmlProp.getAgent().setEmail(agentMail);
                }
            }
        }

        // transfer no images, if file-publication is disabled
        if (
                PublishingMode.NEVER.equals(getPropertyFilePublication())
                && xml.getProperties() != null
        ) {
            for (Feed.Properties.Property xmlProp: xml.getProperties().getProperty()) {
                xmlProp.setPictures(null);
                xmlProp.setBlueprints(null);
                xmlProp.setVideos(null);
            }
        }

        // remember geodb errors
        context.addErrorMessages(xmlWriter.getErrorMap(),
                AbstractFormat.DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

        return xml;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new ImmobiliareXmlFormatPanel();
    }

    /**
     * Returns the base-url of the powered portal web page.
     *
     * @see ImmobiliareItWriter#getBaseUrl()
     * @return
     *      base url of www.immobiliare.it, defaults to {@code null}
     */
    public URL getImmobiliareBaseUrl() {
        final String str = StringUtils.trimToNull(get(IMMOBILIARE_BASE_URL));

        try {
            // An unparseable value is logged and treated as unset rather than failing the export.
            return (str != null) ? new URL(str) : null;
        } catch (MalformedURLException ex) {
            LOGGER.warn("Can't read url: " + str);
            return null;
        }
    }

    /**
     * Reads the mail-address of the editor that publishes the file.
     *
     * @return
     *      mail-address of the file-editor
     */
    public String getImmobiliarePublisherMail() {
        return StringUtils.trimToNull(get(IMMOBILIARE_PUBLISHER_MAIL));
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public AbstractFormat.TransferMode[] getSupportedTransferModes() {
        // Only full transfers are offered, matching the single fixed file name from
        // getXmlFileName.
        return new AbstractFormat.TransferMode[] {
            AbstractFormat.TransferMode.FULL
        };
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getTitle() {
        return "Immobiliare-XML";
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getVersion() {
        return ImmobiliareItUtils.VERSION.toReadableVersion();
    }

    @Override
    protected String getXmlFileName(ExportContext context) {
        return "properties-full.xml";
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
        setPropertyPublicId(false);
        setAttachmentMode(AbstractFormat.AttachmentMode.FILE);
        setCompression(AbstractFormat.Compression.UNCOMPRESSED);
        setLanguages(new Locale[]{
            Locale.ITALIAN
        });
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean isFullTransportWarningShown() {
        return false;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public boolean prepareObjectForExport(long id, EstateImpl estate) {

        // an estate must have an assigned region
        final GeoAreaImpl geoArea = estate.getCustomGeoArea(GEODB);
        if (geoArea == null) {
            return false;
        }

        // delete all old geo-assignments
        if (!super.prepareObjectForExport(id, estate)) {
            return false;
        }

        // don't transfer any additional cross-format geo-region
        estate.removeCustomGeoAreas();
        estate.putCustomGeoArea(GEODB, geoArea);

        return true;
    }

    /**
     * Modifies the base-url of the powered portal web page.
     *
     * @see ImmobiliareItWriter#getBaseUrl()
     * @param baseUrl
     *      base url of www.immobiliare.it
     */
    public void setImmobiliareBaseUrl(URL baseUrl) {
        if (baseUrl == null) {
            remove(IMMOBILIARE_BASE_URL);
        } else {
            put(IMMOBILIARE_BASE_URL, baseUrl.toString());
        }
    }

    /**
     * Edits the mail-address of the editor that publishes the file.
     *
     * @param mail
     *      mail-address of the file-editor
     */
    public void setImmobiliarePublisherMail(String mail) {
        // Blank input removes the setting, so the getter never returns an empty string.
        mail = StringUtils.trimToNull(mail);
        if (mail == null) {
            remove(IMMOBILIARE_PUBLISHER_MAIL);
        } else {
            put(IMMOBILIARE_PUBLISHER_MAIL, mail);
        }
    }



    @Override
    protected void writeXmlObject(Feed xml, java.io.Writer out)
            throws IOException, JAXBException {
        try {
            ImmobiliareItDocument doc = ImmobiliareItDocument.newDocument(xml);
            // Parser and transformer failures are rethrown as IOException to fit the declared
            // signature.
            doc.toXml(out, true);
        } catch (ParserConfigurationException ex) {
            throw new IOException("Can't create parser!", ex);
        } catch (TransformerException ex) {
            throw new IOException("Can't write document!", ex);
        }
    }


    /**
     * Converts a {@code AgencyImpl} object into a Immobiliare xml tree.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Writer
            extends ImmobiliareItWriter {

        /**
         * Stores already loaded geo-areas of the current transfer.
         */
        private final Map<Long, DbGeoArea> areas;

        /**
         * Driver to access the geo-database.
         */
        private final AbstractDbDriver dbDriver;

        /**
         * Extension to access the agency database.
         */
        private final DbAgencyExtension dbExtension;

        /**
         * A public database connection.
         */
        private Connection dbConnection;


        /**
         * Creates a new writer that can convert {@code AgencyImpl} objects into a
         * Immobiliare xml tree.
         *
         * @param language
         *      contents of the xml file are translated to this language,
         *      defaults to {@code null} to ignore translations
         */
        public Writer(Locale language) {
            this(language, null, null);
        }

        /**
         * Creates a new writer that can convert {@code AgencyImpl} objects into a
         * Immobiliare xml tree.
         *
         * @param language
         *      contents of the xml file are translated to this language,
         *      defaults to {@code null} to ignore translations
         * @param dbDriver
         *      jdbc driver to access the geo-database
         * @param dbExtension
         *      extension to access the agency-database
         */
        public Writer(Locale language, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
            super(language);
            this.dbDriver = dbDriver;
            this.dbExtension = dbExtension;
            this.dbConnection = null;

            // The cache maps database ids to areas and lives only for one writeToObject call.
            this.areas = new HashMap<>();

            // initialize JAXB unmarshller
            AgencyPluginUtils.initJAXB(ImmobiliareItUtils.class);
        }

        /**
         * Initializes a new public database connection.
         *
         * @return
         *      public database connection
         * @exception SQLException
         *      if the public connection could not be initialized
         */
        private Connection initConnection()
                throws SQLException {

            // One connection is shared by all lookups of a run. This needs a non-null driver,
            // which convertEstate checks before any lookup.
            if (this.dbConnection == null) {
                this.dbConnection = this.dbDriver.getConnection();
            }

            return this.dbConnection;
        }

        /**
         * Loads a requested geo-area from the geo-database.
         *
         * @param id
         *      internal database id
         * @return
         *      geo-area or {@code null}, if the area could not be loaded
         * @exception SQLException
         *      if the geo-area could not be loaded from database
         */
        private DbGeoArea lookupArea(Long id)
                throws SQLException {
            final DbGeoArea ret;

            if (this.areas.containsKey(id)) {
                ret = this.areas.get(id);
            } else {
                Connection con = initConnection();
                ret = this.dbExtension.getGeoHandler().getGeoArea(con, id);
                // The result is cached under its own id, not under the requested id. A null result
                // from getGeoArea would throw a NullPointerException here instead of being cached
                // as missing.
                this.areas.put(ret.id, ret);
            }

            return ret;
        }

        /**
         * Loads the parent hierarchy of a geo-area from the geo-database.
         *
         * @param geoArea
         *      geo-area object to lookup parents for
         * @return
         *      list of geo-areas, starting with the topmost parent area
         *      and ending with the given area
         * @exception SQLException
         *      if the geo-area could not be loaded from database
         */
        private List<DbGeoArea> lookupAreaPath(DbGeoArea geoArea)
                throws SQLException {
            final List<DbGeoArea> ret = new ArrayList<>();

            if (geoArea == null) {
                // nothing to do
            } else {
                // Parent ids of zero or below end the recursion, so a root area must carry a
                // non-positive parent id. The result lists the topmost area first. For example,
                // parent 7 of area 12 gives [7, 12].
                if (geoArea.parentAreaId > 0) {
                    // load parent hierarchy
                    ret.addAll(lookupAreaPath(lookupArea(geoArea.parentAreaId)));
                }

                // add current area to hierarchy
                ret.add(geoArea);
            }

            return ret;
        }

        /**
         * Loads an area hierarchy to the given area.
         *
         * @param geoArea
         *      geo-area including parent hierarchy
         * @return
         *      geo-areas
         * @exception SQLException
         *      when the geo-areas could not be loaded
         */
        private DbGeoArea[] lookupAreas(GeoAreaImpl geoArea)
                throws SQLException {
            // A null result means the selected region is not in the geo-database, and no location
            // levels are written.
            final DbGeoArea rootArea = lookupArea(geoArea.getId());

            if (rootArea == null) {
                return null;
            } else {
                final List<DbGeoArea> areas = lookupAreaPath(rootArea);
                return areas.toArray(new DbGeoArea[areas.size()]);
            }
        }

        /**
         * {@inheritDoc }
         */
        @Override
        public Feed.Properties.Property convertEstate(EstateImpl estate, AgentImpl agent, AgentContactImpl agentContact, List<String> errorMessages) {
            final ObjectFactory FACTORY = ImmobiliareItUtils.getFactory();
            final Feed.Properties.Property prop = super.convertEstate(estate, agent, agentContact, errorMessages);
            if (prop == null) {
                // got estate errors. A non-exportable object must have at least
                // one error message.
                return null;
            } else if (!errorMessages.isEmpty()) {
                // estate could not be exported
                return null;
            } else {
                if (prop.getLocation() == null) {
                    prop.setLocation(FACTORY.createLocationStructure());
                }

                // load region
                if (this.dbDriver != null) {
                    GeoAreaImpl xmlGeoArea = estate.getCustomGeoArea(GEODB);
                    DbGeoArea[] geoAreas = null;
                    // A failed lookup leaves geoAreas null, so the region fields below are skipped
                    // and the property is still exported.
                    if (xmlGeoArea != null) {
                        try {
                            geoAreas = lookupAreas(xmlGeoArea);
                        } catch (Exception ex) {
                            // ignore geo-exceptions
                            LOGGER.warn("Can't load areas from geodb '" + GEODB + "'!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                    }

                    // write administrative area
                    if (geoAreas != null && geoAreas.length > 0) {
                        prop.getLocation().setAdministrativeArea(
                                StringUtils.trimToEmpty(geoAreas[0].name)
                        );
                    }

                    // write sub-administrative area
                    if (geoAreas != null && geoAreas.length > 1) {
                        prop.getLocation().setSubAdministrativeArea(FACTORY.createLocationStructureSubAdministrativeArea());
                        prop.getLocation().getSubAdministrativeArea().setValue(StringUtils.trimToEmpty(geoAreas[1].name));
                        prop.getLocation().getSubAdministrativeArea().setCode(StringUtils.trimToNull(geoAreas[1].providerId));
                    }

                    // write city
                    if (geoAreas != null && geoAreas.length > 2) {
                        prop.getLocation().setCity(FACTORY.createLocationStructureCity());
                        prop.getLocation().getCity().setValue(StringUtils.trimToEmpty(geoAreas[2].name));
                        try {
                            // A provider id that is not a whole number makes the BigInteger
                            // constructor throw. The city is then written without a code rather
                            // than dropping the property.
                            prop.getLocation().getCity().setCode(new BigInteger(geoAreas[2].providerId));
                        } catch (Exception ex) {
                            // ignore geo-exceptions
                            LOGGER.warn("Can't write geo-code for city!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            prop.getLocation().getCity().setCode(null);
                        }
                    }

                    // write locality
                    if (geoAreas != null && geoAreas.length > 3) {
                        if (prop.getLocation().getLocality() == null) {
                            prop.getLocation().setLocality(FACTORY.createLocationStructureLocality());
                        }
                        prop.getLocation().getLocality().setNeighbourhood(FACTORY.createLocationStructureLocalityNeighbourhood());
                        prop.getLocation().getLocality().getNeighbourhood().setType(LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType.AREA);
                        prop.getLocation().getLocality().getNeighbourhood().setValue(StringUtils.trimToEmpty(geoAreas[3].name));
                        try {
                            prop.getLocation().getLocality().getNeighbourhood().setId(new BigInteger(geoAreas[3].providerId));
                        } catch (Exception ex) {
                            // ignore geo-exceptions
                            LOGGER.warn("Can't write geo-code for locality!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            prop.getLocation().getLocality().getNeighbourhood().setId(null);
                        }
                    }
                }

                return prop;
            }
        }

        @Override
        public Feed writeToObject(AgencyImpl agency) {
            // The cache and connection are reset before and after each run. A writer can then be
            // reused without carrying geo-areas or an open connection from one transfer into the
            // next.
            this.areas.clear();
            this.dbConnection = null;

            try {
                return (Feed) super.writeToObject(agency);
            } finally {
                // The connection is opened lazily by initConnection, so it may still be null here
                // if no area was looked up.
                JdbcUtils.closeQuietly(this.dbConnection);
                this.dbConnection = null;
                this.areas.clear();
            }
        }

        @Override
        public Feed writeToObject(TransferImpl transfer) {
            this.areas.clear();
            this.dbConnection = null;

            try {
                return (Feed) super.writeToObject(transfer);
            } finally {
                JdbcUtils.closeQuietly(this.dbConnection);
                this.dbConnection = null;
                this.areas.clear();
            }
        }

    }

}
