/*
 * Converts prepared estate data into a WIS document for the wohnen-in-suedtirol.it portal and
 * uploads it by FTP as a full replacement of the previous upload. doConvert turns the XML element
 * into a WIS object stamped with the agent ID, and doWrite marshals that object with CDATA
 * sections. Before the upload, doPrepareFtpTransport reads the wis.stamp file on the server,
 * deletes every entry it lists, and then stores a new stamp built from the local export directory.
 * getEstateForUpdate filters and trims each estate before conversion, and load and save keep the
 * agent ID, image mode and public-ID setting in the properties.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.WisITUtils;
import com.jallalio.openestate.impl.xml.wis_it.WIS;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.WisItWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

public class WisItXMLExport extends AbstractXmlExport {

	private static final Logger LOGGER = Logger.getLogger(WisItXMLExport.class);

	/**
	 * Property-key of the setting "public_id_used".
	 */
	public static final String KEY_PUBLIC_ID_USED = "export.wis_it.public_id_used";

	/**
	 * The long name of the XML-Export.
	 */
	public static final String NAME = "wohnen-in-suedtirol.it";

	/**
	 * Name of the status-file on the FTP server, that lists the exported files.
	 */
	private static final String STAMP = "wis.stamp";

    /**
	 * Property-key of the setting "agent_id".
	 */
	public static final String KEY_AGENT_ID = "wis.agent_id";

	/**
	 * User-ID at the WIS.it-service (as customer-number).
	 */
	private String agentId;

	/**
	 * Setting to specify if the public estate-ID should be used.
	 */
	private boolean publicIdUsed;


	/**
	 * Defaults are an empty agent ID, a full (non-incremental) and unzipped transfer, and internal
	 * estate IDs.
	 */
	public WisItXMLExport() {
		super();

		this.agentId = "";
		
		setIncremental(false);
		setZipped(false);
		
		setPublicIdUsed(false);
	}


	/**
	 * Returns null when the writer reports any error or produces no document; the writer's errors
	 * are copied into errorMap so the caller can show them. Otherwise a BENUTZER element is
	 * created if absent and its KDNR is set to the agent ID, which may be empty.
	 */
	@Override
	public Object doConvert(AgencyExportSummary summary, SerializableXmlElement xmlElement, boolean exportUnsoldOnly, Map<String, String> errorMap) {

		final WisItWriter writer = new WisItWriter();
		writer.setXmlLineSeparator("<br/>");
		writer.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());

		final WIS wis = writer.write(xmlElement);
		errorMap.putAll(writer.getErrorMap());

		if (!errorMap.isEmpty()) {
			return null;
		}

		if (wis == null) {
			return null;
		}

		// add agent-id
		if (wis.getBENUTZER() == null) {
			wis.setBENUTZER(WisITUtils.getFactory().createBENUTZER());
		}
		wis.getBENUTZER().setKDNR(agentId);

		return wis;
	}

	
	@Override
	public void doPrepareFtpTransport(FtpTransport transportPanel, AgencyExportSummary summary, File xmlDir, FTPClient ftp, String remoteBaseDir, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
		// If there is no local export directory, nothing on the server is touched.
		if (!xmlDir.isDirectory()) {
			return;
		}

		LOGGER.info("preparing transport for "+NAME);
		callback.checkCancelled();

		// The stamp's first line is the current time in milliseconds, and the entries added by
		// buildFileList follow, one per line. The removal loop of a later run starts at index 1 to
		// skip this timestamp.
		final long stampTime = System.currentTimeMillis();
		final StringBuilder stampContent = new StringBuilder();
		stampContent.append(stampTime).append("\n");

		for(File xmlFile : xmlDir.listFiles()) {
			buildFileList(xmlFile, "", stampContent);
		}
	
		// load list of existing file
		List<String> remoteFiles = null;
		try {
			callback.checkCancelled();
			// A null listing is treated as an empty server, which makes this a first export.
			String[] files = ftp.listNames();
			if (files == null) {
				files = new String[0];
			}
			ftp.sendNoOp();
			remoteFiles = Arrays.asList(files);
		}
		catch (IOException e) {
			throw new AgencyExportException("Can't read existing files from FTP server!", e);
		}

		// first export, if no wis.stamp exists on the server
		boolean firstExport = !remoteFiles.contains(STAMP);

		// Without a stamp there is no record of what to delete, so the export aborts rather than
		// overwrite any top-level local name already present on the server.
		if (firstExport) {
			callback.checkCancelled();
			LOGGER.info("> first export!");
			// the exported files must not exist on the server yet
			for(File xmlFile : xmlDir.listFiles()) {
				if (remoteFiles.contains(xmlFile.getName())) {
					throw new AgencyExportException("The file '"+xmlFile.getName()+"' already exists on the FTP server!");
				}
			}
		}
		else {
			LOGGER.info("> load "+STAMP);
			File stampFile = null;
			FileOutputStream stampStream = null;
			String[] files = null;
			try {
				callback.checkCancelled();
				// The downloaded stamp goes to a temporary file, which the finally block deletes
				// whether or not the download succeeds.
				stampFile = File.createTempFile("wis.", ".stamp");
				stampStream = new FileOutputStream(stampFile);
				ftp.retrieveFile(STAMP, stampStream);
				stampStream.flush();
				files = ImmoToolUtils.readFile(stampFile).split("\\n");
			}
			catch (IOException e) {
				throw new AgencyExportException("Can't read '"+STAMP+"' from FTP server!", e);
			}
			finally {
				IOUtils.closeQuietly(stampStream);
				FileUtils.deleteQuietly(stampFile);
			}

			// remove all files of the previous export
			LOGGER.info("> full update");
			// Each entry after the timestamp is removed from the server. An entry ending with "/"
			// is removed as a directory after the slash is stripped, e.g. "images/" becomes
			// removeDirectory("images"). A refused or failed deletion is only logged, so one
			// leftover entry does not stop the export.
			for (int f = 1; f < files.length; f++) {
				callback.checkCancelled();
				String filename = files[f]!=null ? files[f].trim() : null;
				if (!StringUtils.isBlank(filename)) {
					try {
						if (filename.endsWith("/")) {
							filename = filename.substring(0, filename.length()-1);
							LOGGER.info("> remove dir: "+filename);
							if (!ftp.removeDirectory(filename)) {
								LOGGER.warn("Can't remove directory '"+filename+"'!");
							}
						}
						else {
							LOGGER.info("> remove file: "+filename);
							if (!ftp.deleteFile(filename)) {
								LOGGER.warn("Can't remove file '"+filename+"'!");
							}
						}
					}
					catch (IOException e) {
						LOGGER.warn("Can't delete '"+filename+"' from FTP server!");
						LOGGER.warn("> "+e.getLocalizedMessage(), e);
					}
				}
			}
		}
		
		// write file with ftp-timestamp
		LOGGER.info("save "+STAMP);
		FileWriter writer = null;
		FileInputStream stream = null;
		// The stamp is written locally under the name wis.stamp, so storeFile uploads it under
		// that same name; the local copy is deleted in the finally block.
		final File file = new File(ImmoToolApp.getApplication().getProject().getTempDirectory().getAbsolutePath()+File.separator+STAMP);
		try {
			writer = new FileWriter(file);
			writer.write(stampContent.toString());
			writer.flush();
			ftp.sendNoOp();
			stream = new FileInputStream(file);
			// Binary mode stops FTP from converting the line endings of the stamp.
			if (!ftp.setFileType(FTP.BINARY_FILE_TYPE)) {
				LOGGER.warn("Can't change file-type!");
			}
			// A refused upload only logs a warning; only an IOException aborts with an
			// AgencyExportException.
			if (!ftp.storeFile(file.getName(), stream)) {
				LOGGER.warn("Can't store file: "+file.getName());
			}
			ftp.sendNoOp();
		}
		catch (IOException e) {
			throw new AgencyExportException("Can't write '"+STAMP+"' to FTP server!", e);
		}
		finally {
			IOUtils.closeQuietly(writer); 
			IOUtils.closeQuietly(stream);
			FileUtils.deleteQuietly(file);
		}
	}
	

	@Override
	protected void doWrite(Object xmlDoc, Writer writer) throws IOException {
		try {
			WisITUtils.marshallWithCDATA(WisITUtils.createMarshaller(), xmlDoc, writer);
		}
		catch (Exception e) {
			LOGGER.error("Can't write WIS.it-XML!");
			LOGGER.error("> "+e.getLocalizedMessage(), e);
			throw new IOExceptionWithCause("Can't write WIS.it-XML!", e);
		}
	}


	@Override
	public AbstractExportPanel createSetupPanel() {
		return new WisItXMLExportPanel();
	}


	/**
	 * Returns the agent-id.
	 *
	 * @return The user-id at the WIS.it-service (as customer-number).
	 */
	public String getAgentId() {
		return agentId;
	}


	@Override
	protected boolean getEstateForUpdate(AgencyEstate estate) {
		if (estate == null) {
			return false;
		}
		if (!super.getEstateForUpdate(estate)) {
			return false;
		}

		// check mandatory transfer numbers, at least two are required
		final String[] transferNumbers = estate.getGeoDbIds("wis_it");
		if (transferNumbers==null || transferNumbers.length<2) {
			return false;
		}

		// remove too many mimeObjects
		int pictureCount = 0;
		int miscCount = 0;
		final List<EstateAttachmentImpl> removedMimeObjects = new ArrayList<EstateAttachmentImpl>();
		for(EstateAttachmentImpl attach : (List<EstateAttachmentImpl>) (List) estate.getAttachments()) {
			if (!canExportAttachment(estate.getIdNr(), attach)) {
				continue;
			}
			// The MIME type is compared case-insensitively, so "IMAGE/JPEG" counts as a picture.
			if (attach.getMimeType().toLowerCase().startsWith("image/")) {
				if (pictureCount > 9) {
					removedMimeObjects.add(attach);
				}
				else {
					pictureCount++;
				}
			}
			else {
				if (miscCount > 2) {
					removedMimeObjects.add(attach);
				}
				else {
					miscCount++;
				}
			}
		}
		for(EstateAttachmentImpl attach : removedMimeObjects) {
			estate.getAttachments().remove(attach);
		}
		
		// if only public IDs are used
		if (isPublicIdUsed()) {
			// set public-id as ET-NR
			estate.setId(estate.getPublicId());
		}

		return true;
	}
	
	
	@Override
	protected String getEstateIdForRemoval(Long estateId, AgencyExportSummary summary) {
		if (isPublicIdUsed() && summary.getRemovedEstatePublicIds().containsKey(estateId)) {
			return (String) summary.getRemovedEstatePublicIds().get(estateId);
		}
		else {
			return super.getEstateIdForRemoval(estateId, summary);
		}
	}


	@Override
	public String getName() {
		return NAME;
	}


	@Override
	public String getTitle() {
		return "Portal: Wohnen-in-Suedtirol.it";
	}


	@Override
	public String getXmlFileName() {
		return "WIS_IMPORT.XML";
	}


	/**
	 * Returns the "public-IDs used" setting.
	 *
	 * @return <b>true</b>, if public estate-IDs are used.
	 */
	public boolean isPublicIdUsed() {
		return this.publicIdUsed;
	}


	/**
	 * Returns the zip-status.
	 *
	 * @return Always <b>false</b>
	 */
	@Override
	public boolean isZipped() {
		// Always false, whatever setZipped was given.
		return false;
	}


	@Override
	public void load(Properties properties) {
		super.load(properties);
		setAgentId(properties.getProperty(KEY_AGENT_ID, ""));
		setImageMode(properties.getProperty("export.imagemode", "file"));
		setPublicIdUsed(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED, false, properties));
		setIdPrefix(null);
		setIncremental(false);
		setZipped(false);
	}


	@Override
	public void save(Properties properties) {
		// Writes the keys that load reads back; the public-ID flag is stored as "true" or "false".
		super.save(properties);
		properties.setProperty(KEY_AGENT_ID, getAgentId());
		properties.setProperty("export.imagemode", getImageMode());
		properties.setProperty(KEY_PUBLIC_ID_USED, Boolean.valueOf(isPublicIdUsed()).toString());
	}


	/**
	 * Sets the user-id used to publish data to the WIS.it-service.
	 *
	 * @param agentId The user-id (at the WIS.it-service) as new customerNr.
	 */
	public void setAgentId(String agentId) {
		// Together with the constructor, this keeps agentId non-null: null becomes an empty string
		// and other values are trimmed.
		this.agentId = (agentId!=null) ? agentId.trim() : "";
	}


	/**
	 * Activates or deactivates the "public-IDs used" setting.
	 *
	 * @param publicIdUsed <b>true</b>, if the estate-IDs should be also used as public identification.
	 */
	public void setPublicIdUsed(boolean publicIdUsed) {
		this.publicIdUsed = publicIdUsed;
	}


	/**
	 * This export does not support incremental update.
	 * 
	 * @return Always <b>false</b> 
	 */
	@Override
	public boolean supportsIncrementalUpdate() {
		// The stamp-based cleanup removes the entire previous upload, so every transfer is a
		// complete rebuild.
		return false;
	}

}
