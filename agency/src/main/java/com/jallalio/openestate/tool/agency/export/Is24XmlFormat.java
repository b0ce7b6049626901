package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.is24.Is24XmlWriter;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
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

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Export-plugin that is compatible to the
 * <a href="http://www.immobilienscout24.de/">ImmobilienScout24</a> XML import
 * standard.
 *
 */
public class Is24XmlFormat extends AbstractXmlFormat<IS24ImmobilienTransfer> {

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24XmlFormat.class);
  private static final I18n I18N = I18nFactory.getI18n(Is24XmlFormat.class);
  private static final String NAME = "is24_xml";
  
  /**
   * Identifies the geodb that provides information about geographic areas
   * for this format.
   */
  public static final String GEODB = "is24";

  private Is24XmlFormat.Writer buildWriter() {
    return buildWriter(null, null);
  }
  
  private Is24XmlFormat.Writer buildWriter(ExportContext context) {
    if (context != null) {
      return buildWriter(context.dbDriver, context.dbExtension);
    } else {
      return buildWriter(null, null);
    }
  }

  private Is24XmlFormat.Writer buildWriter(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
    final Is24XmlFormat.Writer writer = new Is24XmlFormat.Writer(this.getLanguage(), dbDriver, dbExtension);
    writer.setEnergyCertificateAppendedToDescription(this.isPropertyDescriptionWithEnergyCertificate());
    final AbstractXmlFormat.LineBreakMode ln = getXmlLineBreak();
    if (ln != null) {
      writer.setXmlLineSeparator(ln.getSeparator());
    }
    return writer;
  }

  /**
   * Returns a hash value, that can be used to decide, if an object must be
   * exported again. If this method is called 2 times on the same object,
   * the returned hash value must be equal. If 2 different versions of
   * a property have the same hash value, than these both are assumed equal.
   *
   * @param estateId the estate-ID of the object
   * @param estate the property to export
   * @return a hash value for this object
   * @throws NotExportableException if the specified property can't be exported
   * @throws HashCalculationException if the hash value couldn't be calculated
   */
  @Override
  public String calculateHashForObject(long estateId, EstateImpl estate)
      throws NotExportableException, HashCalculationException {

    // prepare object
    if (!prepareObjectForExport(estateId, estate)) {
      throw new NotExportableException("Preparation failed!");
    }

    // create artificial agency
    AgencyImpl agency = new AgencyImpl();
    // A throwaway agency holding only this estate, so the writer converts just this property and
    // its errors can be looked up by the estate ID.
    agency.getEstates().put(estate.getId(), estate);

    // create XML string
    IS24ImmobilienTransfer xml = null;
    String messages = null;
    try {
      // convert object
      final Writer writer = buildWriter();
      // The configured line separator is replaced by markup so that line breaks inside texts still
      // change the hash after the raw line breaks are stripped below, and so that the hash does not
      // depend on the line-break setting.
      writer.setXmlLineSeparator("<br/>");
      xml = writer.writeToObject(agency);
      messages = writer.getErrorMessages(estate.getId());
    }

    // collect warnings/errors on error
    catch (Exception ex) {
      LOGGER.error("Can't convert property #" + estateId + "!");
      LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      throw new NotExportableException("Can't convert property #" + estateId + "! (" + ex.getLocalizedMessage() + ")", ex);
    }
    // Any error message reported by the writer for this estate makes it not exportable, even when
    // an XML object was produced.
    if ((xml == null) || (messages != null)) {
      throw new NotExportableException(StringUtils.trimToNull(messages));
    }

    // remove unintended properties from XML object
    // to get a nice source for SHA-1 hash calculation
    xml.getValue().setEmailBeiFehler(null);
    xml.getValue().setErstellerSoftware(null);
    xml.getValue().setErstellerSoftwareVersion(null);
    if (xml.getValue().getAnbieter() != null)
      xml.getValue().getAnbieter().setScoutKundenID(null);

    // create SHA-1 hash of the XML representation
    StringWriter writer = null;
    try {
      writer = new StringWriter();
      Is24XmlUtils.createMarshaller("UTF-8", false).marshal(xml, writer);
      String txt = writer.toString();
      // Raw line breaks are dropped so that platform line endings in the marshalled XML do not
      // affect the hash.
      txt = txt.replaceAll("(\r\n|\n\r|\r|\n)", ""); // remove line breaks
      return DigestUtils.sha1Hex(txt);
    } catch (Exception ex) {
      throw new HashCalculationException(ex.getLocalizedMessage(), ex);
    } finally {
      IOUtils.closeQuietly(writer);
    }
  }

  @Override
  public AbstractFormatPanel createSetupPanel() {
    return new Is24XmlFormatPanel();
  }

  /**
   * Converts a TransferImpl object into XML-classes that can be rendered as XML.
   * @param transfer the transfer to convert
   * @param ctx the current export context
   * @return the XML object, or {@code null} if the conversion failed
   */
  @Override
  protected IS24ImmobilienTransfer convertXml(TransferImpl transfer, ExportContext ctx) {
    // create XML object
    final Is24XmlFormat.Writer writer = buildWriter(ctx);
    final IS24ImmobilienTransfer xml = writer.writeToObject(transfer);
    if (xml == null) return null;
    final ImmobilienTransferTyp root = xml.getValue();

    // Contact address in case of incorrect data
    String technMail = StringUtils.trimToNull(getAgentMail());
    if (technMail == null) {
      try {
        technMail = ctx.agent.getCompany().getCompanyMail();
      } catch (Exception ex) {
        LOGGER.warn("Can't load 'EmailBeiFehler'!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
    }
    // The value is never null: it is empty when no address could be found.
    root.setEmailBeiFehler(StringUtils.trimToEmpty(technMail));

    // Contact identifier
    final String agentId = getAgentId();
    // A blank agent ID keeps whatever customer ID the writer produced.
    if ((agentId != null) && (agentId.trim().length() > 0)) {
      root.getAnbieter().setScoutKundenID(agentId);
    }

    // finish
    ctx.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
    return xml;
  }

  /**
   * Returns the file-name for compressed files.
   * @param compression the compression of the export
   * @param ctx the current export context
   * @return the file-name
   */
  @Override
  protected String getCompressedFileName(Compression compression, ExportContext ctx) {
    String fileName = super.getCompressedFileName(compression, ctx);
    // INCREMENTAL gives 't' and every other mode gives 'v'. For example, "export.zip" with
    // INCREMENTAL becomes "export_st_Z7P_imt.zip".
    char mode = (TransferMode.INCREMENTAL.equals(ctx.transferMode)) ? 't' : 'v';
    int idx = fileName.lastIndexOf(".");
    return fileName.substring(0, idx)
        + "_st_Z7P_im" + mode
        + fileName.substring(idx);
  }

  /**
   * Returns an unique identifier for this class.
   *
   * @return an unique identifier for this class
   */
  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Returns a list of all supported mime-types.
   *
   * @return a list of all supported mime-types
   */
  @Override
  public String[] getSupportedMimeTypes() {
    return new String[]{
            "application/pdf", // pdf
            "image/bmp", "image/gif", "image/jpeg", "image/png", "image/svg+xml", "image/tiff", // image
            "video/avi", "video/flv", "video/mp4", "video/mpeg", "video/msvideo", "video/ogg", // video
            "video/quicktime", "video/vnd.rn-realvideo", "video/x-flv", "video/x-ms-asf", "video/x-ms-wmv",
            "video/x-msvideo", "video/x-sgi-movie"
        };
  }

  /**
   * Returns all supported export modes.
   *
   * @return all supported export modes
   */
  @Override
  public TransferMode[] getSupportedTransferModes() {
    return new TransferMode[] {
            TransferMode.FULL,
            TransferMode.INCREMENTAL
        };
  }

  /**
   * Returns a human readable title of this format.
   * @return a human readable title of this format
   */
  @Override
  public String getTitle() {
    return "IS24-XML";
  }

  /**
   * Returns a human readable version of this plugin.
   * @return a human readable version of this plugin
   */
  @Override
  public String getVersion() {
    return "rev189438";
  }

  /**
   * Returns the file-name for XML files.
   * @param ctx the current export context
   * @return the file-name
   */
  @Override
  protected String getXmlFileName(ExportContext ctx) {
    String fileName = super.getXmlFileName(ctx);
    char mode = (TransferMode.INCREMENTAL.equals(ctx.transferMode)) ? 't' : 'v';
    int idx = fileName.lastIndexOf(".");
    // Unlike the compressed name, the original extension is replaced by ".xml".
    return fileName.substring(0, idx)
        + "_st_Z7P_im" + mode
        + ".xml";
  }

  /**
   * Resets the configuration back to factory defaults.
   */
  @Override
  public void initDefaults() {
    super.initDefaults();
    // The defaults are ZIP compression and German as the only export language.
    setCompression(Compression.ZIP);
    setLanguages(new Locale[] {Locale.GERMAN});
  }

  /**
   * Prepares the object for export. Only the custom geo-area of this format
   * is kept on the property.
   *
   * @param estateId the estate-ID of the object
   * @param estate the property to export
   * @return true, if the preparation was successful
   */
  @Override
  public boolean prepareObjectForExport(long estateId, EstateImpl estate) {

    // backup custom area
    GeoAreaImpl oldArea = estate.getCustomGeoArea(GEODB);
    if (!super.prepareObjectForExport(estateId, estate)) {
      return false;
    }

    // remove all geo-area customizations
    estate.removeCustomGeoAreas();

    // restore custom area
    if (oldArea != null) {
      estate.putCustomGeoArea(GEODB, oldArea);
    }

    return true;
  }

  @Override
  protected void writeXmlObject(IS24ImmobilienTransfer xml, java.io.Writer target)
      throws IOException, JAXBException {
    try {
      // Parser and transformer failures are wrapped, because this method may only throw
      // IOException or JAXBException.
      Is24XmlDocument.newDocument(xml).toXml(target, true);
    } catch (ParserConfigurationException ex) {
      throw new IOException("Can't create parser!", ex);
    } catch (TransformerException ex) {
      throw new IOException("Can't write document!", ex);
    }
  }


  // ==========>>>> INNER MACHINERY <<<<==========

  /**
   * Internal class, that is used to convert objects into XML data.
   *
   */
  public static class Writer extends Is24XmlWriter {

    /**
     * These hold per-run state: a geo-area cache keyed by area ID, and a connection opened lazily.
     * Both are reset at the start and end of every writeToObject call.
     */
    private final Map<Long, DbGeoArea> areas;

    private final AbstractDbDriver dbDriver;

    private final DbAgencyExtension dbExtension;

    private Connection dbConnection = null;

    public Writer(Locale language) {
      this(language, null, null);
    }

    public Writer(Locale language, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
      super(language);
      this.dbDriver = dbDriver;
      this.dbExtension = dbExtension;
      this.areas = new HashMap<>();

      // initialize JAXB context
      AgencyPluginUtils.initJAXB(Is24XmlUtils.class);
    }

    @Override
    protected JAXBElement convertEstate(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errors) {
      JAXBElement elem = super.convertEstate(estate, agent, contact, errors);

      // only for valid XML
      if ((elem == null) || (!errors.isEmpty())) return null;

      final Object obj = elem.getValue();
      if (obj instanceof ImmobilieBaseTyp) {
        final ImmobilieBaseTyp root = (ImmobilieBaseTyp)obj;

        // international region from the geodb
        if (dbDriver != null) {
          DbGeoArea area = null;
          try {
            GeoAreaImpl custom = estate.getCustomGeoArea(GEODB);
            area = (custom != null) ? lookupArea(custom) : null;
          } catch (Exception ex) {
            LOGGER.warn("Can't load areas from geodb '" + GEODB + "'!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
          }
          if (area != null) {
            root.getAdresse().setInternationaleRegion(area.name);
          }
        }
      }

      return elem;
    }

    @Override
    protected ImmobilienTransferTyp createRoot() {
      ImmobilienTransferTyp xml = super.createRoot();
      // Both values are cleared again before hashing in calculateHashForObject.
      xml.setErstellerSoftware(ImmoToolEnvironment.getApplicationTitle());
      xml.setErstellerSoftwareVersion(ImmoToolEnvironment.getApplicationVersion());
      return xml;
    }

    /**
     * Opened on first lookup and reused for the rest of the run. It is only reached when dbDriver
     * is set.
     */
    private Connection initConnection() throws SQLException {
      if (this.dbConnection == null) {
        this.dbConnection = this.dbDriver.getConnection();
      }
      return this.dbConnection;
    }

    private DbGeoArea lookupArea(Long areaId) throws SQLException {
      if (this.areas.containsKey(areaId)) {
        return areas.get(areaId);
      }
      final Connection connection = initConnection();
      final DbGeoArea area = dbExtension.getGeoHandler().getGeoArea(connection, areaId);
      // The entry is cached under the ID of the returned area, and a later lookup with that ID
      // skips the query.
      this.areas.put(area.id, area);
      return area;
    }

    private DbGeoArea lookupArea(GeoAreaImpl area) throws SQLException {
      return lookupArea(Long.valueOf(area.getId()));
    }

    @Override
    public IS24ImmobilienTransfer writeToObject(AgencyImpl agency) {
      // State is cleared before the run so areas or a connection from an earlier run are not
      // reused. The finally block closes the connection even when conversion throws.
      this.areas.clear();
      this.dbConnection = null;

      try {
        return super.writeToObject(agency);
      } finally {
        JdbcUtils.closeQuietly(dbConnection);
        this.dbConnection = null;
        this.areas.clear();
      }
    }

    @Override
    public IS24ImmobilienTransfer writeToObject(TransferImpl transfer) {
      // Same reset-and-close cycle as the agency variant above.
      this.areas.clear();
      this.dbConnection = null;

      try {
        return super.writeToObject(transfer);
      } finally {
        JdbcUtils.closeQuietly(dbConnection);
        this.dbConnection = null;
        this.areas.clear();
      }
    }
  }

}
