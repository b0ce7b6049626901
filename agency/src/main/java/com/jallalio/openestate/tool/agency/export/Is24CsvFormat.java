package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.is24.Is24CsvWriter;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_csv.Is24CsvPrinter;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This class is capable of transferring estates for a specified agency to a
 * remote service provider based on the <strong>IS24</strong> (or <strong>Immo
 * Scout24</strong>) format.
 */
public class Is24CsvFormat extends AbstractCsvFormat {

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24CsvFormat.class);
  static private final I18n I18N = I18nFactory.getI18n(Is24CsvFormat.class);
  static private final String NAME = "is24_csv";
  public static final String GEODB = "is24";

  /**
   * Constructs an instance of a <strong>IS24</strong> (or <strong>Immo
   * Scout24</strong>) - exporter.
   */
  public Is24CsvFormat() {
  }

  /**
   * Builds an instance of {@link Writer} for this format.
   */
  private Writer buildWriter() {
    return buildWriter(null, null);
  }

  /**
   * Builds an instance of {@link Writer} for this format and a given export
   * context.
   */
  private Writer buildWriter(ExportContext context) {
    if (context != null) {
      return buildWriter(context.dbDriver, context.dbExtension);
    } else {
      return buildWriter(null, null);
    }
  }

  /**
   * Builds an instance of {@link Writer} for this format.
   */
  private Writer buildWriter(final AbstractDbDriver dbDriver, final DbAgencyExtension dbExtension) {
    Writer w = new Writer(getLanguage(), dbDriver, dbExtension);
    w.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
    return w;
  }

  /**
   * The hash covers the CSV text of this one estate alone, written by a writer without a database,
   * so the geodb region plays no part.
   */
  @Override
  public String calculateHashForObject(long id, EstateImpl estate) throws Is24CsvFormat.NotExportableException, Is24CsvFormat.HashCalculationException {
    // prepare estate for export
    if (prepareObjectForExport(id, estate) == false) {
      throw new NotExportableException("Preparation failed!");
    }

    // re-create agency
    AgencyImpl agency = new AgencyImpl();
    // A fresh agency that holds only this estate keeps other objects out of the written text and
    // the hash.
    agency.getEstates().put(estate.getId(), estate);

    try {
      Writer w = buildWriter();
      String data = StringUtils.trimToEmpty(w.writeToString(agency));

      String errorMessages = w.getErrorMessages(estate.getId());
      // Writer errors for the estate make it not exportable, and then no hash is returned.
      if (errorMessages != null) {
        throw new NotExportableException(errorMessages);
      }

      return DigestUtils.sha1Hex(data);
    } catch (NotExportableException ex) {
      throw ex;
    } catch (IOException ex) {
      throw new HashCalculationException(ex.getLocalizedMessage(), ex);
    }
  }

  @Override
  public AbstractFormatPanel createSetupPanel() {
    return new Is24CsvFormatPanel();
  }

  @Override
  protected String getCompressedFileName(Compression compression, ExportContext context) {
    String ret = super.getCompressedFileName(compression, context);

    // incremental transfer ends with 't', full-copy transfer with 'v'
    int code = AbstractFormat.TransferMode.INCREMENTAL.equals(context.transferMode) ? 't' : 'v';
    int pos = ret.lastIndexOf(".");
    ret = ret.substring(0, pos) + "_st_Z7P_im" + (char) code + ret.substring(pos);

    return ret;
  }

  @Override
  protected String getCsvFileName(ExportContext context) {
    // The name changes once per minute, so two exports within the same minute get the same file
    // name.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm");
    return "transfer-" + dateFormat.format(context.stamp) + ".csv";
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String[] getSupportedMimeTypes() {
    return new String[]{
      "application/pdf", // pdf
      "image/bmp", // bmp
      "image/gif", // gif
      "image/jpeg", // jpe, jpg, jpeg
      "image/png", // png
      "video/avi", // avi
      "video/mpeg", // mpe, mpg, mpeg, mpv
      "video/msvideo", // avi
      "video/quicktime", // moov, qt, qtvr
      "video/x-ms-wmv", // asf, asx, wax, wm, wma, wmv, wmx, wvx
      "video/x-msvideo", // avi
    };
  }

  @Override
  public AbstractFormat.TransferMode[] getSupportedTransferModes() {
    return new TransferMode[]{TransferMode.FULL, TransferMode.INCREMENTAL};
  }

  @Override
  public String getTitle() {
    return "IS24-CSV";
  }

  @Override
  public String getVersion() {
    return "1.4.0.4";
  }

  @Override
  public void initDefaults() {
    super.initDefaults();
    setCompression(Compression.ZIP);
    setLanguages(new Locale[]{Locale.GERMAN});
  }

  @Override
  public boolean prepareObjectForExport(long id, EstateImpl estate) {
    // remember geodb location
    GeoAreaImpl geoarea = estate.getCustomGeoArea(GEODB);
    // prepare object
    if (super.prepareObjectForExport(id, estate) == false) {
      return false;
    }
    // remove all custom geodb locations
    estate.removeCustomGeoAreas();
    // store geodb location again
    if (geoarea != null) {
      estate.putCustomGeoArea(GEODB, geoarea);
    }
    // OK
    return true;
  }

  @Override
  public File writeToDisk(File dir, TransferImpl transfer, final ExportContext context) throws IOException {
    File csvFile = new File(dir, getCsvFileName(context));
    Writer writer = buildWriter(context);
    writer.write(transfer, csvFile);
    context.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
    return dir;
  }

  /**
   * Writes estate-objects and related contact-persons to a CSV-file in IS24-CSV
   * format.
   */
  public static class Writer extends Is24CsvWriter {

    /**
     * Caches areas by id for one write() call; it is cleared at both the start and the end of each
     * call.
     */
    private final Map<Long, DbGeoArea> areas;
    private final AbstractDbDriver dbDriver;
    private final DbAgencyExtension dbExtension;
    /**
     * Opened on first use, then shared by every lookup in one write() call and closed in its
     * finally block.
     */
    private Connection dbConnection = null;

    /**
     * Constructs an instance for a given locale and without database
     * connection.
     *
     * @param locale locale
     */
    public Writer(Locale locale) {
      this(locale, null, null);
    }

    /**
     * Constructs an instance for a given locale and database connection.
     *
     * @param locale locale
     * @param dbDriver database driver
     * @param dbExtension database extension
     */
    public Writer(Locale locale, final AbstractDbDriver dbDriver, final DbAgencyExtension dbExtension) {
      super(locale);
      this.dbDriver = dbDriver;
      this.dbExtension = dbExtension;
      this.areas = new HashMap<>();
    }

    @Override
    protected Is24CsvRecord createRecord(EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> attempts) throws OpenEstateException {
      // create new record
      Is24CsvRecord ret = super.createRecord(estate, agent, contact, attempts);

      // lookup corresponding region for property-location in geodb
      if (dbDriver != null) {
        DbGeoArea area = null;
        try {
          GeoAreaImpl geoarea = estate.getCustomGeoArea(Is24CsvFormat.GEODB);
          // Any lookup failure is logged and the record is kept without a region, so one estate
          // cannot stop the whole export.
          area = geoarea != null ? lookupArea(geoarea) : null;
        } catch (Exception ex) {
          LOGGER.warn("Can't load areas from geodb 'is24'!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        if (area != null) {
          ret.setInternationaleRegion(area.name);
        }
      }

      return ret;
    }

    private Connection initConnection() throws SQLException {
      if (this.dbConnection == null) {
        // Called only when dbDriver is set, as checked in createRecord.
        this.dbConnection = this.dbDriver.getConnection();
      }
      return this.dbConnection;
    }

    private DbGeoArea lookupArea(Long id) throws SQLException {
      if (areas.containsKey(id)) {
        return areas.get(id);
      }
      Connection c = initConnection();
      final DbGeoArea area = this.dbExtension.getGeoHandler().getGeoArea(c, id);
      // Stored under the id the area reports, so if that differs from the requested id the cache
      // misses again next time.
      areas.put(area.id, area);
      return area;
    }

    private DbGeoArea lookupArea(GeoAreaImpl geoarea) throws SQLException {
      return lookupArea(Long.valueOf(geoarea.getId()));
    }

    @Override
    public void write(AgencyImpl agency, Is24CsvPrinter printer) {
      areas.clear();
      this.dbConnection = null;

      try {
        super.write(agency, printer);
      } finally {
        JdbcUtils.closeQuietly(this.dbConnection);
        this.dbConnection = null;
        areas.clear();
      }
    }

    @Override
    public void write(TransferImpl transfer, Is24CsvPrinter printer) {
      areas.clear();
      this.dbConnection = null;
      try {
        super.write(transfer, printer);
      } finally {
        JdbcUtils.closeQuietly(this.dbConnection);
        this.dbConnection = null;
        areas.clear();
      }
    }
  }

}
