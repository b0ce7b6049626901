/*
 * Builds the IS24 REST export: it turns one transfer agency's contacts, estates, attachments and
 * links into an ExportPool directory, and it computes per-estate change hashes. The nested Writer
 * extends Is24RestWriter and, when it has a database driver, replaces the address region with a
 * name loaded from the "is24" geo database. It opens one connection lazily and caches areas, and
 * shutdownDbConnection releases both. prepareObjectForExport drops every custom geo area except
 * the "is24" one so that Writer.writeEstate can still find it. writeToDisk reads attachment files
 * from cacheDir/temp/<objectId>, and its finally block closes the connection and deletes that temp
 * tree.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.is24.Is24RestWriter;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.utils.ExportPool;
import org.openestate.is24.restapi.utils.XmlUtils;
import org.openestate.is24.restapi.xml.common.CountryRegion;
import org.openestate.is24.restapi.xml.common.Picture;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.realestates.HouseType;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A format for the REST-API of ImmobilienScout24.de.
 *
 */
public class Is24RestFormat extends AbstractFormat {

    private static final long serialVersionUID = 1L;
    private final static Logger LOGGER = LoggerFactory.getLogger(Is24RestFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(Is24RestFormat.class);

    /**
     * Serves as the format name returned by getName and as the prefix of the settings key below.
     */
    private final static String NAME = "is24_rest";
    private final static String IS24_PROPERTY_DELETE_MODE = NAME + ".property.deleteMode";
    /**
     * Key under which an estate's custom geo area is kept by prepareObjectForExport and read back
     * by Writer.writeEstate; it also appears in the warning logged when lookup fails.
     */
    public static final String GEODB = "is24";

    /**
     * Message codes attached to export log entries; addMessageToExportContext stores name() as the
     * code, and getMessageCodeTranslation matches those names back to a translation.
     */
    private enum ResponseCode implements Translatable {
        IS24_FORMAT_CANT_PREPARE_CONTACT_PERSON(I18n.marktr("Can't prepare contact person for export."), DbAgencyExportLogMessage.Level.ERROR),
        IS24_FORMAT_CANT_PREPARE_PROPERTY(I18n.marktr("Can't prepare property for export."), DbAgencyExportLogMessage.Level.ERROR),
        IS24_FORMAT_CANT_PREPARE_PROPERTY_ATTACHMENT(I18n.marktr("Can't prepare attachment for export."), DbAgencyExportLogMessage.Level.WARNING),
        /**
         * Used only as a notice in writeToDisk, whenever the Writer produces a HouseType for an
         * estate.
         */
        IS24_FORMAT_HOUSE_FOR_PURCHASE_WITHOUT_PLOT_AREA(I18n.marktr("The house for purchase does not have a plot area and is exported as type house."), DbAgencyExportLogMessage.Level.NOTICE);

        /**
         * Holds the untranslated English text marked with marktr; the translation is looked up
         * only when getTranslation is called.
         */
        private final String i18nKey;
        private final DbAgencyExportLogMessage.Level level;

        ResponseCode(String i18nKey, DbAgencyExportLogMessage.Level level) {
            this.i18nKey = i18nKey;
            this.level = level;
        }

        public DbAgencyExportLogMessage.Level getLevel() {
            return level;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(ResponseCode.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(ResponseCode.class, i18nKey, locale);
        }

    }

    /**
     * Passes object ID 0, which the overload below treats as "no object", so the message is
     * recorded for the export as a whole.
     */
    private void addMessageToExportContext(ResponseCode responseCode, String message, ExportContext context) {
        addMessageToExportContext(responseCode, 0L, message, context);
    }

    private void addMessageToExportContext(ResponseCode responseCode, long objectId, String message, ExportContext context) {
        // Blank messages are dropped, so callers may pass the result of trimToNull directly.
        if (StringUtils.isBlank(message)) return;
        // Any ID of 0 or below is attached to the export rather than to an object.
        if (objectId > 0L)
            context.addMessage(objectId, message, responseCode.name(), responseCode.getLevel());
        else
            context.addMessage(message, responseCode.name(), responseCode.getLevel());
    }

    /**
     * The XML-Writer...
     */
    public static class Writer extends Is24RestWriter {

        /**
         * Cache of loaded geo areas keyed by area ID; filled by lookupArea and emptied by
         * shutdownDbConnection.
         */
        private final Map<Long, DbGeoArea> areas;
        private final AbstractDbDriver dbDriver;
        private final DbAgencyExtension dbExtension;
        /**
         * Opened on first lookup by initConnection and then reused for every estate written by
         * this Writer until shutdownDbConnection.
         */
        private Connection dbConnection = null;

        /**
         * Creates a new instance.
         *
         * @param locale a locale
         */
        public Writer(Locale locale) {
            // Without a driver, writeEstate keeps the region produced by the parent writer and
            // never touches the database.
            this(locale, null, null);
        }

        /**
         * Creates a new instance.
         *
         * @param locale      a locale
         * @param dbDriver    a database driver
         * @param dbExtension a database extension
         */
        public Writer(Locale locale, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
            super(locale);
            this.dbDriver = dbDriver;
            this.dbExtension = dbExtension;
            this.areas = new HashMap<Long, DbGeoArea>();
            AgencyPluginUtils.initJAXB(XmlUtils.class);
        }

        private Connection initConnection() throws SQLException {
            // Requires a non-null dbDriver; writeEstate checks for this before any lookup reaches
            // here.
            if (dbConnection == null) dbConnection = dbDriver.getConnection();
            return dbConnection;
        }

        private DbGeoArea lookupArea(Long id) throws SQLException {
            // A cached area is returned without touching the database; otherwise the area is
            // loaded and stored under the ID of the returned record.
            if (areas.containsKey(id)) return areas.get(id);

            Connection con = initConnection();
            DbGeoArea area = dbExtension.getGeoHandler().getGeoArea(con, id);
            areas.put(area.id, area);
            return area;
        }

        private DbGeoArea lookupArea(GeoAreaImpl area) throws SQLException {
            return lookupArea(Long.valueOf(area.getId()));
        }

        /**
         * Closes database connection.
         */
        public void shutdownDbConnection() {
            // Nulling the field makes the next lookup open a fresh connection, and clearing the
            // cache forces areas to be read again through it.
            JdbcUtils.closeQuietly(dbConnection);
            dbConnection = null;
            areas.clear();
        }

        @Override
        public RealEstate writeEstate(EstateImpl estate, List<String> messages) {
            // Remove blank or zero contact IDs...
            if (StringUtils.isBlank(estate.getContactId()) || "0".equals(estate.getContactId())) {
                estate.setContactId(null);
            }

            // Create estate document...
            RealEstate xmlRoot = super.writeEstate(estate, messages);
            // A null document from the parent writer means nothing can be exported, so no geo
            // handling is attempted.
            if (xmlRoot == null) return null;

            // Add special geo handling...
            if (!messages.isEmpty()) return xmlRoot;
            CountryRegion region = xmlRoot.getAddress() != null
                    ? xmlRoot.getAddress().getInternationalCountryRegion()
                    : null;
            // Both an address region and a database driver are needed; a Writer built without a
            // driver returns the parent's region unchanged.
            if (region == null || dbDriver == null) return xmlRoot;
            DbGeoArea area = null;
            // Lookup failures are logged and swallowed, so the estate is still exported with the
            // region the parent writer set.
            try {
                GeoAreaImpl geoArea = estate.getCustomGeoArea(GEODB);
                area = geoArea != null ? lookupArea(geoArea) : null;
            } catch (Exception ex) {
                LOGGER.warn("Can't load areas from geodb '" + GEODB + "'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
            if (area == null) return xmlRoot;
            // Overwrites the region text with the name stored in the "is24" geo database for the
            // estate's area.
            region.setRegion(area.name);

            return xmlRoot;
        }

    }

    /**
     * Builds a writer without a database, so XML produced this way keeps the parent writer's
     * region.
     */
    private Writer buildWriter() {
        return buildWriter(null, null);
    }

    /**
     * A null context yields a writer without database access.
     */
    private Writer buildWriter(ExportContext context) {
        return context != null
                ? buildWriter(context.dbDriver, context.dbExtension)
                : buildWriter(null, null);
    }

    private Writer buildWriter(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
        // The writer uses the format's language, which initDefaults sets to German.
        return new Writer(getLanguage(), dbDriver, dbExtension);
    }

    @Override
    public String calculateHashForObject(long objectId, EstateImpl estate) throws NotExportableException, HashCalculationException {
        // Preparation strips every custom geo area except the "is24" one; a failed preparation
        // makes the estate not exportable.
        if (!prepareObjectForExport(objectId, estate))
            throw new NotExportableException("Preparation failed!");

        // Add estate to agency...
        AgencyImpl agencyImpl = new AgencyImpl();
        agencyImpl.getEstates().put(estate.getId(), estate);

        // Create estate document...
        RealEstate xmlRoot = null;
        List<String> messages = new ArrayList<>();
        try {
            // Uses a writer without a database, so the region name from the geo database never
            // enters the hash.
            xmlRoot = buildWriter().writeEstate(estate, messages);
        } catch (Exception ex) {
            LOGGER.error("Can't convert property #" + objectId + "!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #" + objectId + "! (" + ex.getLocalizedMessage() + ")", ex);
        }
        // Any writer message makes the estate not exportable; the messages are joined with "; "
        // into the exception text.
        if (xmlRoot == null || !messages.isEmpty())
            throw new NotExportableException(StringUtils.join(messages, "; "));

        // Concatenate all attachments and links...
        StringBuilder filesAndLinks = new StringBuilder();
        for (EstateAttachmentImpl a : estate.getAttachments()) {
            // Uses the same visibility settings and publish checks as the export, so hidden files
            // leave the hash untouched.
            if (!a.isPublished() && isPropertyFileHiddenIfUnpublished()) continue;
            if (!canPublishAttachment(estate.getId(), a)) continue;
            // The file hash is trimmed and lower-cased, so case differences alone do not change
            // the result.
            String hash = StringUtils.lowerCase(StringUtils.trimToNull(a.getHash()));
            String title = StringUtils.trimToNull(a.getTitle(getLanguage()));
            EstateAttachmentType type = a.getType();
            if (hash != null) filesAndLinks.append(";").append(hash);
            if (title != null) filesAndLinks.append(";").append(title);
            if (type != null) filesAndLinks.append(";").append(type.name());
        }
        for (EstateLinkImpl l : estate.getLinks()) {
            if (!l.isPublished() && isPropertyLinkHiddenIfUnpublished()) continue;
            if (!canPublishLink(estate.getId(), l)) continue;
            java.net.URI url = l.getUrl();
            String title = StringUtils.trimToNull(l.getTitle(getLanguage()));
            if (url != null) filesAndLinks.append(";").append(url.toString());
            if (title != null) filesAndLinks.append(";").append(title);
        }

        // Generate hash...
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();

            // Write XML-Document into the buffer...
            XmlUtils.writeXml(xmlRoot, "UTF-8", false, buffer);

            // Calculate hash of the XML-Document...
            String xmlHash = DigestUtils.sha1Hex(buffer.toByteArray());

            // Return final hash value...
            if (filesAndLinks.length() > 0) {
                return DigestUtils.sha1Hex(xmlHash + filesAndLinks.toString());
            } else {
                return xmlHash;
            }
        } catch (Exception ex) {
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        } finally {
            IOUtils.closeQuietly(buffer);
        }
    }

    @Override
    public AbstractTransportRequest[] createExportRequests(AbstractTransport transport, File cacheDir, TransferMode transferMode) {
        // An IS24 transport gets exactly one request; its last argument is true only for a FULL
        // transfer.
        if (transport instanceof Is24RestTransport) {
            return new AbstractTransportRequest[]{
                    new Is24RestTransport.Is24ExportRequest((Is24RestTransport) transport, cacheDir, true, TransferMode.FULL.equals(transferMode)),
            };
        }
        // Other transports, such as LocalTransport, use the requests built by the base format.
        return super.createExportRequests(transport, cacheDir, transferMode);
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new Is24RestFormatPanel();
    }

    @Override
    protected File getAttachmentDirectory(long objectId, EstateAttachmentImpl attachment, File cacheDir) throws IOException {
        // Every attachment of an object shares cacheDir/temp/<objectId>, the same folder
        // writeToDisk reads files from and deletes afterwards.
        return new File(new File(cacheDir, "temp"), String.valueOf(objectId));
    }

    @Override
    public String getMessageCodeTranslation(String code, Locale locale) {
        // Codes are matched to enum names ignoring case; unknown codes fall through to the base
        // format's translations.
        for (ResponseCode value : ResponseCode.values()) {
            if (!value.name().equalsIgnoreCase(code)) continue;
            return locale != null ? value.getTranslation(locale) : value.getTranslation();
        }
        return super.getMessageCodeTranslation(code, locale);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String[] getSupportedMimeTypes() {
        return new String[]{
                // documents...
                "application/pdf",
                // images...
                "image/bmp",
                "image/gif",
                "image/jpeg",
                "image/png",
                "image/svg+xml",
                "image/tiff",
                // videos...
                "video/avi",
                "video/flv",
                "video/mp4",
                "video/mpeg",
                "video/msvideo",
                "video/ogg",
                "video/quicktime",
                "video/vnd.rn-realvideo",
                "video/x-flv",
                "video/x-ms-asf",
                "video/x-ms-wmv",
                "video/x-msvideo",
                "video/x-sgi-movie",
        };
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        // Both modes are offered; createExportRequests only tells the IS24 request whether the
        // mode is FULL.
        return new TransferMode[]{TransferMode.FULL, TransferMode.INCREMENTAL};
    }

    @Override
    public AbstractTransport[] getSupportedTransports() {
        // LocalTransport is not handled in createExportRequests, so the base format builds its
        // requests.
        return new AbstractTransport[]{
                new Is24RestTransport(),
                new LocalTransport(),
        };
    }

    @Override
    public String getTitle() {
        return "IS24-Webservice";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Defaults are German text, at most 30 images and at most 2 videos per property.
        setLanguage(Locale.GERMAN);
        setPropertyImageLimit(30);
        setPropertyVideoLimit(2);
    }

    @Override
    public boolean prepareObjectForExport(long objectId, EstateImpl estate) {
        // Remember the geo area of the IS24 geodb...
        GeoAreaImpl geoArea = estate.getCustomGeoArea(GEODB);

        // Prepare estate for export...
        if (!super.prepareObjectForExport(objectId, estate)) return false;

        // Remove all custom geo areas...
        estate.removeCustomGeoAreas();

        // Store geo area, as it is necessary for generate correct export...
        if (geoArea != null) estate.putCustomGeoArea(GEODB, geoArea);

        return true;
    }

    @Override
    public File writeToDisk(File cacheDir, TransferImpl agencyValues, ExportContext agencyExportContext) throws IOException, SQLException {
        // Temporary attachment folder, filled per object as getAttachmentDirectory describes; it
        // is deleted in the finally block whether the export succeeds or fails.
        File dir = new File(cacheDir, "temp");

        // Build XML document...
        ExportPool xmlDoc = new ExportPool(cacheDir);
        Writer xmlWriter = buildWriter(agencyExportContext);
        try {
            // Read agency data records...
            TransferAgencyImpl transferAgency = null;
            // Only the first agency of the transfer is exported; any further agencies are ignored.
            if (agencyValues != null && !agencyValues.getAgencies().isEmpty())
                transferAgency = agencyValues.getAgencies().get(0);
            if (transferAgency == null)
                throw new IllegalArgumentException("Can't find an exportable agency!");
            // The agent's company name is passed to every contact written below and is null when
            // the agent or company is missing.
            CompanyAddressImpl ca = transferAgency.getAgent() != null ? transferAgency.getAgent().getCompany() : null;
            String companyName = ca != null ? StringUtils.trimToNull(ca.getCompanyName()) : null;

            // Generate contacts XML...
            if (transferAgency.getContacts() != null && !transferAgency.getContacts().isEmpty()) {
                for (final AgentContactImpl contact : transferAgency.getContacts().values()) {
                    // Contacts are stored in the pool under their trimmed ID; a blank ID is
                    // reported and the contact skipped.
                    String contactId = StringUtils.trimToNull(contact.getId());
                    if (contactId == null) {
                        LOGGER.warn("An invalid contact ID is specified!");
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_CONTACT_PERSON,
                                StringUtils.trimToNull("An invalid contact ID is specified!"), agencyExportContext);
                        continue;
                    }
                    // Write agency contact...
                    List<String> messages = new ArrayList<>();
                    RealtorContactDetails xmlContact = xmlWriter.writeContact(contact, companyName, messages);
                    // A contact with writer messages is reported and skipped while the export
                    // continues; a failure while storing it in the pool aborts the whole export.
                    if (xmlContact != null && messages.isEmpty()) {
                        try {
                            xmlDoc.putContact(xmlContact, String.valueOf(contactId));
                        } catch (Exception ex) {
                            throw new IOException("Can't write XML for contact #" + contactId + "!", ex);
                        }
                    } else {
                        LOGGER.warn("Can't write XML for contact #" + contactId + "!");
                        for (String msg : messages) LOGGER.warn("> " + msg);
                        String error = "Can't write XML for contact #" + contactId + "!";
                        error += System.lineSeparator();
                        error += StringUtils.join(messages, System.lineSeparator());
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_CONTACT_PERSON,
                                StringUtils.trimToNull(error), agencyExportContext);
                    }
                }
            }

            // Generate estates XML...
            int counter = 0;
            if (transferAgency.getEstatesToSave() != null && !transferAgency.getEstatesToSave().isEmpty()) {
                for (final EstateImpl estate : transferAgency.getEstatesToSave()) {
                    final String key = StringUtils.trimToNull(estate.getId());
                    String uid = String.valueOf(++counter);
                    if (key == null) {
                        String error = "An invalid object key is specified!";
                        LOGGER.warn(error);
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY,
                                StringUtils.trimToNull(error), agencyExportContext);
                        continue;
                    }
                    // Requires a non-null export context here, even though buildWriter accepts
                    // null.
                    final ExportEntry entry = agencyExportContext.getEntry(key);
                    if (entry == null) {
                        String error = "Can't find an export entry for object '" + key + "'!";
                        LOGGER.warn(error);
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY,
                                StringUtils.trimToNull(error), agencyExportContext);
                        continue;
                    }
                    final long objectId = entry.objectId;
                    // Object IDs below 1 cannot name a cache folder or a log entry, so the estate
                    // is skipped.
                    if (objectId < 1) {
                        String error = "The object ID of export entry '" + key + "' is invalid!";
                        LOGGER.warn(error);
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY,
                                StringUtils.trimToNull(error), agencyExportContext);
                        continue;
                    }
                    // Same path that getAttachmentDirectory returns for this object.
                    final File objectCacheDir = new File(dir, String.valueOf(objectId));

                    // Write estate...
                    List<String> messages = new ArrayList<>();
                    RealEstate xmlEstate = xmlWriter.writeEstate(estate, messages);
                    // An estate with writer messages is reported against its object ID and
                    // skipped, including its attachments and links.
                    if (xmlEstate == null || !messages.isEmpty()) {
                        LOGGER.warn("Can't write XML for object #" + objectId + "!");
                        for (String msg : messages) LOGGER.warn("> " + msg);
                        String error = "Can't write XML for object #" + objectId + "!";
                        error += System.lineSeparator();
                        error += StringUtils.join(messages, System.lineSeparator());
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY, objectId,
                                StringUtils.trimToNull(error), agencyExportContext);
                        continue;
                    }

                    // Show a notice if estate was exported as house...
                    if (xmlEstate instanceof HouseType) {
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_HOUSE_FOR_PURCHASE_WITHOUT_PLOT_AREA, objectId,
                                "The object was exported as 'type house' instead of 'house for purchase'.", agencyExportContext);
                    }

                    // Write estate to xml document...
                    try {
                        xmlDoc.putObject(xmlEstate, uid);
                    } catch (Exception ex) {
                        throw new IOException("Can't write XML for object '" + key + "' (#" + objectId + ")!", ex);
                    }

                    // Attach file to estate...
                    boolean titlePicture = true;
                    for (EstateAttachmentImpl attachment : estate.getAttachments()) {
                        // Only the file name part is kept, so the file is looked up directly
                        // inside the object's cache folder.
                        File attachedFile = new File(objectCacheDir, FilenameUtils.getName(attachment.getFileAsName()));
                        // A missing file is a warning for that attachment; the estate and its
                        // other attachments are still exported.
                        if (!attachedFile.isFile()) {
                            LOGGER.warn("Can't find attached file!");
                            LOGGER.warn("> at " + attachedFile.getAbsolutePath());
                            String error = "Can't find attached file of object #" + objectId + "!";
                            addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY_ATTACHMENT, objectId,
                                    StringUtils.trimToNull(error), agencyExportContext);
                            continue;
                        }

                        // The message list is reused for each attachment and must be emptied, or
                        // an earlier failure would reject this one.
                        messages.clear();
                        org.openestate.is24.restapi.xml.common.Attachment xmlAttachment = xmlWriter.writeAttachment(attachment, titlePicture, messages);
                        if (xmlAttachment != null && messages.isEmpty()) {
                            try {
                                xmlDoc.putObjectAttachedFile(uid, xmlAttachment, attachedFile);
                                if (xmlAttachment instanceof Picture) titlePicture = false;
                            } catch (Exception ex) {
                                throw new IOException("Can't write attachment for object '" + key + "' (#" + objectId + ")!", ex);
                            }
                            // Skips the error reporting below once the attachment has been stored.
                            continue;
                        }

                        LOGGER.warn("Can't write XML for attachment of object #" + objectId + "!");
                        for (String msg : messages) LOGGER.warn("> " + msg);
                        String error = "Can't write XML for attachment of object #" + objectId + "!";
                        error += System.lineSeparator();
                        error += StringUtils.join(messages, System.lineSeparator());
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY_ATTACHMENT, objectId,
                                StringUtils.trimToNull(error), agencyExportContext);
                    }

                    // Add link to estate...
                    for (EstateLinkImpl link : estate.getLinks()) {
                        // Same pattern as for attachments, except that links have no file and the
                        // pool stores them by uid alone.
                        messages.clear();
                        org.openestate.is24.restapi.xml.common.Attachment xmlAttachment = xmlWriter.writeAttachment(link, messages);
                        if (xmlAttachment != null && messages.isEmpty()) {
                            try {
                                xmlDoc.putObjectAttachedLink(uid, xmlAttachment);
                            } catch (Exception ex) {
                                throw new IOException("Can't write link for object '" + key + "' (#" + objectId + ")!", ex);
                            }
                            continue;
                        }

                        LOGGER.warn("Can't write XML for link of object #" + objectId + "!");
                        for (String msg : messages) LOGGER.warn("> " + msg);
                        String error = "Can't write XML for link of object #" + objectId + "!";
                        error += System.lineSeparator();
                        error += StringUtils.join(messages, System.lineSeparator());
                        addMessageToExportContext(ResponseCode.IS24_FORMAT_CANT_PREPARE_PROPERTY_ATTACHMENT, objectId,
                                StringUtils.trimToNull(error), agencyExportContext);
                    }
                }
            }

            // Register objects for removal...
            if (transferAgency.getEstateIdsToRemove() != null && !transferAgency.getEstateIdsToRemove().isEmpty()) {
                // Removal IDs are passed on as given, without trimming or checks.
                for (String id : transferAgency.getEstateIdsToRemove()) {
                    xmlDoc.putObjectForRemoval(id);
                }
            }

            // Write export pool settings...
            try {
                // Settings are written last, after all contacts, objects and removals have been
                // registered.
                xmlDoc.writeSettings();
            } catch (Exception ex) {
                throw new IOException("Can't write export pool settings!", ex);
            }
        } finally {
            // Runs even after an exception: the database connection is closed, the area cache
            // emptied and the temp attachment files deleted.
            xmlWriter.shutdownDbConnection();
            FileUtils.deleteQuietly(dir);
        }

        // The caller receives the pool's base directory holding the written export.
        return xmlDoc.getBaseDir();
    }

}
