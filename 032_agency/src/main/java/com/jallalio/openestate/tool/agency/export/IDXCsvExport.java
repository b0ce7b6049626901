package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.idx.IDXCSVSchema;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.IDXCsvWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * Writes data/unload.txt plus images, movies and doc directories below the export directory;
 * incremental updates are never supported.
 */
public class IDXCsvExport extends AbstractCsvExport {
  
  /** The export name. */
  public static final String NAME = "idx_csv";
  public static final String KEY_AGENT_ID = "export.idx_csv.agent_id";
  public static final String KEY_PUBLIC_ID_USED = "export.idx_csv.public_id_used";
  private String agentId = "";
  private boolean publicIdUsed;
  // counters for exported attachments of the current estate (images, movies, documents)
  private long currentEstateId = -1;
  private int currentEstateImgCount = 0;
  private int currentEstateMovCount = 0;
  private int currentEstateDocCount = 0;

  /**
   * Creates a new IDX-CSV export, using these default values:
   * <ul>
   *   <li>Incremental mode is not supported</li>
   *   <li>ZIP output is disabled</li>
   *   <li>Default export-language is set to german</li>
   *   <li>Mime-filter for attachments: images only (GIF and JPEG)</li>
   * </ul><br>
   * 
   */
  public IDXCsvExport() {
    super();
    setIncremental(false);
    setZipped(false);
    setLanguage(Locale.GERMAN);
    setPublicIdUsed(false);
    getMimeTypes().clear();
    getMimeTypes().add("image/gif");
    getMimeTypes().add("image/jpeg");
  }
  
  /**
   * Check if a binary data-stream can be exported.<br>
   * 
   * @param valuableId The estate ID
   * @param attachment The attachment entity
   * @return <code>true</code> if attachment can be successfull exported, otherwise <code>false</code>
   */
  @Override
  protected synchronized boolean canExportAttachment(long valuableId, EstateAttachmentImpl attachment) {
    // default checks
    if (!super.canExportAttachment(valuableId, attachment)) {
      // Attachments refused by the default checks never touch the counters; the method is
      // synchronized so a reset and the following count update happen as one step.
      return false;
    }
    // reset counters
    if (currentEstateId != valuableId) {
      currentEstateId = valuableId;
      currentEstateImgCount = 0;
      currentEstateMovCount = 0;
      currentEstateDocCount = 0;
    }
    // get file-name
    String filename = attachment.getFileAsName();
    // check object type
    if (IDXCSVSchema.isImage(filename)) {
      // check counter
      if (currentEstateImgCount > 12) {
        // The check runs before the increment: counts 0 to 12 pass, so up to 13 images are
        // accepted and the 14th is refused.
        return false;
      }
      currentEstateImgCount++;
      return true;
    } else if (IDXCSVSchema.isMovie(filename)) {
      // check counter
      if (currentEstateMovCount > 0) {
        // Only the first movie of an estate is accepted.
        return false;
      }
      currentEstateMovCount++;
      return true;
    } else if (IDXCSVSchema.isDocument(filename)) {
      // check counter
      if (currentEstateDocCount > 0) {
        // Only the first document of an estate is accepted.
        return false;
      }
      currentEstateDocCount++;
      return true;
    }
    // Files that are neither image, movie nor document are never exported.
    return false;
  }

  @Override
  public AbstractExportPanel createSetupPanel() {
    return new IDXCsvExportPanel();
  }

  @Override
  public File doExport(AgencyExportSummary summary, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
    Writer writer = null;
    try {
      File exportDir = getExportDirectory();
      // The export directory must exist already or be creatable.
      if ((exportDir == null) || (!exportDir.exists() && !exportDir.mkdirs())) {
        // error on creating export-directory
        throw new AgencyExportException("Can't create temp directory!");
      }
      // check if cancelled
      callback.checkCancelled();
      // create sub-directories
      File dataDir = new File(exportDir.getAbsolutePath() + File.separator + "data");
      File imgDir = new File(exportDir.getAbsolutePath() + File.separator + "images");
      File movDir = new File(exportDir.getAbsolutePath() + File.separator + "movies");
      File docDir = new File(exportDir.getAbsolutePath() + File.separator + "doc");
      // mkdir returns false when the directory already exists, so an export directory already
      // holding these subdirectories fails the export.
      if (!dataDir.mkdir()) {
        throw new AgencyExportException("Can't create 'data' directory!");
      }
      if (!imgDir.mkdir()) {
        throw new AgencyExportException("Can't create 'images' directory!");
      }
      if (!movDir.mkdir()) {
        throw new AgencyExportException("Can't create 'movies' directory!");
      }
      if (!docDir.mkdir()) {
        throw new AgencyExportException("Can't create 'doc' directory!");
      }
      // check if cancelled
      callback.checkCancelled();
      // build transfer from summary
      TransferImpl transfer = buildTransfer(summary);
      // Only the first agency receives the configured agent ID, replacing whatever buildTransfer
      // set.
      TransferAgencyImpl agency = transfer.getAgencies().get(0);
      agency.getAgent().setId(getAgentId());
      // check if cancelled
      callback.checkCancelled();
      // write data-file
      File dataFile = new File(dataDir.getAbsolutePath() + File.separator + "unload.txt");
      // Characters outside ISO-8859-1 are replaced by the encoder rather than causing an error.
      writer = new OutputStreamWriter(new FileOutputStream(dataFile), "ISO-8859-1");
      IDXCsvWriter csvWriter = new IDXCsvWriter();
      csvWriter.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());
      csvWriter.write(writer, transfer);
      writer.flush();
      // check if cancelled
      callback.checkCancelled();
      // check for errors
      if (!csvWriter.getErrorMap().isEmpty()) {
        // Writer errors are handed to the summary; the export directory is still returned.
        handleErrors(summary, csvWriter.getErrorMap());
      }
      // return result
      return exportDir;
    } catch (IOException ex) {
      // Only IOExceptions are wrapped; AgencyExportException and cancellation pass through
      // unchanged.
      throw new AgencyExportException("Can't write IDX-CSV file!", ex);
    } finally {
      // be sure resource is closed
      IOUtils.closeQuietly(writer);
    }
  }

  /**
   * @return the agent-ID assigned on IDX-platforms
   */
  public String getAgentId() {
    return agentId;
  }

  @Override
  public File getAttachmentDirectory(EstateAttachmentImpl attachment, File valuableDir) throws AgencyExportException {
    // get file-name
    String filename = attachment.getFileAsName();
    // check object type
    if (IDXCSVSchema.isImage(filename)) {
      // These names must match the subdirectories created in doExport.
      return new File(getExportDirectory().getAbsolutePath() + File.separator + "images");
    } else if (IDXCSVSchema.isMovie(filename)) {
      return new File(getExportDirectory().getAbsolutePath() + File.separator + "movies");
    } else if (IDXCSVSchema.isDocument(filename)) {
      return new File(getExportDirectory().getAbsolutePath() + File.separator + "doc");
    }
    // Other file types get no directory, matching their refusal in canExportAttachment.
    return null;
  }

  /**
   * Resolve estate from summary.<br>
   * 
   * @param estate The estate to resolve
   * @return <code>true</code> if update may be exported, <code>false</code> to skip update
   */
  @Override
  protected boolean getEstateForUpdate(AgencyEstate estate) {
    if (!super.getEstateForUpdate(estate)) {
      return false;
    }
    // check for public-id usage
    if (isPublicIdUsed()) {
      // The public ID replaces the internal ID on the estate before it is written.
      estate.setId(estate.getPublicId());
    }
    return true;
  }

  /**
   * Resolve estate-ID from summary.<br>
   * By default only {@link AgencyEstate#getId() internal ID} of estates is used.<br>
   * Overwritten to detect {@link AgencyEstate#getPublicId() public ID} of resolved estate.<br>
   * 
   * @param valuableId The ID of estate to resolve (internal ID)
   * @param summary Export summary containing all estates list to be exported
   * @return Resolved estate ID of estate instance
   */
  @Override
  protected String getEstateIdForRemoval(Long valuableId, AgencyExportSummary summary) {
    // Uses the public ID recorded for the removed estate if there is one; otherwise falls back to
    // the default resolving.
    if (isPublicIdUsed() && summary.getRemovedEstatePublicIds().containsKey(valuableId)) {
      return summary.getRemovedEstatePublicIds().get(valuableId);
    }
    // default estate-ID resolving
    return super.getEstateIdForRemoval(valuableId, summary);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "IDX-CSV (v3.01)";
  }

  /**
   * @return <code>true</code> if public-IDs are used, otherwise <code>false</code> (default)
   */
  public boolean isPublicIdUsed() {
    return publicIdUsed;
  }
  
  @Override
  public void load(Properties properties) {
    super.load(properties);
    // Missing keys default to an empty agent ID, image mode "file" and no public IDs; incremental
    // mode is forced off whatever was stored.
    setAgentId(properties.getProperty(KEY_AGENT_ID, ""));
    setImageMode(properties.getProperty("export.imagemode", "file"));
    setIncremental(false); // IDX-CSV does not support incremental update!
    setPublicIdUsed(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED, false, properties));
  }

  @Override
  public void save(Properties properties) {
    super.save(properties);
    properties.setProperty(KEY_AGENT_ID, getAgentId());
    properties.setProperty("export.imagemode", getImageMode());
    properties.setProperty("export.incremental", Boolean.FALSE.toString()); // IDX-CSV does not support incremental update!
    properties.setProperty(KEY_PUBLIC_ID_USED, Boolean.valueOf(isPublicIdUsed()).toString());
  }

  /**
   * Sets the agent-ID assigned from IDX-plattform.<br>
   * 
   * @param agentId The ID to set
   */
  public void setAgentId(String agentId) {
    // Null becomes an empty string; other values are trimmed.
    this.agentId = (agentId != null) ? agentId.trim() : "";
  }
  
  /**
   * Sets the public-ID usage flag.<br>
   * If <code>true</code>, the export uses the {@link AgencyEstate#getPublicId() public-ID} of estates to control the update-logic.
   * 
   * @param publicIdUsed The public-ID usage flag to set
   */
  public void setPublicIdUsed(boolean publicIdUsed) {
    this.publicIdUsed = publicIdUsed;
  }

  @Override
  public boolean supportsIncrementalUpdate() {
    return false;
  }

}
