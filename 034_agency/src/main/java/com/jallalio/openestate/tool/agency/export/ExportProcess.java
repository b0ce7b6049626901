/*
 * Builds a property export in two background steps that share one ExportProcess. PreparationTask
 * opens a database connection and builds a TransferImpl holding one agency: estates to save, with
 * their attachments copied into the work directory; object keys to remove; and the referenced
 * contacts. It then closes the connection, lets the format write everything to disk, and
 * optionally zips the result. The resulting file is kept in a synchronized field that
 * TransportTask later reads and sends through the transport as a tree of requests. prepare()
 * clears that field, so transport only works after a preparation has succeeded.
 */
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
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A class for exporting properties.
 *
 */
public class ExportProcess {

	private static final I18n I18N = I18nFactory.getI18n(ExportProcess.class);

	private static final Logger LOGGER = LoggerFactory.getLogger(ExportProcess.class);
	/**
	 * File produced by the last successful preparation. PreparationTask writes it and
	 * TransportTask reads it, possibly on different threads, so access goes through the
	 * synchronized getter and setter. It is null until a preparation succeeds.
	 */
	private File preparedExportFile = null;

	public final class PreparationTask extends ImmoToolTask<Boolean, Void> {

		private final ExportContext context;

		/**
		 * Only reachable through prepare(), which clears the previous export file first.
		 */
		private PreparationTask(ExportContext context) {
			super(I18N.tr("Exporting properties for {0}.", "'"
					+ context.export.name + "'"));
			this.context = context;
		}

		/**
		 * Runs the database step, then the disk step. The connection is opened only for building
		 * the transfer, so it is closed before files are written to disk.
		 */
		@Override
		protected Boolean doInBackground() throws Exception {
			checkCancelled();
			Callback callback = createCallback();
			// The work directory must exist before buildTransfer, because attachments are copied
			// into it while the estates are built.
			initWorkDir(context.getWorkDir());

			// process database...
			TransferImpl transfer = null;
			Connection conn = null;
			try {
				checkCancelled();
				conn = context.dbDriver.getConnection();
				checkCancelled();
				transfer = buildTransfer(conn, context, callback);
			} finally {
				JdbcUtils.closeQuietly(conn);
			}

			// perform export action...
			checkCancelled();
			File exportFile = doPrepare(transfer, context, callback);
			// Guards against an overriding doPrepare that returns null instead of throwing.
			if (exportFile == null) {
				throw new Exception("No export file was created!");
			}
			// Only reached on success, so a failed or cancelled run leaves the field null, as
			// prepare() set it.
			setPreparedExportFile(exportFile);
			return true;
		}

		public ExportContext getContext() {
			return context;
		}

		@Override
		protected void finished() {
			super.finished();
			// Releases the agent logo cached in the context, which convertImage uses as the
			// watermark source.
			context.flushAgentLogo();
		}
	}

	public final class TransportTask extends ImmoToolTask<Boolean, Void> {

		private final ExportContext context;

		private TransportTask(ExportContext context) {
			super(I18N.tr("Transporting properties for {0}.", "'"
					+ context.export.name + "'"));
			this.context = context;
		}

		@Override
		protected Boolean doInBackground() throws Exception {
			// The file must also still exist on disk; a missing or unprepared file makes the task
			// fail with an exception.
			File exportFile = getPreparedExportFile();
			if (exportFile != null && exportFile.exists()) {
				checkCancelled();
				Callback callback = createCallback();
				doTransport(exportFile, context, callback);
				return true;
			} else {
				throw new Exception(
						"Export was not prepared before transport!");
			}
		}

		public ExportContext getContext() {
			return context;
		}
	}

	/**
	 * Creates the transfer header with the sender's mail, name and version, and exactly one agency
	 * built from the context. Custom values on the transfer are cleared so none are exported.
	 */
	protected TransferImpl buildTransfer(Connection conn,
			ExportContext context, ImmoToolTask.Callback callback)
			throws IOException, SQLException {
		callback.checkCancelled();
		TransferImpl transfer = new TransferImpl();
		transfer.setSenderSoftwareMail("dev@software.example");
		transfer.setSenderSoftwareName(ImmoToolEnvironment
				.getApplicationTitle());
		transfer
				.setSenderSoftwareVersion(ImmoToolEnvironment
						.getApplicationVersion());
		transfer.getAgencies().add(buildTransferAgency(conn, context, callback));
		transfer.getCustomValues().getValueMap().clear();
		return transfer;
	}

	/**
	 * Sorts each entry by action. DELETE adds an object key to the removal list, while INSERT and
	 * UPDATE build an estate to save and remember its contact id. Any other action aborts the
	 * whole preparation. Afterwards the collected contacts are loaded in one query and added under
	 * their ids.
	 */
	protected TransferAgencyImpl buildTransferAgency(Connection conn,
			ExportContext context, ImmoToolTask.Callback callback)
			throws IOException, SQLException {
		callback.checkCancelled();
		AbstractFormat format = context.getFormat();
		String[] mimeTypes = format.getAttachmentMimeTypes();
		TransferAgencyImpl transferAgency = new TransferAgencyImpl();
		// On a full transfer, estates not listed in this transfer are marked for removal at the
		// receiver.
		transferAgency.setRemoveUnmodifiedEstates(context.isFullTranfer());
		transferAgency.getCustomValues().getValueMap().clear();
		if (context.agent != null) {
			// The agent id always comes from the format, and a blank value becomes null. The
			// company mail is replaced only when the format supplies a non-blank one.
			context.agent.setId(StringUtils.trimToNull(format.getAgentId()));
			String mail = StringUtils.trimToNull(format.getAgentMail());
			if (mail != null) {
				context.agent.getCompany().setCompanyMail(mail);
			}
			transferAgency.setAgent(context.agent);
		}

		// process entries...
		List<Long> contactIds = new ArrayList<Long>();
		for (ExportEntry entry : context.entries) {
			// deletion...
			if (DbAgencyExportAction.DELETE.equals(entry.action)) {
				// determine object key...
				String objectKey = null;
				// A stored publishing key is preferred, and the format's key is the fallback. If
				// both are null the deletion is dropped without notice.
				if (context.export.publishings.containsKey(entry.objectId)) {
					objectKey = StringUtils
							.trimToNull(context.export.publishings
									.get(entry.objectId).objectKey);
				}
				if (objectKey == null) {
					objectKey = format.getObjectKey(entry);
				}
				if (objectKey != null) {
					transferAgency.getEstateIdsToRemove().add(objectKey);
				}
				continue;
			}

			// insert and update...
			if (DbAgencyExportAction.INSERT.equals(entry.action)
					|| DbAgencyExportAction.UPDATE.equals(entry.action)) {
				EstateImpl estate = null;
				try {
					estate = buildTransferAgencyObject(conn, entry, context,
							mimeTypes, callback);
				} catch (AbstractFormat.NotExportableException ex) {
					LOGGER.warn("Can't build property #" + entry.objectId
							+ " for export!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
					continue;
				}
				if (estate == null) {
					LOGGER.warn("Can't load property #" + entry.objectId
							+ " for export!");
					continue;
				}
				transferAgency.getEstatesToSave().add(estate);

				// determine contact id...
				try {
					// The contact id must parse as a long, e.g. " 42 " becomes 42. A value like
					// "abc" throws, and the estate's contact id is then cleared so it does not
					// point to a contact that is never exported.
					String contactId = StringUtils
							.trimToNull(estate.getContactId());
					if (contactId != null) {
						Long id = Long.valueOf(contactId);
						if (!contactIds.contains(id)) {
							contactIds.add(id);
						}
					}
				} catch (Exception ex) {
					estate.setContactId(null);
					LOGGER.warn("Can't load contact id for property #"
							+ entry.objectId + "!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}

				continue;
			}
			throw new IOException("Unknown export action for property #"
					+ entry.objectId + "!");
		}

		// contacts...
		if (!contactIds.isEmpty()) {
			// A single batched lookup for all referenced contacts.
			long[] ids = ArrayUtils.toPrimitive(contactIds
					.toArray(new Long[contactIds.size()]));
			DbContact[] contacts = context.dbExtension.getContactsHandler()
					.getContacts(conn, ids);
			for (DbContact contact : contacts) {
				AgentContactImpl agentContact = buildTransferAgencyContact(
						conn, contact, context, callback);
				if (agentContact != null) {
					// Contacts are keyed by their own id, so a duplicate id replaces the earlier
					// entry. A null result from buildTransferAgencyContact is skipped.
					transferAgency.getContacts().put(agentContact.getId(),
							agentContact);
				}
			}
		}

		return transferAgency;
	}

	protected AgentContactImpl buildTransferAgencyContact(Connection conn,
			DbContact contact, ExportContext context, ImmoToolTask.Callback callback)
			throws IOException, SQLException {
		callback.checkCancelled();
		// Returns the stored contact item unchanged after a cancellation check.
		return contact.item;
	}

	/**
	 * Loads one estate, lets the format veto it, then copies each attachment into its target
	 * directory. On success the attachment's file is set to a path relative to the work directory;
	 * attachments that fail are removed from the estate.
	 */
	protected EstateImpl buildTransferAgencyObject(Connection conn,
			ExportEntry entry, ExportContext context, String[] mimeTypes,
			ImmoToolTask.Callback callback) throws IOException, SQLException,
			AbstractFormat.NotExportableException {
		callback.checkCancelled();
		AbstractFormat format = context.getFormat();
		File baseDirectory = context.getWorkDir();
		EstateImpl estate = null;

		// load estate object...
		try {
			estate = context.getEstate(entry.objectId);
		} catch (DocumentException ex) {
			throw new IOException("Can't load xml object for property #"
					+ entry.objectId + "!", ex);
		}
		if (estate == null) {
			throw new IOException("Can't find xml object for property #"
					+ entry.objectId + "!");
		}
		// A false result turns into NotExportableException, which the caller logs and skips.
		if (!format.prepareObjectForExport(entry.objectId, estate)) {
			throw new AbstractFormat.NotExportableException("Property #" + entry.objectId
					+ " is not exportable!");
		}

		// store attachments...
		List<EstateAttachmentImpl> attachments = new ArrayList<EstateAttachmentImpl>();
		// The loop runs over a copy, so failed attachments can be removed from the estate's own
		// list while it is being iterated.
		attachments.addAll(estate.getAttachments());
		for (EstateAttachmentImpl attachment : attachments) {
			callback.checkCancelled();
			File directory = format.getAttachmentDirectory(entry.objectId,
					attachment, baseDirectory);
			if (directory == null) {
				directory = baseDirectory;
			}
			if (!directory.exists() && !directory.mkdirs()) {
				throw new IOException("Can't create attachment directory: "
						+ directory.getAbsolutePath());
			}
			File file = null;
			try {
				file = storeAttachment(conn, attachment, directory, context,
						mimeTypes);
			} catch (Exception ex) {
				LOGGER.warn("Can't store attachment '" + attachment.getHash()
						+ "' " + "for property #" + entry.objectId + "!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				estate.getAttachments().remove(attachment);
				continue;
			}
			if (file == null) {
				LOGGER.warn("Can't store attachment '" + attachment.getHash()
						+ "' " + "for property #" + entry.objectId + "!");
				estate.getAttachments().remove(attachment);
				continue;
			}

			// build relative path to attachment file...
			String basePath = baseDirectory.getAbsolutePath();
			// A trailing separator is stripped so that the +1 below skips exactly one separator.
			// For example, base "/w" and file "/w/img/ab.jpg" give "img/ab.jpg". This expects the
			// file to lie under the work directory.
			if (basePath.endsWith(File.separator)) {
				basePath = basePath
						.substring(0, basePath.length() - File.separator.length());
			}
			attachment.setFile(file.getAbsolutePath().substring(
					basePath.length() + 1));
		}
		return estate;
	}

	/**
	 * ZIP packs each top-level entry of baseDirectory into zipFileName, created beside it in the
	 * parent directory, and returns that zip. GZIP throws. Null or UNCOMPRESSED returns null.
	 * doPrepare only calls this for other values, so its result is not null.
	 */
	protected File compress(AbstractFormat.Compression compression, String zipFileName,
			File baseDirectory) throws IOException {
		OutputStream out = null;
		try {
			if (AbstractFormat.Compression.ZIP.equals(compression)) {
				// compress to ZIP file...
				File zipFile = new File(baseDirectory.getParentFile(),
						zipFileName);
				out = new ZipOutputStream(new FileOutputStream(zipFile));
				// listFiles gives null when the path is not a directory; the zip then stays empty.
				File[] files = baseDirectory.listFiles();
				if (ArrayUtils.isNotEmpty(files)) {
					for (File file : files) {
						ImmoToolUtils.loadFileIntoZipStream(file,
								(ZipOutputStream) out);
					}
				}
				out.flush();
				return zipFile;
			} else if (AbstractFormat.Compression.GZIP.equals(compression)) {
				// compress to GZIP file...
				throw new UnsupportedOperationException(
						"GZIP is not implemented yet!");
			} else if (compression == null
					|| AbstractFormat.Compression.UNCOMPRESSED.equals(compression)) {
				// no compression...
				return null;
			} else {
				throw new UnsupportedOperationException(
						"Unsupported compression '" + compression.name() + "'!");
			}
		} finally {
			// Closing the ZipOutputStream writes the archive's central directory; flush alone does
			// not. The close happens in finally, before the caller receives the file.
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * The file and stream overloads decode the image and hand it to the BufferedImage overload,
	 * which does the real work.
	 */
	protected final BufferedImage convertImage(File sourceFile,
			ExportContext context) throws IOException {
		FileInputStream in = null;
		try {
			in = new FileInputStream(sourceFile);
			return convertImage(in, context);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	protected final BufferedImage convertImage(InputStream in,
			ExportContext context) throws IOException {
		return convertImage(ImageUtils.read(in), context);
	}

	/**
	 * First scales the image to the format's limits, then paints the agent logo on it. Each step
	 * replaces result with a new image and flushes the one before it.
	 */
	protected BufferedImage convertImage(BufferedImage image,
			ExportContext context) throws IOException {
		AbstractFormat format = context.getFormat();
		BufferedImage result = image;

		// scaling...
		if (format.isAttachmentImageScale()) {
			int width = image.getWidth();
			int height = image.getHeight();
			int maxWidth = format.getAttachmentImageScaleWidth();
			int maxHeight = format.getAttachmentImageScaleHeight();
			// Scaling needs both limits to be positive and the image to exceed at least one of
			// them; otherwise the image is kept as is.
			if (maxWidth > 0 && maxHeight > 0
					&& (width > maxWidth || height > maxHeight)) {
				BufferedImage resultScaled = ImageUtils.scaleToFit(image,
						maxWidth, maxHeight);
				image.flush();
				result = resultScaled;
			}
		}

		// property image watermark...
		if (format.isPropertyImageWatermark()) {
			int margin = format.getPropertyImageWatermarkMargin();
			int maxWidth = format.getPropertyImageWatermarkWidth();
			int maxHeight = format.getPropertyImageWatermarkHeight();
			int alpha = format.getPropertyImageWatermarkAlpha();
			AbstractFormat.ImageWatermarkPosition position = format
					.getPropertyImageWatermarkPosition();
			if (position == null) {
				position = AbstractFormat.ImageWatermarkPosition.BOTTOM_RIGHT;
			}
			BufferedImage watermark = context.getAgentLogo();
			// Without an agent logo no watermark is painted, even when the format asks for one.
			if (watermark != null) {
				// paint background...
				BufferedImage resultWatermarked = new BufferedImage(
						result.getWidth(), result.getHeight(),
						BufferedImage.TYPE_INT_RGB);
				Graphics2D g2d = resultWatermarked.createGraphics();
				g2d.setColor(Color.WHITE);
				g2d.fillRect(0, 0, result.getWidth(), result.getHeight());

				// paint image...
				g2d.drawImage(result, 0, 0, null);

				// scale watermark if necessary...
				if (maxHeight > 0 && maxWidth > 0) {
					// A configured limit is kept if the image is larger than limit plus margin;
					// otherwise it shrinks to the image size minus both margins. For example,
					// width 500, limit 600, margin 10 gives 480. With no limits configured, half
					// the image size is used.
					maxWidth = result.getWidth() > maxWidth + margin ? maxWidth
							: result.getWidth() - margin * 2;
					maxHeight = result.getHeight() > maxHeight + margin ? maxHeight
							: result.getHeight() - margin * 2;
				} else {
					maxWidth = (int) (result.getWidth() * 0.5);
					maxHeight = (int) (result.getHeight() * 0.5);
				}
				BufferedImage watermarkScaled = null;
				if (watermark.getWidth() > maxWidth
						|| watermark.getHeight() > maxHeight) {
					watermarkScaled = ImageUtils.scaleToFit(watermark,
							maxWidth, maxHeight);
				} else {
					watermarkScaled = watermark;
				}

				// paint watermark...
				int width = result.getWidth() - watermarkScaled.getWidth();
				int height = result.getHeight() - watermarkScaled.getHeight();
				int x = 0;
				int y = 0;
				switch (position) {
				case TOP_LEFT:
					x = margin;
					y = margin;
					break;
				case TOP_CENTER:
					x = width / 2;
					y = margin;
					break;
				case TOP_RIGHT:
					x = width - margin;
					y = margin;
					break;
				case CENTER_LEFT:
					x = margin;
					y = height / 2;
					break;
				case CENTER_CENTER:
					x = width / 2;
					y = height / 2;
					break;
				case CENTER_RIGHT:
					x = width - margin;
					y = height / 2;
					break;
				case BOTTOM_LEFT:
					x = margin;
					y = height - margin;
					break;
				case BOTTOM_CENTER:
					x = width / 2;
					y = height - margin;
					break;
				case BOTTOM_RIGHT:
					x = width - margin;
					y = height - margin;
					break;
				default:
					x = margin;
					y = margin;
					break;
				}
				// Pulls the position back into the range from 0 to the free space, e.g. when the
				// margin is larger than the free space.
				if (x < 0) {
					x = 0;
				} else if (x > width) {
					x = width;
				}
				if (y < 0) {
					y = 0;
				} else if (y > height) {
					y = height;
				}
				// alpha is a percentage. Values from 1 to 99 blend the logo, e.g. 40 becomes 0.4
				// opacity; 0 or 100 and above draw it fully opaque.
				if (alpha > 0 && alpha < 100) {
					g2d.setComposite(AlphaComposite.getInstance(
							AlphaComposite.SRC_OVER, alpha / 100.0f));
				}
				g2d.drawImage(watermarkScaled, x, y, null);

				result.flush();
				result = resultWatermarked;
			}
		}
		return result;
	}

	protected File doPrepare(TransferImpl transfer, ExportContext context,
			ImmoToolTask.Callback callback) throws IOException, SQLException,
					CancellationException {
		// export relevant parts to disk...
		callback.checkCancelled();
		AbstractFormat format = context.getFormat();
		File baseDirectory = context.getWorkDir();
		// The format decides what is written under the work directory and returns the file or
		// directory that stands for the export.
		File exportFile = format.writeToDisk(baseDirectory, transfer, context);

		// check written file(s)...
		if (exportFile == null || !exportFile.exists()) {
			throw new IOException("The files were not properly exported!");
		}

		// compress exported files...
		AbstractFormat.Compression compression = format.getCompression();
		// When compression is wanted, the written export is replaced by the compressed file,
		// created next to it.
		if (compression != null && !AbstractFormat.Compression.UNCOMPRESSED.equals(compression)) {
			// compression is wanted...
			exportFile = compress(compression,
					format.getCompressedFileName(compression, context),
					exportFile);
		}
		return exportFile;
	}

	/**
	 * Asks the format for requests, brackets them with the transport's init and finish calls, and
	 * sends each one, including its children, while updating progress.
	 */
	protected void doTransport(File exportFile, ExportContext context,
			ImmoToolTask.Callback callback) throws IOException, SQLException,
					CancellationException {
		callback.checkCancelled();
		AbstractFormat format = context.getFormat();
		AbstractTransport transport = context.getTransport();
		AbstractTransportRequest[] requests = format.createExportRequests(
				transport, exportFile, context.transferMode);
		if (ArrayUtils.isEmpty(requests)) {
			LOGGER.info("No transport requests found for export #"
					+ context.export.id + " (" + context.export.name + ").");
			return;
		}

		// requestCount counts sent requests including children. messageCount is the expected total
		// and grows as children turn up. Example: two top-level requests, the first with three
		// children, gives a return of 4, so requestCount=4 and messageCount=2+3=5.
		int requestCount = 0;
		try {
			int messageCount = requests.length;

			// prepare transport...
			callback.setProgress(requestCount, 0, messageCount);
			// Init runs before any request; finish runs in finally, even after a failure or
			// cancellation.
			transport.doInitTransport(context, exportFile, callback);

			// execute remaining requests...
			for (AbstractTransportRequest request : requests) {
				// When the transport reports messages or progress itself, this code leaves them
				// alone.
				int count = sendRequest(request, exportFile, context, callback,
						requestCount, messageCount,
						!transport.isUpdatingMessage(),
						!transport.isUpdatingProgress());
				if (count < 1) {
					break;
				}
				requestCount += count;
				messageCount += count - 1;
			}
		} finally {
			transport.doFinishTransport(context, callback);
		}
	}

	protected synchronized File getPreparedExportFile() {
		return this.preparedExportFile;
	}

	protected void initWorkDir(File workDir) throws IOException {
		if (!workDir.isDirectory()) {
			// Creates missing parent directories as well; an existing directory is left untouched.
			if (!workDir.mkdirs()) {
				throw new IOException("Can't create work directory!");
			}
		}
	}

	protected void setPreparedExportFile(File preparedExportFile) {
		synchronized (this) {
			this.preparedExportFile = preparedExportFile;
		}
	}

	public final PreparationTask prepare(ExportContext context) {
		// Clearing the file first keeps a transport task from sending the output of an earlier
		// run.
		setPreparedExportFile(null);
		return new PreparationTask(context);
	}

	/**
	 * Copies one attachment from the database into directory as <hash>.<extension>. Readable
	 * images may be converted, scaled or watermarked on the way. Returns null when no stored file
	 * matches the hash; the caller then drops the attachment.
	 */
	protected File storeAttachment(Connection conn,
			EstateAttachmentImpl attachment, File directory,
			ExportContext context, String[] mimeTypes) throws SQLException,
					IOException {
		AbstractFormat format = context.getFormat();
		DbFilesHandler filesHandler = context.dbExtension.getFilesHandler();

		// basic information...
		String hash = StringUtils.trimToNull(attachment.getHash());
		DbFile file = filesHandler.getFile(conn, hash);
		if (file == null) {
			return null;
		}

		// find mime type and extension...
		String mimeType = StringUtils.lowerCase(attachment.getMimeType());
		boolean convertImages = mimeType != null && mimeType.startsWith("image/")
				&& ImageUtils.isReadableMimeType(mimeType);
		String convertedMimeType = null;
		// convertedMimeType holds an extension. It is set only when the format does not accept the
		// original image type, with JPEG preferred over PNG. If neither is accepted it stays null
		// and the original type is kept.
		if (convertImages && !ArrayUtils.contains(mimeTypes, mimeType)) {
			if (ArrayUtils.contains(mimeTypes, "image/jpeg")) {
				convertedMimeType = "jpg";
			} else if (ArrayUtils.contains(mimeTypes, "image/png")) {
				convertedMimeType = "png";
			}
		}
		String extension = null;
		// Known types map to fixed extensions. Others use the stored file name's extension in
		// lower case, or "bin" when it has none.
		if ("image/bmp".equals(mimeType)) {
			extension = "bmp";
		} else if ("image/gif".equals(mimeType)) {
			extension = "gif";
		} else if ("image/jpeg".equals(mimeType)) {
			extension = "jpg";
		} else if ("image/png".equals(mimeType)) {
			extension = "png";
		} else if ("application/pdf".equals(mimeType)) {
			extension = "pdf";
		} else {
			extension = (String) StringUtils.defaultIfBlank(
					StringUtils.trimToNull(
							FilenameUtils.getExtension(file.name)), "bin");
			extension = extension.toLowerCase();
		}

		// check target file...
		File targetFile = new File(directory,
				hash + "."
						+ (convertedMimeType != null ? convertedMimeType
								: extension));
		// An existing target is reused, so an attachment shared by several properties in one
		// directory is written only once.
		if (targetFile.isFile()) {
			return targetFile;
		}
		// The raw bytes are copied when the file is not a readable image, or when no conversion,
		// scaling or watermark applies.
		if (!convertImages || (convertedMimeType == null
				&& !format.isAttachmentImageScale()
				&& !format.isPropertyImageWatermark())) {
			OutputStream out = null;
			try {
				out = new FileOutputStream(targetFile);
				filesHandler.downloadContent(conn, file.id, out);
				return targetFile;
			} finally {
				IOUtils.closeQuietly(out);
			}
		}

		// convert image...
		File tempFile = new File(context.tempDir,
				"temp_" + file.id + "." + extension);
		OutputStream out = null;
		FileInputStream in = null;
		try {
			out = new FileOutputStream(tempFile);
			filesHandler.downloadContent(conn, file.id, out);
			// Closed before decoding so that every byte has reached the file.
			out.close();

			// process image...
			try {
				BufferedImage image = convertImage(tempFile, context);
				// A chosen conversion decides the output type. Otherwise PNG stays PNG, and any
				// other image, such as GIF or BMP, is written as JPEG.
				if ("png".equals(convertedMimeType)) {
					ImageUtils.writePng(
							ImageUtils.convertToRgb(image, true), targetFile);
					attachment.setMimeType("image/png");
				} else if ("jpg".equals(convertedMimeType)) {
					ImageUtils.writeJpg(
							ImageUtils.convertToRgb(image, true), targetFile);
					attachment.setMimeType("image/jpeg");
				} else if ("image/png".equals(mimeType)) {
					ImageUtils.writePng(image, targetFile);
					attachment.setMimeType("image/png");
				} else {
					ImageUtils.writeJpg(image, targetFile);
					attachment.setMimeType("image/jpeg");
				}
				in = new FileInputStream(targetFile);
				// The content has changed, so the hash becomes the SHA-1 of the written file,
				// while the file name still uses the old hash.
				attachment.setHash(DigestUtils.sha1Hex(in));
				return targetFile;
			} catch (Exception ex) {
				LOGGER.warn("Can't convert image attachment #" + file.id + "!");
				LOGGER.warn("> The image is exported without conversion.");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
			}
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
			FileUtils.deleteQuietly(tempFile);
		}

		// copy without conversion...
		out = null;
		try {
			out = new FileOutputStream(targetFile);
			filesHandler.downloadContent(conn, file.id, out);
			return targetFile;
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * Sends the request, then its children depth-first. It returns the number of requests sent in
	 * this subtree, including itself, or 0 when a child reports fewer than one. A
	 * TransferException becomes an IOException, which stops every remaining request.
	 */
	private int sendRequest(AbstractTransportRequest request, File exportFile,
			ExportContext context, ImmoToolTask.Callback callback, int requestCount,
			int messageCount, boolean showMessages, boolean showProgress)
					throws IOException, SQLException, CancellationException {
		int count = 1;
		callback.checkCancelled();
		if (showMessages) {
			callback.setMessage(request.getTitle());
		}
		if (showProgress) {
			callback.setProgress(requestCount, 0, messageCount);
		}
		LOGGER.info("Execute transport request #" + (count + requestCount) + " "
				+ "of export '" + context.export.name + "' "
				+ "(#" + context.export.id + ").");
		try {
			request.send(context, callback);
		} catch (AbstractTransportRequest.TransferException ex) {
			LOGGER.error("Can't send transport request #"
					+ (count + requestCount) + " "
					+ "of export '" + context.export.name + "' "
					+ "(#" + context.export.id + ")!");
			LOGGER.error("> Remaining transport requests are cancelled.");
			throw new IOException("Transport failed!", ex);
		}
		AbstractTransportRequest[] children = request.getChildRequests();
		if (!ArrayUtils.isEmpty(children)) {
			// messageCount is a local copy, so adding children here only changes the progress
			// shown within this subtree.
			messageCount += children.length;
			for (AbstractTransportRequest child : children) {
				int childCount = sendRequest(child, exportFile, context,
						callback, (requestCount + count), messageCount,
						showMessages, showProgress);
				if (childCount < 1) {
					return 0;
				} else {
					count += childCount;
					messageCount += childCount - 1;
				}
			}
		}
		return count;
	}

	public final TransportTask transport(ExportContext context) {
		// Whether preparation ran is not checked here; TransportTask checks it when it runs.
		return new TransportTask(context);
	}

}
