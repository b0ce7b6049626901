package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.zip.ZipOutputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This class handles the export process.
 */
public class ExportProcess {

  private static final I18n I18N = I18nFactory.getI18n(ExportProcess.class);

  private static final Logger LOGGER = LoggerFactory.getLogger(ExportProcess.class);

  private File preparedExportFile = null;

  /**
   * This task prepares all files for an export.
   */
  public final class PreparationTask
          extends ImmoToolTask<Boolean, Void> {

    private final ExportContext context;

    private PreparationTask(ExportContext context) {
      // The export name is wrapped in single quotes inside the task title.
      super(I18N.tr("Exporting properties for {0}.", "'" + context.export.name + "'"));
      this.context = context;
    } // method

    @Override
    protected Boolean doInBackground()
            throws Exception {

      // initialize
      // ``````````
      checkCancelled();
      Callback callback = createCallback();
      // Creates the work directory before any database access, so a missing directory fails fast.
      initWorkDir(context.getWorkDir());
      TransferImpl preparedExport = null;
      Connection conn = null;

      try {

        // prepare the export
        // ``````````````````
        checkCancelled();
        // The connection is only needed to build the transfer object. The finally block closes it
        // whether or not building succeeded, before the files are written.
        conn = context.dbDriver.getConnection();
        checkCancelled();
        preparedExport = buildTransfer(conn, context, callback);

      } finally {
        JdbcUtils.closeQuietly(conn);
      } // try

      // write the export to disk
      // ````````````````````````
      checkCancelled();
      File exportFile = doPrepare(preparedExport, context, callback);

      // the export was successful
      // `````````````````````````
      if (exportFile == null) {
        throw new Exception("No export file was created!");
      } // if

      // Stored only after success, so TransportTask finds no file after a failed or cancelled
      // preparation.
      setPreparedExportFile(exportFile);
      return true;
    } // method

    /**
     * Returns the export context.
     *
     * @return The context.
     */
    public ExportContext getContext() {
      return context;
    } // method

    @Override
    protected void finished() {
      super.finished();
      // The cached agent logo is released once preparation has ended.
      context.flushAgentLogo();
    } // method

  } // class

  /**
   * This task transports all prepared files for an export to your real estate
   * website.
   */
  public final class TransportTask
          extends ImmoToolTask<Boolean, Void> {

    private final ExportContext context;

    private TransportTask(ExportContext context) {
      super(I18N.tr("Transporting properties for {0}.", "'" + context.export.name + "'"));
      this.context = context;
    } // method

    @Override
    protected Boolean doInBackground()
            throws Exception {

      // is the export file prepared?
      // ````````````````````````````
      File exportFile = getPreparedExportFile();
      // The file may also have been deleted on disk after preparation.
      if (exportFile == null || !exportFile.exists()) {
        throw new Exception("Export was not prepared before transport!");
      } // if

      // transfer the export
      // ```````````````````
      checkCancelled();
      doTransport(exportFile, context, createCallback());

      return true;
    } // method

    /**
     * Returns the export context.
     *
     * @return The context.
     */
    public ExportContext getContext() {
      return context;
    } // method

  } // class

  /**
   * This method builds and populates a transfer object, used by a real estate
   * export.
   *
   * @param conn The database connection.
   * @param callback The callback used to inform the user about the progress.
   * @throws IOException Thrown if the transfer object could not be built.
   * @throws SQLException Thrown if an SQL operation fails.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @return The transfer object.
   */
  protected TransferImpl buildTransfer(Connection conn, ExportContext context, ImmoToolTask.Callback callback)
          throws IOException, SQLException {
    callback.checkCancelled();

    TransferImpl transfer = new TransferImpl();
    transfer.setSenderSoftwareMail("dev@vendor.example");
    transfer.setSenderSoftwareName(ImmoToolEnvironment.getApplicationTitle());
    transfer.setSenderSoftwareVersion(ImmoToolEnvironment.getApplicationVersion());

    transfer.getAgencies().add(buildTransferAgency(conn, context, callback));
    transfer.getCustomValues().getValueMap().clear();

    return transfer;
  } // method

  /**
   * Creates and populates a transfer element for an agency. This object
   * includes information about your agency and description of properties, which
   * should be transported to your website.
   *
   * @param conn The database connection.
   * @param callback The callback used to inform the user about the progress.
   * @throws IOException Thrown if the transfer agency object could not be
   * built.
   * @throws SQLException Thrown if an SQL operation fails.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @return The transfer agency.
   */
  protected TransferAgencyImpl buildTransferAgency(Connection conn, ExportContext context, ImmoToolTask.Callback callback)
          throws IOException, SQLException {
    callback.checkCancelled();

    AbstractFormat format = context.getFormat();
    String[] mimeTypes = format.getAttachmentMimeTypes();
    TransferAgencyImpl transferAgency = new TransferAgencyImpl();
    // A full transfer asks the receiver to remove properties that were not sent again.
    transferAgency.setRemoveUnmodifiedEstates(context.isFullTranfer());
    transferAgency.getCustomValues().getValueMap().clear();

    if (context.agent != null) {
      // The agent id is always replaced by the format's value, even when that value is null. The
      // mail is replaced only when the format supplies a non-blank one.
      context.agent.setId(StringUtils.trimToNull(format.getAgentId()));

      String agentMail = StringUtils.trimToNull(format.getAgentMail());
      if (agentMail != null) {
        context.agent.getCompany().setCompanyMail(agentMail);
      } // if

      transferAgency.setAgent(context.agent);
    } // if

    // The properties of the export entries are read and prepared for export.
    // The format may filter the properties again. The attachments of all
    // remaining properties are written to disk.
    List<Long> contactIds = new ArrayList<>();
    for (ExportEntry entry : context.entries) {
      if (DbAgencyExportAction.DELETE.equals(entry.action)) {

        // remove properties
        // `````````````````
        String removeId = null;
        // A removal uses the key under which the property was published. If there is none, it uses
        // the format's key. If both are null, nothing is removed.
        if (context.export.publishings.containsKey(entry.objectId)) {
          removeId = StringUtils.trimToNull(context.export.publishings.get(entry.objectId).objectKey);
        } // if

        if (removeId == null) {
          removeId = format.getObjectKey(entry);
        } // if

        if (removeId != null) {
          transferAgency.getEstateIdsToRemove().add(removeId);
        } // if

        continue;
      } else if (!DbAgencyExportAction.INSERT.equals(entry.action)
              && !DbAgencyExportAction.UPDATE.equals(entry.action)) {
        // Any action besides DELETE, INSERT or UPDATE aborts the whole build, not just this
        // property.
        throw new IOException("Unknown export action for property #" + entry.objectId + "!");
      } // if

      // insert or update properties
      // ```````````````````````````
      EstateImpl estate;
      try {
        estate = buildTransferAgencyObject(conn, entry, context, mimeTypes, callback);
      } catch (AbstractFormat.NotExportableException ex) {
        LOGGER.warn("Can't build property #" + entry.objectId + " for export!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        continue;
      } // try

      if (estate == null) {
        LOGGER.warn("Can't load property #" + entry.objectId + " for export!");
        continue;
      } // if
      transferAgency.getEstatesToSave().add(estate);

      // Each contact id is collected once. A non-numeric id, such as "abc" instead of "12", clears
      // the property's contact reference but keeps the property.
      try {
        String contactIdAsString = StringUtils.trimToNull(estate.getContactId());
        if (contactIdAsString != null) {
          Long contactId = Long.valueOf(contactIdAsString);
          if (!contactIds.contains(contactId)) {
            contactIds.add(contactId);
          } // if
        } // if
      } catch (Exception ex) {
        estate.setContactId(null);
        LOGGER.warn("Can't load contact id for property #" + entry.objectId + "!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      } // try

    } // for

    // All referenced contacts are loaded in one call, and only if at least one id was found.
    if (!contactIds.isEmpty()) {
      long[] ids = ArrayUtils.toPrimitive(contactIds.toArray(new Long[0]));
      DbContact[] contacts = context.dbExtension.getContactsHandler().getContacts(conn, ids);
      for (DbContact contact : contacts) {
        AgentContactImpl transferContact = buildTransferAgencyContact(conn, contact, context, callback);
        if (transferContact == null) {
          continue;
        } // if
        // Contacts are keyed by their id, so a repeated id keeps the last one.
        transferAgency.getContacts().put(transferContact.getId(), transferContact);
      } // for
    } // if

    return transferAgency;
  } // method

  /**
   * Creates and populates a transfer object for a contact.
   *
   * @param conn The database connection.
   * @param callback The callback used to inform the user about the progress.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @return The transfer contact.
   */
  protected AgentContactImpl buildTransferAgencyContact(Connection conn, DbContact contact, ExportContext context, ImmoToolTask.Callback callback) {
    callback.checkCancelled();
    return contact.item;
  } // method

  /**
   * Creates and populates a transfer object for a property.
   *
   * @param conn The database connection.
   * @param callback The callback used to inform the user about the progress.
   * @throws IOException Thrown if the transfer object could not be built.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @throws AbstractFormat.NotExportableException Thrown if the property is not exportable.
   * @return The transfer object for the property.
   */
  protected EstateImpl buildTransferAgencyObject(Connection conn, ExportEntry entry, ExportContext context, String[] mimeTypes, ImmoToolTask.Callback callback)
          throws IOException, AbstractFormat.NotExportableException {
    callback.checkCancelled();

    AbstractFormat format = context.getFormat();
    File workDir = context.getWorkDir();

    EstateImpl estate;
    try {
      estate = context.getEstate(entry.objectId);
    } catch (DocumentException documentException) {
      // An unreadable or missing XML object aborts the whole export, unlike a non-exportable
      // property.
      throw new IOException("Can't load xml object for property #" + entry.objectId + "!", documentException);
    } // try
    if (estate == null) {
      throw new IOException("Can't find xml object for property #" + entry.objectId + "!");
    } // if

    // check if the property is exportable
    // ```````````````````````````````````
    if (!format.prepareObjectForExport(entry.objectId, estate)) {
      throw new AbstractFormat.NotExportableException("Property #" + entry.objectId + " is not exportable!");
    } // if

    // exporting the attachments
    // `````````````````````````
    for (EstateAttachmentImpl attachment : new ArrayList<>(estate.getAttachments())) {
      callback.checkCancelled();

      File directory = format.getAttachmentDirectory(entry.objectId, attachment, workDir);
      // Without a format-specific directory, attachments go straight into the work directory.
      if (directory == null) {
        directory = workDir;
      } // if

      if (!directory.exists()) {
        // A failure here throws IOException, which buildTransferAgency does not catch, so the
        // whole export stops. Only NotExportableException skips just one property.
        if (!directory.mkdirs()) {
          throw new IOException("Can't create attachment directory: " + directory.getAbsolutePath());
        } // if
      } // if

      File file;
      try {
        file = storeAttachment(conn, attachment, directory, context, mimeTypes);
      } catch (Exception ex) {
        LOGGER.warn("Can't store attachment '" + attachment.getHash() + "' for property #" + entry.objectId + "!");
        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        // The attachment is removed from the property, and the property itself is still exported.
        estate.getAttachments().remove(attachment);
        continue;
      } // try

      if (file == null) {
        LOGGER.warn("Can't store attachment '" + attachment.getHash() + "' for property #" + entry.objectId + "!");
        estate.getAttachments().remove(attachment);
        continue;
      } // if

      String workDirPath = workDir.getAbsolutePath();
      if (workDirPath.endsWith(File.separator)) {
        workDirPath = workDirPath.substring(0, workDirPath.length() - File.separator.length());
      } // if
      // Turns the absolute attachment path into a path relative to the work directory. It assumes
      // the file lies under that directory. Example: work dir "/tmp/exp" and file
      // "/tmp/exp/img/ab.jpg" give "img/ab.jpg". The trailing separator is stripped first so that
      // "+ 1" always skips exactly one separator.
      attachment.setFile(file.getAbsolutePath().substring(workDirPath.length() + 1));
    } // for

    return estate;
  } // method

  /**
   * Converts an image according to the current export settings.
   *
   * @param imageFile The source image.
   * @param context The export context.
   * @throws IOException Thrown on I/O errors.
   * @return The converted image.
   */
  protected final BufferedImage convertImage(File imageFile, ExportContext context)
          throws IOException {
    try (InputStream in = new FileInputStream(imageFile)) {
      return convertImage(in, context);
    } // try
  } // method

  /**
   * Converts an image according to the current export settings.
   *
   * @param in The source image.
   * @param context The export context.
   * @throws IOException Thrown on I/O errors.
   * @return The converted image.
   */
  protected final BufferedImage convertImage(InputStream in, ExportContext context)
          throws IOException {
    return convertImage(ImageUtils.read(in), context);
  } // method

  /**
   * Converts an image according to the current export settings.
   *
   * @param image The source image.
   * @param context The export context.
   * @return The converted image.
   */
  protected BufferedImage convertImage(BufferedImage image, ExportContext context) {
    AbstractFormat format = context.getFormat();

    // scale the image to fit the maximum size of the exporting format
    // ```````````````````````````````````````````````````````````````
    if (format.isAttachmentImageScale()) {
      int origWidth = image.getWidth();
      int origHeight = image.getHeight();
      int maxWidth = format.getAttachmentImageScaleWidth();
      int maxHeight = format.getAttachmentImageScaleHeight();
      // Scaling needs both limits to be positive and applies only if the image exceeds one of
      // them. Smaller images are never enlarged.
      if (maxWidth > 0 && maxHeight > 0 && (origWidth > maxWidth || origHeight > maxHeight)) {
        BufferedImage targetImage = ImageUtils.scaleToFit(image, maxWidth, maxHeight);
        // The original is no longer used once replaced, so its resources are released.
        image.flush();
        image = targetImage;
      } // if
    } // if

    // add a watermark to the image
    // ````````````````````````````
    if (format.isPropertyImageWatermark()) {
      int imageMargin = format.getPropertyImageWatermarkMargin();
      int imageMaxWidth = format.getPropertyImageWatermarkWidth();
      int imageMaxHeight = format.getPropertyImageWatermarkHeight();
      int imageAlpha = format.getPropertyImageWatermarkAlpha();

      AbstractFormat.ImageWatermarkPosition position = format.getPropertyImageWatermarkPosition();
      if (position == null) {
        position = AbstractFormat.ImageWatermarkPosition.BOTTOM_RIGHT;
      } // if

      BufferedImage agentLogo = context.getAgentLogo();
      if (agentLogo != null) {
        // The canvas has no alpha channel and is filled white first. Transparent areas of the
        // source therefore come out white.
        BufferedImage targetImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D targetGraphics = (Graphics2D) targetImage.getGraphics();
        targetGraphics.setColor(Color.WHITE);
        targetGraphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        targetGraphics.drawImage(image, 0, 0, null);

        int maxWidth, maxHeight;
        // Sets the logo's size limit. With both configured limits positive, the limit is used if
        // the image is larger than it plus one margin. Otherwise the image size minus two margins
        // is used. Example: width 1000, limit 200, margin 10 gives 200; width 150 gives 130.
        // Without limits the logo may take half the image: 800x600 gives 400x300.
        if (imageMaxHeight > 0 && imageMaxWidth > 0) {
          if (image.getWidth() > imageMaxWidth + imageMargin) {
            maxWidth = imageMaxWidth;
          } else {
            maxWidth = image.getWidth() - (imageMargin * 2);
          } // if
          if (image.getHeight() > imageMaxHeight + imageMargin) {
            maxHeight = imageMaxHeight;
          } else {
            maxHeight = image.getHeight() - (imageMargin * 2);
          } // if
        } else {
          maxWidth = (int) (image.getWidth() * 0.5);
          maxHeight = (int) (image.getHeight() * 0.5);
        } // if

        // The logo is only shrunk, never enlarged.
        if (agentLogo.getWidth() > maxWidth || agentLogo.getHeight() > maxHeight) {
          agentLogo = ImageUtils.scaleToFit(agentLogo, maxWidth, maxHeight);
        } // if

        int startX, startY, spaceX, spaceY;
        spaceX = image.getWidth() - agentLogo.getWidth();
        spaceY = image.getHeight() - agentLogo.getHeight();

        switch (position) {
          case TOP_LEFT:
            startX = imageMargin;
            startY = imageMargin;
            break;

          case TOP_CENTER:
            startX = spaceX / 2;
            startY = imageMargin;
            break;

          case TOP_RIGHT:
            startX = spaceX - imageMargin;
            startY = imageMargin;
            break;

          case CENTER_LEFT:
            startX = imageMargin;
            startY = spaceY / 2;
            break;

          case CENTER_CENTER:
            startX = spaceX / 2;
            startY = spaceY / 2;
            break;

          case CENTER_RIGHT:
            startX = spaceX - imageMargin;
            startY = spaceY / 2;
            break;

          case BOTTOM_LEFT:
            startX = imageMargin;
            startY = spaceY - imageMargin;
            break;

          case BOTTOM_CENTER:
            startX = spaceX / 2;
            startY = spaceY - imageMargin;
            break;

          case BOTTOM_RIGHT:
            startX = spaceX - imageMargin;
            startY = spaceY - imageMargin;
            break;

          default:
            startX = imageMargin;
            startY = imageMargin;
        } // switch

        // Clamps the position so the logo stays inside the image. Example: image 800 wide, logo
        // 200, margin 20, BOTTOM_RIGHT gives startX 580, which lies within 0..600.
        if (startX < 0) {
          startX = 0;
        } else if (startX > spaceX) {
          startX = spaceX;
        } // if
        if (startY < 0) {
          startY = 0;
        } else if (startY > spaceY) {
          startY = spaceY;
        } // if

        // Only values from 1 to 99 make the logo translucent. Example: 30 gives an alpha of 0.3f.
        // Values of 0, 100 or more draw it fully opaque.
        if (imageAlpha > 0 && imageAlpha < 100) {
          // 10% means that the source will be 10% opaque, i.e., 90% translucent.
          AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, imageAlpha / 100f);
          targetGraphics.setComposite(composite);
        } // if
        targetGraphics.drawImage(agentLogo, startX, startY, null);

        image.flush();
        image = targetImage;
      } // if

    } // if

    return image;
  } // method

  /**
   * Compresses a folder.
   *
   * @param type The compression type.
   * @param fileName The name of the zipped file.
   * @param sourceFolder The source folder.
   * @throws IOException Thrown on I/O errors.
   * @throws UnsupportedOperationException Thrown if a compression type is
   * unknown.
   * @return The zipped file.
   */
  protected File compress(AbstractFormat.Compression type, String fileName, File sourceFolder)
          throws IOException {

    if (AbstractFormat.Compression.ZIP.equals(type)) {
      // The archive is written next to the source folder, in its parent directory.
      File targetFile = new File(sourceFolder.getParentFile(), fileName);
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(targetFile))) {
        // listFiles returns null if the folder can't be listed. That case produces an empty
        // archive instead of an exception.
        for (File file : ObjectUtils.defaultIfNull(sourceFolder.listFiles(), new File[0])) {
          ImmoToolUtils.loadFileIntoZipStream(file, out);
        } // for
        out.flush();
      } // try
      return targetFile;
    } else if (AbstractFormat.Compression.GZIP.equals(type)) {
      throw new UnsupportedOperationException("GZIP is not implemented yet!");
    } else if (type != null && !AbstractFormat.Compression.UNCOMPRESSED.equals(type)) {
      throw new UnsupportedOperationException("Unsupported compression '" + type.name() + "'!");
    } // if

    // Reached for a null or UNCOMPRESSED type.
    return null;
  } // method

  /**
   * Prepare the export and write all needed information and files to disk.
   *
   * @param doc The transfer object to export.
   * @param context The current export context.
   * @param callback The callback used to inform the user about the progress.
   * @throws IOException Thrown if the files were not properly exported.
   * @throws SQLException Thrown if an SQL operation fails.
   * @throws CancellationException Thrown if the user has cancelled the export.
   */
  protected File doPrepare(TransferImpl doc, ExportContext context, ImmoToolTask.Callback callback)
          throws IOException, SQLException, CancellationException {
    callback.checkCancelled();

    // writing the files to disk
    // `````````````````````````
    AbstractFormat format = context.getFormat();
    File preparedExportFile = format.writeToDisk(context.getWorkDir(), doc, context);
    if (preparedExportFile == null || !preparedExportFile.exists()) {
      throw new IOException("The files were not properly exported!");
    } // if

    // compressing the exported files
    // ``````````````````````````````
    AbstractFormat.Compression compression = format.getCompression();
    // With no compression, the file returned by the format is passed on unchanged.
    if (compression != null && !AbstractFormat.Compression.UNCOMPRESSED.equals(compression)) {
      String compressedFileName = format.getCompressedFileName(compression, context);
      return compress(compression, compressedFileName, preparedExportFile);
    } // if

    return preparedExportFile;
  } // method

  /**
   * Sends the prepared export settings, files and properties to your real
   * estate website.
   *
   * @param exportFile The file to send.
   * @param context The current export context.
   * @param callback The callback used to inform the user about the progress.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @throws IOException Thrown if the transport operation failed.
   */
  protected void doTransport(File exportFile, ExportContext context, ImmoToolTask.Callback callback)
          throws IOException, CancellationException {
    callback.checkCancelled();

    // prepare the export requests
    // ```````````````````````````
    AbstractFormat format = context.getFormat();
    AbstractTransport transport = context.getTransport();
    AbstractTransportRequest[] requests = format.createExportRequests(transport, exportFile, context.transferMode);
    // Without requests, neither doInitTransport nor doFinishTransport is called.
    if (ArrayUtils.isEmpty(requests)) {
      LOGGER.info("No transport requests found for export #"
              + context.export.id + " (" + context.export.name + ").");
      return;
    } // if

    // send all requests
    // `````````````````
    int progressIndex = 0;
    // doFinishTransport runs after success, failure, cancellation and the early return.
    try {
      // init progress bar
      int requestCount = requests.length;
      callback.setProgress(progressIndex, 0, requestCount);
      transport.doInitTransport(context, exportFile, callback);

      // send all requests
      for (AbstractTransportRequest request : requests) {
        // A transport that updates its message or progress itself switches off the automatic
        // update done in sendRequest.
        int sentCount = sendRequest(request, exportFile, context, callback, progressIndex, requestCount, !transport.isUpdatingMessage(), !transport.isUpdatingProgress());
        // A result below 1 stops the transport, and the remaining requests are not sent.
        if (sentCount < 1) {
          return;
        } // if
        progressIndex += sentCount;
        // Each request was counted once in requestCount, so only its extra child requests are
        // added. Example: 3 top-level requests, and the first sends 2 children (sentCount 3).
        // progressIndex goes from 0 to 3 and requestCount from 3 to 5.
        requestCount += sentCount - 1;
      } // for
    } finally {
      // finish the transport
      transport.doFinishTransport(context, callback);
    } // try
  } // method

  /**
   * Returns the file of the prepared export.
   *
   * @return The export file or {@code null} if the export is not prepared yet.
   */
  protected synchronized File getPreparedExportFile() {
    return preparedExportFile;
  } // method

  /**
   * This method initializes the working directory for the export process.
   *
   * @param workDir The working directory to initialize.
   * @throws IOException Thrown if the working directory could not be
   * initialized.
   */
  protected void initWorkDir(File workDir)
          throws IOException {
    boolean successful = true;

    // If the path exists as a regular file, mkdirs fails and an IOException is thrown.
    if (!workDir.isDirectory()) {
      if (!workDir.mkdirs()) {
        successful = false;
      } // if
    } // if

    if (!successful) {
      throw new IOException("Can't create work directory!");
    } // if
  } // method

  /**
   * Prepares an export transfer.
   *
   * @param context The current real estate export context.
   * @return The task for the preparation process.
   */
  public final PreparationTask prepare(ExportContext context) {
    // Clears any earlier result, so a later transport can't pick up the file of a previous
    // preparation.
    setPreparedExportFile(null);
    return new PreparationTask(context);
  } // method

  /**
   * Sends a generated request to your web server.
   *
   * @param request The request to send.
   * @param exportFile The file to send.
   * @param context The current export context.
   * @param callback The callback used to inform the user about the progress.
   * @param progressIndex The current progress bar index, including all already
   * finished requests.
   * @param requestCount The number of requests to send, including all still
   * remaining requests.
   * @param updateProgressMessage Set this switch to {@code true} if the
   * progress message should be updated automatically prior to the transfer.
   * @param updateProgressIndex Set this switch to {@code true} if the progress
   * index should be updated automatically prior to the transfer.
   * @throws IOException Thrown if a file operation could not be completed.
   * @throws CancellationException Thrown if the user has cancelled the export.
   * @return The total number of sent requests (at least {@code 1}). If this
   * value is smaller than {@code 1}, the sending task should be cancelled.
   */
  private int sendRequest(AbstractTransportRequest request, File exportFile, ExportContext context, ImmoToolTask.Callback callback, int progressIndex, int requestCount, boolean updateProgressMessage, boolean updateProgressIndex)
          throws IOException, CancellationException {
    int sentCount = 1;
    callback.checkCancelled();

    if (updateProgressMessage) {
      callback.setMessage(request.getTitle());
    } // if

    if (updateProgressIndex) {
      callback.setProgress(progressIndex, 0, requestCount);
    } // if

    // Request numbers are one-based: progressIndex 0 logs request #1.
    LOGGER.info("Execute transport request #" + (sentCount + progressIndex) + " of export '"
            + context.export.name + "' (#" + context.export.id + ").");
    try {
      request.send(context, callback);
    } catch (AbstractTransportRequest.TransferException ex) {
      LOGGER.error("Can't send transport request #" + (sentCount + progressIndex) + " of export '"
              + context.export.name + "' (#" + context.export.id + ")!");
      LOGGER.error("> Remaining transport requests are cancelled.");
      // The error propagates through every recursion level and the request loop, so all remaining
      // requests are skipped.
      throw new IOException("Transport failed!", ex);
    } // try

    AbstractTransportRequest[] followUpRequests = request.getChildRequests();
    if (!ArrayUtils.isEmpty(followUpRequests)) {
      // All direct children are counted up front. Grandchildren are added one by one below, as
      // each child reports how many requests it sent beyond itself.
      requestCount += followUpRequests.length;
      for (AbstractTransportRequest followUpRequest : followUpRequests) {
        // Each child starts at the parent's index plus all requests already sent in this subtree,
        // so the logged numbers stay sequential across nesting levels.
        int followUpSentCount = sendRequest(followUpRequest, exportFile, context, callback, (progressIndex + sentCount), requestCount, updateProgressMessage, updateProgressIndex);
        if (followUpSentCount < 1) {
          return 0;
        } // if
        sentCount += followUpSentCount;
        requestCount += followUpSentCount - 1;
      } // for
    } // if

    // The total includes this request and all its descendants, with a minimum of 1.
    return sentCount;
  } // method

  /**
   * Sets the file of the prepared export.
   *
   * @param file The export file.
   */
  protected synchronized void setPreparedExportFile(File file) {
    preparedExportFile = file;
  } // method

  /**
   * Downloads an attachment from the database to the exported archive. All
   * images are converted depending on the current export settings.
   *
   * @param conn The database connection.
   * @param attachment The attachment object to download.
   * @param folder The attachment folder where to save the file.
   * @param context The current export context.
   * @param knownMimeTypes All mime types to keep.
   * @throws SQLException Thrown if an SQL operation fails.
   * @throws IOException Thrown if a file operation could not be completed.
   * @return The downloaded file.
   */
  protected File storeAttachment(Connection conn, EstateAttachmentImpl attachment, File folder, ExportContext context, String[] knownMimeTypes)
          throws SQLException, IOException {

    AbstractFormat format = context.getFormat();
    DbFilesHandler fileHandler = context.dbExtension.getFilesHandler();

    // convert images to common formats
    // ````````````````````````````````
    String mimeType, targetMimeType = null;
    String sourceHash = StringUtils.trimToNull(attachment.getHash());
    DbFile sourceFile = fileHandler.getFile(conn, sourceHash);
    if (sourceFile == null) {
      return null;
    } // if
    mimeType = StringUtils.lowerCase(attachment.getMimeType());
    boolean isImage = (mimeType != null && mimeType.startsWith("image/") && ImageUtils.isReadableMimeType(mimeType));
    // Images in a type the format doesn't accept are converted to JPEG if allowed, else to PNG. If
    // neither is allowed, targetMimeType stays null and the image keeps its own type.
    if (isImage && !ArrayUtils.contains(knownMimeTypes, mimeType)) {
      if (ArrayUtils.contains(knownMimeTypes, "image/jpeg")) {
        targetMimeType = "image/jpeg";
      } else if (ArrayUtils.contains(knownMimeTypes, "image/png")) {
        targetMimeType = "image/png";
      } // if
    } // if

    // determine file extension
    // ````````````````````````
    String targetExtension = null;
    String sourceExtension = null;
    if ("image/bmp".equals(mimeType)) {
      sourceExtension = "bmp";
    } else if ("image/gif".equals(mimeType)) {
      sourceExtension = "gif";
    } else if ("image/jpeg".equals(mimeType)) {
      sourceExtension = "jpg";
    } else if ("image/png".equals(mimeType)) {
      sourceExtension = "png";
    } else if ("application/pdf".equals(mimeType)) {
      sourceExtension = "pdf";
    } else {
      // Other types take the lower-cased extension of the stored file name, or "bin" when it has
      // none.
      sourceExtension = StringUtils.defaultIfBlank(StringUtils.trimToNull(FilenameUtils.getExtension(sourceFile.name)), "bin");
      sourceExtension = StringUtils.lowerCase(sourceExtension);
    } // if
    if ("image/png".equals(targetMimeType)) {
      targetExtension = "png";
    } else if ("image/jpeg".equals(targetMimeType)) {
      targetExtension = "jpg";
    } else {
      targetExtension = sourceExtension;
    } // if

    // does the target file already exist?
    // ```````````````````````````````````
    File targetFile = new File(folder, sourceHash + "." + targetExtension);
    if (targetFile.isFile()) {
      return targetFile;
    } // if

    // scale and convert the image
    // ```````````````````````````
    if (isImage && (targetMimeType != null
            || format.isAttachmentImageScale()
            || format.isPropertyImageWatermark())) {

      // The download goes to a temporary file first because convertImage reads from a file. The
      // finally block deletes it on every path.
      File tempFile = new File(context.tempDir, "temp_" + sourceFile.id + "." + sourceExtension);

      try {
        try (OutputStream out = new FileOutputStream(tempFile)) {
          fileHandler.downloadContent(conn, sourceFile.id, out);
        } // try

        try {
          BufferedImage img = convertImage(tempFile, context);
          if ("image/png".equals(targetMimeType)) {
            ImageUtils.writePng(ImageUtils.convertToRgb(img, true), targetFile);
            attachment.setMimeType("image/png");
          } else if ("image/jpeg".equals(targetMimeType)) {
            ImageUtils.writeJpg(ImageUtils.convertToRgb(img, true), targetFile);
            attachment.setMimeType("image/jpeg");
          } else if ("image/png".equals(mimeType)) {
            ImageUtils.writePng(img, targetFile);
            attachment.setMimeType("image/png");
          } else {
            ImageUtils.writeJpg(img, targetFile);
            attachment.setMimeType("image/jpeg");
          } // if
          try (InputStream in = new FileInputStream(targetFile)) {
            // The hash is recomputed as the SHA-1 hex of the written file, so it describes the
            // converted content rather than the source.
            attachment.setHash(DigestUtils.sha1Hex(in));
          } // try
          return targetFile;
        } catch (Exception ex) {
          LOGGER.warn("Can't convert image attachment #" + sourceFile.id + "!");
          LOGGER.warn("> The image is exported without conversion.");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        } // try

      } finally {
        FileUtils.deleteQuietly(tempFile);
      } // try
    } // if

    // copy the file as it is
    // ``````````````````````
    try (OutputStream out = new FileOutputStream(targetFile)) {
      fileHandler.downloadContent(conn, sourceFile.id, out);
      return targetFile;
    } // try
  } // method

  /**
   * Transports a prepared export.
   *
   * @param context The current real estate export context.
   * @return The task for the transfer process.
   */
  public final TransportTask transport(ExportContext context) {
    return new TransportTask(context);
  } // method

}
