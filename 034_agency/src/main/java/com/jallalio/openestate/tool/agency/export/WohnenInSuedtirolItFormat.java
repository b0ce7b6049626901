/*
 * Converts estates into a wohnen-in-suedtirol.it XML document (WIS), either for one estate to
 * compute a change hash or for a whole transfer to be written to a file. Each call builds a fresh
 * nested Writer, which extends the library writer and, when it has a database driver, replaces
 * each object's ORT with the name of the estate's area from the geo database. During one
 * writeToObject run, the Writer keeps a single lazily opened connection and a per-id area cache,
 * and closes and clears both afterwards. prepareObjectForExport resets the attachment counters
 * that canPublishAttachment then uses to cap each property at ten images and three other files.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.wis_it.WisItWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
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
import org.openestate.io.wis_it.WisItDocument;
import org.openestate.io.wis_it.WisItUtils;
import org.openestate.io.wis_it.xml.ObjectType;
import org.openestate.io.wis_it.xml.WIS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This format class creates an XML-file, that is exportable to wohnen-in-suedtirol.it.
 */
public class WohnenInSuedtirolItFormat extends AbstractXmlFormat<WIS> {

    private static final long serialVersionUID = 2L;

    /**
     * Logging container.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(WohnenInSuedtirolItFormat.class);

    /**
     * Language bundle.
     */
    private final static I18n I18N = I18nFactory.getI18n(WohnenInSuedtirolItFormat.class);

    /**
     * the format-name.
     */
    private static final String NAME = "wis_it";

    /**
     * name of the geodatabase.
     */
    public static final String GEODB = NAME;

    /**
     * Writer for the specific service/provider.
     */
    public static class Writer extends WisItWriter {

        /**
         * Cache of loaded geo areas keyed by id; it is cleared before and after every
         * writeToObject run, so areas never carry over from one export to the next.
         */
        private final Map<Long, DbGeoArea> areas;

        /**
         * May be null, as with the one-argument constructor; convertEstate then skips the geo-area
         * step entirely.
         */
        private final AbstractDbDriver dbDriver;

        private final DbAgencyExtension dbExtension;

        /**
         * Opened on the first area lookup by initConnection and closed in the finally blocks of
         * both writeToObject overloads.
         */
        private Connection dbConnection = null;

        public Writer(Locale locale) {
            this(locale, null, null);
        }

        public Writer(Locale locale, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
            super(locale);
            this.dbDriver = dbDriver;
            this.dbExtension = dbExtension;
            this.areas = new HashMap<Long, DbGeoArea>();
            AgencyPluginUtils.initJAXB(WisItUtils.class);
        }

        /**
         * Every cache miss in a run reuses this connection, so at most one connection is opened
         * per writeToObject call.
         */
        private Connection initConnection() throws SQLException {
            if (this.dbConnection == null) {
                this.dbConnection = this.dbDriver.getConnection();
            }
            return this.dbConnection;
        }

        /**
         * A cache hit needs no database access; on a miss the area is loaded through the geo
         * handler and stored under the id of the loaded area. Exceptions from here reach
         * convertEstate, which logs them.
         */
        private DbGeoArea lookupArea(Long areaId) throws SQLException {
            if (this.areas.containsKey(areaId)) {
                return this.areas.get(areaId);
            } else {
                Connection con = this.initConnection();
                DbGeoArea area = this.dbExtension.getGeoHandler().getGeoArea(con, areaId);
                this.areas.put(area.id, area);
                return area;
            }
        }

        private DbGeoArea lookupArea(GeoAreaImpl region) throws SQLException {
            return this.lookupArea(region.getId());
        }

        /**
         * Resets cache and connection before delegating, and the finally block closes any
         * connection opened during conversion even when the superclass throws.
         */
        @Override
        public WIS writeToObject(AgencyImpl agency) {
            this.areas.clear();
            this.dbConnection = null;

            try {
                return (WIS) super.writeToObject(agency);
            } finally {
                JdbcUtils.closeQuietly(this.dbConnection);
                this.dbConnection = null;
                this.areas.clear();
            }
        }

        /**
         * Same connection and cache lifecycle as the agency overload, applied to a transfer.
         */
        @Override
        public WIS writeToObject(TransferImpl transfer) {
            this.areas.clear();
            this.dbConnection = null;

            try {
                return (WIS) super.writeToObject(transfer);
            } finally {
                JdbcUtils.closeQuietly(this.dbConnection);
                this.dbConnection = null;
                this.areas.clear();
            }
        }

        @Override
        public ObjectType convertEstate(EstateImpl estate, List<String> sourceProperties) {
            // Any entry left in sourceProperties after this call causes the object to be dropped,
            // so callers must pass an empty list.
            ObjectType obj = super.convertEstate(estate, sourceProperties);

            // skip objects with conversion errors
            if (obj == null || !sourceProperties.isEmpty()) {
                return null;
            }

            // set geo area
            if (this.dbDriver != null) {
                DbGeoArea geoArea = null;
                // A failed lookup is only logged; the object is still returned with whatever ORT
                // the superclass set.
                try {
                    GeoAreaImpl area = estate.getCustomGeoArea(GEODB);
                    geoArea = (area != null) ? this.lookupArea(area) : null;
                } catch (Exception ex) {
                    WohnenInSuedtirolItFormat.LOGGER.warn("Can't load areas from geodb '" + WohnenInSuedtirolItFormat.GEODB + "'!");
                    WohnenInSuedtirolItFormat.LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                if (geoArea != null) {
                    obj.setORT(geoArea.name);
                }
            }

            return obj;
        }
    }

    /**
     * ID of the property that is currently exported.
     */
    private transient String preparedObjectId = null;

    /**
     * Number of images, that are already exported for the current object.
     */
    private transient int preparedObjectImgCount = 0;

    /**
     * Number of documents, that are already exported for the current object.
     */
    private transient int preparedObjectDocCount = 0;

    /**
     * Creates a new <code>WohnenInSuedtirolItFormat</code> instance.
     */
    public WohnenInSuedtirolItFormat() {
        super();
    }

    /**
     * Has no database driver, so ORT is not replaced during hash calculation.
     */
    private Writer buildWriter() {
        return this.buildWriter(null, null);
    }

    /**
     * A null context falls back to a writer without database access.
     */
    private Writer buildWriter(ExportContext ctx) {
        return (ctx != null) ? this.buildWriter(ctx.dbDriver, ctx.dbExtension) : this.buildWriter(null, null);
    }

    private Writer buildWriter(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
        Writer wis = new Writer(this.getLanguage(), dbDriver, dbExtension);
        // Line breaks inside text values are written as "<br/>".
        wis.setXmlLineSeparator("<br/>");
        wis.setEnergyCertificateAppendedToDescription(this.isPropertyDescriptionWithEnergyCertificate());
        return wis;
    }

    /**
     * Throws NotExportableException when no area is selected for this format, when preparation
     * fails, or when the writer reports an error for the estate. The estate is wrapped in a new
     * AgencyImpl so that it converts on its own. The user block and the OBJEKTE count are then
     * cleared, so the hash covers only the object data. The result is marshalled as UTF-8 without
     * formatting, line breaks are stripped, and the string is hashed with SHA-1 and returned as
     * hex.
     */
    @Override
    public String calculateHashForObject(long uniqueId, EstateImpl estate) throws NotExportableException, HashCalculationException {
        String md5Str;

        // check geo-data
        GeoAreaImpl region = estate.getCustomGeoArea(GEODB);
        if (region == null) {
            throw new NotExportableException("No region selected!");
        }

        // prepare object for xml-export
        if (!this.prepareObjectForExport(uniqueId, estate)) {
            throw new NotExportableException("Preparation failed!");
        }

        // convert estate object to wis-object
        WIS wis;
        String error;
        AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(estate.getId(), estate);
        try {
            Writer writer = this.buildWriter();
            writer.setXmlLineSeparator("<br/>");
            wis = writer.writeToObject(agency);
            error = writer.getErrorMessages(estate.getId());
        } catch (Exception ex) {
            WohnenInSuedtirolItFormat.LOGGER.error("Can't convert property #" + uniqueId + "!");
            WohnenInSuedtirolItFormat.LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #" + uniqueId + "! (" + ex.getLocalizedMessage() + ")", ex);
        }

        // check wis-convertability
        if (wis == null || error != null) {
            // trimToNull turns a blank message into null; if the result is null with no error
            // message, the exception also carries null.
            throw new NotExportableException(StringUtils.trimToNull(error));
        }

        // set constant values and calculate hash
        wis.setBENUTZER(null);
        if (wis.getOBJEKTE() != null) {
            wis.getOBJEKTE().setANZAHL(null);
        }
        StringWriter swr = null;
        try {
            swr = new StringWriter();
            WisItUtils.createMarshaller("UTF-8", false).marshal(wis, swr);
            // All line-break forms are removed first, so for example "a\r\nb" and "a\nb" produce
            // the same digest.
            md5Str = DigestUtils.sha1Hex(swr.toString().replaceAll("(\r\n|\n\r|\r|\n)", ""));
        } catch (Exception ex) {
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        } finally {
            IOUtils.closeQuietly(swr);
            swr = null;
        }

        return md5Str;
    }

    /**
     * Counters are tied to propertyUniqueId and restart whenever a different id arrives. Only
     * attachments that pass the default rules count. A MIME type starting with "image/", in any
     * case, counts as an image and everything else counts as a document. Example: the 11th image
     * or the 4th PDF for the same property returns false.
     */
    @Override
    protected boolean canPublishAttachment(String propertyUniqueId, EstateAttachmentImpl attachment) {
        // check default rules
        if (!super.canPublishAttachment(propertyUniqueId, attachment)) {
            return false;
        }

        // at wohnen-in-suedtirol.it it's possible to upload up to ten images and three documents
        if (this.preparedObjectId == null || !this.preparedObjectId.equals(propertyUniqueId)) {
            this.preparedObjectId = propertyUniqueId;
            this.preparedObjectImgCount = 0;
            this.preparedObjectDocCount = 0;
        }
        if (attachment.getMimeType().toLowerCase().startsWith("image/")) {
            if (this.preparedObjectImgCount >= 10) {
                return false;
            }
            this.preparedObjectImgCount++;
        } else {
            if (this.preparedObjectDocCount >= 3) {
                return false;
            }
            this.preparedObjectDocCount++;
        }

        return true;
    }

    @Override
    protected WIS convertXml(TransferImpl transfer, ExportContext ctx) {
        // convert transfer to XML-objects
        Writer writer = this.buildWriter(ctx);
        WIS xml = writer.writeToObject(transfer);
        if (xml == null) {
            // A null result returns before any writer errors are added to the context.
            return null;
        }

        // set user-specific data
        if (xml.getBENUTZER() == null) {
            xml.setBENUTZER(WisItUtils.getFactory().createWISBENUTZER());
        }
        // KDNR is always overwritten with the configured agent id, even when the writer already
        // created the user block.
        xml.getBENUTZER().setKDNR(this.getAgentId());

        // collect errors and warnings
        ctx.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

        return xml;
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        AbstractFormatPanel panel = new WohnenInSuedtirolItFormatPanel();
        return panel;
    }

    @Override
    public String getName() {
        return WohnenInSuedtirolItFormat.NAME;
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        // Only full exports are offered; no other transfer mode is supported.
        return new TransferMode[]{
            TransferMode.FULL
        };
    }

    @Override
    public String getTitle() {
        return "Portal: Wohnen-in-Suedtirol.it";
    }

    @Override
    protected String getXmlFileName(ExportContext ctx) {
        // The file name is the same for every export, whatever the context.
        return "WIS_IMPORT.XML";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
    }

    /**
     * Returns false when the estate has no area for this geo database or when the superclass
     * preparation fails. The area is read first because removeCustomGeoAreas drops it together
     * with the others, and it is then put back as the only custom area. The attachment counters
     * are cleared here so that canPublishAttachment starts again for this estate.
     */
    @Override
    public boolean prepareObjectForExport(long uniqueId, EstateImpl estate) {
        // the export requires geo-data
        GeoAreaImpl geoData = estate.getCustomGeoArea(GEODB);
        if (geoData == null) {
            return false;
        }

        // reset temporary counters for each new object
        this.preparedObjectId = null;
        this.preparedObjectImgCount = 0;
        this.preparedObjectDocCount = 0;

        // call default prepare-routine of super-class
        if (!super.prepareObjectForExport(uniqueId, estate)) {
            return false;
        }

        // keep only the geo-data of this format
        estate.removeCustomGeoAreas();
        estate.putCustomGeoArea(GEODB, geoData);

        return true;
    }

    @Override
    protected void writeXmlObject(WIS xml, java.io.Writer out) throws IOException, JAXBException {
        try {
            WisItDocument doc = WisItDocument.newDocument(xml);
            // The true argument is passed to toXml when writing; parser and transformer failures
            // are rethrown as IOException so callers handle a single exception type.
            doc.toXml(out, true);
        } catch (ParserConfigurationException ex) {
            throw new IOException("Can't create parser!", ex);
        } catch (TransformerException ex) {
            throw new IOException("Can't write document!", ex);
        }
    }
}
