/*
 * Exports properties as an Immobiliare feed, adding a region path read from a geo database.
 * convertXml builds a Writer bound to the export context's database, converts the transfer, then
 * sets the publisher mail and any agent mail, and strips media when publishing is NEVER.
 * calculateHashForObject converts a single property without a database, clears time-dependent
 * fields and takes a SHA-1 of the marshalled XML without line breaks. The nested Writer resolves a
 * property's region into its chain of parent areas. It caches areas by id and opens a connection
 * lazily, and each writeToObject run resets both, then closes the connection at the end.
 */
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
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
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

@SuppressFBWarnings(value = "SE_TRANSIENT_FIELD_NOT_RESTORED",
    justification = "Transient fields use the default values on de-serialization.")
public class ImmobiliareXmlFormat extends AbstractXmlFormat<Feed> {

  private final static long serialVersionUID = 2L;
  private final static Logger LOGGER = LoggerFactory.getLogger(ImmobiliareXmlFormat.class);
  private final static I18n I18N = I18nFactory.getI18n(ImmobiliareXmlFormat.class);

  private final static String NAME = "immobiliare";
  /**
   * Key of the custom geo area that each exported property must carry and that the Writer resolves
   * against the geo database.
   */
  public final static String GEODB = "immobiliare";

  private final static String IMMOBILIARE_BASE_URL = "immobiliare.baseUrl";
  private final static String IMMOBILIARE_PUBLISHER_MAIL = "immobiliare.publisher.mail";



  /**
   * Builds a Writer with no database driver, so convertEstate skips the region lookup; hash
   * calculation uses this.
   */
  protected ImmobiliareItWriter buildWriter() {
    return buildWriter((AbstractDbDriver)null, (DbAgencyExtension)null);
  }

  /**
   * A null context falls back to the same database-less Writer as the no-argument builder.
   */
  private Writer buildWriter(ExportContext ctx) {
    return (ctx != null)
        ? buildWriter(ctx.dbDriver, ctx.dbExtension)
        : buildWriter((AbstractDbDriver)null, (DbAgencyExtension)null);
  }

  private Writer buildWriter(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
    Writer ret = new Writer(getLanguage(), dbDriver, dbExtension);
    // Multi-line texts are joined with HTML line breaks.
    ret.setXmlLineSeparator("<br/>");
    ret.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
    final URI baseUrl = getImmobiliareBaseUrl();
    // A blank or malformed configured URL yields null, and the Writer's base URL is then left
    // unset.
    if (baseUrl != null) ret.setBaseUrl(baseUrl.toString());
    return ret;
  }

  @Override
  public String calculateHashForObject(final long propertyId, final EstateImpl property)
      throws NotExportableException, HashCalculationException {

    // ensure all required custom geo area is available
    GeoAreaImpl region = property.getCustomGeoArea(GEODB);
    // A missing region makes the property not exportable before any conversion is attempted.
    if (region == null) {
      throw new NotExportableException("No region selected!");
    }

    // run object preparation
    if (!prepareObjectForExport(propertyId, property)) {
      throw new NotExportableException("Preparation failed!");
    }

    // wrap property into an agency document
    AgencyImpl agency = new AgencyImpl();
    agency.getEstates().put(property.getId(), property);

    // convert into Immobiliare object
    ImmobiliareItWriter writer;
    Feed immo;
    String errorMessages;
    try {
      writer = buildWriter();
      writer.setXmlLineSeparator("<br/>");
      immo = writer.writeToObject(agency);
      // Any non-null message list for this property counts as a failed conversion below.
      errorMessages = writer.getErrorMessages(property.getId());
    }
    catch (Exception ex) {
      LOGGER.error("Can't convert property #" + propertyId + "!");
      LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      throw new NotExportableException("Can't convert property #" + propertyId + "! (" + ex.getLocalizedMessage() + ")", ex);
    }

    // ensure object was generated successfully
    if (immo == null || errorMessages != null) {
      throw new NotExportableException(StringUtils.trimToNull(errorMessages));
    }

    // ensure that some object attributes don't influence the hash calculation!
    immo.setMetadata(null);
    immo.setVersion(null);
    if (immo.getProperties() != null) {
      for (Feed.Properties.Property property2: immo.getProperties().getProperty()) {
        property2.setDateUpdated(null);
      }
    }

    try (StringWriter str = new StringWriter()) {
      ImmobiliareItUtils.createMarshaller(
          StandardCharsets.UTF_8.name(), false).marshal(immo, str);
      // Line breaks of every style are removed before hashing, so "a\r\nb" and "a\nb" both hash as
      // "ab".
      return DigestUtils.sha1Hex(
          str.toString().replaceAll("(\r\n|\n\r|\r|\n)", ""));
    }
    catch (Exception ex) {
      throw new HashCalculationException(ex.getLocalizedMessage(), ex);
    }


  }

  @Override
  protected Feed convertXml(TransferImpl transfer, ExportContext ctx) {
    final ImmoToolProject app = ImmoToolProject.getAppInstance();
    // The loaded project supplies the company mail used when no publisher mail is configured.
    if (app == null) {
      // the application can't run without a project
      throw new RuntimeException("No project loaded!");
    }

    final Writer writer = buildWriter(ctx);
    Feed ret = writer.writeToObject(transfer);

    // ensure conversion was successful
    if (ret == null) return null;

    // ensure each exported offer contains the contact data of the publisher
    String publisherMail = StringUtils.trimToNull(getImmobiliarePublisherMail());
    // Publisher mail comes from the format setting first, then from the project agent's company;
    // if reading the company fails, the failure is logged and the mail stays null.
    if (publisherMail == null) {
      try {
        publisherMail = StringUtils.trimToNull(
            app.getAgent().getCompany().getCompanyMail());
      }
      catch (Exception ex) {
        LOGGER.warn("Can't load load publisher-mail!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }
    }
    ret.getMetadata().getPublisher().setEmail(publisherMail);

    // replace publisher mail with agent mail (if present)
    final String agentMail = StringUtils.trimToNull(getAgentMail());
    // A configured agent mail is set on every property, and an agent element is created where the
    // conversion produced none.
    if (agentMail != null) {
      final Feed.Properties props = ret.getProperties();
      if (props != null) {
        for (Feed.Properties.Property prop: props.getProperty()) {
          if (prop.getAgent() == null) {
            prop.setAgent(ImmobiliareItUtils.getFactory().createFeedPropertiesPropertyAgent());
          }
          prop.getAgent().setEmail(agentMail);
        }
      }
    }

    // remove all attachments if publication is not allowed
    if (PublishingMode.NEVER.equals(getPropertyFilePublication())) {
      // With publication set to NEVER, pictures, blueprints and videos are removed from every
      // property.
      if (ret.getProperties() != null) {
        for (Feed.Properties.Property prop: ret.getProperties().getProperty()) {
          prop.setPictures(null);
          prop.setBlueprints(null);
          prop.setVideos(null);
        }
      }
    }

    // get errors
    ctx.addErrorMessages(writer.getErrorMap(),
        DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());

    return ret;
  }

  @Override
  public AbstractFormatPanel createSetupPanel() {
    return new ImmobiliareXmlFormatPanel();
  }

  public URI getImmobiliareBaseUrl() {
    final String data = StringUtils.trimToNull(get(IMMOBILIARE_BASE_URL));
    // A malformed URL is logged and reported as null instead of throwing.
    try {return (data != null) ? new URI(data) : null;}
    catch (URISyntaxException ex) {
      LOGGER.warn("Can't read url: " + data);
      return null;
    }
  }

  public String getImmobiliarePublisherMail() {
    // The stored value is trimmed, so a blank setting reads as null.
    return StringUtils.trimToNull(get(IMMOBILIARE_PUBLISHER_MAIL));
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public TransferMode[] getSupportedTransferModes() {
    // Only full transfers are offered, which matches the fixed file name "properties-full.xml".
    return new TransferMode[] {TransferMode.FULL};
  }

  @Override
  public String getTitle() {
    return "Immobiliare-XML";
  }

  @Override
  public String getVersion() {
    return ImmobiliareItUtils.VERSION.toReadableVersion();
  }

  @Override
  protected String getXmlFileName(ExportContext ctx) {
    return "properties-full.xml";
  }

  @Override
  public void initDefaults() {
    super.initDefaults();

    // default for project
    setPropertyPublicId(false);

    // default for this format
    setAttachmentMode(AttachmentMode.FILE);
    setCompression(Compression.UNCOMPRESSED);
    // Attachments are written as files, with no compression and Italian text.
    setLanguages(new Locale[] {Locale.ITALIAN});
  }

  @Override
  public boolean isFullTransportWarningShown() {
    return false;
  }

  @Override
  public boolean prepareObjectForExport(long id, EstateImpl property) {
    // preserve the assigned region
    GeoAreaImpl region = property.getCustomGeoArea(GEODB);
    // The region is read before the parent preparation runs. Afterwards every custom geo area is
    // removed and only this one is put back, so the property keeps exactly one custom area.
    if (region == null) return false;

    if (!super.prepareObjectForExport(id, property))
      return false;

    // restore region for this geo-database
    property.removeCustomGeoAreas();
    property.putCustomGeoArea(GEODB, region);
    return true;
  }

  public void setImmobiliareBaseUrl(URI baseUrl) {
    if (baseUrl == null) remove(IMMOBILIARE_BASE_URL);
    else put(IMMOBILIARE_BASE_URL, baseUrl.toString());
  }

  public void setImmobiliarePublisherMail(String mail) {
    mail = StringUtils.trimToNull(mail);
    if (mail == null) remove(IMMOBILIARE_PUBLISHER_MAIL);
    else put(IMMOBILIARE_PUBLISHER_MAIL, mail);
  }

  @Override
  protected void writeXmlObject(Feed xml, java.io.Writer out)
      throws IOException, JAXBException {
    try {
      // Parser and transformer failures are wrapped as IOException to fit the declared signature.
      ImmobiliareItDocument.newDocument(xml).toXml(out, true);
    }
    catch (ParserConfigurationException ex) {throw new IOException("Can't create parser!", ex);}
    catch (TransformerException ex) {throw new IOException("Can't write document!", ex);}
  }

  public static class Writer extends ImmobiliareItWriter {

    /**
     * Cache of geo areas by id, filled during one write run and cleared at its start and end.
     */
    private final Map<Long, DbGeoArea> areas;
    private final AbstractDbDriver dbDriver;
    private final DbAgencyExtension dbExtension;
    /**
     * Opened on the first area lookup and closed by writeToObject.
     */
    private Connection dbConnection = null;

    public Writer(Locale language) {
      this(language, null, null);
    }

    public Writer(Locale language, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
      super(language);
      this.dbDriver = dbDriver;
      this.dbExtension = dbExtension;
      this.areas = new HashMap<>();
      AgencyPluginUtils.initJAXB(ImmobiliareItUtils.class);
    }

    private Connection initConnection() throws SQLException {
      if (this.dbConnection == null) {
        // The connection is opened only once per run, and later lookups reuse it.
        this.dbConnection = this.dbDriver.getConnection();
      }
      return this.dbConnection;
    }

    private DbGeoArea lookupArea(Long id) throws SQLException {
      // A cached id returns without touching the database.
      if (this.areas.containsKey(id)) return this.areas.get(id);

      final Connection db = initConnection();
      final DbGeoArea area = this.dbExtension.getGeoHandler().getGeoArea(db, id);
      // The area is cached under the id it reports.
      this.areas.put(area.id, area);
      return area;
    }

    private List<DbGeoArea> lookupAreaPath(DbGeoArea area) throws SQLException {
      List<DbGeoArea> ret = new ArrayList<>();
      if (area == null) return ret;
      // A parent id of zero or less marks a root. Parents are resolved first, so the path runs
      // from root to leaf: area 7 with parent 3, whose parent id is 0, gives [3, 7].
      if (area.parentAreaId > 0) {
        List<DbGeoArea> parentPath = lookupAreaPath(
            lookupArea(area.parentAreaId));
        ret.addAll(parentPath);
      }
      ret.add(area);
      return ret;
    }

    private DbGeoArea[] lookupAreas(GeoAreaImpl area) throws SQLException {

      // When the target area is not found, the result is null and no location levels are written.
      final DbGeoArea targetArea = lookupArea(Long.valueOf(area.getId()));
      if (targetArea == null) return null;

      final List<DbGeoArea> ret = lookupAreaPath(targetArea);
      return ret.toArray(new DbGeoArea[0]);
    }

    @Override
    public Feed.Properties.Property convertEstate(EstateImpl estate, AgentImpl agent,
        AgentContactImpl publisher, List<String> msgs) {

      final ObjectFactory of = ImmobiliareItUtils.getFactory();
      final Feed.Properties.Property ret = super.convertEstate(estate, agent, publisher, msgs);
      // If the base conversion fails or reports any message, the property is dropped, and no
      // region data is added.
      if ((ret == null) || (!msgs.isEmpty())) return null;

      // region
      if (ret.getLocation() == null) {
        ret.setLocation(of.createLocationStructure());
      }

      // Without a database driver, the location stays as the base conversion left it, or empty if
      // it was just created.
      if (this.dbDriver != null) {
        final GeoAreaImpl region = estate.getCustomGeoArea(GEODB);
        DbGeoArea[] areas = null;
        if (region != null) {
          // A failed lookup is logged and leaves areas null, so none of the levels below are set.
          try {areas = lookupAreas(region);}
          catch (Exception ex) {
            LOGGER.warn("Can't load areas from geodb '" + GEODB + "'!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
          }
        }

        // write the area path from top to bottom into the location

        if (areas != null && areas.length > 0) {
          // Path levels map by depth: 0 is the administrative area, 1 the sub-administrative area,
          // 2 the city and 3 the neighbourhood; any deeper levels are ignored.
          ret.getLocation().setAdministrativeArea(
              StringUtils.trimToEmpty(areas[0].name));
        }
        if (areas != null && areas.length > 1) {
          ret.getLocation().setSubAdministrativeArea(
              of.createLocationStructureSubAdministrativeArea());
          ret.getLocation().getSubAdministrativeArea().setValue(
              StringUtils.trimToEmpty(areas[1].name));
          // The sub-administrative code is the provider id, trimmed, and null when blank.
          ret.getLocation().getSubAdministrativeArea().setCode(
              StringUtils.trimToNull(areas[1].providerId));
        }
        if (areas != null && areas.length > 2) {
          ret.getLocation().setCity(of.createLocationStructureCity());
          ret.getLocation().getCity().setValue(
              StringUtils.trimToEmpty(areas[2].name));
          // The city code must parse as an integer; a null or non-numeric provider id such as
          // "12a" throws, is logged and leaves the code null.
          try {ret.getLocation().getCity().setCode(new BigInteger(areas[2].providerId));}
          catch (Exception ex) {
            LOGGER.warn("Can't write geo-code for city!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            ret.getLocation().getCity().setCode(null);
          }
        }
        if (areas != null && areas.length > 3) {
          // A locality set by the base conversion is kept, but its neighbourhood is always
          // replaced.
          if (ret.getLocation().getLocality() == null) {
            ret.getLocation().setLocality(
                of.createLocationStructureLocality());
          }
          ret.getLocation().getLocality().setNeighbourhood(
              of.createLocationStructureLocalityNeighbourhood());
          ret.getLocation().getLocality().getNeighbourhood().setType(
              LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType.AREA);
          ret.getLocation().getLocality().getNeighbourhood().setValue(
              StringUtils.trimToEmpty(areas[3].name));
          // The neighbourhood id follows the same integer parsing rule as the city code.
          try {ret.getLocation().getLocality().getNeighbourhood().setId(new BigInteger(areas[3].providerId));}
          catch (Exception ex) {
            LOGGER.warn("Can't write geo-code for locality!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            ret.getLocation().getLocality().getNeighbourhood().setId(null);
          }
        }

      }

      return ret;
    }

    @Override
    public Feed writeToObject(AgencyImpl agency) {
      // Cache and connection are reset before the run. The finally block closes the connection
      // even when conversion throws, so each run starts with a fresh connection and empty cache.
      this.areas.clear();
      this.dbConnection = null;
      try {return super.writeToObject(agency);}
      finally {
        JdbcUtils.closeQuietly(this.dbConnection);
        this.dbConnection = null;
        this.areas.clear();
      }
    }

    @Override
    public Feed writeToObject(TransferImpl transfer) {
      this.areas.clear();
      this.dbConnection = null;
      // Same reset-and-close cycle as the agency variant, applied to a transfer.
      try {return super.writeToObject(transfer);}
      finally {
        JdbcUtils.closeQuietly(this.dbConnection);
        this.dbConnection = null;
        this.areas.clear();
      }
    }
  }
}
