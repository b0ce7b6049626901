/*
 * Builds a Kyero XML feed from exported estates and, for FTP uploads of a directory export, keeps
 * the server in step through a stamp file. doExport resets the per-estate image counter, which
 * canExportAttachment then fills as attachments are chosen. doConvert turns the XML element into a
 * Kyero Root through KyeroWriter, and doWrite marshals such an object with the Kyero marshaller.
 * doPrepareFtpTransport records the uploaded entries in kyero.stamp, so the next run can delete
 * exactly those remote files before uploading again.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.KyeroUtils;
import com.jallalio.openestate.impl.xml.kyero.PropertyType;
import com.jallalio.openestate.impl.xml.kyero.Root;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.KyeroWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * Export to a Kyero-XML file.
 */
public class KyeroExport extends AbstractXmlExport {

	/**
	 * Logging.
	 */
	private static final Logger LOGGER = Logger.getLogger(KyeroExport.class);

	/**
	 * Export name.
	 */
	public static final String NAME = "kyero_xml";

	/**
	 * The file-name of the stamp-file.
	 */
	private static final String STAMP = "kyero.stamp";

	/**
	 * Config parameter for the base url.
	 */
	public static final String KEY_BASE_URL = "export.base.url";

	/**
	 * The base url for all Kyero properties.
	 */
	private String baseUrl = "";

	/**
	 * Number of exported images per estate.
	 */
	private Map<Long, Integer> imgCounter = null;

	/**
	 * Creates a new export.
	 */
	public KyeroExport() {
		// Every upload is a full one: incremental mode stays off, matching
		// supportsIncrementalUpdate, and JPEG, GIF and PNG are registered as the default
		// exportable mime types.
		setIncremental(false);
		setZipped(false);
		getMimeTypes().add("image/jpeg");
		getMimeTypes().add("image/gif");
		getMimeTypes().add("image/png");
		setFullTransportWarningShown(false);
	}

	@Override
	protected boolean canExportAttachment(long estateId, EstateAttachmentImpl attachment) {

		// first call overwritten method
		boolean result = attachment.isName()
				&& attachment.getMimeType().startsWith("image/")
				&& super.canExportAttachment(estateId, attachment);

		// The conditions short-circuit, so an attachment rejected here never reaches the parent
		// check and never uses up a slot in imgCounter.
		if (result == false) {
			return false;
		}

		// imgCounter is created by doExport, so this method needs an export run to have started;
		// the first accepted image of an estate starts its count at zero.
		if (imgCounter.containsKey(estateId) == false) {
			imgCounter.put(estateId, 0);
		}
		// The limit is checked before counting, so counts 0 to 10 pass and each estate gets at
		// most 11 images: the eleventh call sees 10, stores 11 and returns true, and the twelfth
		// sees 11 and is refused.
		if (imgCounter.get(estateId) > 10) {
			return false;
		}
		imgCounter.put(estateId, imgCounter.get(estateId) + 1);
		return true;
	}

	@Override
	public Object doConvert(AgencyExportSummary summary, SerializableXmlElement xml, boolean test, Map<String, String> errors) {

		// prepare writer
		KyeroWriter writer = new KyeroWriter();
		// The writer gets the base url after getBaseUrl has normalized it to be empty or to end
		// with a slash.
		writer.setBaseUrl(this.getBaseUrl());
		writer.setXmlLineSeparator(SystemUtils.LINE_SEPARATOR);
		writer.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());
		if (this.getLocale() != null) {
			writer.setOpenEstateLanguage(this.getLocale());
		}

		// create XML object
		Root root = writer.write(xml);

		// add eventual errors
		errors.putAll(writer.getErrorMap());

		//  consider image mode
		if ("disabled".equals(this.getImageMode())) {
			// In disabled image mode the writer still converts the images, and they are only
			// dropped from each property afterwards.
			for (PropertyType property : (List<PropertyType>) (List) root.getProperty()) {
				property.setImages(null);
			}
		}

		return root;
	}

	@Override
	public File doExport(AgencyExportSummary summary, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
		// The counter is reset at the start of every run, so the per-estate image limit in
		// canExportAttachment applies to each export separately rather than across runs.
		if (imgCounter == null) {
			imgCounter = new HashMap<Long, Integer>();
		} else {
			imgCounter.clear();
		}
		return super.doExport(summary, callback);
	}

	@Override
	public void doPrepareFtpTransport(FtpTransport transport, AgencyExportSummary summary, File exported, FTPClient ftp, String directory, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
		if (!exported.isDirectory()) {
			// transport still in file-mode -> everything is fine
			return;
		}

		LOGGER.info("preparing transport for " + NAME);
		callback.checkCancelled();

		// prepare export
		StringBuilder stamp = new StringBuilder();
		// The stamp's first line is the current time in milliseconds, and buildFileList appends
		// the exported entries below it; the deletion loop later skips that first line.
		stamp.append(System.currentTimeMillis()).append("\n");
		for (File child : exported.listFiles()) {
			buildFileList(child, "", stamp);
		}

		// read existing files from the hosting
		List<String> existing;
		{
			String[] names = null;
			Object params = null;
			try {
				callback.checkCancelled();
				// listNames can yield null, which is treated as an empty server directory and
				// therefore as a first export.
				names = ftp.listNames();
				if (names == null) {
					names = new String[]{};
				}
				ftp.sendNoOp();
				existing = Arrays.asList(names);
			} catch (IOException ex) {
				throw new AgencyExportException("Can't read existing files from FTP server!", ex);
			}
		}

		// is this the first export?
		// yes, if the 'kyero.stamp' doesn't exist on the host
		boolean firstExport = !existing.contains(STAMP);
		// On a first export no stamp says which remote files belong to this export, so a clash
		// with an existing remote name aborts the export instead of overwriting that file.
		if (firstExport) {
			callback.checkCancelled();
			LOGGER.info("> first export!");
			for (File file : exported.listFiles()) {
				if (existing.contains(file.getName())) {
					throw new AgencyExportException("The file '"
							+ file.getName() + "' already exists on the FTP server!");
				}
			}
		} else {
			// perform full update
			// first read the 'kyero.stamp' from the host
			String[] values = null;
			LOGGER.info("> load " + STAMP);
			{
				File localFile = null;
				FileOutputStream out = null;
				Object params = null;
				try {
					callback.checkCancelled();
					// The stamp is downloaded into a temporary file, read whole and split into
					// lines; the finally block closes and deletes the temporary file whether or
					// not this succeeded.
					localFile = File.createTempFile("kyero.", ".stamp");
					out = new FileOutputStream(localFile);
					ftp.retrieveFile(STAMP, out);
					out.flush();
					values = ImmoToolUtils.readFile(localFile).split("\\n");
				} catch (IOException ex) {
					throw new AgencyExportException("Can't read '" + STAMP
							+ "' from FTP server!", ex);
				} finally {
					IOUtils.closeQuietly(out);
					FileUtils.deleteQuietly(localFile);
				}
			}

			// remove all files listed in the 'kyero.stamp'
			LOGGER.info("> full update");
			// Starting at index 1 skips the timestamp line. Deletion failures, by return value or
			// by IOException, are only logged, so one missing remote file doesn't stop the upload.
			for (int i = 1; i < values.length; i++) {
				callback.checkCancelled();

				String filename = values[i] != null
						? values[i].trim()
						: null;
				if (StringUtils.isBlank(filename)) {
					// filenames with zero length exists if the 'kyero.stamp' contains empty lines
					continue;
				}
				try {
					// A trailing slash marks a directory entry in the stamp, e.g. 'images/' leads
					// to removeDirectory("images").
					if (filename.endsWith("/")) {
						// remove sub-directory

						// remove trailing slash
						String dirname = filename.substring(0, filename.length() - 1);
						LOGGER.info("> remove dir: " + dirname);
						if (ftp.removeDirectory(dirname) == false) {
							LOGGER.warn("Can't remove directory '" + dirname + "'!");
						}
					} else {
						// remove file
						LOGGER.info("> remove file: " + filename);
						if (ftp.deleteFile(filename) == false) {
							LOGGER.warn("Can't remove file '" + filename + "'!");
						}
					}
				} catch (IOException ex) {
					LOGGER.warn("Can't delete '" + filename + "' from FTP server!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				}
			}
		}

		// write 'kyero.stamp' to hosting
		LOGGER.info("save " + STAMP);
		FileWriter out = null;
		FileInputStream in = null;
		// The file gets the fixed name kyero.stamp because storeFile below uses the local file
		// name as the remote name.
		File localFile = new File(ImmoToolApp.getApplication().getProject().getTempDirectory().getAbsolutePath() + File.separator + STAMP);
		try {
			out = new FileWriter(localFile);
			out.write(stamp.toString());
			out.flush();
			ftp.sendNoOp();
			in = new FileInputStream(localFile);
			// A refused change to binary mode is only logged, and the upload is still attempted.
			if (ftp.setFileType(FTP.BINARY_FILE_TYPE) == false) {
				LOGGER.warn("Can't change file-type!");
			}
			if (ftp.storeFile(localFile.getName(), in) == false) {
				LOGGER.warn("Can't store file: " + localFile.getName());
			}
			ftp.sendNoOp();
		} catch (IOException ex) {
			throw new AgencyExportException("Can't write '" + STAMP
					+ "' to FTP server!", ex);
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(in);
			FileUtils.deleteQuietly(localFile);
		}
	}

	@Override
	protected void doWrite(Object object, Writer out) throws IOException {
		// write XML to file
		try {
			// Any marshalling failure is logged and rethrown as an IOException that keeps the
			// original cause, so callers only have to handle IOException.
			KyeroUtils.createMarshaller().marshal(object, out);
		} catch (Exception ex) {
			LOGGER.error("Can't write Kyero-XML!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			throw new IOExceptionWithCause("Can't write Kyero-XML!", ex);
		}
	}

	@Override
	public AbstractExportPanel createSetupPanel() {
		return new KyeroExportPanel();
	}

	/**
	 * Returns the base url (eg. 'http://www.foo.bar') that is used to
	 * build a full url e.g. for a property link. In the default case,
	 * an empty string is returned.
	 *
	 * @return The base url for all properties.
	 */
	public String getBaseUrl() {
		if (baseUrl == null) {
			return null;
		}
		if (baseUrl.trim().length() == 0) {
			return "";
		}
		if (baseUrl.trim().endsWith("/") == false) {
			return baseUrl.trim() + "/";
		}
		return baseUrl;
	}

	@Override
	protected boolean getEstateForUpdate(AgencyEstate estate) {
		// A null estate is never exported; otherwise the parent's decision is used unchanged.
		if (estate == null) {
			return false;
		}
		// check parent
		if (super.getEstateForUpdate(estate) == false) {
			return false;
		}
		return true;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getTitle() {
		return "Kyero-XML (v2.1)";
	}

	@Override
	public String getXmlFileName() {
		return "kyero.xml";
	}

	@Override
	public void load(Properties config) {
		super.load(config);
		// Missing keys fall back to an empty base url and the "file" image mode.
		this.setBaseUrl(config.getProperty(KEY_BASE_URL, ""));
		this.setImageMode(config.getProperty("export.imagemode", "file"));
	}

	@Override
	public void save(Properties config) {
		super.save(config);
		// The normalized base url is saved, so a value loaded back already ends with a slash.
		config.setProperty(KEY_BASE_URL, this.getBaseUrl());
		config.setProperty("export.imagemode", this.getImageMode());
	}

	/**
	 * Sets the base url (eg. 'http://www.foo.bar') to build a full url.
	 *
	 * @param baseUrl The base url for all properties.
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public boolean supportsIncrementalUpdate() {
		return false;
	}
}
