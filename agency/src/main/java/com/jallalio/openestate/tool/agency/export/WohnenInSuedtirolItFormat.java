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
import java.nio.charset.StandardCharsets;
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
 * Property portal "Wohnen-in-Suedtirol.it".
 */
public class WohnenInSuedtirolItFormat
    extends AbstractXmlFormat<WIS> {

  // -------------------------------------------------------------- CONSTANTS --

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = LoggerFactory.getLogger(
      WohnenInSuedtirolItFormat.class);

  private static final I18n I18N = I18nFactory.getI18n(
      WohnenInSuedtirolItFormat.class);

  private static final String NAME = "wis_it";

  public static final String GEODB = "wis_it";

  // ------------------------------------------------------------ ATTRIBUTES --

  private transient String preparedObjectId = null;
  /**
   * Transient per-estate counters used by canPublishAttachment(). They are reset whenever a
   * different object key comes up.
   */
  private transient int preparedObjectImgCount = 0;
  private transient int preparedObjectDocCount = 0;

  // --------------------------------------------------------------- METHODS --

  protected WisItWriter buildWriter() {
    return buildWriter(null, null);
  }

  private Writer buildWriter(ExportContext exportContext) {
    return (exportContext != null)
        ? buildWriter(exportContext.dbDriver, exportContext.dbExtension)
        : buildWriter(null, null);
  }

  private Writer buildWriter(AbstractDbDriver dbDriver,
      DbAgencyExtension dbExtension) {

    // setup writer //
    Writer writer = new Writer(getLanguage(), dbDriver, dbExtension);
    // Descriptions use "<br/>" as the line separator in the XML.
    writer.setXmlLineSeparator("<br/>");

    writer.setEnergyCertificateAppendedToDescription(
        isPropertyDescriptionWithEnergyCertificate());

    return writer;
  }

  /**
   * Calculate hash for the given estate.
   *
   * @param estateId ID of the estate.
   * @param estate the estate that has already been prepared.
   * @return the calculated hash.
   * @throws AbstractFormat.NotExportableException
   * if the estate must not be exported for any reason.
   * @throws AbstractFormat.HashCalculationException
   * if the hash can't be calculated for any reason.
   */
  @Override
  public String calculateHashForObject(long estateId, EstateImpl estate)
      throws AbstractFormat.NotExportableException,
      AbstractFormat.HashCalculationException {

    // check if wis_it-areas are available
    GeoAreaImpl wisItArea = estate.getCustomGeoArea(GEODB);
    // An estate without a region in the wis_it geodb cannot be exported at all.
    if (wisItArea == null) {
      throw new AbstractFormat.NotExportableException(
          "No region selected!");
    }

    // prepare estate
    if (!prepareObjectForExport(estateId, estate)) {
      throw new AbstractFormat.NotExportableException(
          "Preparation failed!");
    }

    // Wraps the single estate in its own agency, so the document holds only this estate.
    final AgencyImpl agency = new AgencyImpl();
    agency.getEstates().put(estate.getId(), estate);

    final WIS doc;
    final String errorMessages;
    try {
      // setup serialization
      final WisItWriter writer = buildWriter();
      writer.setXmlLineSeparator("<br/>");

      // build document
      doc = writer.writeToObject(agency);
      errorMessages = writer.getErrorMessages(estate.getId());
    } catch (Exception ex) {
      LOGGER.error("Can't convert property #" + estateId + "!");
      LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      throw new AbstractFormat.NotExportableException("Can't convert "
          + "property #" + estateId + "! ("
          + ex.getLocalizedMessage() + ")", ex);
    }

    // Any error message from the writer means the estate is not exportable, even when a document
    // was produced.
    if (doc == null || errorMessages != null) {
      throw new AbstractFormat.NotExportableException(
          StringUtils.trimToNull(errorMessages));
    }

    // Clears the user element and the object count before hashing, so that neither has any effect
    // on the hash.
    doc.setBENUTZER(null);
    if (doc.getOBJEKTE() != null) {
      doc.getOBJEKTE().setANZAHL(null);
    }

    try {
      // serialize document and hash it without line separators
      try (final StringWriter sw = new StringWriter()) {
        WisItUtils.createMarshaller(StandardCharsets.UTF_8.name(), false)
            .marshal(doc, sw);
        // Line breaks are stripped so that the hash does not depend on the platform's line
        // separator.
        return DigestUtils.sha1Hex(sw.toString().replaceAll("(\r\n|\n\r|\r|\n)", ""));
      }
    } catch (Exception ex) {
      throw new AbstractFormat.HashCalculationException(ex.getLocalizedMessage(), ex);
    }
  }

  /**
   * This method checks if an attachment may be uploaded to the ftp server.
   *
   * @param objectKey The identifier of the currently prepared object.
   * @param attachment The attachment that may be uploaded to the server.
   * @return Return {@code true} to upload the attachment or {@code false} to
   * ignore the attachment.
   */
  @Override
  protected boolean canPublishAttachment(String objectKey,
      EstateAttachmentImpl attachment) {

    // Each object must not contain more than:
    // 10 images and/or 3 documents.

    if (!super.canPublishAttachment(objectKey, attachment)) {
      return false;
    }

    // reset counters, if a new estate is prepared
    if (preparedObjectId == null
        || !preparedObjectId.equals(objectKey)) {
      preparedObjectId = objectKey;
      preparedObjectImgCount = 0;
      preparedObjectDocCount = 0;
    }

    // check upload count
    if (attachment.getMimeType().toLowerCase().startsWith("image/")) {
      if (preparedObjectImgCount >= 10) {
        return false;
      }
      preparedObjectImgCount++;
      return true;
    }

    if (preparedObjectDocCount >= 3) {
      return false;
    }
    preparedObjectDocCount++;
    return true;
  }

  @Override
  protected WIS convertXml(TransferImpl oeDoc, ExportContext exportContext) {
    final Writer writer = buildWriter(exportContext);
    final WIS doc = writer.writeToObject(oeDoc);
    if (doc == null) {
      // estate was not converted
      return null;
    }

    // ensure that BENUTZER exists
    if (doc.getBENUTZER() == null) {
      // BENUTZER is created when missing, so that the customer number below can always be set.
      doc.setBENUTZER(WisItUtils.getFactory()
          .createWISBENUTZER());
    }

    // set agency's kdnr
    doc.getBENUTZER().setKDNR(getAgentId());
    
    exportContext.addErrorMessages(writer.getErrorMap(), 
            DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

    return doc;
  }

  @Override
  public AbstractFormatPanel createSetupPanel() {
    return new WohnenInSuedtirolItFormatPanel();
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public TransferMode[] getSupportedTransferModes() {
    return new TransferMode[]{TransferMode.FULL};
  }

  @Override
  public String getTitle() {
    return "Portal: Wohnen-in-Suedtirol.it";
  }

  @Override
  protected String getXmlFileName(ExportContext exportContext) {
    return "WIS_IMPORT.XML";
  }

  @Override
  public void initDefaults() {
    super.initDefaults();
  }

  @Override
  public boolean prepareObjectForExport(long estateId, EstateImpl estate) {

    // get current wis_it-area of estate
    final GeoAreaImpl wisItArea = estate.getCustomGeoArea(GEODB);
    // The region is read before the default preparation, because it is re-attached afterwards.
    if (wisItArea == null) {
      return false;
    }

    // reset member vars
    preparedObjectId = null;
    preparedObjectImgCount = 0;
    preparedObjectDocCount = 0;

    // run default preparation
    if (!super.prepareObjectForExport(estateId, estate)) {
      return false;
    }

    // re-assign area to estate
    estate.removeCustomGeoAreas();
    estate.putCustomGeoArea(GEODB, wisItArea);

    return true;
  }

  @Override
  protected void writeXmlObject(WIS xmlObject, java.io.Writer output)
      throws IOException, JAXBException {
    try {
      WisItDocument.newDocument(xmlObject).toXml(output, true);
    } catch (ParserConfigurationException ex) {
      throw new IOException("Can't create parser!", ex);
    } catch (TransformerException ex) {
      throw new IOException("Can't write document!", ex);
    }
  }

  // ------------------------------------------------------------ INNER TYPES --

  /**
   * XML-writer for property portal <i>Wohnen-in-Suedtirol.it</i>.
   */
  public static class Writer
      extends WisItWriter {

    private final Map<Long, DbGeoArea> areas;

    private final AbstractDbDriver dbDriver;
    private final DbAgencyExtension dbExtension;

    private Connection dbConnection = null;

    /**
     * Constructs a XML-writer for the given locale.
     *
     * @param language the language that is supported for object names.
     */
    public Writer(Locale language) {
      this(language, null, null);
    }

    /**
     * Constructs a XML-writer for the given locale.
     *
     * @param language the language that is supported for object names.
     */
    public Writer(Locale language,
        AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
      super(language);
      this.dbDriver = dbDriver;
      this.dbExtension = dbExtension;

      this.areas = new HashMap<>();

      // Sets up JAXB for the WisItUtils classes before the writer is used.
      AgencyPluginUtils.initJAXB(WisItUtils.class);
    }

    @Override
    public ObjectType convertEstate(EstateImpl estate, List<String> errorMessages) {
      ObjectType xmlObject = super.convertEstate(estate, errorMessages);
      // The conversion is dropped as soon as the base conversion reports any error message.
      if (xmlObject == null || !errorMessages.isEmpty()) {
        return null;
      }

      // add estate's area
      if (dbDriver != null) {
        DbGeoArea area = null;
        try {
          GeoAreaImpl geoArea = estate.getCustomGeoArea(WohnenInSuedtirolItFormat.GEODB);
          area = (geoArea != null ? lookupArea(geoArea) : null);
        } catch (Exception ex) {
          LOGGER.warn("Can't load areas from "
              + "geodb '" + WohnenInSuedtirolItFormat.GEODB + "'!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        if (area != null) {
          xmlObject.setORT(area.name);
        }
      }

      return xmlObject;
    }

    private Connection initConnection()
        throws SQLException {
      // The connection is opened lazily, only for the first area that is not cached. It is closed
      // again by writeToObject().
      if (dbConnection == null) {
        dbConnection = dbDriver.getConnection();
      }
      return dbConnection;
    }

    @SuppressWarnings("null")
    private DbGeoArea lookupArea(Long areaId)
        throws SQLException {
      if (areas.containsKey(areaId)) {
        return areas.get(areaId);
      }

      // query from database
      Connection con = initConnection();
      DbGeoArea area = dbExtension.getGeoHandler()
          .getGeoArea(con, areaId);
      // Caches the area under the returned id, which assumes the id equals areaId. A null result
      // from the handler would throw here.
      areas.put(area.id, area);

      return area;
    }

    private DbGeoArea lookupArea(GeoAreaImpl fromArea)
        throws SQLException {
      return lookupArea(Long.valueOf(fromArea.getId()));
    }
    
    @Override
    public WIS writeToObject(AgencyImpl oeDoc) {

      // reset cache
      areas.clear();
      dbConnection = null;

      try {
        return super.writeToObject(oeDoc);
      } finally {
        JdbcUtils.closeQuietly(dbConnection);
        dbConnection = null;
        areas.clear();
      }
    }

    @Override
    public WIS writeToObject(TransferImpl oeDoc) {

      // reset cache
      areas.clear();
      dbConnection = null;

      try {
        return super.writeToObject(oeDoc);
      } finally {
        JdbcUtils.closeQuietly(dbConnection);
        dbConnection = null;
        areas.clear();
      }
    }

  }

}
