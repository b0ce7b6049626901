/*
 * Imports an agency's data from a directory of XML and properties files into database records
 * while the tool is upgraded. The upgrade method works through fixed subdirectories in an order
 * set by their dependencies: contacts, exposes, searches, exports, geo databases, estates, export
 * logs, then per-export publishing protocols and the agency settings. Each phase fills a map from
 * old to new ids, and later phases read that map to rewrite their references. The static create
 * helpers each turn one document or Properties set into an unsaved record. The upgrade handler
 * stores every old-to-new id pair under one of the UPGRADE_* category keys. A file that fails is
 * logged and reported through the callback, and the import then moves on to the next file.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoCountry;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyContactsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogEntry;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposeFile;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractXmlFormat;
import com.jallalio.openestate.tool.agency.export.FtpTransport;
import com.jallalio.openestate.tool.agency.export.HttpTransport;
import com.jallalio.openestate.tool.agency.export.IdxCsvFormat;
import com.jallalio.openestate.tool.agency.export.ImmoXmlFormat;
import com.jallalio.openestate.tool.agency.export.ImmobiliareXmlFormat;
import com.jallalio.openestate.tool.agency.export.ImmobilienNetFormat;
import com.jallalio.openestate.tool.agency.export.ImmonetDeFormat;
import com.jallalio.openestate.tool.agency.export.ImmopoolDeFormat;
import com.jallalio.openestate.tool.agency.export.ImmowebItFormat;
import com.jallalio.openestate.tool.agency.export.Is24CsvFormat;
import com.jallalio.openestate.tool.agency.export.Is24XmlFormat;
import com.jallalio.openestate.tool.agency.export.KyeroXmlFormat;
import com.jallalio.openestate.tool.agency.export.LocalTransport;
import com.jallalio.openestate.tool.agency.export.OpenEstateXmlFormat;
import com.jallalio.openestate.tool.agency.export.OpenImmoXmlFormat;
import com.jallalio.openestate.tool.agency.export.WebsiteExportFilter;
import com.jallalio.openestate.tool.agency.export.WebsiteHtmlFormat;
import com.jallalio.openestate.tool.agency.export.WebsitePhpFormat;
import com.jallalio.openestate.tool.agency.export.WohnenInSuedtirolItFormat;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.agency.expose.AbstractPdfExpose;
import com.jallalio.openestate.tool.agency.expose.PdfDetailedExpose;
import com.jallalio.openestate.tool.agency.expose.PdfShortExpose;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpgradeHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.UpgradeAdapter;
import com.jallalio.openestate.tool.utils.ImageUtils;
import com.jallalio.openestate.tool.utils.Relation;
import com.jallalio.openestate.tool.utils.RelationObject;

import eu.medsea.mimeutil.MimeType;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.openestate.io.openimmo.OpenImmoVersion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class AgencyUpgradeExtension extends UpgradeAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyUpgradeExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyUpgradeExtension.class);

    /**
     * Category keys passed to the upgrade handler's save and getNewId calls. Each category holds
     * its own set of old-id strings, so the same old number can appear under contacts and estates
     * without a clash. Geo countries and geo areas share UPGRADE_GEODB_AREA, which lets one lookup
     * in the estate phase resolve either kind.
     */
    public static final String UPGRADE_CONTACTS = "OpenEstate-Tool-Agency.contacts";
    public static final String UPGRADE_ESTATES = "OpenEstate-Tool-Agency.estates";
    public static final String UPGRADE_EXPORTS = "OpenEstate-Tool-Agency.exports";
    public static final String UPGRADE_EXPORTS_LOGS = "OpenEstate-Tool-Agency.exports_logs";
    public static final String UPGRADE_EXPOSES = "OpenEstate-Tool-Agency.exposes";
    public static final String UPGRADE_GEODB = "OpenEstate-Tool-Agency.geodb";
    public static final String UPGRADE_GEODB_AREA = "OpenEstate-Tool-Agency.geodb_area";
    public static final String UPGRADE_SEARCHES = "OpenEstate-Tool-Agency.searches";

    /**
     * Builds an unsaved contact from one XML document. The "notes" custom value is moved out of
     * the custom values into the record's own notes field, so it is not stored twice. A blank or
     * whitespace-only note is removed and not kept, and a non-blank one is stored trimmed. Every
     * imported contact starts with enabled set to false. Parse errors from loadDocument propagate
     * to the caller, which logs them and skips the file.
     */
    private static DbAgencyContact createContact(Reader reader)
            throws DocumentException {
        DbAgencyContact item = new DbAgencyContact();
        item.item = new AgentContactImpl(OpenEstateUtils.loadDocument(reader));
        if (item.item.getCustomValues().hasCustomValue("notes")) {
            String notes = item.item.getCustomValues().getCustomValue("notes").getText();
            item.item.getCustomValues().getValueMap().remove("notes");
            if (notes != null && notes.trim().length() > 0) item.notes = notes.trim();
        }
        item.enabled = false;
        return item;
    }

    private static DbAgencyObject createEstate(Reader reader, Map<Long, Long> contactIds, Map<Long, Long> exportIds)
            throws DocumentException {
        DbAgencyObject result = new DbAgencyObject();
        result.item = new EstateImpl();
        result.item.readFromXml(OpenEstateUtils.loadDocument(reader));

        AbstractTypeImpl type = result.item.getTypeSpec();
        // Attributes to drop are collected first and removed after the loop, because removing
        // entries while iterating the entrySet of the attribute map would break the iteration. An
        // attribute is dropped when its value is null or empty, or when the estate's type spec
        // does not list it, and both cases are logged with the estate id.
        List<OpenEstateAttrib> removed = new ArrayList<OpenEstateAttrib>();
        for (Map.Entry<OpenEstateAttrib, AbstractAttribImpl> entry : result.item.getAttributes().entrySet()) {
            OpenEstateAttrib attrib = entry.getKey();
            AbstractAttribImpl value = entry.getValue();
            if (value == null || value.hasEmptyValue()) {
                LOGGER.info("Ignoring empty attribute (" + result.item.getId() + ")!");
                LOGGER.info("> attrib : " + attrib);
                removed.add(attrib);
            } else if (!type.hasAttrib(attrib)) {
                LOGGER.info("Ignoring unsupported attribute (" + result.item.getId() + ")!");
                LOGGER.info("> type   : " + result.item.getType());
                LOGGER.info("> attrib : " + attrib);
                removed.add(attrib);
            }
        }
        for (OpenEstateAttrib attrib : removed) {
            result.item.removeAttribute(attrib);
        }

        // Every non-empty complex length attribute left after the cleanup has its unit set to
        // kilometres. Only the unit is changed here; the stored number is not touched.
        for (AbstractAttribImpl attrib : result.item.getAttributes().values()) {
            if (attrib.hasEmptyValue()) continue;
            if (attrib instanceof ComplexLengthAttrib) {
                ComplexLengthAttrib attribImpl = (ComplexLengthAttrib) attrib;
                LengthValue valueImpl = attribImpl.getValue();
                valueImpl.setUnit(LengthValue.Unit.KM);
            }
        }

        // The legacy "status" key wins over "estate.status", and the second key is consulted only
        // when the first is absent. In either branch the value is compared case-insensitively
        // against that branch's own set of names, and any unmatched value becomes DRAFT. For
        // example, "published" under "estate.status" gives PUBLISHED, while "published" under
        // "status" falls through to DRAFT. With neither key present, status keeps whatever the new
        // DbAgencyObject already holds.
        if (result.item.getCustomValues().hasCustomValue("status")) {
            String String = result.item.getCustomValues().getCustomValue("status").getString();
            if ("ENTWURF".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.DRAFT;
            } else if ("PRUEFUNG".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.REVIEW;
            } else if ("VERMITTLUNG".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.PUBLISHED;
            } else if ("VERMITTELT".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.BROKERED;
            } else if ("NICHT_VERMITTELT".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.NOT_BROKERED;
            } else if ("ABLAGE".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.TRAY;
            } else {
                result.status = DbAgencyObject.Status.DRAFT;
            }
        } else if (result.item.getCustomValues().hasCustomValue("estate.status")) {
            String String = result.item.getCustomValues().getCustomValue("estate.status").getString();
            if ("DRAFT".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.DRAFT;
            } else if ("REVIEW".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.REVIEW;
            } else if ("PUBLISHED".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.PUBLISHED;
            } else if ("BROKERED".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.BROKERED;
            } else if ("NOT_BROKERED".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.NOT_BROKERED;
            } else if ("TRAY".equalsIgnoreCase(String)) {
                result.status = DbAgencyObject.Status.TRAY;
            } else {
                result.status = DbAgencyObject.Status.DRAFT;
            }
        }

        // "notes" takes precedence over "estate.notes" by key presence, not by content: if "notes"
        // exists but is blank, result.notes stays unset and "estate.notes" is not read. Stored
        // notes are trimmed.
        if (result.item.getCustomValues().hasCustomValue("notes")) {
            String notes = result.item.getCustomValues().getCustomValue("notes").getText();
            if (notes != null && notes.trim().length() > 0) result.notes = notes.trim();
        } else if (result.item.getCustomValues().hasCustomValue("estate.notes")) {
            String notes = result.item.getCustomValues().getCustomValue("estate.notes").getText();
            if (notes != null && notes.trim().length() > 0) result.notes = notes.trim();
        }

        // The group id is taken as a BigInteger and stored as its decimal string only when
        // intValue is above zero. So 0, negative numbers or a missing integer leave the group
        // unset. As with notes, "estate.group" is read only when "group" is absent.
        if (result.item.getCustomValues().hasCustomValue("group")) {
            BigInteger id = result.item.getCustomValues().getCustomValue("group").getInteger();
            if (id != null && id.intValue() > 0) result.item.setGroupId(id.toString());
        } else if (result.item.getCustomValues().hasCustomValue("estate.group")) {
            BigInteger id = result.item.getCustomValues().getCustomValue("estate.group").getInteger();
            if (id != null && id.intValue() > 0) result.item.setGroupId(id.toString());
        }

        // An import id is kept only when it has non-whitespace content, and it is stored
        // untrimmed. "nr_intern" is preferred over "import.id" when both keys exist.
        if (result.item.getCustomValues().hasCustomValue("nr_intern")) {
            String importId = result.item.getCustomValues().getCustomValue("nr_intern").getString();
            if (importId != null && importId.trim().length() > 0) result.importId = importId;
        } else if (result.item.getCustomValues().hasCustomValue("import.id")) {
            String importId = result.item.getCustomValues().getCustomValue("import.id").getString();
            if (importId != null && importId.trim().length() > 0) result.importId = importId;
        }

        if (result.item.getCustomValues().hasCustomValue("import.hash")) {
            String importHash = result.item.getCustomValues().getCustomValue("import.hash").getString();
            if (importHash != null && importHash.trim().length() > 0) result.importHash = importHash;
        }

        // "export.enabled" true selects SELECTED_EXPORTS, and any other value, including a
        // non-boolean, selects NEVER. "export.always" is checked afterwards, so when it is true
        // the mode becomes ALL regardless of "export.enabled". With neither key, exportMode keeps
        // the record's initial value.
        if (result.item.getCustomValues().hasCustomValue("export.enabled")) {
            Boolean enabled = result.item.getCustomValues().getCustomValue("export.enabled").getBoolean();
            if (Boolean.TRUE.equals(enabled)) result.exportMode = DbAgencyObject.ExportMode.SELECTED_EXPORTS;
            else result.exportMode = DbAgencyObject.ExportMode.NEVER;
        }
        if (result.item.getCustomValues().hasCustomValue("export.always")) {
            Boolean always = result.item.getCustomValues().getCustomValue("export.always").getBoolean();
            if (Boolean.TRUE.equals(always)) result.exportMode = DbAgencyObject.ExportMode.ALL;
        }
        // Each custom value whose key starts with "export.interface." holds an old export id as an
        // integer. The id is rewritten through the exportIds map built earlier in the upgrade. For
        // example, old 4 mapped to new 27 adds 27 to exportIds, and an old id with no mapping is
        // only logged. The export phase must therefore run before the estate phase.
        result.exportIds = new ArrayList<Long>();
        for (Map.Entry<String, CustomValueImpl> entry : result.item.getCustomValues().getValueMap().entrySet()) {
            if (!entry.getKey().startsWith("export.interface.")) continue;
            Long exportId = entry.getValue().getInteger().longValue();
            if (exportIds.containsKey(exportId)) result.exportIds.add(exportIds.get(exportId));
            else LOGGER.warn("Unknown export-id #" + exportId + " (" + result.item.getId() + ")");
        }

        // The contact reference is an old contact id, optionally prefixed and dot-separated. "17"
        // and "x.17" both give 17, and "a.5.6" gives 5 because only the second segment is read. A
        // blank string, a value that is not a number, or an id missing from contactIds clears the
        // item's contact. When the id is found, the new id goes into result.contactId and the
        // item's own contact string is left as it is.
        String contact = result.item.getContactId();
        if (contact != null && contact.trim().length() < 1) result.item.setContactId(null);
        else if (contact != null) {
            Long contactId;
            try {
                //try to read contact id
                contactId = Long.valueOf(contact.contains(".") ? contact.split("\\.")[1] : contact);
                if (!contactIds.containsKey(contactId))
                    result.item.setContactId(null);
                else
                    result.contactId = contactIds.get(contactId);
            } catch (Exception e) {
                result.item.setContactId(null);
            }
        }

        return result;
    }

    /**
     * Builds an unsaved file record for one estate attachment, using the attachment's name, type,
     * publish flag and per-language titles, and the file's size on disk. The url is left null
     * because the content comes from sourceFile. The caller fills in the object id, position and
     * image dimensions afterwards.
     */
    private static DbFile createEstateFile(EstateAttachmentImpl attachment, File sourceFile)
            throws IOException {
        DbFile result = new DbFile();
        result.name = attachment.getFileAsName();
        result.mimeType = attachment.getMimeType();
        result.published = attachment.isPublished();
        result.type = attachment.getType();
        result.size = sourceFile.length();
        result.url = null;

        result.translations = new HashMap<String, DbFile.Translation>();
        for (String language : attachment.getTitleLanguages()) {
            DbFile.Translation translation = new DbFile.Translation();
            translation.title = attachment.getTitle(language);
            result.translations.put(language, translation);
        }

        // A stored MIME type is kept only if it contains a slash. Otherwise the type is detected
        // from the file content, and "application/octet-stream" is used when detection gives
        // nothing. So a value such as "jpg" is replaced by whatever detection finds.
        if (result.mimeType == null || !result.mimeType.contains("/")) {
            MimeType test = ImmoToolUtils.getMimeType(sourceFile);
            result.mimeType = test != null ? test.toString() : "application/octet-stream";
        }

        return result;
    }

    /**
     * Collects the "nr.<id>" entries of a protocol file into a map from the numeric old estate id
     * to the property value. For example, "nr.17" = "A-5" becomes 17 → "A-5". A suffix that is not
     * numeric makes Long.valueOf throw, and the exception escapes to the caller, which drops the
     * whole protocol for that export.
     */
    private static Map<Long, String> createEstateNrMap(Properties props) {
        Map<Long, String> result = new HashMap<Long, String>();
        // The raw cast is safe in practice because loadFromXML only puts String keys into the
        // Properties.
        for (Enumeration<String> e = (Enumeration<String>) props.propertyNames(); e.hasMoreElements(); ) {
            String key = e.nextElement();
            if (!key.startsWith("nr.")) continue;
            result.put(Long.valueOf(key.substring(3)), props.getProperty(key));
        }
        return result;
    }

    /**
     * The counterpart of createEstateNrMap. It skips the "nr." keys and maps every other key to
     * its value, reading the id either from an "id." prefix or from the bare key. For example,
     * "id.17" and "17" both give key 17. Any other key shape, such as "time.17", throws
     * NumberFormatException out of the method.
     */
    private static Map<Long, String> createEstateValueMap(Properties props) {
        Map<Long, String> result = new HashMap<Long, String>();
        for (Enumeration<String> e = (Enumeration<String>) props.propertyNames(); e.hasMoreElements(); ) {
            String key = e.nextElement();
            if (key.startsWith("nr.")) continue;
            else if (key.startsWith("id."))
                result.put(Long.valueOf(key.substring(3)), props.getProperty(key));
            else
                result.put(Long.valueOf(key), props.getProperty(key));
        }
        return result;
    }

    /**
     * Turns one legacy export properties file into an unsaved export with a transport and a
     * format. Unknown transport or format names are logged and leave that part unset instead of
     * failing, so a partly configured export can still be saved. exposeIds must already be filled,
     * because website formats rewrite their PDF expose reference through it.
     */
    private static DbAgencyExport createExport(Properties props, Map<Long, Long> exposeIds) {
        DbAgencyExport result = new DbAgencyExport();

        // The old id is read here mainly so the URL warnings below can name the export. The caller
        // resets id to 0 before saving.
        result.id = ImmoToolUtils.getPropertyAsLong("id", 0L, props);
        result.enabled = ImmoToolUtils.getPropertyAsBoolean("active", true, props);
        result.limit = ImmoToolUtils.getPropertyAsInteger("limit", 0, props);
        result.name = props.getProperty("title", "");
        result.lastExecution = null;
        // "export.incremental" true selects INCREMENTAL, and a missing or false value selects
        // FULL. Export logs use the opposite flag, "fulltransfer", whose default leads to
        // INCREMENTAL.
        result.transferMode = Boolean.TRUE.equals(ImmoToolUtils.getPropertyAsBoolean("export.incremental", Boolean.FALSE, props))
                ? AbstractFormat.TransferMode.INCREMENTAL : AbstractFormat.TransferMode.FULL;

        // The transport is picked by the "transport" property, trimmed and compared without case:
        // "http", "ftp" or "local". Any other value, including an empty one, leaves the export
        // without a transport.
        try {
            String type = props.getProperty("transport", "").trim();
            if ("http".equalsIgnoreCase(type)) {
                HttpTransport transport = new HttpTransport();
                // The legacy file stores an anonymous flag, while the transport wants a login
                // flag, so the value is inverted. Anonymous true disables login, and a missing
                // value (default false) enables it.
                transport.setHttpLogin(ImmoToolUtils.getPropertyAsBoolean("transport.http.anonymous", false, props).equals(false));
                transport.setHttpLoginPass(props.getProperty("transport.http.pass"));
                transport.setHttpLoginUser(props.getProperty("transport.http.user"));
                String tmpUrl = props.getProperty("transport.http.url");
                try {
                    if (!StringUtils.isBlank(tmpUrl))
                        transport.setHttpUrl(new URL(tmpUrl));
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read URL from export #" + result.id + "!");
                    LOGGER.warn("> " + tmpUrl);
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                }
                // "put" and "post" select the HTTP mode, and any other value leaves the
                // transport's default mode. The multipart settings are applied only for POST.
                String httpMode = props.getProperty("transport.http");
                if ("put".equalsIgnoreCase(httpMode)) {
                    transport.setHttpMode(HttpTransport.TransportMode.PUT);
                } else if ("post".equalsIgnoreCase(httpMode)) {
                    transport.setHttpMode(HttpTransport.TransportMode.POST);
                    transport.setHttpPostMulitpart(ImmoToolUtils.getPropertyAsBoolean("transport.http.post.multipart", false, props));
                    transport.setHttpPostMulitpartKey(props.getProperty("transport.http.post.multipart.key"));
                }
                result.setTransport(transport);
            } else if ("ftp".equalsIgnoreCase(type)) {
                FtpTransport transport = new FtpTransport();
                // Missing FTP settings fall back to host "localhost", port 21, path "/" and
                // passive mode on. Login uses the same inversion of the anonymous flag as HTTP.
                transport.setFtpHost(props.getProperty("transport.ftp.host", "localhost"));
                transport.setFtpPort(ImmoToolUtils.getPropertyAsInteger("transport.ftp.port", 21, props));
                transport.setFtpPath(props.getProperty("transport.ftp.path", "/"));
                transport.setFtpPassive(ImmoToolUtils.getPropertyAsBoolean("transport.ftp.passive", true, props));
                transport.setFtpLogin(ImmoToolUtils.getPropertyAsBoolean("transport.ftp.anonymous", false, props).equals(false));
                transport.setFtpLoginPass(props.getProperty("transport.ftp.pass"));
                transport.setFtpLoginUser(props.getProperty("transport.ftp.user"));
                result.setTransport(transport);
            } else if ("local".equalsIgnoreCase(type)) {
                LocalTransport transport = new LocalTransport();
                // Without "transport.local.directory" the export writes into the JVM's temporary
                // directory (java.io.tmpdir).
                transport.setLocalDirectory(new File(props.getProperty("transport.local.directory", SystemUtils.JAVA_IO_TMPDIR)));
                result.setTransport(transport);
            } else {
                LOGGER.warn("Can't find transport for '" + type + "'");
            }
        } finally {
        }

        try {
            AbstractFormat format = null;
            // The legacy "export" name picks the format class, compared without case. "immowelt",
            // "openimmo_xml" and "openimmo_xml/at" all create an OpenImmoXmlFormat and are told
            // apart further down by the raw type string. An unknown name leaves format null, and
            // all of the configuration below is skipped.
            String type = props.getProperty("export", "").trim();
            if ("idx_csv".equalsIgnoreCase(type)) {
                format = new IdxCsvFormat();
            } else if ("is24_csv".equalsIgnoreCase(type)) {
                format = new Is24CsvFormat();
            } else if ("is24_xml".equalsIgnoreCase(type)) {
                format = new Is24XmlFormat();
            } else if ("immonet".equalsIgnoreCase(type)) {
                format = new ImmonetDeFormat();
            } else if ("immopool".equalsIgnoreCase(type)) {
                format = new ImmopoolDeFormat();
            } else if ("immoxml_xml".equalsIgnoreCase(type)) {
                format = new ImmoXmlFormat();
            } else if ("immobiliare_xml".equalsIgnoreCase(type)) {
                format = new ImmobiliareXmlFormat();
            } else if ("immobilien.net".equalsIgnoreCase(type)) {
                format = new ImmobilienNetFormat();
            } else if ("immoweb.it".equalsIgnoreCase(type)) {
                format = new ImmowebItFormat();
            } else if ("immowelt".equalsIgnoreCase(type)) {
                format = new OpenImmoXmlFormat();
            } else if ("kyero_xml".equalsIgnoreCase(type)) {
                format = new KyeroXmlFormat();
            } else if ("openestate_xml".equalsIgnoreCase(type)) {
                format = new OpenEstateXmlFormat();
            } else if ("openimmo_xml".equalsIgnoreCase(type)) {
                format = new OpenImmoXmlFormat();
            } else if ("openimmo_xml/at".equalsIgnoreCase(type)) {
                format = new OpenImmoXmlFormat();
            } else if ("website_html".equalsIgnoreCase(type)) {
                format = new WebsiteHtmlFormat();
            } else if ("website_php".equalsIgnoreCase(type)) {
                format = new WebsitePhpFormat();
            } else if ("wohnen-in-suedtirol.it".equalsIgnoreCase(type)) {
                format = new WohnenInSuedtirolItFormat();
            } else {
                LOGGER.warn("Can't find format for '" + type + "'");
            }
            if (format != null) {
                // The mimetype list is split on commas without trimming. A missing property gives
                // "" and therefore an array holding one empty string, not an empty array.
                format.setAttachmentMimeTypes(props.getProperty("export.mimetypes", "").split(","));
                format.setAttachmentMode(AbstractFormat.AttachmentMode.FILE);
                format.setPropertyAddressHiddenIfUnpublished(ImmoToolUtils.getPropertyAsBoolean("export.unpublishedAddressHidden", true, props));
                format.setPropertyPrefix(props.getProperty("export.id_prefix"));
                // Image and video counts default to -1 when absent. The watermark and scale sizes
                // default to 0.
                format.setPropertyImageLimit(ImmoToolUtils.getPropertyAsInteger("export.image.count", -1, props));
                format.setAttachmentImageScale(ImmoToolUtils.getPropertyAsBoolean("export.image.scale", false, props));
                format.setAttachmentImageScaleHeight(ImmoToolUtils.getPropertyAsInteger("export.image.scale.height", 0, props));
                format.setAttachmentImageScaleWidth(ImmoToolUtils.getPropertyAsInteger("export.image.scale.width", 0, props));
                format.setPropertyDescriptionWithEnergyCertificate(ImmoToolUtils.getPropertyAsBoolean("export.energyCertificateAppendedToDescription", false, props));
                format.setPropertyImageWatermark(ImmoToolUtils.getPropertyAsBoolean("export.image.watermark", false, props));
                format.setPropertyImageWatermarkAlpha(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.alpha", 0, props));
                format.setPropertyImageWatermarkHeight(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.height", 0, props));
                format.setPropertyImageWatermarkWidth(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.width", 0, props));
                format.setPropertyVideoLimit(ImmoToolUtils.getPropertyAsInteger("export.video.count", -1, props));

                // Address publication: "never" and "always" (any case) map to the same-named mode,
                // and anything else, including absent, maps to DEFAULT.
                String strTest = props.getProperty("addressPublishing");
                if ("never".equalsIgnoreCase(strTest))
                    format.setPropertyAddressPublication(PublishingMode.NEVER);
                else if ("always".equalsIgnoreCase(strTest))
                    format.setPropertyAddressPublication(PublishingMode.ALWAYS);
                else
                    format.setPropertyAddressPublication(PublishingMode.DEFAULT);

                // The legacy "export.image.all" flag becomes the file publication mode: true
                // selects ALWAYS, and false or absent selects DEFAULT.
                Boolean boolTest = ImmoToolUtils.getPropertyAsBoolean("export.image.all", false, props);
                if (Boolean.TRUE.equals(boolTest))
                    format.setPropertyFilePublication(PublishingMode.ALWAYS);
                else
                    format.setPropertyFilePublication(PublishingMode.DEFAULT);

                // Compression defaults to ZIP. Only an explicit false gives UNCOMPRESSED.
                boolTest = ImmoToolUtils.getPropertyAsBoolean("export.zipped", true, props);
                if (Boolean.TRUE.equals(boolTest))
                    format.setCompression(AbstractFormat.Compression.ZIP);
                else
                    format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);

                // The watermark position is written as "row.column", for example "bottom.right".
                // An unknown or missing value sets the position to null, not to a default
                // position.
                strTest = props.getProperty("export.image.watermark.position");
                if ("top.left".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_LEFT);
                } else if ("top.center".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_CENTER);
                } else if ("top.right".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_RIGHT);
                } else if ("center.left".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_LEFT);
                } else if ("center.center".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_CENTER);
                } else if ("center.right".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_RIGHT);
                } else if ("bottom.left".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_LEFT);
                } else if ("bottom.center".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_CENTER);
                } else if ("bottom.right".equalsIgnoreCase(strTest)) {
                    format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_RIGHT);
                } else {
                    format.setPropertyImageWatermarkPosition(null);
                }

                // The language is changed only when "export.language" is present, so otherwise the
                // format keeps its own default locale.
                strTest = props.getProperty("export.language");
                if (strTest != null) format.setLanguage(OpenEstateUtils.buildLocale(strTest));

                // Only XML-based formats take a line-break mode. "html", "xhtml" and "native" map
                // directly, and any other or missing value falls back to XHTML.
                if (format instanceof AbstractXmlFormat) {
                    AbstractXmlFormat formatImpl = (AbstractXmlFormat) format;

                    strTest = props.getProperty("export.linebreak");
                    if ("html".equalsIgnoreCase(strTest)) {
                        formatImpl.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.HTML);
                    } else if ("xhtml".equalsIgnoreCase(strTest)) {
                        formatImpl.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.XHTML);
                    } else if ("native".equalsIgnoreCase(strTest)) {
                        formatImpl.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.NATIVE);
                    } else {
                        formatImpl.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.XHTML);
                    }
                }

                // The CSV, IS24 XML, ImmoXML and OpenImmo formats read their agent id and
                // public-id flag from keys named after the legacy export type. Each block runs
                // only when the created format is that class.
                if (format instanceof IdxCsvFormat) {
                    IdxCsvFormat formatImpl = (IdxCsvFormat) format;
                    formatImpl.setAgentId(props.getProperty("export.idx_csv.agent_id"));
                    formatImpl.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.idx_csv.public_id_used", false, props));
                }

                if (format instanceof Is24CsvFormat) {
                    Is24CsvFormat formatImpl = (Is24CsvFormat) format;
                    formatImpl.setAgentId(props.getProperty("export.is24_csv.agent_id"));
                    formatImpl.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.is24_csv.public_id_used", false, props));
                }

                if (format instanceof Is24XmlFormat) {
                    Is24XmlFormat formatImpl = (Is24XmlFormat) format;
                    formatImpl.setAgentId(props.getProperty("export.is24_xml.agent_id"));
                    formatImpl.setAgentMail(props.getProperty("export.is24_xml.techn_mail"));
                    formatImpl.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.is24_xml.public_id_used", false, props));
                }

                // The Immonet recipient is IVD only for "ivd" (any case). Every other value,
                // including absent, selects ALL.
                if (format instanceof ImmonetDeFormat) {
                    ImmonetDeFormat formatImpl = (ImmonetDeFormat) format;
                    if ("ivd".equalsIgnoreCase(props.getProperty("export.openimmo.immonet.recipient")))
                        formatImpl.setImmonetRecipient(ImmonetDeFormat.Recipient.IVD);
                    else
                        formatImpl.setImmonetRecipient(ImmonetDeFormat.Recipient.ALL);
                }

                // The attachment location is set only for "extern" or "intern", and any other
                // value keeps the format's default. The price publication value is compared
                // case-sensitively, so "Always" falls through to DEFAULT.
                if (format instanceof ImmoXmlFormat) {
                    ImmoXmlFormat formatImpl = (ImmoXmlFormat) format;
                    formatImpl.setAgentId(props.getProperty("export.immoxml.agent_id"));
                    formatImpl.setAgentMail(props.getProperty("export.immoxml.techn_mail"));
                    formatImpl.setImmoXmlAgentId(props.getProperty("export.immoxml.immoxml_agent_id"));
                    formatImpl.setImmoXmlPropertyPublicIdExported(ImmoToolUtils.getPropertyAsBoolean("export.immoxml.submit_public_id", false, props));

                    strTest = props.getProperty("export.immoxml.attachment_location");
                    if ("extern".equalsIgnoreCase(strTest))
                        formatImpl.setImmoXmlAttachmentLocation(AbstractFormat.AttachmentMarker.EXTERN);
                    else if ("intern".equalsIgnoreCase(strTest))
                        formatImpl.setImmoXmlAttachmentLocation(AbstractFormat.AttachmentMarker.INTERN);

                    strTest = props.getProperty("export.immoxml.publish_prices");
                    if ("always".equals(strTest))
                        formatImpl.setPropertyPricePublication(PublishingMode.ALWAYS);
                    else if ("never".equals(strTest))
                        formatImpl.setPropertyPricePublication(PublishingMode.NEVER);
                    else
                        formatImpl.setPropertyPricePublication(PublishingMode.DEFAULT);
                }

                // The base URL is optional: a blank value is skipped, and a malformed one is
                // logged without stopping the rest of the configuration.
                if (format instanceof ImmobiliareXmlFormat) {
                    ImmobiliareXmlFormat formatImpl = (ImmobiliareXmlFormat) format;
                    formatImpl.setAgentMail(props.getProperty("export.immobiliare.agent_mail"));
                    formatImpl.setImmobiliarePublisherMail(props.getProperty("export.immobiliare.publisher_mail"));
                    formatImpl.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.immobiliare.public_id_used", false, props));
                    String tmpUrl = props.getProperty("export.base.url");
                    try {
                        if (!StringUtils.isBlank(tmpUrl))
                            formatImpl.setImmobiliareBaseUrl(new URL(tmpUrl));
                    } catch (Exception ignore) {
                        LOGGER.warn("Can't read URL from export #" + result.id + "!");
                        LOGGER.warn("> " + tmpUrl);
                        LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    }
                }

                if (format instanceof KyeroXmlFormat) {
                    KyeroXmlFormat formatImpl = (KyeroXmlFormat) format;
                    String tmpUrl = props.getProperty("export.base.url");
                    try {
                        if (!StringUtils.isBlank(tmpUrl))
                            formatImpl.setKyeroBaseUrl(new URL(tmpUrl));
                    } catch (Exception ignore) {
                        LOGGER.warn("Can't read URL from export #" + result.id + "!");
                        LOGGER.warn("> " + tmpUrl);
                        LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    }
                }

                // The OpenImmo settings follow the same rules as the ImmoXML block above:
                // case-insensitive attachment location, case-sensitive price publication, and a
                // default of DEFAULT.
                if (format instanceof OpenImmoXmlFormat) {
                    OpenImmoXmlFormat formatImpl = (OpenImmoXmlFormat) format;
                    formatImpl.setAgentId(props.getProperty("export.openimmo.agent_id"));
                    formatImpl.setAgentMail(props.getProperty("export.openimmo.techn_mail"));
                    formatImpl.setOpenImmoAgentId(props.getProperty("export.openimmo.openimmo_agent_id"));
                    formatImpl.setOpenImmoPropertyPublicIdExported(ImmoToolUtils.getPropertyAsBoolean("export.openimmo.submit_public_id", false, props));

                    strTest = props.getProperty("export.openimmo.attachment_location");
                    if ("extern".equalsIgnoreCase(strTest))
                        formatImpl.setOpenImmoAttachmentLocation(AbstractFormat.AttachmentMarker.EXTERN);
                    else if ("intern".equalsIgnoreCase(strTest))
                        formatImpl.setOpenImmoAttachmentLocation(AbstractFormat.AttachmentMarker.INTERN);

                    strTest = props.getProperty("export.openimmo.publish_prices");
                    if ("always".equals(strTest))
                        formatImpl.setPropertyPricePublication(PublishingMode.ALWAYS);
                    else if ("never".equals(strTest))
                        formatImpl.setPropertyPricePublication(PublishingMode.NEVER);
                    else
                        formatImpl.setPropertyPricePublication(PublishingMode.DEFAULT);

                    // The two variant names are told apart here: "openimmo_xml/at" turns on the AT
                    // 1.0 extension, and "immowelt" pins the OpenImmo version to 1.2.6. Plain
                    // "openimmo_xml" gets neither.
                    if ("openimmo_xml/at".equalsIgnoreCase(type))
                        formatImpl.setOpenImmoExtensionAt10Enabled(true);
                    if ("immowelt".equalsIgnoreCase(type))
                        formatImpl.setOpenImmoVersion(OpenImmoVersion.V1_2_6);
                }

                // The website HTML settings copy the legacy display, feed and styling flags.
                // Expose sections default to shown, and feeds and the colorbox default to off.
                if (format instanceof WebsiteHtmlFormat) {
                    WebsiteHtmlFormat formatImpl = (WebsiteHtmlFormat) format;
                    formatImpl.setHtmlShowAgent(ImmoToolUtils.getPropertyAsBoolean("export.expose.agent", true, props));
                    formatImpl.setHtmlShowContact(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact", true, props));
                    formatImpl.setHtmlShowTerms(ImmoToolUtils.getPropertyAsBoolean("export.expose.terms", true, props));
                    formatImpl.setHtmlFeedAtom(ImmoToolUtils.getPropertyAsBoolean("export.feed.atom", false, props));
                    formatImpl.setHtmlFeedImmobiliare(ImmoToolUtils.getPropertyAsBoolean("export.feed.immobiliare", false, props));
                    formatImpl.setHtmlFeedKyero(ImmoToolUtils.getPropertyAsBoolean("export.feed.kyero", false, props));
                    formatImpl.setHtmlFeedRss(ImmoToolUtils.getPropertyAsBoolean("export.feed.rss", false, props));
                    formatImpl.setHtmlFeedTrovit(ImmoToolUtils.getPropertyAsBoolean("export.feed.trovit", false, props));
                    formatImpl.setHtmlImageColorbox(ImmoToolUtils.getPropertyAsBoolean("export.images.colorbox", false, props));
                    formatImpl.setHtmlTitle(props.getProperty("export.company"));
                    formatImpl.setHtmlStylesheet(props.getProperty("export.style.src"));

                    String tmpUrl = props.getProperty("export.base.url");
                    try {
                        if (!StringUtils.isBlank(tmpUrl))
                            formatImpl.setHtmlBaseUrl(new URL(tmpUrl));
                    } catch (Exception ignore) {
                        LOGGER.warn("Can't read URL from export #" + result.id + "!");
                        LOGGER.warn("> " + tmpUrl);
                        LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    }

                    // The PDF expose link is an old expose id and is rewritten through exposeIds.
                    // If the id is absent or was not imported, exposeId stays unset.
                    Long tmpId = ImmoToolUtils.getPropertyAsLong("export.expose.pdf.setup", null, props);
                    if (tmpId != null && exposeIds.containsKey(tmpId))
                        result.exposeId = exposeIds.get(tmpId);

                    // Only "osm" and "google" change the map type. Any other value keeps the
                    // format's default.
                    strTest = props.getProperty("export.map");
                    if ("osm".equalsIgnoreCase(strTest)) {
                        formatImpl.setHtmlMapType(WebsiteHtmlFormat.MapType.OSM);
                    } else if ("google".equalsIgnoreCase(strTest)) {
                        formatImpl.setHtmlMapType(WebsiteHtmlFormat.MapType.GOOGLE);
                    }

                    // Each "export.filter.*" value has the form "action,estate". An empty part
                    // becomes null before the lookup, so "A," looks up action "A" with a null
                    // estate. The keys come from a hash-based enumeration, so the order of filters
                    // in the array does not follow the key names. If no filter key exists, the
                    // format's filters stay untouched.
                    List<WebsiteExportFilter> filters = new ArrayList<WebsiteExportFilter>();
                    for (Enumeration<?> filterKeys = props.propertyNames(); filterKeys.hasMoreElements(); ) {
                        String filterKey = filterKeys.nextElement().toString();
                        if (!filterKey.startsWith("export.filter.")) continue;
                        String[] filterProps = props.get(filterKey).toString().split(",");
                        String strActionId = (filterProps[0].trim().length() > 0) ? filterProps[0].trim() : null;
                        String strEstateId = (filterProps.length > 1 && filterProps[1].trim().length() > 0) ? filterProps[1].trim() : null;
                        WebsiteExportFilter filter = new WebsiteExportFilter(OpenEstateUtils.lookupAction(strActionId), OpenEstateUtils.lookupEstate(strEstateId));
                        filters.add(filter);
                    }
                    if (!filters.isEmpty())
                        formatImpl.setHtmlFilters(filters.toArray(new WebsiteExportFilter[filters.size()]));
                }

                // The PHP website format reads the same expose-link rewrite as the HTML format and
                // enables saving scripts by default.
                if (format instanceof WebsitePhpFormat) {
                    WebsitePhpFormat formatImpl = (WebsitePhpFormat) format;
                    formatImpl.setPhpShowContactForm(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact.form", true, props));
                    formatImpl.setPhpShowContactPerson(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact.person", true, props));
                    formatImpl.setPhpShowTerms(ImmoToolUtils.getPropertyAsBoolean("export.expose.terms", true, props));
                    formatImpl.setPhpFeedAtom(ImmoToolUtils.getPropertyAsBoolean("export.feed.atom", false, props));
                    formatImpl.setPhpFeedRss(ImmoToolUtils.getPropertyAsBoolean("export.feed.rss", false, props));
                    formatImpl.setPhpFeedTrovit(ImmoToolUtils.getPropertyAsBoolean("export.feed.trovit", false, props));
                    formatImpl.setPhpTitle(props.getProperty("export.pageTitle"));
                    formatImpl.setPhpSaveScripts(ImmoToolUtils.getPropertyAsBoolean("export.send.scripts", true, props));
                    formatImpl.setPhpStylesheet(props.getProperty("export.style.src"));
                    Long tmpId = ImmoToolUtils.getPropertyAsLong("export.expose.pdf.setup", null, props);
                    if (tmpId != null && exposeIds.containsKey(tmpId))
                        result.exposeId = exposeIds.get(tmpId);
                }

                // The agent id for this format comes from the key "wis.agent_id", which does not
                // follow the "export.<type>." pattern used by the other formats.
                if (format instanceof WohnenInSuedtirolItFormat) {
                    WohnenInSuedtirolItFormat formatImpl = (WohnenInSuedtirolItFormat) format;
                    formatImpl.setAgentId(props.getProperty("wis.agent_id"));
                    formatImpl.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.wis_it.public_id_used", false, props));
                }

                // The format is attached only when the type name was recognised. Otherwise the
                // export is returned with a transport but no format.
                result.setFormat(format);
            }
        } finally {
        }

        return result;
    }

    /**
     * Builds an unsaved export log from one legacy summary file. Each estate key becomes one entry
     * keyed by the new estate id, and estates that were not imported are skipped. The three
     * counters count accepted keys, so two keys for the same estate raise a counter twice but
     * leave one entry, and the key enumerated later replaces the earlier entry.
     */
    private static DbAgencyExportLog createExportLog(Properties props, Map<Long, Long> estateIds) {
        DbAgencyExportLog result = new DbAgencyExportLog();
        result.limit = ImmoToolUtils.getPropertyAsInteger("interface.limit", 0, props);
        // "time" is epoch milliseconds. A missing value gives 0, which is the epoch itself, not
        // null.
        result.time = new Date(ImmoToolUtils.getPropertyAsLong("time", 0L, props));
        result.transport = props.getProperty("transport");
        result.format = props.getProperty("format");
        // FULL is chosen only when "fulltransfer" is true. Otherwise the log records INCREMENTAL.
        result.transferMode = Boolean.TRUE.equals(ImmoToolUtils.getPropertyAsBoolean("fulltransfer", Boolean.FALSE, props))
                ? AbstractFormat.TransferMode.FULL : AbstractFormat.TransferMode.INCREMENTAL;
        result.countUpdates = 0;
        result.countDeletes = 0;
        result.countErrors = 0;
        result.entries = new HashMap<Long, DbAgencyExportLogEntry>();
        result.messages = new ArrayList<DbAgencyExportLogMessage>();

        for (Enumeration<String> e = (Enumeration<String>) props.propertyNames(); e.hasMoreElements(); ) {
            // Each key is parsed in its own try, so a value that is not a number in one key is
            // logged and skips only that key, not the whole log.
            try {
                String key = e.nextElement();

                // For "estate.id.*" and "estate.updated.*" keys the property value is the old
                // estate id, and each accepted key records a successful UPDATE.
                if (key.startsWith("estate.id.") || key.startsWith("estate.updated.")) {
                    Long estateId = Long.valueOf(props.getProperty(key));
                    if (!estateIds.containsKey(estateId)) continue;
                    Long eid = estateIds.get(estateId);
                    DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
                    entry.action = DbAgencyExportAction.UPDATE;
                    entry.objectId = eid;
                    entry.exported = true;
                    result.entries.put(eid, entry);
                    result.countUpdates++;
                } else if (key.startsWith("estate.removed.")) {
                    Long estateId = Long.valueOf(props.getProperty(key));
                    if (!estateIds.containsKey(estateId)) continue;
                    Long eid = estateIds.get(estateId);
                    DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
                    entry.action = DbAgencyExportAction.DELETE;
                    entry.objectId = eid;
                    entry.exported = true;
                    result.entries.put(eid, entry);
                    result.countDeletes++;
                } else if (key.startsWith("estate.error.")) {
                    String[] keySplitter = key.split("\\.");
                    Long estateId = Long.valueOf(keySplitter[keySplitter.length - 1]);
                    if (!estateIds.containsKey(estateId)) continue;
                    Long eid = estateIds.get(estateId);
                    DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
                    entry.action = DbAgencyExportAction.UPDATE;
                    entry.objectId = eid;
                    entry.exported = false;
                    result.entries.put(eid, entry);
                    result.countErrors++;

                    // The message text is trimmed, and a blank one adds no message record while
                    // the error entry above still stands.
                    String message = StringUtils.trimToNull(props.getProperty(key));
                    if (message != null) {
                        DbAgencyExportLogMessage logMessage = new DbAgencyExportLogMessage();
                        logMessage.objectId = eid;
                        logMessage.level = DbAgencyExportLogMessage.Level.ERROR;
                        logMessage.text = message;
                        result.messages.add(logMessage);
                    }
                }
            } catch (Exception ignore) {
                LOGGER.warn("problem while parsing summary!");
                LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
            }
        }

        return result;
    }

    /**
     * Builds an unsaved expose from one legacy properties file. The "Builder" value chooses a
     * detailed or short PDF builder, and the settings read into that builder end up in
     * result.settings. If the builder name is unknown, the expose keeps its id and name but no
     * type and empty settings.
     */
    private static DbAgencyExpose createExpose(Properties props)
            throws MalformedURLException {
        DbAgencyExpose result = new DbAgencyExpose();

        // The legacy keys in this method are capitalised, for example "Id" and "Name", unlike the
        // lower-case keys of the export files.
        result.id = ImmoToolUtils.getPropertyAsLong("Id", 0L, props);
        result.name = props.getProperty("Name");
        result.settings = new HashMap<String, Object>();

        AbstractExpose builder = null;

        String strTest = props.getProperty("Builder");
        if ("expose.detailed".equalsIgnoreCase(strTest)) {
            result.type = "detailedPdf";
            builder = new PdfDetailedExpose();
        } else if ("expose.short".equalsIgnoreCase(strTest)) {
            result.type = "shortPdf";
            builder = new PdfShortExpose();
        } else {
            LOGGER.warn("Can't find expose for '" + strTest + "'");
        }

        if (builder != null) {
            // Without "Locale" the language of Locale.GERMAN ("de") is used.
            builder.setLocale(OpenEstateUtils.buildLocale(props.getProperty("Locale", Locale.GERMAN.getLanguage())));
            builder.setResolution(ImmoToolUtils.getPropertyAsInteger("Image.Resolution", 0, props));
            builder.setShowContact(ImmoToolUtils.getPropertyAsBoolean("PublishContact", true, props));

            // Orientation is set only for an explicit true or false. A missing key leaves the
            // builder's default orientation.
            Boolean boolTest = ImmoToolUtils.getPropertyAsBoolean("Landscape", null, props);
            if (Boolean.TRUE.equals(boolTest))
                builder.setOrientation(AbstractExpose.Orientation.LANDSCAPE);
            else if (Boolean.FALSE.equals(boolTest))
                builder.setOrientation(AbstractExpose.Orientation.PORTRAIT);

            // Address publishing is stored as a number under the key "PublishAdress": 1 selects
            // NEVER, 2 selects ALWAYS, and any other value, including the default 0, selects
            // DEFAULT.
            int intTest = ImmoToolUtils.getPropertyAsInteger("PublishAdress", 0, props);
            switch (intTest) {
                case 1:
                    builder.setPublishAddress(PublishingMode.NEVER);
                    break;
                case 2:
                    builder.setPublishAddress(PublishingMode.ALWAYS);
                    break;
                default:
                    builder.setPublishAddress(PublishingMode.DEFAULT);
                    break;
            }

            // Both builders created above are used as PDF builders here. A builder of another kind
            // would make this cast throw ClassCastException.
            AbstractPdfExpose pdfBuilder = (AbstractPdfExpose) builder;
            pdfBuilder.setBodyHeadBgColor(ImmoToolUtils.getPropertyAsColor("Body.Head.BgColor", null, props));
            pdfBuilder.setBodyHeadFgColor(ImmoToolUtils.getPropertyAsColor("Body.Head.FgColor", null, props));
            pdfBuilder.setBodyHeadNumbered(ImmoToolUtils.getPropertyAsBoolean("NumberedHeadlines", true, props));
            pdfBuilder.setBodyTextBgColor(ImmoToolUtils.getPropertyAsColor("Body.Text.BgColor", null, props));
            pdfBuilder.setBodyTextFgColor(ImmoToolUtils.getPropertyAsColor("Body.Text.FgColor", null, props));
            pdfBuilder.setBorderColor(ImmoToolUtils.getPropertyAsColor("Border.Color", null, props));
            pdfBuilder.setEncryption(ImmoToolUtils.getPropertyAsBoolean("Encryption.Enabled", false, props));
            pdfBuilder.setEncryptionAccessibilityAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Accessibility", true, props));
            pdfBuilder.setEncryptionCopyingAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Copying", true, props));
            pdfBuilder.setEncryptionPassword(props.getProperty("Encryption.Password"));
            pdfBuilder.setEncryptionPrintingAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Printing", true, props));
            pdfBuilder.setFooter(ImmoToolUtils.getPropertyAsBoolean("Footer.Visible", true, props));
            pdfBuilder.setFooterTextFgColor(ImmoToolUtils.getPropertyAsColor("Footer.Text.FgColor", null, props));
            pdfBuilder.setHeader(ImmoToolUtils.getPropertyAsBoolean("Header.Visible", true, props));
            pdfBuilder.setHeaderLogo(ImmoToolUtils.getPropertyAsBoolean("Header.Logo.Visible", true, props));
            pdfBuilder.setHeaderTextCustom(ImmoToolUtils.getPropertyAsBoolean("Header.Text.Custom", true, props));
            pdfBuilder.setHeaderTextCustomLine1(props.getProperty("Header.Text.Line1"));
            pdfBuilder.setHeaderTextCustomLine2(props.getProperty("Header.Text.Line2"));
            pdfBuilder.setHeaderTextCustomLine3(props.getProperty("Header.Text.Line3"));
            pdfBuilder.setHeaderTextFgColor(ImmoToolUtils.getPropertyAsColor("Header.Text.FgColor", null, props));

            // The body and footer alignments use the same codes: 1 is CENTER, 2 is RIGHT, 3 is
            // JUSTIFY, and any other number, including the default 0, is LEFT.
            intTest = ImmoToolUtils.getPropertyAsInteger("Body.Text.Align", 0, props);
            switch (intTest) {
                case 1:
                    pdfBuilder.setBodyTextAlignment(AbstractExpose.HorizontalAlign.CENTER);
                    break;
                case 2:
                    pdfBuilder.setBodyTextAlignment(AbstractExpose.HorizontalAlign.RIGHT);
                    break;
                case 3:
                    pdfBuilder.setBodyTextAlignment(AbstractExpose.HorizontalAlign.JUSTIFY);
                    break;
                default:
                    pdfBuilder.setBodyTextAlignment(AbstractExpose.HorizontalAlign.LEFT);
            }

            intTest = ImmoToolUtils.getPropertyAsInteger("Footer.Alignment", 0, props);
            switch (intTest) {
                case 1:
                    pdfBuilder.setFooterTextAlignment(AbstractExpose.HorizontalAlign.CENTER);
                    break;
                case 2:
                    pdfBuilder.setFooterTextAlignment(AbstractExpose.HorizontalAlign.RIGHT);
                    break;
                case 3:
                    pdfBuilder.setFooterTextAlignment(AbstractExpose.HorizontalAlign.JUSTIFY);
                    break;
                default:
                    pdfBuilder.setFooterTextAlignment(AbstractExpose.HorizontalAlign.LEFT);
            }

            if (builder instanceof PdfDetailedExpose) {
                PdfDetailedExpose detailedBuilder = (PdfDetailedExpose) builder;

                detailedBuilder.setGallerySeparatePanoramas(ImmoToolUtils.getPropertyAsBoolean("Image.SeparatedPanoramas", false, props));
                detailedBuilder.setGallerySeparatePlans(ImmoToolUtils.getPropertyAsBoolean("Image.SeparatedPlans", false, props));
                detailedBuilder.setTermsTextSize(ImmoToolUtils.getPropertyAsInteger("Terms.Text.Size", 0, props));

                List<PdfDetailedExpose.Area> listTest = new ArrayList<PdfDetailedExpose.Area>();
                // The sections are given as a comma list, with all four in the default order.
                // Tokens are compared without case but are not trimmed, so " IMAGES" with a
                // leading space is ignored. The array keeps the order and repeats of the list, and
                // an empty list gives an empty array.
                strTest = props.getProperty("Areas", "GENERAL,IMAGES,AGENCY,TERMS");
                for (String part : strTest.split(",")) {
                    if ("GENERAL".equalsIgnoreCase(part)) {
                        listTest.add(PdfDetailedExpose.Area.GENERAL);
                    } else if ("IMAGES".equalsIgnoreCase(part)) {
                        listTest.add(PdfDetailedExpose.Area.IMAGES);
                    } else if ("AGENCY".equalsIgnoreCase(part)) {
                        listTest.add(PdfDetailedExpose.Area.AGENCY);
                    } else if ("TERMS".equalsIgnoreCase(part)) {
                        listTest.add(PdfDetailedExpose.Area.TERMS);
                    }
                }
                detailedBuilder.setAreas(listTest.toArray(new PdfDetailedExpose.Area[listTest.size()]));

                // Detailed gallery codes: -1 means no gallery, 1 to 4 mean images per row, 5 and 6
                // mean images per page. Any other number, including the default 0, means
                // TWO_PER_ROW.
                intTest = ImmoToolUtils.getPropertyAsInteger("Image.Gallery", 0, props);
                switch (intTest) {
                    case -1:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.NO_GALLERY);
                        break;
                    case 1:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.ONE_PER_ROW);
                        break;
                    case 2:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_ROW);
                        break;
                    case 3:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.THREE_PER_ROW);
                        break;
                    case 4:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.FOUR_PER_ROW);
                        break;
                    case 5:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.ONE_PER_SITE);
                        break;
                    case 6:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_SITE);
                        break;
                    default:
                        detailedBuilder.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_ROW);
                }
            }

            if (builder instanceof PdfShortExpose) {
                PdfShortExpose shortBuilder = (PdfShortExpose) builder;

                // The same "PublishContact" key that was read as a boolean above is read here as a
                // comma list of digit codes. 0 is NAME, 1 PHONE, 2 FAX and 3 MAIL, so "0, 3" gives
                // NAME and MAIL. Unknown codes are dropped, and a missing key gives an empty
                // array.
                List<PdfShortExpose.ContactPublishing> listTest = new ArrayList<PdfShortExpose.ContactPublishing>();
                strTest = props.getProperty("PublishContact", "");
                for (String part : strTest.split(",")) {
                    if ("0".equals(part.trim())) {
                        listTest.add(PdfShortExpose.ContactPublishing.NAME);
                    } else if ("1".equals(part.trim())) {
                        listTest.add(PdfShortExpose.ContactPublishing.PHONE);
                    } else if ("2".equals(part.trim())) {
                        listTest.add(PdfShortExpose.ContactPublishing.FAX);
                    } else if ("3".equals(part.trim())) {
                        listTest.add(PdfShortExpose.ContactPublishing.MAIL);
                    }
                }
                shortBuilder.setContactPublishings(listTest.toArray(new PdfShortExpose.ContactPublishing[listTest.size()]));

                // Short gallery codes run from -1 (no gallery) through 8. Any unmapped number,
                // including the default 0, selects IMAGES_2x1, which is also the code-5 layout.
                intTest = ImmoToolUtils.getPropertyAsInteger("Image.Gallery", 0, props);
                switch (intTest) {
                    case -1:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.NO_GALLERY);
                        break;
                    case 1:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGE_1x1);
                        break;
                    case 2:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.PLAN_1x1);
                        break;
                    case 3:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGE_PLAN_2x1);
                        break;
                    case 4:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.PLAN_IMAGE_2x1);
                        break;
                    case 5:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x1);
                        break;
                    case 6:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_3x1);
                        break;
                    case 7:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x2);
                        break;
                    case 8:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_3x2);
                        break;
                    default:
                        shortBuilder.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x1);
                }
            }

            // putAll needs a Map, so the builder itself serves as the map of its settings, and its
            // entries become the stored settings of the expose.
            result.settings.putAll(builder);
        }

        return result;
    }

    /**
     * Wraps a file on disk as an unsaved expose file under the given name. The content is
     * referenced through tempContent, not read here. The MIME type is detected from the file, with
     * "application/octet-stream" as the fallback.
     */
    private static DbAgencyExposeFile createExposeFile(String name, File file)
            throws MalformedURLException {
        DbAgencyExposeFile result = new DbAgencyExposeFile();
        result.name = name;
        result.tempContent = file;

        MimeType mime = ImmoToolUtils.getMimeType(file);
        result.mimeType = (mime != null) ? mime.toString() : "application/octet-stream";

        return result;
    }

    /**
     * Parses one geo-db XML document into a GeoImpl. The caller converts it to a DbGeo and keeps
     * it for matching old country and area ids.
     */
    private static GeoImpl createGeoDb(Reader reader)
            throws DocumentException {
        Document doc = OpenEstateUtils.loadDocument(reader);
        GeoImpl result = new GeoImpl();
        result.readFromXml(doc);
        return result;
    }

    /**
     * Builds an unsaved search from XML. The "status" parameter, a comma list such as
     * "DRAFT,TRAY", is moved out of the generic parameters into the typed status list. Unknown
     * names are dropped, and tokens are compared without case and without trimming. If the
     * parameter holds something other than a String, the cast throws and the caller skips the
     * file.
     */
    private static DbAgencySearch createSearch(Reader reader)
            throws DocumentException {
        DbAgencySearch result = new DbAgencySearch();
        result.item = new SearchImpl();
        result.item.readFromXml(OpenEstateUtils.loadDocument(reader));

        result.status = new ArrayList<DbAgencyObject.Status>();
        if (result.item.getParams().containsKey("status")) {
            for (String test : ((String) result.item.getParams().get("status")).split(",")) {
                if ("DRAFT".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.DRAFT);
                } else if ("REVIEW".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.REVIEW);
                } else if ("PUBLISHED".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.PUBLISHED);
                } else if ("BROKERED".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.BROKERED);
                } else if ("NOT_BROKERED".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.NOT_BROKERED);
                } else if ("TRAY".equalsIgnoreCase(test)) {
                    result.status.add(DbAgencyObject.Status.TRAY);
                }
            }
            // The raw parameter is removed after conversion, so the saved search does not carry
            // the status filter twice.
            result.item.getParams().remove("status");
        }

        return result;
    }

    /**
     * Turns the estate's calendar custom values into relations linking the estate to calendar
     * entries. Each "calendar.id.<n>" key is paired with "calendar.uid.<n>" and an optional
     * "calendar.text.<n>". For example, calendar.id.2 = 15 and calendar.uid.2 = "u" link the
     * estate to "15/u". The caller passes the old estate id, so the relation refers to the id from
     * the legacy files.
     */
    private static List<Relation> getAgencyCalendarRelations(long objectId, DbAgencyObject obj) {
        List<Relation> result = new ArrayList<Relation>();
        CustomValuesImpl values = obj.item.getCustomValues();
        for (Map.Entry<String, CustomValueImpl> entry : values.getValueMap().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("calendar.id.")) continue;
            String uidKey = "calendar.uid." + key.substring("calendar.id.".length());
            String textKey = "calendar.text." + key.substring("calendar.id.".length());
            Long entryId = entry.getValue().getInteger().longValue();
            String uid = values.getCustomValue(uidKey).getString();
            // The optional note is read as text when the custom value is stored as text, and as a
            // plain string otherwise. A missing text key gives an empty note.
            String text = values.hasCustomValue(textKey)
                    ? (values.getCustomValue(textKey).isText() ? values.getCustomValue(textKey).getText()
                    : values.getCustomValue(textKey).getString())
                    : "";

            Relation relation = new Relation();
            relation.setNotes(text);
            relation.getObjects().add(new RelationObject(relation, String.valueOf(objectId), "com.jallalio.openestate.tool.agency.AgencyEstate"));
            relation.getObjects().add(new RelationObject(relation, entryId + "/" + uid, "com.jallalio.openestate.tool.calendar.CalendarEntry"));
            result.add(relation);
        }
        return result;
    }

    /**
     * Gathers the old geo-db ids of one estate for the named database. The keys
     * "<prefix>.<name>.0", ".1" and so on are read until the first missing index. The "geodb."
     * list comes first and the "estate.geodb." list after it, so for name "de" with geodb.de.0 and
     * geodb.de.1 present the result holds those two values in order. A gap in the numbering stops
     * the list at the gap.
     */
    private static String[] getGeoDbIds(EstateImpl test, String name) {
        String[] keys = new String[]{"geodb." + name, "estate.geodb." + name};

        List<String> listTest = new ArrayList<String>();
        for (String key : keys) {
            int pos = 0;
            while (test.getCustomValues().hasCustomValue(key + "." + pos)) {
                String value = test.getCustomValues().getCustomValue(key + "." + pos).getString();
                listTest.add(value);
                pos++;
            }
        }

        return listTest.toArray(new String[listTest.size()]);
    }

    /**
     * The upgrade depends only on the agency plugin being present.
     */
    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-Agency"};
    }

    /**
     * Records the old-to-new id pair of one area under UPGRADE_GEODB_AREA, with the key "<geo-db
     * name>.<old area id>", and then does the same for its children. Each new child is paired with
     * the first old child whose name matches without case. A child with no matching name is
     * skipped silently, and so are its descendants.
     */
    private static void saveGeoDbAreaIds(Connection conn, DbUpgradeHandler handler, GeoAreaImpl areaImpl, DbGeoArea area)
            throws SQLException {
        try {
            handler.save(conn, AgencyUpgradeExtension.UPGRADE_GEODB_AREA, area.geo.name + "." + areaImpl.getId(), area.id);
        } catch (SQLException ex) {
            LOGGER.warn("Can't save id for geodb-area!");
            LOGGER.warn("> geo-db       : " + area.geo.name);
            LOGGER.warn("> country-id   : " + areaImpl.getId());
            LOGGER.warn("> country-name : " + areaImpl.getName());
            LOGGER.warn("> " + ex.getLocalizedMessage());
            // The exception is logged and rethrown, so one failed save stops the rest of this
            // geo-db's id mapping. The caller in the geo phase catches it and moves on to the next
            // geo-db file.
            throw ex;
        }

        if (area.childAreas == null) return;
        for (DbGeoArea child : area.childAreas) {
            String areaName = child.name;
            for (GeoAreaImpl candidate : areaImpl.getAreas()) {
                if (areaName.equalsIgnoreCase(candidate.getName())) {
                    saveGeoDbAreaIds(conn, handler, candidate, child);
                    break;
                }
            }
        }
    }

    private static void saveGeoDbCountryIds(Connection conn, DbUpgradeHandler handler, GeoCountryImpl countryImpl, DbGeoCountry country)
            throws SQLException {
        try {
            // Countries are stored in the same category as areas, so the estate phase can resolve
            // either an old country id or an old area id with a single getNewId lookup per key.
            // Child areas are then matched by name, in the same way as saveGeoDbAreaIds.
            handler.save(conn, AgencyUpgradeExtension.UPGRADE_GEODB_AREA, country.geo.name + "." + countryImpl.getId(), country.id);
        } catch (SQLException ex) {
            LOGGER.warn("Can't save id for geodb-country!");
            LOGGER.warn("> geo-db       : " + country.geo.name);
            LOGGER.warn("> country-id   : " + countryImpl.getId());
            LOGGER.warn("> country-code : " + countryImpl.getIsoCode());
            LOGGER.warn("> country-name : " + countryImpl.getName());
            LOGGER.warn("> " + ex.getLocalizedMessage());
            throw ex;
        }

        if (country.areas == null) return;
        for (DbGeoArea area : country.areas) {
            String areaName = area.name;
            for (GeoAreaImpl areaImpl : countryImpl.getAreas()) {
                if (areaName.equalsIgnoreCase(areaImpl.getName())) {
                    saveGeoDbAreaIds(conn, handler, areaImpl, area);
                    break;
                }
            }
        }
    }

    /**
     * Runs the whole import inside dir, one phase after another, with each phase tolerating
     * missing directories and per-file failures. The order matters: exports need exposeIds,
     * estates need contactIds, exportIds, geoIds and the stored geo-area mappings, and export logs
     * and publishings need estateIds and exportIds. Only failures outside the per-file handlers,
     * such as loading the languages or reading the geo mappings, reach the declared SQLException
     * or IOException.
     */
    @Override
    public void upgrade(Connection conn, AbstractDbDriver driver, DbExtension plugin, DbUser self, File dir,
                        Properties config, ImmoToolTask.Callback callback)
            throws SQLException, IOException {
        setMessage("Upgrade agency...", callback);

        Map<Locale, String> languages;

        // upgrade: contacts
        Map<Long, Long> contactIds;

        // upgrade: exposes
        Map<Long, Long> exposeIds;

        // upgrade: searches
        Map<Long, Long> searchIds;

        // upgrade: exports
        Map<Long, Long> exportIds;

        // upgrade: geo-db
        Map<String, Long> geoIds;

        // upgrade: estates
        Map<Long, Long> estateIds;

        // upgrade: export-logs
        Map<Long, Long> exportLogIds;

        // All record handlers come from the agency extension bound to this driver. The id-mapping
        // handler comes from the plugin being upgraded.
        final DbAgencyExtension agencyPlugin = AgencyPluginUtils.getDbAgencyExtension(driver);
        final DbFilesHandler filesHandler = agencyPlugin.getFilesHandler();
        final DbGeoHandler geoHandler = agencyPlugin.getGeoHandler();
        final DbLanguagesHandler languagesHandler = agencyPlugin.getLanguagesHandler();
        final DbAgencyContactsHandler itemsHandler = agencyPlugin.getContactsHandler();
        final DbAgencyExportsHandler exportsHandler = agencyPlugin.getExportsHandler();
        final DbAgencyExposesHandler exposesHandler = agencyPlugin.getExposeHandler();
        final DbAgencyObjectsHandler estatesHandler = agencyPlugin.getObjectsHandler();
        final DbAgencySearchesHandler searchesHandler = agencyPlugin.getSearchesHandler();
        final DbUpgradeHandler handler = plugin.getUpgradeHandler();
        // Only files ending in ".xml", in any case, are listed in the phases that scan a directory
        // with this filter.
        final FileFilter filter = new SuffixFileFilter(".xml", IOCase.INSENSITIVE);
        // Publishing times may be stored in the Date.toString layout. They are tried with English
        // day and month names first and then with the default locale, so both English and
        // localized text can be parsed.
        final DateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
        final DateFormat formatEn = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

        setMessage("> Load languages...", callback);
        // The language map is passed to the estate and file saves, and it is used at the end to
        // pick a fallback agency locale.
        languages = languagesHandler.getLanguageMap(conn, null);

        // upgrade: contacts
        contactIds = new HashMap<Long, Long>();
        File subdir = new File(dir.getAbsolutePath() + File.separator + "contacts");
        if (subdir.isDirectory()) {
            // Old ids are taken from the file name up to the first dot, so "12.xml" gives 12. The
            // TreeMap puts files in ascending numeric order. A name that is not a number is logged
            // and skipped, and two names with the same number (say "7.xml" and "007.xml") keep
            // only the file listed last.
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read contact-id!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read contact-id!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import contact #" + oldId, callback);
                File file = entry.getValue();

                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    DbAgencyContact test = createContact(reader);
                    // The id is reset to 0 before saving. The contact handler's save is then
                    // relied on to store the record and put its new id into test.id, which the
                    // next two lines read.
                    test.id = 0L;
                    itemsHandler.saveContact(conn, test);
                    contactIds.put(oldId, test.id);
                    // Persisting the mapping lets later code resolve this old contact id with
                    // getNewId. The in-memory contactIds map serves the estate phase of this same
                    // run.
                    handler.save(conn, UPGRADE_CONTACTS, String.valueOf(oldId), test.id);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import contact!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import contact!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // upgrade: exposes
        exposeIds = new HashMap<Long, Long>();
        // Exposes are imported before exports because website formats rewrite their PDF expose
        // reference through exposeIds.
        subdir = new File(dir.getAbsolutePath() + File.separator + "exposes");
        if (subdir.isDirectory()) {
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read expose-id!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read expose-id!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }

            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import expose #" + oldId, callback);
                File file = entry.getValue();

                FileInputStream reader = null;
                try {
                    reader = new FileInputStream(file);
                    Properties props = new Properties();
                    props.loadFromXML(reader);

                    DbAgencyExpose expose = createExpose(props);
                    expose.id = 0L;
                    exposesHandler.saveExpose(conn, expose);
                    exposeIds.put(oldId, expose.id);
                    handler.save(conn, UPGRADE_EXPOSES, String.valueOf(oldId), expose.id);

                    // An optional "<old id>.pdf" beside the XML file is imported as the expose's
                    // PDF template. It can only be stored after the first expose save, because it
                    // needs expose.id.
                    File pdfTemplate = new File(subdir.getAbsolutePath() + File.separator + oldId + ".pdf");
                    if (pdfTemplate.isFile()) {
                        DbAgencyExposeFile templateFile = AgencyUpgradeExtension.createExposeFile("template.pdf", pdfTemplate);
                        templateFile.id = 0L;
                        templateFile.exposeId = expose.id;
                        exposesHandler.saveExposeFile(conn, templateFile);

                        // A second save is required: the builder can only be marked as a template
                        // with the template file's id after saveExposeFile has created that id.
                        AbstractExpose builder = expose.createExposeBuilder();
                        builder.setTemplate(true);
                        builder.setTemplateId(templateFile.id);
                        expose.setExposeBuilder(builder);
                        exposesHandler.saveExpose(conn, expose);
                    }
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import expose!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import expose!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // upgrade: searches
        searchIds = new HashMap<Long, Long>();
        subdir = new File(dir.getAbsolutePath() + File.separator + "searches");
        if (subdir.isDirectory()) {
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read search-id!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read search-id!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import search #" + oldId, callback);
                File file = entry.getValue();

                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    DbAgencySearch test = createSearch(reader);
                    test.id = 0L;
                    searchesHandler.saveSearch(conn, test);
                    searchIds.put(oldId, test.id);
                    handler.save(conn, UPGRADE_SEARCHES, String.valueOf(oldId), test.id);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import search!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import search!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // upgrade: exports
        exportIds = new HashMap<Long, Long>();
        // Exports must come after exposes and before estates, which map their "export.interface."
        // references through exportIds.
        subdir = new File(dir.getAbsolutePath() + File.separator + "exports");
        if (subdir.isDirectory()) {
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read export-id!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read export-id!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import export-interface #" + oldId, callback);
                File file = entry.getValue();

                FileInputStream reader = null;
                try {
                    reader = new FileInputStream(file);
                    Properties props = new Properties();
                    props.loadFromXML(reader);
                    DbAgencyExport test = createExport(props, exposeIds);
                    // The stream is closed as soon as the properties are parsed. The close in
                    // finally is then a no-op on the already closed stream.
                    IOUtils.closeQuietly(reader);

                    test.id = 0L;
                    exportsHandler.saveExport(conn, test, true, false);
                    exportIds.put(oldId, test.id);
                    handler.save(conn, UPGRADE_EXPORTS, String.valueOf(oldId), test.id);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import export-interface!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import export-interface!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // upgrade: geo-db
        geoIds = new HashMap<String, Long>();
        // Geo databases are keyed by name, not by number: "de.xml" gives "de", and the names are
        // sorted as strings.
        subdir = new File(dir.getAbsolutePath() + File.separator + "geodata");
        if (subdir.isDirectory()) {
            Map<String, File> tmpFiles = new TreeMap<String, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read name from filename
                    tmpFiles.put(file.getName().split("\\.")[0], file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read geodb-name!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read geodb-name!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<String, File> entry : tmpFiles.entrySet()) {
                String geoDbName = entry.getKey();
                setMessage("> Import geo-db: " + geoDbName, callback);
                File file = entry.getValue();

                try {
                    GeoImpl geoDbImpl = null;
                    DbGeo test = null;

                    InputStreamReader reader = null;
                    // The reader is closed in this inner finally, before the database work, so the
                    // file handle is released even if saving the geo-db fails.
                    try {
                        reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                        geoDbImpl = AgencyUpgradeExtension.createGeoDb(reader);
                        test = DbGeo.createFromXml(geoDbImpl);
                    } finally {
                        IOUtils.closeQuietly(reader);
                    }

                    geoHandler.saveGeoDb(conn, test, true);
                    geoIds.put(geoDbName, test.id);
                    handler.save(conn, UPGRADE_GEODB, geoDbName, test.id);

                    // Each new country is matched to its old counterpart by comparing the country
                    // code of its locale with the old ISO code, without case. Only the first match
                    // is used, and a country with no match gets no stored id mapping.
                    for (DbGeoCountry country : test.countries) {
                        String countryCode = country.locale.getCountry();
                        for (GeoCountryImpl countryImpl : geoDbImpl.getCountries()) {
                            if (countryCode.equalsIgnoreCase(countryImpl.getIsoCode())) {
                                saveGeoDbCountryIds(conn, handler, countryImpl, country);
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import geo-db!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import geo-db!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
        }

        // upgrade: estates
        estateIds = new HashMap<Long, Long>();
        // The calendars directory is only prepared here. It is created lazily when the first
        // estate with calendar entries is written.
        File estatesDir = new File(dir.getAbsolutePath() + File.separator + "estates");
        File calendarsDir = new File(dir.getAbsolutePath() + File.separator + "estate_calendars");
        if (estatesDir.isDirectory()) {
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : estatesDir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read estate-id!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read estate-id!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import estate #" + oldId, callback);
                File file = entry.getValue();

                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                    DbAgencyObject test = createEstate(reader, contactIds, exportIds);

                    // For each imported geo-db, at most one area is attached to the estate, keyed
                    // by the new geo-db id.
                    test.geoDbAreas = new HashMap<Long, DbGeoArea>();
                    for (Map.Entry<String, Long> geoEntry : geoIds.entrySet()) {
                        String geoName = geoEntry.getKey();
                        Long geoId = geoEntry.getValue();

                        String[] geoKeys = getGeoDbIds(test.item, geoName);
                        if (geoKeys == null) continue;

                        // The old ids are tried from last to first, and the first one with a
                        // stored mapping decides. For example, with ids ["12","57"] for geo-db
                        // "de", "de.57" is tried before "de.12". If the mapped id no longer loads
                        // as an area, a warning is issued and the loop still stops.
                        for (int z = geoKeys.length; z > 0; z--) {
                            String key = geoKeys[z - 1];
                            long countryId = handler.getNewId(conn, UPGRADE_GEODB_AREA, geoName + "." + key);
                            if (countryId > 0L) {
                                DbGeoArea countryImpl = geoHandler.getGeoArea(conn, countryId);
                                if (countryImpl != null) {
                                    test.geoDbAreas.put(geoId, countryImpl);
                                } else {
                                    LOGGER.warn("Can't find geodb-area #" + countryId + "!");
                                    setMessage("WARNING: Can't find geodb-area #" + countryId + "!", callback);
                                }
                                break;
                            }
                        }
                    }

                    test.id = 0L;
                    // The estate must be saved before its files and calendar relations are
                    // handled, because both need the new test.id.
                    estatesHandler.saveObject(conn, test, languages, true, true);
                    estateIds.put(oldId, test.id);
                    handler.save(conn, UPGRADE_ESTATES, String.valueOf(oldId), test.id);

                    // Attachment files live in "estate_files/<old id>". Subdirectories are
                    // skipped, and the listing order decides the attachment positions.
                    File subdir2 = new File(dir.getAbsolutePath() + File.separator + "estate_files" + File.separator + oldId);
                    if (subdir2.isDirectory()) {
                        int absPos = 0;
                        for (File file2 : subdir2.listFiles()) {
                            if (!file2.isFile()) continue;
                            setMessage("  " + file2.getName() + " (" + ImmoToolUtils.getHumanReadableByteCount(file2.length()) + ")", callback);

                            EstateAttachmentImpl attachment = null;
                            // A file is imported only if a name-based attachment of the estate has
                            // the same file name, compared without case. Any other file is logged
                            // and skipped.
                            for (EstateAttachmentImpl test2 : test.item.getAttachments()) {
                                if (!test2.isName()) continue;
                                if (test2.getFileAsName().equalsIgnoreCase(file2.getName())) {
                                    attachment = test2;
                                    break;
                                }
                            }
                            if (attachment == null) {
                                LOGGER.warn("Unknown attachment!");
                                LOGGER.warn("> file " + file2.getAbsolutePath());
                                continue;
                            }

                            DbFile test2 = AgencyUpgradeExtension.createEstateFile(attachment, file2);

                            BufferedImage origImage = null, scaledImage = null;
                            File previewFile = null;
                            try {
                                // A file that cannot be read as an image is still imported, as a
                                // generic binary with no dimensions and no preview.
                                try {
                                    origImage = ImageUtils.readAsRgb(file2);
                                } catch (Exception ignore) {
                                    setMessage("  IMAGE IS NOT READABLE (" + ignore.getLocalizedMessage() + ")", callback);
                                    LOGGER.warn("Can't read file '" + file2.getAbsolutePath() + "' as image!");
                                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                                    test2.mimeType = "application/octet-stream";
                                }

                                if (origImage != null) {
                                    test2.imageHeight = origImage.getHeight();
                                    test2.imageWidth = origImage.getWidth();
                                    // Readable images get a JPEG preview scaled to fit within
                                    // 300×300 pixels, written to a temporary file that is handed
                                    // to saveFile together with the original.
                                    scaledImage = ImageUtils.scaleToFit(origImage, 300, 300);

                                    previewFile = File.createTempFile("estate.", ".preview");
                                    previewFile.deleteOnExit();
                                    ImageUtils.writeJpg(scaledImage, previewFile);
                                }

                                test2.objectId = test.id;
                                // The position counter is raised before saveFile, so a file that
                                // fails to save still uses up its position number. A failure
                                // before this line, such as while writing the preview, does not.
                                test2.position = absPos++;
                                filesHandler.saveFile(conn, test2, file2, previewFile, languages);
                            } catch (Exception ignore) {
                                setMessage("  CAN'T PROCESS IMAGE (" + ignore.getLocalizedMessage() + ")", callback);
                                LOGGER.warn("Can't process image '" + file2.getAbsolutePath() + "'!");
                                LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                            } finally {
                                // The image buffers are flushed and the preview file is deleted
                                // after each attachment, whether the save worked or not.
                                // deleteOnExit only covers the case where this delete fails.
                                if (origImage != null) origImage.flush();
                                if (scaledImage != null) scaledImage.flush();
                                FileUtils.deleteQuietly(previewFile);
                            }
                        }
                    }

                    // Each calendar relation is written as its own XML file. A failure here is
                    // caught by the estate handler below, after the estate and its files have
                    // already been saved.
                    final List<Relation> relations = getAgencyCalendarRelations(oldId, test);
                    for (Relation relation : relations) {
                        if (!calendarsDir.isDirectory() && !calendarsDir.mkdir())
                            LOGGER.warn("Can't create directory: " + calendarsDir.getAbsolutePath());
                        // File names are the current time in milliseconds. If a file with that
                        // name already exists, the loop waits 100 ms and takes a new timestamp
                        // until the name is free.
                        File calendarFile = new File(calendarsDir + File.separator + System.currentTimeMillis() + ".xml");
                        while (calendarFile.isFile()) {
                            Thread.sleep(100L);
                            calendarFile = new File(calendarsDir + File.separator + System.currentTimeMillis() + ".xml");
                        }
                        Writer calendarWriter = null;
                        try {
                            calendarWriter = new FileWriterWithEncoding(calendarFile, "UTF-8");
                            relation.write(calendarWriter);
                            calendarWriter.flush();
                        } finally {
                            IOUtils.closeQuietly(calendarWriter);
                        }
                    }
                } catch (Throwable ignore) {
                    LOGGER.warn("Can't import estate!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import estate!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // upgrade: export-logs
        exportLogIds = new HashMap<Long, Long>();
        // Export logs are read only after estates, because their entries are rewritten through
        // estateIds.
        subdir = new File(dir.getAbsolutePath() + File.separator + "export_history");
        if (subdir.isDirectory()) {
            Map<Long, File> tmpFiles = new TreeMap<Long, File>();
            for (File file : subdir.listFiles(filter)) {
                try {
                    // try to read id from filename
                    tmpFiles.put(Long.valueOf(file.getName().split("\\.")[0]), file);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't read export-log!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't read export-log!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                }
            }
            for (Map.Entry<Long, File> entry : tmpFiles.entrySet()) {
                Long oldId = entry.getKey();
                setMessage("> Import export-log #" + oldId, callback);
                File file = entry.getValue();

                FileInputStream reader = null;
                try {
                    reader = new FileInputStream(file);
                    Properties props = new Properties();
                    props.loadFromXML(reader);
                    DbAgencyExportLog test = createExportLog(props, estateIds);

                    Long interfaceId = ImmoToolUtils.getPropertyAsLong("interface.id", 0L, props);
                    // Logs whose "interface.id" refers to an export that was not imported are
                    // dropped. The continue still passes through finally, so the stream gets
                    // closed.
                    if (!exportIds.containsKey(interfaceId)) continue;

                    test.id = 0L;
                    test.exportId = exportIds.get(interfaceId);
                    exportsHandler.saveExportLog(conn, test);
                    exportLogIds.put(oldId, test.id);
                    handler.save(conn, UPGRADE_EXPORTS_LOGS, String.valueOf(oldId), test.id);
                } catch (Exception ignore) {
                    LOGGER.warn("Can't import export-log!");
                    LOGGER.warn("> from " + file.getAbsolutePath());
                    LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                    setMessage("WARNING: Can't import export-log!", callback);
                    setMessage("> " + ignore.getLocalizedMessage(), callback);
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        }

        // The per-export publishing protocols are imported for every export that was imported in
        // this run.
        for (Map.Entry<Long, Long> entry : exportIds.entrySet()) {
            Long oldExportId = entry.getKey();
            setMessage("> Import protocols for export-interface #" + oldExportId, callback);
            Long newExportId = entry.getValue();
            boolean updated = false;
            DbAgencyExport export = exportsHandler.getExport(conn, newExportId);

            FileInputStream reader = null;
            try {
                File changesFile = new File(dir.getAbsolutePath() + File.separator + "export_changes" + File.separator + oldExportId + ".xml");
                if (changesFile.isFile()) {
                    reader = new FileInputStream(changesFile);
                    Properties props = new Properties();
                    props.loadFromXML(reader);
                    AgencyUpgradeExtension.createEstateNrMap(props);
                    AgencyUpgradeExtension.createEstateValueMap(props);
                    IOUtils.closeQuietly(reader);
                }

                // In the publishings file, "nr.<id>" keys give the estate number and the remaining
                // keys give the publishing time. Estates that were not imported are skipped.
                File publishingsFile = new File(dir.getAbsolutePath() + File.separator + "export_publishings" + File.separator + oldExportId + ".xml");
                if (publishingsFile.isFile()) {
                    reader = new FileInputStream(publishingsFile);
                    Properties props = new Properties();
                    props.loadFromXML(reader);
                    Map<Long, String> valueMap = AgencyUpgradeExtension.createEstateNrMap(props);
                    Map<Long, String> timeMap = AgencyUpgradeExtension.createEstateValueMap(props);
                    IOUtils.closeQuietly(reader);

                    // The loaded export's publishings are replaced by a new map, so only protocols
                    // from this file remain on the export.
                    export.publishings = new HashMap<Long, DbAgencyExportPublishing>();
                    for (Map.Entry<Long, String> timeEntry : timeMap.entrySet()) {
                        Long oldObjectId = timeEntry.getKey();
                        if (!estateIds.containsKey(oldObjectId)) continue;
                        long objectId = estateIds.get(oldObjectId);

                        DbAgencyExportPublishing test = new DbAgencyExportPublishing();
                        test.exportId = newExportId;
                        test.objectId = objectId;
                        test.objectNr = valueMap.containsKey(oldObjectId) ? valueMap.get(oldObjectId) : null;

                        String dateString = timeEntry.getValue();
                        // The time is parsed as epoch milliseconds first, then in the English
                        // Date.toString layout, then in the default-locale layout. If all three
                        // fail, only that estate's publishing is dropped, with a warning.
                        try {
                            test.time = new Date(Long.parseLong(dateString));
                        } catch (NumberFormatException ignore) {
                            try {
                                test.time = formatEn.parse(dateString);
                            } catch (ParseException ignore2) {
                                try {
                                    test.time = format.parse(dateString);
                                } catch (ParseException ignore3) {
                                    LOGGER.warn("Can't parse time for exported estate!");
                                    LOGGER.warn("> value: " + dateString);
                                    LOGGER.warn("> " + ignore3.getLocalizedMessage(), ignore3);
                                    setMessage("WARNING: Can't parse time for exported estate!", callback);
                                    setMessage("> " + ignore3.getLocalizedMessage(), callback);
                                    continue;
                                }
                            }
                        }

                        export.publishings.put(objectId, test);
                        updated = true;
                    }
                }

                // The export is saved again only when at least one publishing was added. With no
                // file or no usable entries, the stored export is left as it is.
                if (updated) {
                    exportsHandler.saveExport(conn, export, false, true);
                }
            } catch (Throwable ignore) {
                LOGGER.warn("Can't import export-protocols!");
                LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
                setMessage("WARNING: Can't import export-protocols!", callback);
                setMessage("> " + ignore.getLocalizedMessage(), callback);
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }

        // The last step copies global agency settings from the legacy config. Image size limits
        // default to 1000 pixels in each direction, and any failure here is logged and ends the
        // upgrade without an exception.
        try {
            setMessage("> Save agency-settings...", callback);
            AgencyPlugin.setImageMaxHeight(ImmoToolUtils.getPropertyAsInteger("Agency.Img.MaxHeight", 1000, config));
            AgencyPlugin.setImageMaxWidth(ImmoToolUtils.getPropertyAsInteger("Agency.Img.MaxWidth", 1000, config));
            List<Locale> localeList = new ArrayList<Locale>();
            // "Agency.Locales" is a comma list of locale strings. Blank parts are ignored, so
            // "de,,en" gives two locales.
            String localeTest = config.getProperty("Agency.Locales");
            if (localeTest != null && localeTest.trim().length() > 0)
                for (String part : localeTest.split(","))
                    if (part.trim().length() != 0)
                        localeList.add(OpenEstateUtils.buildLocale(part.trim()));
            // Without configured locales, the code uses the first known language whose value
            // equals the JVM's default language, and falls back to English. If neither is in the
            // language map, the list stays empty and the plugin's locales are not changed.
            if (localeList.isEmpty()) {
                String defaultLang = Locale.getDefault().getLanguage();
                for (Map.Entry<Locale, String> e : languages.entrySet()) {
                    String value = e.getValue().trim();
                    if (value.equalsIgnoreCase(defaultLang)) {
                        localeList.add(OpenEstateUtils.buildLocale(value));
                        break;
                    }
                }

                if (localeList.isEmpty()) {
                    String defaultLang2 = Locale.ENGLISH.getLanguage();
                    for (Map.Entry<Locale, String> e : languages.entrySet()) {
                        String value = e.getValue().trim();
                        if (value.equalsIgnoreCase(defaultLang2)) {
                            localeList.add(OpenEstateUtils.buildLocale(value));
                            break;
                        }
                    }
                }
            }
            if (!localeList.isEmpty())
                AgencyPlugin.setLocales(localeList.toArray(new Locale[localeList.size()]));
            // The settings changed above are only persisted by this call, so it must come after
            // the image and locale setters.
            AgencyPlugin.saveSettings(conn, self, plugin, agencyPlugin);
        } catch (Throwable ignore) {
            LOGGER.warn("Can't save agency-settings!");
            LOGGER.warn("> " + ignore.getLocalizedMessage(), ignore);
            setMessage("WARNING: Can't save agency-settings!", callback);
            setMessage("> " + ignore.getLocalizedMessage(), callback);
        }
    }

}
