/*
 * Migrates an older agency installation into database form. It reads the legacy data directory:
 * XML documents and XML property files for contacts, PDF expose setups, searches, export
 * interfaces, geo databases, estates with attachments, and export histories. It also reads the
 * export publishing records and the plugin settings. Each record is turned into a database object
 * by one of the static create methods, saved through the agency handlers, and its old id is
 * recorded against its new id in the upgrade table. The phases must run in the order used by
 * upgrade, because later records resolve references through id maps that earlier phases fill. A
 * failing record is logged, reported to the worker and skipped.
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
import com.jallalio.openestate.tool.agency.export.WebsitePhp1Format;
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
import com.jallalio.openestate.tool.extensions.UpgradeExtension;
import com.jallalio.openestate.tool.utils.ImageUtils;
import com.jallalio.openestate.tool.utils.Relation;
import com.jallalio.openestate.tool.utils.RelationObject;

import eu.medsea.mimeutil.MimeType;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.openestate.io.openimmo.OpenImmoVersion;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Upgrades existing agency-plugin-installations.
 */
@Extension(points = UpgradeExtension.class)
public class AgencyUpgradeExtension
  extends UpgradeAdapter {

  private static final Logger LOGGER = LoggerFactory.getLogger(AgencyUpgradeExtension.class);
  private static final I18n I18N = I18nFactory.getI18n(AgencyUpgradeExtension.class);

  /**
   * Category keys for the upgrade table. Each saved pair under one key maps a legacy identifier,
   * usually the numeric id from a file name, to the id the record received in the database.
   */
  public static final String UPGRADE_CONTACTS = "OpenEstate-Tool-Agency.contacts";
  public static final String UPGRADE_ESTATES = "OpenEstate-Tool-Agency.estates";
  public static final String UPGRADE_EXPORTS = "OpenEstate-Tool-Agency.exports";
  public static final String UPGRADE_EXPORTS_LOGS = "OpenEstate-Tool-Agency.exports_logs";
  public static final String UPGRADE_EXPOSES = "OpenEstate-Tool-Agency.exposes";
  /**
   * Legacy geo databases are keyed by their file name without extension, such as "de" for
   * "de.xml", not by a number.
   */
  public static final String UPGRADE_GEODB = "OpenEstate-Tool-Agency.geodb";
  /**
   * Shared by countries and areas. The legacy part of each entry is the geo database name, a dot
   * and the source id, so an estate lookup of "de.<id>" can resolve either a country or an area.
   */
  public static final String UPGRADE_GEODB_AREA = "OpenEstate-Tool-Agency.geodb_area";
  public static final String UPGRADE_SEARCHES = "OpenEstate-Tool-Agency.searches";

  /**
   * Create a {@link DbAgencyContact} from an XML file.
   *
   * @param reader reader for accessing the XML data
   * @return {@link DbAgencyContact} instance
   * @throws DocumentException if the XML file can't be read
   */
  private static DbAgencyContact createContact(Reader reader)
    throws DocumentException {

    // Builds an unsaved contact from one legacy contact document. The caller resets its id, saves
    // it and records the id mapping.
    DbAgencyContact contact = new DbAgencyContact();

    // The whole parsed document goes into the contact implementation. Everything the method
    // changes afterwards is taken from that item's custom values.
    contact.item = new AgentContactImpl(OpenEstateUtils.loadDocument(reader));

    // The notes custom value is moved out of the custom value map into the dedicated notes field,
    // so it isn't stored twice. A blank or null text is dropped, and otherwise the trimmed text is
    // kept.
    if (contact.item.getCustomValues().hasCustomValue("notes")) {
      String notes = contact.item.getCustomValues().getCustomValue("notes").getText();
      contact.item.getCustomValues().getValueMap().remove("notes");
      if (notes != null && notes.trim().length() > 0)
        contact.notes = notes.trim();
    }

    // Every imported contact starts disabled, whatever state it had before.
    contact.enabled = false;
    return contact;

  }

  /**
   * Create a {@link DbAgencyObject} from an XML file.
   *
   * @param reader     reader for accessing the XML data
   * @param contactIds mapping of old contact-ids to the new ones
   * @param exportIds  mapping of old export-ids to the new ones
   * @return {@link DbAgencyObject} instance
   * @throws DocumentException if the XML file can't be read
   */
  private static DbAgencyObject createEstate(Reader reader, Map<Long, Long> contactIds, Map<Long, Long> exportIds)
    throws DocumentException {

    // Builds an unsaved estate object from one legacy estate document. It resolves contact and
    // export references through the given old-to-new id maps, so contacts and exports must have
    // been imported before this is called.
    DbAgencyObject object = new DbAgencyObject();
    object.item = new EstateImpl();
    object.item.readFromXml(OpenEstateUtils.loadDocument(reader));

    AbstractTypeImpl spec = object.item.getTypeSpec();
    // Removal is deferred to a second loop, so the attribute map is never changed while its entry
    // set is being iterated.
    List<OpenEstateAttrib> deletions = new ArrayList<>();
    for (Map.Entry<OpenEstateAttrib, AbstractAttribImpl> entry : object.item.getAttributes().entrySet()) {
      OpenEstateAttrib attrib = entry.getKey();
      AbstractAttribImpl impl = entry.getValue();
      // Null attributes and attributes without a value are dropped first. Only non-empty
      // attributes reach the type check below.
      if (impl == null || impl.hasEmptyValue()) {
        LOGGER.info("Ignoring empty attribute (" + object.item.getId() + ")!");
        LOGGER.info("> attrib : " + attrib);
        deletions.add(attrib);
        continue;
      }
      // An attribute the estate's type spec doesn't list is dropped too, so the saved object holds
      // only attributes valid for its type.
      if (!spec.hasAttrib(attrib)) {
        LOGGER.info("Ignoring unsupported attribute (" + object.item.getId() + ")!");
        LOGGER.info("> type   : " + object.item.getType());
        LOGGER.info("> attrib : " + attrib);
        deletions.add(attrib);
        continue;
      }
    }
    for (OpenEstateAttrib attrib : deletions) {
      object.item.removeAttribute(attrib);
    }

    // use kilometers as unit for all complex length attributes
    for (AbstractAttribImpl impl : object.item.getAttributes().values()) {
      // Empty values are skipped, and every remaining complex length attribute gets its unit
      // switched to kilometres.
      if (impl.hasEmptyValue()) {
        continue;
      } else if (impl instanceof ComplexLengthAttrib) {
        ((ComplexLengthAttrib) impl).getValue().setUnit(LengthValue.Unit.KM);
      }
    }

    // Two key generations are supported: the older "status" key with German names is checked
    // first, and "estate.status" with English names only when the older key is absent. Comparison
    // ignores case, so "vermittelt" yields BROKERED. An unknown name falls back to DRAFT. With
    // neither key present, the status stays as the new object initialised it.
    if (object.item.getCustomValues().hasCustomValue("status")) {
      String statusName = object.item.getCustomValues().getCustomValue("status").getString();
      if ("ENTWURF".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.DRAFT;
      } else if ("PRUEFUNG".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.REVIEW;
      } else if ("VERMITTLUNG".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.PUBLISHED;
      } else if ("VERMITTELT".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.BROKERED;
      } else if ("NICHT_VERMITTELT".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.NOT_BROKERED;
      } else if ("ABLAGE".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.TRAY;
      } else {
        object.status = DbAgencyObject.Status.DRAFT;
      }
    } else if (object.item.getCustomValues().hasCustomValue("estate.status")) {
      String statusName = object.item.getCustomValues().getCustomValue("estate.status").getString();
      if ("DRAFT".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.DRAFT;
      } else if ("REVIEW".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.REVIEW;
      } else if ("PUBLISHED".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.PUBLISHED;
      } else if ("BROKERED".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.BROKERED;
      } else if ("NOT_BROKERED".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.NOT_BROKERED;
      } else if ("TRAY".equalsIgnoreCase(statusName)) {
        object.status = DbAgencyObject.Status.TRAY;
      } else {
        object.status = DbAgencyObject.Status.DRAFT;
      }
    }

    // When "notes" exists but is blank, "estate.notes" is not consulted, because the older key
    // alone decides which branch runs.
    if (object.item.getCustomValues().hasCustomValue("notes")) {
      String notes = object.item.getCustomValues().getCustomValue("notes").getText();
      if (notes != null && notes.trim().length() > 0) {
        object.notes = notes.trim();
      }
    } else if (object.item.getCustomValues().hasCustomValue("estate.notes")) {
      String notes = object.item.getCustomValues().getCustomValue("estate.notes").getText();
      if (notes != null && notes.trim().length() > 0) {
        object.notes = notes.trim();
      }
    }

    // Only a positive group id is taken over, stored as its decimal string. intValue keeps just
    // the low 32 bits of the BigInteger, so the sign test uses that truncated value.
    if (object.item.getCustomValues().hasCustomValue("group")) {
      BigInteger groupId = object.item.getCustomValues().getCustomValue("group").getInteger();
      if (groupId != null && groupId.intValue() > 0) {
        object.item.setGroupId(groupId.toString());
      }
    } else if (object.item.getCustomValues().hasCustomValue("estate.group")) {
      BigInteger groupId = object.item.getCustomValues().getCustomValue("estate.group").getInteger();
      if (groupId != null && groupId.intValue() > 0) {
        object.item.setGroupId(groupId.toString());
      }
    }

    // The blank test uses the trimmed text, but the untrimmed value is stored. As with the other
    // keys, "nr_intern" takes precedence over "import.id" whenever it is present.
    if (object.item.getCustomValues().hasCustomValue("nr_intern")) {
      String importId = object.item.getCustomValues().getCustomValue("nr_intern").getString();
      if (importId != null && importId.trim().length() > 0) {
        object.importId = importId;
      }
    } else if (object.item.getCustomValues().hasCustomValue("import.id")) {
      String importId = object.item.getCustomValues().getCustomValue("import.id").getString();
      if (importId != null && importId.trim().length() > 0) {
        object.importId = importId;
      }
    }

    if (object.item.getCustomValues().hasCustomValue("import.hash")) {
      String importHash = object.item.getCustomValues().getCustomValue("import.hash").getString();
      if (importHash != null && importHash.trim().length() > 0) {
        object.importHash = importHash;
      }
    }

    // "export.enabled" true limits the object to the export ids collected below, and any other
    // value, including null, means never exported. A missing key leaves the object's default mode.
    if (object.item.getCustomValues().hasCustomValue("export.enabled")) {
      Boolean mode = object.item.getCustomValues().getCustomValue("export.enabled").getBoolean();
      if (Boolean.TRUE.equals(mode)) {
        object.exportMode = DbAgencyObject.ExportMode.SELECTED_EXPORTS;
      } else {
        object.exportMode = DbAgencyObject.ExportMode.NEVER;
      }
    }

    // Checked after "export.enabled", so "export.always" true overrides it. With enabled false and
    // always true, the mode ends as ALL.
    if (object.item.getCustomValues().hasCustomValue("export.always")) {
      Boolean always = object.item.getCustomValues().getCustomValue("export.always").getBoolean();
      if (Boolean.TRUE.equals(always)) {
        object.exportMode = DbAgencyObject.ExportMode.ALL;
      }
    }

    // The suffix of every "export.interface.*" key is ignored: the value holds the legacy export
    // id. Example: a value of 4 with exportIds {4→17} adds 17, and an id missing from the map is
    // logged and left out.
    object.exportIds = new ArrayList<>();
    for (Map.Entry<String, CustomValueImpl> entry : object.item.getCustomValues().getValueMap().entrySet()) {
      if (entry.getKey().startsWith("export.interface.")) {
        Long exportId = entry.getValue().getInteger().longValue();
        if (exportIds.containsKey(exportId)) {
          object.exportIds.add(exportIds.get(exportId));
        } else {
          LOGGER.warn("Unknown export-id #" + exportId
            + " (" + object.item.getId() + ")");
        }
      }
    }

    // A blank contact reference is cleared. A dotted reference uses the second segment, so "x.12"
    // gives 12, and a plain one is parsed whole. Only a mapped id sets the new contactId field,
    // and the item's own reference string is left unchanged in that case.
    String contactId = object.item.getContactId();
    if (contactId != null && contactId.trim().length() < 1) {
      object.item.setContactId(null);
    } else if (contactId != null) {
      try {
        Long id;
        if (contactId.contains(".")) {
          id = Long.valueOf(contactId.split("\\.")[1]);
        } else {
          id = Long.valueOf(contactId);
        }
        if (!contactIds.containsKey(id)) {
          object.item.setContactId(null);
        } else {
          object.contactId = contactIds.get(id);
        }
      } catch (Exception ex) {
        object.item.setContactId(null);
      }
    }

    return object;

  }

  /**
   * Create a {@link DbFile} from an {@link EstateAttachmentImpl}.
   *
   * @param item attachment
   * @param file involved file
   * @return {@link DbFile} instance
   */
  private static DbFile createEstateFile(EstateAttachmentImpl item, File file) {

    // Turns attachment metadata plus the actual file into an unsaved file record. The caller later
    // sets the owning object, position and image sizes.
    DbFile result = new DbFile();

    result.name = item.getFileAsName();
    result.mimeType = item.getMimeType();
    result.published = item.isPublished();
    result.type = item.getType();
    // The size comes from the file on disk, not from the attachment metadata.
    result.size = file.length();
    result.url = null;

    // Each title language of the attachment becomes one translation entry holding only the title,
    // keyed by the language key.
    result.translations = new HashMap<>();
    for (String key : item.getTitleLanguages()) {
      DbFile.Translation trans = new DbFile.Translation();
      trans.title = item.getTitle(key);
      result.translations.put(key, trans);
    }

    // A missing MIME type, or one without a slash such as "jpg", is replaced by detection from the
    // file content. If detection also fails, the generic binary type is used.
    if (result.mimeType == null || !result.mimeType.contains("/")) {
      MimeType mimeType = ImmoToolUtils.getMimeType(file);
      result.mimeType = (mimeType != null) ? mimeType.toString() :
        "application/octet-stream";
    }

    return result;

  }

  /**
   * Collect the estate numbers from a <i>properties</i> object.
   *
   * @param properties the <i>properties</i> object
   * @return mapping of estate-ids to estate numbers
   */
  private static Map<Long, String> createEstateNrMap(Properties properties) {

    // Keys of the form "nr.<estateId>" map legacy estate ids to their published numbers. Example:
    // "nr.15=A-7" gives 15→"A-7". A non-numeric suffix throws NumberFormatException to the caller.
    Map<Long, String> result = new HashMap<>();
    for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements(); ) {
      String key = (String) e.nextElement();
      if (key.startsWith("nr.")) {
        result.put(Long.valueOf(key.substring(3)), properties.getProperty(key));
      }
    }

    return result;

  }

  /**
   * Collect the estate values from a <i>properties</i> object.
   *
   * @param properties the <i>properties</i> object
   * @return mapping of estate-ids to their values
   */
  private static Map<Long, String> createEstateValueMap(Properties properties) {

    // Collects the timestamps from the same property file that holds the numbers. "nr." keys are
    // skipped, "id.<n>" maps n to its value, and any other key must itself be a number. Example:
    // "id.15=…" and "15=…" both map estate 15. A non-numeric key throws to the caller.
    Map<Long, String> result = new HashMap<>();
    for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements(); ) {
      String key = (String) e.nextElement();
      if (key.startsWith("nr.")) continue;
      if (key.startsWith("id.")) {
        result.put(Long.valueOf(key.substring(3)), properties.getProperty(key));
        continue;
      }
      result.put(Long.valueOf(key), properties.getProperty(key));
    }

    return result;

  }

  /**
   * Create a {@link DbAgencyExport} from a <i>properties</i> object.
   *
   * @param properties the <i>properties</i> object
   * @param exposeIds  mapping of old expose-ids to the new ones
   * @return {@link DbAgencyExport} instance
   */
  private static DbAgencyExport createExport(Properties properties, Map<Long, Long> exposeIds) {

    // Rebuilds an export interface from its legacy property file: first the transport, then the
    // format and its format-specific settings. Only exposes already in exposeIds can be linked.
    DbAgencyExport result = new DbAgencyExport();

    // The legacy id is read here but replaced by 0 in upgrade before saving.
    result.id = ImmoToolUtils.getPropertyAsLong("id", 0L, properties);
    result.enabled = ImmoToolUtils.getPropertyAsBoolean("active", true, properties);
    result.limit = ImmoToolUtils.getPropertyAsInteger("limit", 0, properties);
    result.name = properties.getProperty("title", "");
    result.lastExecution = null;
    // An "export.incremental" value of true selects incremental transfer; anything else, including
    // absence, selects a full transfer.
    result.transferMode = Boolean.TRUE.equals(ImmoToolUtils.getPropertyAsBoolean("export.incremental", false, properties)) ?
      AbstractFormat.TransferMode.INCREMENTAL : AbstractFormat.TransferMode.FULL;

    // The transport name is matched ignoring case. An unknown or missing name only logs a warning,
    // so the export is saved without a transport.
    String transportName = properties.getProperty("transport", "").trim();
    if ("http".equalsIgnoreCase(transportName)) {
      HttpTransport transport = new HttpTransport();

      // The legacy flag records anonymous access, so the login flag is its inverse. With the
      // default of false, login is enabled.
      transport.setHttpLogin(ImmoToolUtils.getPropertyAsBoolean("transport.http.anonymous", false, properties).equals(false));
      transport.setHttpLoginPass(properties.getProperty("transport.http.pass"));
      transport.setHttpLoginUser(properties.getProperty("transport.http.user"));

      // A blank URL is skipped. A URL that fails URI parsing is only logged, leaving the transport
      // without a URL.
      String urlStr = properties.getProperty("transport.http.url");
      try {
        if (StringUtils.isNotBlank(urlStr)) transport.setHttpUrl(new URI(urlStr));
      } catch (URISyntaxException ex) {
        LOGGER.warn("Can't read URL from export #"+result.id+"!");
        LOGGER.warn("> "+urlStr);
        LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
      }

      // Only "put" and "post" set a mode. For any other value, the transport keeps whatever mode
      // it starts with, and the multipart settings are read only for POST.
      String mode = properties.getProperty("transport.http");
      if ("put".equalsIgnoreCase(mode)) {
        transport.setHttpMode(HttpTransport.TransportMode.PUT);
      } else if ("post".equalsIgnoreCase(mode)) {
        transport.setHttpMode(HttpTransport.TransportMode.POST);
        transport.setHttpPostMultipart(ImmoToolUtils.getPropertyAsBoolean("transport.http.post.multipart", false, properties));
        transport.setHttpPostMultipartKey(properties.getProperty("transport.http.post.multipart.key"));
      }

      result.setTransport(transport);
    } else if ("ftp".equalsIgnoreCase(transportName)) {
      FtpTransport transport = new FtpTransport();

      // Defaults apply when keys are missing: host localhost, port 21, path "/", passive mode on,
      // and login unless anonymous is set.
      transport.setFtpHost(properties.getProperty("transport.ftp.host", "localhost"));
      transport.setFtpPort(ImmoToolUtils.getPropertyAsInteger("transport.ftp.port", 21, properties));
      transport.setFtpPath(properties.getProperty("transport.ftp.path", "/"));
      transport.setFtpPassive(ImmoToolUtils.getPropertyAsBoolean("transport.ftp.passive", true, properties));
      transport.setFtpLogin(ImmoToolUtils.getPropertyAsBoolean("transport.ftp.anonymous", false, properties).equals(false));
      transport.setFtpLoginPass(properties.getProperty("transport.ftp.pass"));
      transport.setFtpLoginUser(properties.getProperty("transport.ftp.user"));

      result.setTransport(transport);
    } else if ("local".equalsIgnoreCase(transportName)) {
      LocalTransport transport = new LocalTransport();

      // Without a configured directory, files go to the JVM's temporary directory.
      transport.setLocalDirectory(new File(properties.getProperty("transport.local.directory",
        SystemUtils.JAVA_IO_TMPDIR)));

      result.setTransport(transport);
    } else {
      LOGGER.warn("Can't find transport for '" + transportName + "'");
    }

    AbstractFormat format = null;
    // Legacy format names map to format classes ignoring case. Three different names produce the
    // same XML format class and are told apart later by comparing formatName again. An unknown
    // name leaves format null and the export is saved without one.
    String formatName = properties.getProperty("export", "").trim();
    if ("idx_csv".equalsIgnoreCase(formatName)) {
      format = new IdxCsvFormat();
    } else if ("is24_csv".equalsIgnoreCase(formatName)) {
      format = new Is24CsvFormat();
    } else if ("is24_xml".equalsIgnoreCase(formatName)) {
      format = new Is24XmlFormat();
    } else if ("immonet".equalsIgnoreCase(formatName)) {
      format = new ImmonetDeFormat();
    } else if ("immopool".equalsIgnoreCase(formatName)) {
      format = new ImmopoolDeFormat();
    } else if ("immoxml_xml".equalsIgnoreCase(formatName)) {
      format = new ImmoXmlFormat();
    } else if ("immobiliare_xml".equalsIgnoreCase(formatName)) {
      format = new ImmobiliareXmlFormat();
    } else if ("immobilien.net".equalsIgnoreCase(formatName)) {
      format = new ImmobilienNetFormat();
    } else if ("immoweb.it".equalsIgnoreCase(formatName)) {
      format = new ImmowebItFormat();
    } else if ("immowelt".equalsIgnoreCase(formatName)) {
      format = new OpenImmoXmlFormat();
    } else if ("kyero_xml".equalsIgnoreCase(formatName)) {
      format = new KyeroXmlFormat();
    } else if ("openestate_xml".equalsIgnoreCase(formatName)) {
      format = new OpenEstateXmlFormat();
    } else if ("openimmo_xml".equalsIgnoreCase(formatName)) {
      format = new OpenImmoXmlFormat();
    } else if ("openimmo_xml/at".equalsIgnoreCase(formatName)) {
      format = new OpenImmoXmlFormat();
    } else if ("website_html".equalsIgnoreCase(formatName)) {
      format = new WebsiteHtmlFormat();
    } else if ("website_php".equalsIgnoreCase(formatName)) {
      format = new WebsitePhp1Format();
    } else if ("wohnen-in-suedtirol.it".equalsIgnoreCase(formatName)) {
      format = new WohnenInSuedtirolItFormat();
    } else {
      LOGGER.warn("Can't find format for '" + formatName + "'");
    }

    if (format != null) {
      // The MIME type list is split on commas. A missing property yields an array with one empty
      // string, because "".split(",") returns [""].
      format.setAttachmentMimeTypes(properties.getProperty("export.mimetypes", "").split(","));
      format.setAttachmentMode(AbstractFormat.AttachmentMode.FILE);
      format.setPropertyAddressHiddenIfUnpublished(ImmoToolUtils.getPropertyAsBoolean("export.unpublishedAddressHidden", true, properties));
      format.setPropertyPrefix(properties.getProperty("export.id_prefix"));
      format.setPropertyImageLimit(ImmoToolUtils.getPropertyAsInteger("export.image.count", -1, properties));
      format.setAttachmentImageScale(ImmoToolUtils.getPropertyAsBoolean("export.image.scale", false, properties));
      format.setAttachmentImageScaleHeight(ImmoToolUtils.getPropertyAsInteger("export.image.scale.height", 0, properties));
      format.setAttachmentImageScaleWidth(ImmoToolUtils.getPropertyAsInteger("export.image.scale.width", 0, properties));
      format.setPropertyDescriptionWithEnergyCertificate(ImmoToolUtils.getPropertyAsBoolean("export.energyCertificateAppendedToDescription", false, properties));
      format.setPropertyImageWatermark(ImmoToolUtils.getPropertyAsBoolean("export.image.watermark", false, properties));
      format.setPropertyImageWatermarkAlpha(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.alpha", 0, properties));
      format.setPropertyImageWatermarkHeight(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.height", 0, properties));
      format.setPropertyImageWatermarkWidth(ImmoToolUtils.getPropertyAsInteger("export.image.watermark.width", 0, properties));
      format.setPropertyVideoLimit(ImmoToolUtils.getPropertyAsInteger("export.video.count", -1, properties));

      // Only "never" and "always" are recognised, ignoring case. Anything else, including a
      // missing key, means DEFAULT.
      String publicationMode = properties.getProperty("addressPublishing");
      if ("never".equalsIgnoreCase(publicationMode)) {
        format.setPropertyAddressPublication(PublishingMode.NEVER);
      } else if ("always".equalsIgnoreCase(publicationMode)) {
        format.setPropertyAddressPublication(PublishingMode.ALWAYS);
      } else {
        format.setPropertyAddressPublication(PublishingMode.DEFAULT);
      }

      Boolean publishAll = ImmoToolUtils.getPropertyAsBoolean("export.image.all", false, properties);
      if (Boolean.TRUE.equals(publishAll)) {
        format.setPropertyFilePublication(PublishingMode.ALWAYS);
      } else {
        format.setPropertyFilePublication(PublishingMode.DEFAULT);
      }

      // Compression is ZIP unless "export.zipped" is explicitly false.
      Boolean zipped = ImmoToolUtils.getPropertyAsBoolean("export.zipped", true, properties);
      if (Boolean.TRUE.equals(zipped)) {
        format.setCompression(AbstractFormat.Compression.ZIP);
      } else {
        format.setCompression(AbstractFormat.Compression.UNCOMPRESSED);
      }

      // Nine position names map to the nine grid positions. A missing or unknown value sets no
      // position (null).
      String watermark_pos = properties.getProperty("export.image.watermark.position");
      if ("top.left".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_LEFT);
      } else if ("top.center".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_CENTER);
      } else if ("top.right".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.TOP_RIGHT);
      } else if ("center.left".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_LEFT);
      } else if ("center.center".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_CENTER);
      } else if ("center.right".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.CENTER_RIGHT);
      } else if ("bottom.left".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_LEFT);
      } else if ("bottom.center".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_CENTER);
      } else if ("bottom.right".equalsIgnoreCase(watermark_pos)) {
        format.setPropertyImageWatermarkPosition(AbstractFormat.ImageWatermarkPosition.BOTTOM_RIGHT);
      } else {
        format.setPropertyImageWatermarkPosition(null);
      }

      // The language is set only when the key exists, so otherwise the format keeps its own
      // default language.
      String language = properties.getProperty("export.language");
      if (language != null) {
        format.setLanguage(OpenEstateUtils.buildLocale(language));
      }

      // XML-based formats get a line break mode. A missing or unknown value falls back to XHTML,
      // the same as an explicit "xhtml".
      if (format instanceof AbstractXmlFormat) {
        AbstractXmlFormat xmlFormat = (AbstractXmlFormat) format;

        String lineBreak = properties.getProperty("export.linebreak");
        if ("html".equalsIgnoreCase(lineBreak)) {
          xmlFormat.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.HTML);
        } else if ("xhtml".equalsIgnoreCase(lineBreak)) {
          xmlFormat.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.XHTML);
        } else if ("native".equalsIgnoreCase(lineBreak)) {
          xmlFormat.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.NATIVE);
        } else {
          xmlFormat.setXmlLineBreak(AbstractXmlFormat.LineBreakMode.XHTML);
        }
      }

      // The type checks below are independent ifs, not else-ifs. A format instance that is also a
      // subtype of another checked class receives both blocks of settings.
      if (format instanceof IdxCsvFormat) {
        IdxCsvFormat csv = (IdxCsvFormat) format;

        csv.setAgentId(properties.getProperty("export.idx_csv.agent_id"));
        csv.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.idx_csv.public_id_used", false, properties));
      }

      if (format instanceof Is24CsvFormat) {
        Is24CsvFormat csv = (Is24CsvFormat) format;

        csv.setAgentId(properties.getProperty("export.is24_csv.agent_id"));
        csv.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.is24_csv.public_id_used", false, properties));
      }

      if (format instanceof Is24XmlFormat) {
        Is24XmlFormat xml = (Is24XmlFormat) format;

        xml.setAgentId(properties.getProperty("export.is24_xml.agent_id"));
        xml.setAgentMail(properties.getProperty("export.is24_xml.techn_mail"));
        xml.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.is24_xml.public_id_used", false, properties));
      }

      if (format instanceof ImmonetDeFormat) {
        ImmonetDeFormat xml = (ImmonetDeFormat) format;

        // Only the exact recipient value "ivd", ignoring case, selects that recipient; every other
        // value selects all recipients.
        if ("ivd".equalsIgnoreCase(properties.getProperty("export.openimmo.immonet.recipient"))) {
          xml.setImmonetRecipient(ImmonetDeFormat.Recipient.IVD);
        } else {
          xml.setImmonetRecipient(ImmonetDeFormat.Recipient.ALL);
        }
      }

      if (format instanceof ImmoXmlFormat) {
        ImmoXmlFormat xml = (ImmoXmlFormat) format;

        xml.setAgentId(properties.getProperty("export.immoxml.agent_id"));
        xml.setAgentMail(properties.getProperty("export.immoxml.techn_mail"));
        xml.setImmoXmlAgentId(properties.getProperty("export.immoxml.immoxml_agent_id"));
        xml.setImmoXmlPropertyPublicIdExported(ImmoToolUtils.getPropertyAsBoolean("export.immoxml.submit_public_id", false, properties));

        // An attachment location other than "extern" or "intern" leaves the format's own default
        // untouched.
        String loc = properties.getProperty("export.immoxml.attachment_location");
        if ("extern".equalsIgnoreCase(loc)) {
          xml.setImmoXmlAttachmentLocation(AbstractFormat.AttachmentMarker.EXTERN);
        } else if ("intern".equalsIgnoreCase(loc)) {
          xml.setImmoXmlAttachmentLocation(AbstractFormat.AttachmentMarker.INTERN);
        }

        // This comparison is case-sensitive, unlike most others here, so "Always" falls through to
        // DEFAULT.
        String pricePublicationMode = properties.getProperty("export.immoxml.publish_prices");
        if ("always".equals(pricePublicationMode)) {
          xml.setPropertyPricePublication(PublishingMode.ALWAYS);
        } else if ("never".equals(pricePublicationMode)) {
          xml.setPropertyPricePublication(PublishingMode.NEVER);
        } else {
          xml.setPropertyPricePublication(PublishingMode.DEFAULT);
        }
      }

      if (format instanceof ImmobiliareXmlFormat) {
        ImmobiliareXmlFormat xml = (ImmobiliareXmlFormat) format;

        xml.setAgentMail(properties.getProperty("export.immobiliare.agent_mail"));
        xml.setImmobiliarePublisherMail(properties.getProperty("export.immobiliare.publisher_mail"));
        xml.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.immobiliare.public_id_used", false, properties));

        // The shared "export.base.url" key is parsed as a URI here and in the next block, but as a
        // URL in the website block below. The two parsers accept different inputs.
        String urlStr = properties.getProperty("export.base.url");
        try {
          if (!StringUtils.isBlank(urlStr)) xml.setImmobiliareBaseUrl(new URI(urlStr));
        } catch (URISyntaxException ex) {
          LOGGER.warn("Can't read URL from export #"+result.id+"!");
          LOGGER.warn("> "+urlStr);
          LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
        }
      }

      if (format instanceof KyeroXmlFormat) {
        KyeroXmlFormat xml = (KyeroXmlFormat) format;

        String urlStr = properties.getProperty("export.base.url");
        try {
          if (!StringUtils.isBlank(urlStr)) xml.setKyeroBaseUrl(new URI(urlStr));
        } catch (URISyntaxException ex) {
          LOGGER.warn("Can't read URL from export #"+result.id+"!");
          LOGGER.warn("> "+urlStr);
          LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
        }
      }

      // The same block serves all three legacy names mapped to this class. The last two checks add
      // the extension flag or pin the schema version, depending on which name created it.
      if (format instanceof OpenImmoXmlFormat) {
        OpenImmoXmlFormat xml = (OpenImmoXmlFormat) format;

        xml.setAgentId(properties.getProperty("export.openimmo.agent_id"));
        xml.setAgentMail(properties.getProperty("export.openimmo.techn_mail"));
        xml.setOpenImmoAgentId(properties.getProperty("export.openimmo.openimmo_agent_id"));
        xml.setOpenImmoPropertyPublicIdExported(ImmoToolUtils.getPropertyAsBoolean("export.openimmo.submit_public_id", false, properties));

        String loc = properties.getProperty("export.openimmo.attachment_location");
        if ("extern".equalsIgnoreCase(loc)) {
          xml.setOpenImmoAttachmentLocation(AbstractFormat.AttachmentMarker.EXTERN);
        } else if ("intern".equalsIgnoreCase(loc)) {
          xml.setOpenImmoAttachmentLocation(AbstractFormat.AttachmentMarker.INTERN);
        }

        String pricePublicationMode = properties.getProperty("export.openimmo.publish_prices");
        if ("always".equals(pricePublicationMode)) {
          xml.setPropertyPricePublication(PublishingMode.ALWAYS);
        } else if ("never".equals(pricePublicationMode)) {
          xml.setPropertyPricePublication(PublishingMode.NEVER);
        } else {
          xml.setPropertyPricePublication(PublishingMode.DEFAULT);
        }

        if ("openimmo_xml/at".equalsIgnoreCase(formatName)) {
          xml.setOpenImmoExtensionAt10Enabled(true);
        }

        if ("immowelt".equalsIgnoreCase(formatName)) {
          xml.setOpenImmoVersion(OpenImmoVersion.V1_2_6);
        }
      }

      if (format instanceof WebsiteHtmlFormat) {
        WebsiteHtmlFormat xml = (WebsiteHtmlFormat) format;

        // Visibility flags for the generated pages default to shown. Feed flags and the image
        // lightbox default to off.
        xml.setHtmlShowAgent(ImmoToolUtils.getPropertyAsBoolean("export.expose.agent", true, properties));
        xml.setHtmlShowContact(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact", true, properties));
        xml.setHtmlShowTerms(ImmoToolUtils.getPropertyAsBoolean("export.expose.terms", true, properties));

        xml.setHtmlFeedAtom(ImmoToolUtils.getPropertyAsBoolean("export.feed.atom", false, properties));
        xml.setHtmlFeedImmobiliare(ImmoToolUtils.getPropertyAsBoolean("export.feed.immobiliare", false, properties));
        xml.setHtmlFeedKyero(ImmoToolUtils.getPropertyAsBoolean("export.feed.kyero", false, properties));
        xml.setHtmlFeedRss(ImmoToolUtils.getPropertyAsBoolean("export.feed.rss", false, properties));
        xml.setHtmlFeedTrovit(ImmoToolUtils.getPropertyAsBoolean("export.feed.trovit", false, properties));

        xml.setHtmlImageColorbox(ImmoToolUtils.getPropertyAsBoolean("export.images.colorbox", false, properties));
        xml.setHtmlTitle(properties.getProperty("export.company"));
        xml.setHtmlStylesheet(properties.getProperty("export.style.src"));

        String urlStr = properties.getProperty("export.base.url");
        try {
          if (!StringUtils.isBlank(urlStr)) xml.setHtmlBaseUrl(new URL(urlStr));
        } catch (MalformedURLException ex) {
          LOGGER.warn("Can't read URL from export #"+result.id+"!");
          LOGGER.warn("> "+urlStr);
          LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
        }

        // The PDF setup link resolves only through exposeIds. An unknown or absent legacy expose
        // id leaves the export without an expose, which is why exposes are imported before
        // exports.
        Long exposeId = ImmoToolUtils.getPropertyAsLong("export.expose.pdf.setup", null, properties);
        if (exposeId != null && exposeIds.containsKey(exposeId)) {
          result.exposeId = exposeIds.get(exposeId);
        }

        // Only the two recognised map names set a map type; any other value leaves the format
        // default.
        String map = properties.getProperty("export.map");
        if ("osm".equalsIgnoreCase(map)) {
          xml.setHtmlMapType(WebsiteHtmlFormat.MapType.OSM);
        } else if ("google".equalsIgnoreCase(map)) {
          xml.setHtmlMapType(WebsiteHtmlFormat.MapType.GOOGLE);
        }

        // Each "export.filter.*" value is "action,estate". Blank parts become null before lookup.
        // Example: "x" gives action "x" and estate null, and an empty value gives null for both.
        // Filter order follows the property enumeration, which has no defined order.
        final List<WebsiteExportFilter> filters = new ArrayList<>();
        for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements(); ) {
          String key = e.nextElement().toString();
          if (!key.startsWith("export.filter.")) continue;
          String[] parts = properties.get(key).toString().split(",");
          String filterAction = (parts[0].trim().length() > 0) ? parts[0].trim() : null;
          String filterEstate = (parts.length > 1 && parts[1].trim().length() > 0) ? parts[1].trim() : null;
          filters.add(new WebsiteExportFilter(OpenEstateUtils.lookupAction(filterAction),
            OpenEstateUtils.lookupEstate(filterEstate)));
        }
        // Filters are set only when at least one key exists, so a format without filter keys keeps
        // its own default.
        if (!filters.isEmpty()) {
          xml.setHtmlFilters(filters.toArray(new WebsiteExportFilter[0]));
        }
      }

      if (format instanceof WebsitePhp1Format) {
        WebsitePhp1Format xml = (WebsitePhp1Format) format;

        xml.setPhpShowContactForm(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact.form", true, properties));
        xml.setPhpShowContactPerson(ImmoToolUtils.getPropertyAsBoolean("export.expose.contact.person", true, properties));
        xml.setPhpShowTerms(ImmoToolUtils.getPropertyAsBoolean("export.expose.terms", true, properties));

        xml.setPhpFeedAtom(ImmoToolUtils.getPropertyAsBoolean("export.feed.atom", false, properties));
        xml.setPhpFeedRss(ImmoToolUtils.getPropertyAsBoolean("export.feed.rss", false, properties));
        xml.setPhpFeedTrovit(ImmoToolUtils.getPropertyAsBoolean("export.feed.trovit", false, properties));

        // The PHP format reads its title from "export.pageTitle", while the HTML format uses
        // "export.company" for the same setter purpose.
        xml.setPhpTitle(properties.getProperty("export.pageTitle"));
        xml.setPhpSaveScripts(ImmoToolUtils.getPropertyAsBoolean("export.send.scripts", true, properties));
        xml.setPhpStylesheet(properties.getProperty("export.style.src"));

        Long exposeId = ImmoToolUtils.getPropertyAsLong("export.expose.pdf.setup", null, properties);
        if (exposeId != null && exposeIds.containsKey(exposeId)) {
          result.exposeId = exposeIds.get(exposeId);
        }
      }

      if (format instanceof WohnenInSuedtirolItFormat) {
        WohnenInSuedtirolItFormat xml = (WohnenInSuedtirolItFormat) format;

        // This key is read without the "export." prefix the other settings use.
        xml.setAgentId(properties.getProperty("wis.agent_id"));
        xml.setPropertyPublicId(ImmoToolUtils.getPropertyAsBoolean("export.wis_it.public_id_used", false, properties));
      }

      // The format is attached only when a name was recognised. Every setting above is therefore
      // applied before it is attached.
      result.setFormat(format);
    }

    return result;

  }

  /**
   * Create a {@link DbAgencyExportLog} from a <i>properties</i> object.
   *
   * @param properties the <i>properties</i> object
   * @param estateIds  mapping of old estate-ids to the new ones
   * @return {@link DbAgencyExportLog} instance
   */
  private static DbAgencyExportLog createExportLog(Properties properties, Map<Long, Long> estateIds) {

    // Rebuilds one export history entry. Only estates present in estateIds produce entries or
    // messages, so estates must be imported before this is called.
    DbAgencyExportLog result = new DbAgencyExportLog();

    result.limit = ImmoToolUtils.getPropertyAsInteger("interface.limit", 0, properties);
    // A missing time defaults to 0, the Unix epoch, rather than leaving the time unset.
    result.time = new Date(ImmoToolUtils.getPropertyAsLong("time", 0L, properties));
    result.transport = properties.getProperty("transport");
    result.format = properties.getProperty("format");
    // The legacy flag here marks a full transfer, the opposite sense of createExport's incremental
    // flag. Absence means INCREMENTAL.
    result.transferMode = Boolean.TRUE.equals(ImmoToolUtils.getPropertyAsBoolean("fulltransfer", false, properties)) ?
      AbstractFormat.TransferMode.FULL : AbstractFormat.TransferMode.INCREMENTAL;
    result.countUpdates = 0;
    result.countDeletes = 0;
    result.countErrors = 0;

    result.entries = new HashMap<>();
    result.messages = new ArrayList<>();

    // Each key is parsed in its own try block, so a malformed value is logged and skipped without
    // losing the rest of the summary.
    for (Enumeration<?> e = properties.propertyNames(); e.hasMoreElements(); ) {
      String key;
      try {
        key = (String) e.nextElement();
        // For update keys, the legacy estate id is the property value, not part of the key.
        // Entries are keyed by the new object id, so a second key for the same estate replaces its
        // entry while both counters are still incremented. Which entry survives then depends on
        // the property enumeration order, which has no defined order.
        if (key.startsWith("estate.id.") || key.startsWith("estate.updated.")) {
          Long estateId = Long.valueOf(properties.getProperty(key));
          if (!estateIds.containsKey(estateId)) continue;
          Long objectId = estateIds.get(estateId);

          DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
          entry.action = DbAgencyExportAction.UPDATE;
          entry.objectId = objectId;
          entry.exported = true;
          result.entries.put(objectId, entry);

          result.countUpdates++;
        } else if (key.startsWith("estate.removed.")) {
          Long estateId = Long.valueOf(properties.getProperty(key));
          if (!estateIds.containsKey(estateId)) continue;
          Long objectId = estateIds.get(estateId);

          DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
          entry.action = DbAgencyExportAction.DELETE;
          entry.objectId = objectId;
          entry.exported = true;
          result.entries.put(objectId, entry);

          result.countDeletes++;
        } else if (key.startsWith("estate.error.")) {
          // For error keys, the estate id is the last dotted segment of the key, and the value
          // holds the error text. Example: "estate.error.7" gives 7.
          Long estateId = Long.valueOf(key.split("\\.")[key.split("\\.").length-1]);
          if (!estateIds.containsKey(estateId)) continue;
          Long objectId = estateIds.get(estateId);

          DbAgencyExportLogEntry entry = new DbAgencyExportLogEntry();
          entry.action = DbAgencyExportAction.UPDATE;
          entry.objectId = objectId;
          entry.exported = false;
          result.entries.put(objectId, entry);

          result.countErrors++;

          // An error message is stored only for non-blank text. The failed entry and the error
          // count are recorded either way.
          String txt = StringUtils.trimToNull(properties.getProperty(key));
          if (txt != null) {
            DbAgencyExportLogMessage msg = new DbAgencyExportLogMessage();
            msg.objectId = objectId;
            msg.level = DbAgencyExportLogMessage.Level.ERROR;
            msg.text = txt;
            result.messages.add(msg);
          }
        }
      } catch (Exception ex) {
        LOGGER.warn("problem while parsing summary!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
    }

    return result;

  }

  /**
   * Create a {@link DbAgencyExpose} from a <i>properties</i> object.
   *
   * @param properties the <i>properties</i> object
   * @return {@link DbAgencyExpose} instance
   */
  private static DbAgencyExpose createExpose(Properties properties) {

    // Rebuilds a PDF expose setup from its legacy properties by configuring a builder and copying
    // the builder's settings into the result's settings map. An unknown builder name leaves the
    // settings empty and the type unset.
    DbAgencyExpose result = new DbAgencyExpose();

    result.id = ImmoToolUtils.getPropertyAsLong("Id", 0L, properties);
    result.name = properties.getProperty("Name");

    result.settings = new HashMap<>();

    AbstractExpose expose = null;

    String builderName = properties.getProperty("Builder");
    if ("expose.detailed".equalsIgnoreCase(builderName)) {
      result.type = "detailedPdf";
      expose = new PdfDetailedExpose();
    } else if ("expose.short".equalsIgnoreCase(builderName)) {
      result.type = "shortPdf";
      expose = new PdfShortExpose();
    } else {
      LOGGER.warn("Can't find expose for '" + builderName + "'");
    }

    if (expose != null) {
      // A missing locale falls back to German.
      expose.setLocale(OpenEstateUtils.buildLocale(
        properties.getProperty("Locale", Locale.GERMAN.getLanguage())));
      expose.setResolution(ImmoToolUtils.getPropertyAsInteger("Image.Resolution", 0, properties));
      expose.setShowContact(ImmoToolUtils.getPropertyAsBoolean("PublishContact", true, properties));

      {
        // Landscape is three-valued: true, false, or missing. A missing value leaves the builder's
        // default orientation.
        Boolean landscape = ImmoToolUtils.getPropertyAsBoolean("Landscape", null, properties);
        if (Boolean.TRUE.equals(landscape)) {
          expose.setOrientation(AbstractExpose.Orientation.LANDSCAPE);
        } else if (Boolean.FALSE.equals(landscape)) {
          expose.setOrientation(AbstractExpose.Orientation.PORTRAIT);
        }
      }

      // Numeric legacy codes: 2 means always publish the address, 1 means never, and 0 or any
      // other value means the default rule.
      switch (ImmoToolUtils.getPropertyAsInteger("PublishAdress", 0, properties)) {
        case 2:
          expose.setPublishAddress(PublishingMode.ALWAYS);
          break;
        case 1:
          expose.setPublishAddress(PublishingMode.NEVER);
          break;
        default:
          expose.setPublishAddress(PublishingMode.DEFAULT);
      }

      AbstractPdfExpose pdfExpose = (AbstractPdfExpose) expose;
      pdfExpose.setBodyHeadBgColor(ImmoToolUtils.getPropertyAsColor("Body.Head.BgColor", null, properties));
      pdfExpose.setBodyHeadFgColor(ImmoToolUtils.getPropertyAsColor("Body.Head.FgColor", null, properties));
      pdfExpose.setBodyHeadNumbered(ImmoToolUtils.getPropertyAsBoolean("NumberedHeadlines", true, properties));
      pdfExpose.setBodyTextBgColor(ImmoToolUtils.getPropertyAsColor("Body.Text.BgColor", null, properties));
      pdfExpose.setBodyTextFgColor(ImmoToolUtils.getPropertyAsColor("Body.Text.FgColor", null, properties));
      pdfExpose.setBorderColor(ImmoToolUtils.getPropertyAsColor("Border.Color", null, properties));
      pdfExpose.setEncryption(ImmoToolUtils.getPropertyAsBoolean("Encryption.Enabled", false, properties));
      pdfExpose.setEncryptionAccessibilityAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Accessibility", true, properties));
      pdfExpose.setEncryptionCopyingAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Copying", true, properties));
      pdfExpose.setEncryptionPassword(properties.getProperty("Encryption.Password"));
      pdfExpose.setEncryptionPrintingAllowed(ImmoToolUtils.getPropertyAsBoolean("Encryption.Allow.Printing", true, properties));
      pdfExpose.setFooter(ImmoToolUtils.getPropertyAsBoolean("Footer.Visible", true, properties));
      pdfExpose.setFooterTextFgColor(ImmoToolUtils.getPropertyAsColor("Footer.Text.FgColor", null, properties));
      pdfExpose.setHeader(ImmoToolUtils.getPropertyAsBoolean("Header.Visible", true, properties));
      pdfExpose.setHeaderLogo(ImmoToolUtils.getPropertyAsBoolean("Header.Logo.Visible", true, properties));
      pdfExpose.setHeaderTextCustom(ImmoToolUtils.getPropertyAsBoolean("Header.Text.Custom", true, properties));
      pdfExpose.setHeaderTextCustomLine1(properties.getProperty("Header.Text.Line1"));
      pdfExpose.setHeaderTextCustomLine2(properties.getProperty("Header.Text.Line2"));
      pdfExpose.setHeaderTextCustomLine3(properties.getProperty("Header.Text.Line3"));
      pdfExpose.setHeaderTextFgColor(ImmoToolUtils.getPropertyAsColor("Header.Text.FgColor", null, properties));

      // Alignment codes 1, 2 and 3 mean centre, right and justify. Zero, a missing value or any
      // other code means left. The footer uses the same numbering.
      switch (ImmoToolUtils.getPropertyAsInteger("Body.Text.Align", 0, properties)) {
        case 1:
          pdfExpose.setBodyTextAlignment(AbstractExpose.HorizontalAlign.CENTER);
          break;
        case 2:
          pdfExpose.setBodyTextAlignment(AbstractExpose.HorizontalAlign.RIGHT);
          break;
        case 3:
          pdfExpose.setBodyTextAlignment(AbstractExpose.HorizontalAlign.JUSTIFY);
          break;
        default:
          pdfExpose.setBodyTextAlignment(AbstractExpose.HorizontalAlign.LEFT);
      }

      switch (ImmoToolUtils.getPropertyAsInteger("Footer.Alignment", 0, properties)) {
        case 1:
          pdfExpose.setFooterTextAlignment(AbstractExpose.HorizontalAlign.CENTER);
          break;
        case 2:
          pdfExpose.setFooterTextAlignment(AbstractExpose.HorizontalAlign.RIGHT);
          break;
        case 3:
          pdfExpose.setFooterTextAlignment(AbstractExpose.HorizontalAlign.JUSTIFY);
          break;
        default:
          pdfExpose.setFooterTextAlignment(AbstractExpose.HorizontalAlign.LEFT);
      }

      if (expose instanceof PdfDetailedExpose) {
        PdfDetailedExpose detailedExpose = (PdfDetailedExpose) expose;

        detailedExpose.setGallerySeparatePanoramas(ImmoToolUtils.getPropertyAsBoolean("Image.SeparatedPlans", false, properties));
        detailedExpose.setGallerySeparatePlans(ImmoToolUtils.getPropertyAsBoolean("Image.SeparatedPanoramas", false, properties));
        detailedExpose.setTermsTextSize(ImmoToolUtils.getPropertyAsInteger("Terms.Text.Size", 0, properties));

        final List<PdfDetailedExpose.Area> areas = new ArrayList<>();
        // Area order is kept as listed, and a missing key means all four areas. Tokens aren't
        // trimmed, so " IMAGES" with a leading space is silently dropped, and unknown names are
        // ignored.
        for (String area : properties.getProperty("Areas", "GENERAL,IMAGES,AGENCY,TERMS").split(",")) {
          if ("GENERAL".equalsIgnoreCase(area)) areas.add(PdfDetailedExpose.Area.GENERAL);
          else if ("IMAGES".equalsIgnoreCase(area)) areas.add(PdfDetailedExpose.Area.IMAGES);
          else if ("AGENCY".equalsIgnoreCase(area)) areas.add(PdfDetailedExpose.Area.AGENCY);
          else if ("TERMS".equalsIgnoreCase(area)) areas.add(PdfDetailedExpose.Area.TERMS);
        }
        detailedExpose.setAreas(areas.toArray(new PdfDetailedExpose.Area[0]));

        // Gallery codes: -1 means no gallery, 1 to 4 mean images per row, and 5 and 6 mean images
        // per page. Zero and any unlisted code fall back to two per row.
        int mode = ImmoToolUtils.getPropertyAsInteger("Image.Gallery", 0, properties);
        switch (mode) {
          case -1:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.NO_GALLERY);
            break;
          case 1:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.ONE_PER_ROW);
            break;
          case 2:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_ROW);
            break;
          case 3:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.THREE_PER_ROW);
            break;
          case 4:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.FOUR_PER_ROW);
            break;
          case 5:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.ONE_PER_SITE);
            break;
          case 6:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_SITE);
            break;
          default:
            detailedExpose.setGalleryMode(PdfDetailedExpose.GalleryMode.TWO_PER_ROW);
            break;
        }
      }

      if (expose instanceof PdfShortExpose) {
        PdfShortExpose shortExpose = (PdfShortExpose) expose;

        final List<PdfShortExpose.ContactPublishing> contact = new ArrayList<>();
        // "PublishContact" is read again here as a comma list of field codes 0 to 3. Example:
        // "0,3" publishes name and mail. Unlisted codes are skipped, and an empty value publishes
        // no fields.
        for (String fld : properties.getProperty("PublishContact", "").split(",")) {
          if ("0".equals(fld.trim())) {
            contact.add(PdfShortExpose.ContactPublishing.NAME);
          } else if ("1".equals(fld.trim())) {
            contact.add(PdfShortExpose.ContactPublishing.PHONE);
          } else if ("2".equals(fld.trim())) {
            contact.add(PdfShortExpose.ContactPublishing.FAX);
          } else if ("3".equals(fld.trim())) {
            contact.add(PdfShortExpose.ContactPublishing.MAIL);
          }
        }
        shortExpose.setContactPublishings(contact.toArray(new PdfShortExpose.ContactPublishing[0]));

        // Short expose gallery codes 1 to 8 select fixed image or plan layouts, and -1 disables
        // the gallery. Zero and unknown codes fall back to the two-image layout.
        int mode = ImmoToolUtils.getPropertyAsInteger("Image.Gallery", 0, properties);
        switch (mode) {
          case -1:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.NO_GALLERY);
            break;
          case 1:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGE_1x1);
            break;
          case 2:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.PLAN_1x1);
            break;
          case 3:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGE_PLAN_2x1);
            break;
          case 4:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.PLAN_IMAGE_2x1);
            break;
          case 5:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x1);
            break;
          case 6:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_3x1);
            break;
          case 7:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x2);
            break;
          case 8:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_3x2);
            break;
          default:
            shortExpose.setGalleryMode(PdfShortExpose.GalleryMode.IMAGES_2x1);
            break;
        }
      }

      // The builder's settings are copied into the stored map, so everything configured above is
      // persisted through result.settings.
      result.settings.putAll(expose);
    }

    return result;

  }

  /**
   * Create a {@link DbAgencyExposeFile} for a template file.
   *
   * @param name        name of the template file
   * @param tempContent temporary template file
   * @return {@link DbAgencyExposeFile} instance
   */
  private static DbAgencyExposeFile createExposeFile(String name, File tempContent) {

    // Wraps a template file for saving. The MIME type is detected from the content, with the
    // generic binary type when detection fails.
    DbAgencyExposeFile result = new DbAgencyExposeFile();

    result.name = name;
    result.tempContent = tempContent;

    MimeType mimeType = ImmoToolUtils.getMimeType(tempContent);
    result.mimeType = (mimeType != null) ? mimeType.toString() :
      "application/octet-stream";

    return result;

  }

  /**
   * Create a {@link GeoImpl} from an XML file.
   *
   * @param reader reader for accessing the XML data
   * @return {@link GeoImpl} instance
   * @throws DocumentException if the XML file can't be read
   */
  private static GeoImpl createGeoDb(Reader reader)
    throws DocumentException {

    // Parses one legacy geo database document into its in-memory form. The caller converts it to
    // database objects and keeps it to match source ids against saved ones.
    Document doc = OpenEstateUtils.loadDocument(reader);
    final GeoImpl result = new GeoImpl();
    result.readFromXml(doc);

    return result;

  }

  /**
   * Create a {@link DbAgencySearch} from an XML file.
   *
   * @param reader reader for accessing the XML data
   * @return {@link DbAgencySearch} instance
   * @throws DocumentException if the XML file can't be read
   */
  private static DbAgencySearch createSearch(Reader reader)
    throws DocumentException {

    // Parses a saved search. The comma-separated "status" parameter becomes typed statuses and is
    // then removed from the plain parameters. Unknown or space-padded names are ignored.
    DbAgencySearch result = new DbAgencySearch();

    result.item = new SearchImpl();
    result.item.readFromXml(OpenEstateUtils.loadDocument(reader));

    result.status = new ArrayList<>();
    if (result.item.getParams().containsKey("status")) {
      for (String statusName : result.item.getParams().get("status").split(",")) {
        if ("DRAFT".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.DRAFT);
        } else if ("REVIEW".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.REVIEW);
        } else if ("PUBLISHED".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.PUBLISHED);
        } else if ("BROKERED".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.BROKERED);
        } else if ("NOT_BROKERED".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.NOT_BROKERED);
        } else if ("TRAY".equalsIgnoreCase(statusName)) {
          result.status.add(DbAgencyObject.Status.TRAY);
        }
      }
      result.item.getParams().remove("status");
    }

    return result;

  }

  /**
   * Extract appointment relations from an estate.
   *
   * @param estateId      id of the estate
   * @param agencyEstate  Agency estate
   * @return calendar-relations
   */
  private static List<Relation> getAgencyCalendarRelations(long estateId, DbAgencyObject agencyEstate) {
    // Each "calendar.id.<n>" custom value forms one relation, together with "calendar.uid.<n>" and
    // an optional "calendar.text.<n>". Example: n=3 links the estate to "<id value>/<uid value>".
    // The estate id given by upgrade is the legacy id, not the new one.
    List<Relation> result = new ArrayList<>();

    CustomValuesImpl values = agencyEstate.item.getCustomValues();
    for (Map.Entry<String,CustomValueImpl> entry : values.getValueMap().entrySet()) {
      String keyId = entry.getKey();
      if (!keyId.startsWith("calendar.id.")) continue;
      String keyUid = "calendar.uid."+keyId.substring("calendar.id.".length());
      String keyText = "calendar.text."+keyId.substring("calendar.id.".length());

      Long idValue = entry.getValue().getInteger().longValue();
      String uidValue = values.getCustomValue(keyUid).getString();
      // The note text is taken as text or as a plain string, depending on the value's kind, and is
      // empty when the text key is absent.
      String textValue = values.hasCustomValue(keyText) ?
        values.getCustomValue(keyText).isText() ?
          values.getCustomValue(keyText).getText() :
          values.getCustomValue(keyText).getString() :
        "";

      Relation relation = new Relation();
      relation.setNotes(textValue);
      relation.getObjects().add(new RelationObject(relation,
        String.valueOf(estateId), "com.jallalio.openestate.tool.agency.AgencyEstate"));
      relation.getObjects().add(new RelationObject(relation,
        idValue+"/"+uidValue, "com.jallalio.openestate.tool.calendar.CalendarEntry"));

      result.add(relation);
    }

    return result;
  }

  /**
   * Get all GeoDB ids associated with an estate.
   *
   * @param estate    estate
   * @param geoDbName id of the GeoDB
   * @return array of GeoDB ids
   */
  private static String[] getGeoDbIds(EstateImpl estate, String geoDbName) {

    // Both key prefixes are scanned. Each stops at the first missing index, so for "geodb.de.0"
    // and "geodb.de.1" without ".2" two ids are collected, followed by any "estate.geodb.de.*"
    // ids.
    String[] prefixes = new String[] {
      "geodb." + geoDbName,
      "estate.geodb." + geoDbName
    };

    final List<String> areas = new ArrayList<>();
    for (String prefix : prefixes) {
      for (int i = 0; estate.getCustomValues().hasCustomValue(prefix + "." + i); i++) {
        areas.add(estate.getCustomValues().getCustomValue(prefix + "." + i).getString());
      }
    }

    return areas.toArray(new String[0]);
  }

  /**
   * The upgrade runs only when the agency plugin is available.
   */
  @Override
  public String[] getRequiredPluginIds() {
    return new String[]{
      "OpenEstate-Tool-Agency"
    };
  }

  /**
   * Save GeoDB ids in the plugins upgrade-table.
   *
   * @param connection database connection
   * @param upgrade    {@link DbUpgradeHandler}
   * @param source     source GeoDB area
   * @param target     target GeoDB area
   * @throws SQLException if the ids can't be saved
   */
  private static void saveGeoDbAreaIds(Connection connection, DbUpgradeHandler upgrade,
                                       GeoAreaImpl source, DbGeoArea target)
    throws SQLException {

    // Records the mapping for this area, then recurses into saved children, matching each to a
    // source child by name ignoring case. The first match wins, and unmatched children get no
    // mapping. A save failure is rethrown, ending the whole geo database import in upgrade.
    try {
      upgrade.save(connection, UPGRADE_GEODB_AREA, target.geo.name + "." + source.getId(), target.id);
    } catch (SQLException ex) {
      LOGGER.warn("Can't save id for geodb-area!");
      LOGGER.warn("> geo-db       : " + target.geo.name);
      LOGGER.warn("> country-id   : " + source.getId());
      LOGGER.warn("> country-name : " + source.getName());
      LOGGER.warn("> " + ex.getLocalizedMessage());
      throw ex;
    }

    // Saved areas without children have a null list, which ends the recursion.
    if (target.childAreas != null) {
      for (DbGeoArea targetChild : target.childAreas) {
        String name = targetChild.name;
        for (GeoAreaImpl sourceChild : source.getAreas()) {
          if (!name.equalsIgnoreCase(sourceChild.getName())) continue;
          saveGeoDbAreaIds(connection, upgrade, sourceChild, targetChild);
          break;
        }
      }
    }

  }

  /**
   * Save GeoDB ids in the plugins upgrade-table.
   *
   * @param connection database connection
   * @param upgrade    {@link DbUpgradeHandler}
   * @param source     source GeoDB country
   * @param target     target GeoDB country
   * @throws SQLException if the ids can't be saved
   */
  private static void saveGeoDbCountryIds(Connection connection, DbUpgradeHandler upgrade,
                                          GeoCountryImpl source, DbGeoCountry target)
    throws SQLException {

    // Countries are stored under the area key, so estate lookups through that key can resolve to a
    // whole country. Their areas then follow through saveGeoDbAreaIds.
    try {
      upgrade.save(connection, UPGRADE_GEODB_AREA, target.geo.name + "." + source.getId(), target.id);
    } catch (SQLException ex) {
      LOGGER.warn("Can't save id for geodb-country!");
      LOGGER.warn("> geo-db       : " + target.geo.name);
      LOGGER.warn("> country-id   : " + source.getId());
      LOGGER.warn("> country-code : " + source.getIsoCode());
      LOGGER.warn("> country-name : " + source.getName());
      LOGGER.warn("> " + ex.getLocalizedMessage());
      throw ex;
    }

    if (target.areas != null) {
      for (DbGeoArea targetChild : target.areas) {
        String name = targetChild.name;
        for (GeoAreaImpl sourceChild : source.getAreas()) {
          if (!name.equalsIgnoreCase(sourceChild.getName())) continue;
          saveGeoDbAreaIds(connection, upgrade, sourceChild, targetChild);
          break;
        }
      }
    }

  }

  /**
   * Runs the phases in dependency order: contacts, exposes, searches, exports (need exposes), geo
   * databases, estates (need contacts, exports and geo databases), export logs (need estates and
   * exports), publishings, and finally settings. Every record is isolated in its own catch, so one
   * bad file never stops the migration.
   */
  @Override
  public void upgrade(Connection connection, AbstractDbDriver driver, DbExtension dbPlugin, DbUser admin,
                      File legacyDataDirectory, Properties legacySettings, ImmoToolTask.Callback worker)
    throws SQLException {

    setMessage("Upgrade agency...", worker);
    DbAgencyExtension agencyExtension = DbAgencyExtension.loadByDriver(driver);
    DbFilesHandler filesHandler = agencyExtension.getFilesHandler();
    DbGeoHandler geoHandler = agencyExtension.getGeoHandler();
    DbLanguagesHandler languagesHandler = agencyExtension.getLanguagesHandler();
    DbAgencyContactsHandler contactsHandler = agencyExtension.getContactsHandler();
    DbAgencyExportsHandler exportsHandler = agencyExtension.getExportsHandler();
    DbAgencyExposesHandler exposesHandler = agencyExtension.getExposeHandler();
    DbAgencyObjectsHandler objectsHandler = agencyExtension.getObjectsHandler();
    DbAgencySearchesHandler searchesHandler = agencyExtension.getSearchesHandler();

    DbUpgradeHandler upgrade = dbPlugin.getUpgradeHandler();

    // Only files ending in ".xml", ignoring case, are considered in each legacy folder.
    FileFilter filter = new SuffixFileFilter(".xml", IOCase.INSENSITIVE);
    // Both patterns match the text of Date.toString. The English one is tried first, then the JVM
    // default locale, for timestamps stored that way in publishing files.
    DateFormat localDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
    DateFormat englishDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
    setMessage("> Load languages...", worker);
    // The language map is passed to every object and file save, and later serves as the fallback
    // pool when choosing plugin locales.
    Map<Long, String> languages = languagesHandler.getLanguageMap(connection, null);

    Map<Long,Long> contactIds = new HashMap<>();
    {
      // Each contact file is named "<id>.xml". The part before the first dot is the legacy id, so
      // "12.xml" gives 12, and a non-numeric name is reported and skipped.
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "contacts");
      if (folder.isDirectory()) {
        // The TreeMap sorts by legacy id, so records are imported in ascending id order rather
        // than directory listing order. The later phases use the same pattern.
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read contact-id!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read contact-id!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import contact #" + id, worker);
          File file = entry.getValue();

          try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            DbAgencyContact contact = createContact(reader);
            // The id is reset to 0 before saving. The mapping lines then read contact.id back
            // after the save, relying on the handler to have stored the assigned id there.
            contact.id = 0L;
            contactsHandler.saveContact(connection, contact);
            contactIds.put(id, contact.id);
            // Persisting the mapping in the upgrade table lets later steps outside this method
            // resolve legacy contact ids. The in-memory map serves only this run.
            upgrade.save(connection, UPGRADE_CONTACTS, String.valueOf(id), contact.id);
          } catch (Exception ex) {
            LOGGER.warn("Can't import contact!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import contact!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    Map<Long,Long> exposeIds = new HashMap<>();
    {
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "exposes");
      if (folder.isDirectory()) {
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read expose-id!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read expose-id!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import expose #" + id, worker);
          File file = entry.getValue();

          // Expose setups are stored as XML property files, read through Properties.loadFromXML.
          try (FileInputStream stream = new FileInputStream(file)) {
            Properties props = new Properties();
            props.loadFromXML(stream);
            DbAgencyExpose expose = createExpose(props);
            expose.id = 0L;
            exposesHandler.saveExpose(connection, expose);
            exposeIds.put(id, expose.id);
            upgrade.save(connection, UPGRADE_EXPOSES, String.valueOf(id), expose.id);

            // An optional "<id>.pdf" beside the setup becomes a template. The expose is saved a
            // second time because the file needs the expose id first, and the builder then needs
            // the template file's id.
            File tempFile = new File(folder.getAbsolutePath() + File.separator + id + ".pdf");
            if (tempFile.isFile()) {
              DbAgencyExposeFile exposeFile = createExposeFile("template.pdf", tempFile);
              exposeFile.id = 0L;
              exposeFile.exposeId = expose.id;
              exposesHandler.saveExposeFile(connection, exposeFile);

              AbstractExpose exposeSettings = expose.createExposeBuilder();
              exposeSettings.setTemplate(true);
              exposeSettings.setTemplateId(exposeFile.id);
              expose.setExposeBuilder(exposeSettings);
              exposesHandler.saveExpose(connection, expose);
            }
          } catch (Exception ex) {
            LOGGER.warn("Can't import expose!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import expose!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    {
      // No in-memory map is kept for searches because nothing later in this method refers to them;
      // only the upgrade table records their ids.
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "searches");
      if (folder.isDirectory()) {
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read search-id!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read search-id!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import search #" + id, worker);
          File file = entry.getValue();

          try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            DbAgencySearch search = createSearch(reader);
            search.id = 0L;
            searchesHandler.saveSearch(connection, search);
            upgrade.save(connection, UPGRADE_SEARCHES, String.valueOf(id), search.id);
          } catch (Exception ex) {
            LOGGER.warn("Can't import search!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import search!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    // Must run after exposes, since createExport links PDF setups through exposeIds.
    Map<Long,Long> exportIds = new HashMap<>();
    {
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "exports");
      if (folder.isDirectory()) {
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read export-id!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read export-id!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import export-interface #" + id, worker);
          File file = entry.getValue();

          try (FileInputStream stream = new FileInputStream(file)) {
            Properties props = new Properties();
            props.loadFromXML(stream);
            // The export is saved with new ids before its publishings exist; those are added in a
            // later pass once estate ids are known.
            DbAgencyExport export = createExport(props, exposeIds);
            export.id = 0L;
            exportsHandler.saveExport(connection, export, true, false);
            exportIds.put(id, export.id);
            upgrade.save(connection, UPGRADE_EXPORTS, String.valueOf(id), export.id);
          } catch (Exception ex) {
            LOGGER.warn("Can't import export-interface!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import export-interface!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    Map<String, Long> geoDbIds = new HashMap<>();
    {
      // Geo databases are keyed by file name, such as "de" from "de.xml", and sorted
      // alphabetically.
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "geodata");
      if (folder.isDirectory()) {
        Map<String, File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            String name = file.getName().split("\\.")[0];
            files.put(name, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read geodb-name!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read geodb-name!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
          String name = entry.getKey();
          setMessage("> Import geo-db: " + name, worker);
          File file = entry.getValue();

          try {
              GeoImpl sourceGeoDb;
              DbGeo targetGeoDb;

              // The reader is closed as soon as parsing and conversion finish, before any database
              // work starts.
              try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                sourceGeoDb = createGeoDb(reader);
              targetGeoDb = DbGeo.createFromXml(sourceGeoDb);
            }

            geoHandler.saveGeoDb(connection, targetGeoDb, true);
            geoDbIds.put(name, targetGeoDb.id);
            upgrade.save(connection, UPGRADE_GEODB, name, targetGeoDb.id);

            // Saved countries are matched to source countries by the ISO code of their locale,
            // ignoring case. A country without a match gets no id mapping, and neither do its
            // areas.
            for (DbGeoCountry country : targetGeoDb.countries) {
              String code = country.locale.getCountry();
              for (GeoCountryImpl sourceCountry : sourceGeoDb.getCountries()) {
                if (!code.equalsIgnoreCase(sourceCountry.getIsoCode())) continue;
                saveGeoDbCountryIds(connection, upgrade, sourceCountry, country);
                break;
              }
            }
          } catch (Exception ex) {
            LOGGER.warn("Can't import geo-db!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import geo-db!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    Map<Long,Long> estateIds = new HashMap<>();
    {
      // Estates need contactIds, exportIds and geoDbIds, all filled by earlier phases. Their own
      // map feeds the export log and publishing steps that follow.
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "estates");
      // Calendar relations are written as files into this folder inside the legacy data directory,
      // which is created on demand.
      File calendarFolder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "estate_calendars");
      if (folder.isDirectory()) {
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read estate-id!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read estate-id!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import estate #" + id, worker);
          File file = entry.getValue();

          try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            DbAgencyObject object = createEstate(reader, contactIds, exportIds);
            object.geoDbAreas = new HashMap<>();
            // For each imported geo database, the estate's legacy area ids are tried from last to
            // first. The first one with a saved mapping wins. Example: ids [10, 42] in "de" try
            // "de.42" before "de.10". A mapped id missing from the database stops the search for
            // that geo database.
            for (Map.Entry<String,Long> entry2 : geoDbIds.entrySet()) {
              String oldId = entry2.getKey();
              Long newId = entry2.getValue();
              String[] areaIds = getGeoDbIds(object.item, oldId);
              if (areaIds == null) continue;
              findNearestArea_: for (int i = areaIds.length; i > 0; i--) {
                long areaId = upgrade.getNewId(connection, UPGRADE_GEODB_AREA, oldId+"."+areaIds[i-1]);
                if (areaId <= 0L) continue;
                DbGeoArea area = geoHandler.getGeoArea(connection, areaId);
                if (area == null) {
                  LOGGER.warn("Can't find geodb-area #"+areaId+"!");
                  setMessage("WARNING: Can't find geodb-area #"+areaId+"!", worker);
                  break findNearestArea_;
                }
                object.geoDbAreas.put(newId, area);
                break findNearestArea_;
              }
            }
            // Reset so the handler assigns a fresh id; estateIds then reads the id back from the
            // object.
            object.id = 0L;
            objectsHandler.saveObject(connection, object, languages, true, true);
            estateIds.put(id, object.id);
            upgrade.save(connection, UPGRADE_ESTATES, String.valueOf(id), object.id);

            off:
            {
              // Attachments live in "estate_files/<legacy id>". The labelled block lets a missing
              // folder skip straight to the calendar step.
              File attachmentFolder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "estate_files" + File.separator + id);
              if (!attachmentFolder.isDirectory()) break off;
              // The position advances only for files that match attachment metadata. Positions
              // follow File.listFiles order, which the platform does not guarantee.
              int pos = 0;
              for (File attachmentFile : attachmentFolder.listFiles()) {
                if (!attachmentFile.isFile()) continue;
                setMessage("  " + attachmentFile.getName() + " (" +
                  ImmoToolUtils.getHumanReadableByteCount(attachmentFile.length()) + ")", worker);

                EstateAttachmentImpl attachmentInfo = null;
                // Files are matched to attachments by name ignoring case, and only attachments
                // stored by name are considered. A file without a match is logged and not saved.
                for (EstateAttachmentImpl attachment : object.item.getAttachments()) {
                  if (!attachment.isName()) continue;
                  if (!attachment.getFileAsName().equalsIgnoreCase(attachmentFile.getName())) continue;
                  attachmentInfo = attachment;
                  break;
                }
                if (attachmentInfo == null) {
                  LOGGER.warn("Unknown attachment!");
                  LOGGER.warn("> file " + attachmentFile.getAbsolutePath());
                  continue;
                }

                DbFile dbFile = createEstateFile(attachmentInfo, attachmentFile);

                BufferedImage original = null;
                BufferedImage previewImage = null;
                File preview = null;
                try {
                  // An unreadable image is still saved as a plain binary file, just without
                  // dimensions or a preview.
                  try {
                    original = ImageUtils.readAsRgb(attachmentFile);
                  } catch (Exception ex) {
                    setMessage("  IMAGE IS NOT READABLE (" + ex.getLocalizedMessage() + ")", worker);
                    LOGGER.warn("Can't read file '" + attachmentFile.getAbsolutePath() + "' as image!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    dbFile.mimeType = "application/octet-stream";
                  }
                  if (original != null) {
                    dbFile.imageHeight = original.getHeight();
                    dbFile.imageWidth = original.getWidth();
                    // The preview is scaled to fit 300×300, written as JPEG to a temporary file,
                    // and removed in finally. deleteOnExit is a fallback if deleting fails.
                    previewImage = ImageUtils.scaleToFit(original, 300, 300);
                    preview = File.createTempFile("estate.", ".preview");
                    preview.deleteOnExit();
                    ImageUtils.writeJpg(previewImage, preview);
                  }
                  dbFile.objectId = object.id;
                  dbFile.position = (pos++);
                  filesHandler.saveFile(connection, dbFile, attachmentFile, preview, languages);
                } catch (Exception ex) {
                  setMessage("  CAN'T PROCESS IMAGE (" + ex.getLocalizedMessage() + ")", worker);
                  LOGGER.warn("Can't process image '" + attachmentFile.getAbsolutePath() + "'!");
                  LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                } finally {
                  // Image buffers are flushed and the preview deleted even when saving fails.
                  // deleteQuietly also accepts the null preview of a non-image file.
                  if (original != null) original.flush();
                  if (previewImage != null) previewImage.flush();
                  FileUtils.deleteQuietly(preview);
                }
              }

            }

            // Each relation gets its own file named after the current millisecond. When that name
            // is taken, the loop waits 100 ms and tries again, so files from one estate never
            // overwrite each other.
            for (Relation relation : getAgencyCalendarRelations(id, object)) {
              if (!calendarFolder.isDirectory() && !calendarFolder.mkdir()) {
                LOGGER.warn("Can't create directory: "+calendarFolder.getAbsolutePath());
              }
              File relationFile = new File(calendarFolder+File.separator+System.currentTimeMillis()+".xml");
              while (relationFile.isFile()) {
                Thread.sleep(100);
                relationFile = new File(calendarFolder+File.separator+System.currentTimeMillis()+".xml");
              }
              try (Writer writer = new FileWriterWithEncoding(relationFile, StandardCharsets.UTF_8)) {
                relation.write(writer);
                writer.flush();
              }
            }

          } catch (Throwable ex) {
            LOGGER.warn("Can't import estate!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import estate!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    {
      // Export logs need both estateIds and exportIds. A log whose "interface.id" maps to no
      // imported export is skipped without saving and without a warning.
      File folder = new File(legacyDataDirectory.getAbsolutePath() + File.separator + "export_history");
      if (folder.isDirectory()) {
        Map<Long,File> files = new TreeMap<>();
        for (File file : folder.listFiles(filter)) {
          try {
            Long id = Long.valueOf(file.getName().split("\\.")[0]);
            files.put(id, file);
          } catch (Exception ex) {
            LOGGER.warn("Can't read export-log!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't read export-log!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
        for (Map.Entry<Long, File> entry : files.entrySet()) {
          Long id = entry.getKey();
          setMessage("> Import export-log #" + id, worker);
          File file = entry.getValue();

          try (FileInputStream stream = new FileInputStream(file)) {
            Properties props = new Properties();
            props.loadFromXML(stream);
            DbAgencyExportLog log = createExportLog(props, estateIds);
            Long interfaceId = ImmoToolUtils.getPropertyAsLong("interface.id", 0L, props);
            if (!exportIds.containsKey(interfaceId)) continue;
            log.id = 0L;
            log.exportId = exportIds.get(interfaceId);
            exportsHandler.saveExportLog(connection, log);
            upgrade.save(connection, UPGRADE_EXPORTS_LOGS, String.valueOf(id), log.id);
          } catch (Exception ex) {
            LOGGER.warn("Can't import export-log!");
            LOGGER.warn("> from " + file.getAbsolutePath());
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            setMessage("WARNING: Can't import export-log!", worker);
            setMessage("> " + ex.getLocalizedMessage(), worker);
          }
        }
      }
    }

    // Second pass over imported exports. The export is reloaded, its publishing map is replaced
    // with records from "export_publishings/<legacy id>.xml", and it is saved only when at least
    // one record was added.
    for (Map.Entry<Long,Long> entry : exportIds.entrySet()) {
      Long oldExportId = entry.getKey();
      setMessage("> Import protocols for export-interface #"+oldExportId, worker);
      long newExportId = entry.getValue();

      boolean dirty = false;
      DbAgencyExport export = exportsHandler.getExport(connection, newExportId);
      try {
        File file = new File(legacyDataDirectory.getAbsolutePath()+File.separator+"export_publishings"+File.separator+oldExportId+".xml");
        if (file.isFile()) {
          Map<Long,String> estateNrs;
          Map<Long,String> estateTime;
          try (FileInputStream stream = new FileInputStream(file)) {
            Properties props = new Properties();
            props.loadFromXML(stream);
            estateNrs = createEstateNrMap(props);
            estateTime = createEstateValueMap(props);
          }
          export.publishings = new HashMap<>();
          for (Map.Entry<Long,String> entry2 : estateTime.entrySet()) {
            Long oldEstateId = entry2.getKey();
            // Publishing records for estates that weren't imported are dropped; the estate number
            // is optional.
            if (!estateIds.containsKey(oldEstateId)) continue;
            long newEstateId = estateIds.get(oldEstateId);
            DbAgencyExportPublishing publishing = new DbAgencyExportPublishing();
            publishing.exportId = newExportId;
            publishing.objectId = newEstateId;
            publishing.objectNr = (estateNrs.containsKey(oldEstateId)) ? estateNrs.get(oldEstateId) : null;
            String time = entry2.getValue();
            // Time values are tried as epoch milliseconds, then as Date.toString text in English,
            // then in the default locale. Example: "1300000000000" parses as milliseconds. A value
            // all three reject is logged and that record skipped.
            try {
              publishing.time = new Date(Long.parseLong(time));
            } catch (NumberFormatException ex) {
              try {
                publishing.time = englishDateFormat.parse(time);
              } catch (ParseException ex2) {
                try {
                  publishing.time = localDateFormat.parse(time);
                } catch (ParseException ex3) {
                  LOGGER.warn("Can't parse time for exported estate!");
                  LOGGER.warn("> value: " + time);
                  LOGGER.warn("> " + ex3.getLocalizedMessage(), ex3);
                  setMessage("WARNING: Can't parse time for exported estate!", worker);
                  setMessage("> " + ex3.getLocalizedMessage(), worker);
                  continue;
                }
              }
            }
            export.publishings.put(newEstateId, publishing);
            dirty = true;
          }
        }
        // A publishing file with no usable records leaves the export untouched instead of saving
        // an empty map.
        if (dirty) {
          exportsHandler.saveExport(connection, export, false, true);
        }
      } catch (Throwable ex) {
        LOGGER.warn("Can't import export-protocols!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        setMessage("WARNING: Can't import export-protocols!", worker);
        setMessage("> " + ex.getLocalizedMessage(), worker);
      }
    }

    try {
      setMessage("> Save agency-settings...", worker);

      // Maximum image dimensions default to 1000 pixels when the legacy settings lack them.
      AgencyPlugin.setImgMaxHeight(
        ImmoToolUtils.getPropertyAsInteger("Agency.Img.MaxHeight", 1000, legacySettings));
      AgencyPlugin.setImgMaxWidth(
        ImmoToolUtils.getPropertyAsInteger("Agency.Img.MaxWidth", 1000, legacySettings));

      // Locales come from the comma-separated "Agency.Locales" setting; blank codes are skipped
      // and the rest trimmed.
      List<Locale> localeList = new ArrayList<>();
      String localeStr = legacySettings.getProperty("Agency.Locales");
      if (localeStr != null && localeStr.trim().length() > 0) {
        for (String code : localeStr.split(",")) {
          if (code.trim().length() == 0) continue;
          localeList.add(OpenEstateUtils.buildLocale(code.trim()));
        }
      }

      // Without configured locales, the JVM default language is used if it is in the language map,
      // otherwise English if present. The labelled blocks stop at the first match. If neither is
      // present, the plugin keeps its current locales.
      if (localeList.isEmpty()) {
        String wantedLanguage = Locale.getDefault().getLanguage();
        l1:
        {
          for (Map.Entry<Long, String> entry : languages.entrySet()) {
            String language = StringUtils.trimToEmpty(entry.getValue());
            if (language.equalsIgnoreCase(wantedLanguage)) {
              localeList.add(OpenEstateUtils.buildLocale(language));
              break l1;
            }
          }
        }

        if (localeList.isEmpty()) {
          wantedLanguage = Locale.ENGLISH.getLanguage();
          l2:
          {
            for (Map.Entry<Long, String> entry : languages.entrySet()) {
              String language = StringUtils.trimToEmpty(entry.getValue());
              if (language.equalsIgnoreCase(wantedLanguage)) {
                localeList.add(OpenEstateUtils.buildLocale(language));
                break l2;
              }
            }
          }
        }
      }

      if (!localeList.isEmpty()) {
        AgencyPlugin.setLocales(localeList.toArray(new Locale[0]));
      }

      // The settings are written once all values are set. The whole settings step shares one
      // catch, so a failure here is only logged and no earlier import is undone.
      AgencyPlugin.saveSettings(connection, admin, dbPlugin, agencyExtension);
    } catch (Throwable ex) {
      LOGGER.warn("Can't save agency-settings!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      setMessage("WARNING: Can't save agency-settings!", worker);
      setMessage("> " + ex.getLocalizedMessage(), worker);
    }

  }

}
