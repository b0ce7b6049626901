/*
 * Converts an export element into an Immobiliare feed, writes it as XML, and manages a stamp file
 * on the FTP server so each full export can first delete what the previous one uploaded. doConvert
 * builds the Feed through ImmobiliareWriter, then fills in the publisher and agent mail and strips
 * media when the image mode is "disabled"; doWrite marshals that Feed. doPrepareFtpTransport
 * compares the local base directory with the server listing and the old stamp, removes the stamp's
 * entries, then uploads a new stamp. Settings are read and written by load and save under the KEY_
 * constants, and incremental updates are reported as unsupported.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.ImmobiliareUtils;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.ImmobiliareWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

public class ImmobiliareExport extends AbstractXmlExport {

    private static final Logger LOGGER = Logger.getLogger(ImmobiliareExport.class);

    public static final String NAME = "immobiliare_xml";
    /**
     * Server-side file whose first line is a timestamp and whose later lines name the entries
     * uploaded last time; on deletion, entries ending in "/" are treated as directories.
     */
    private static final String STAMP = "immobiliare.stamp";

    public static final String KEY_BASE_URL = "export.base.url";
    public static final String KEY_AGENT_MAIL = "export.immobiliare.agent_mail";
    public static final String KEY_PUBLISHER_MAIL = "export.immobiliare.publisher_mail";
    public static final String KEY_PUBLIC_ID_USED = "export.immobiliare.public_id_used";

    /**
     * Stored as given; getBaseUrl normalizes it on each read.
     */
    private String baseUrl = "";
    private String agentMail = "";
    private String publisherMail = "";
    /**
     * When true, estates with a non-blank public id are exported under that id, and removals look
     * the public id up in the export summary.
     */
    private boolean publicIdUsed;

    public ImmobiliareExport() {
        super();
        setIncremental(false);
        setZipped(false);
        setLanguage(Locale.ITALIAN);
        setPublicIdUsed(false);
        setFullTransportWarningShown(false);
    }

    @Override
    public Object doConvert(AgencyExportSummary exportSummary, SerializableXmlElement uebertrage, boolean insertReferenceId, Map<String, String> errorMap) {

        ImmobiliareWriter xmlExporter = new ImmobiliareWriter();
        xmlExporter.setBaseUrl(getBaseUrl());
        xmlExporter.setXmlLineSeparator("<br/>");
        xmlExporter.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());

        // When getLocale returns null, no language is set and the writer keeps its own setting.
        Locale sprache = getLocale();
        if (sprache != null)
            xmlExporter.setOpenEstateLanguage(sprache);

        Feed result = xmlExporter.write(uebertrage);
        errorMap.putAll(xmlExporter.getErrorMap());

        // set publisher-email
        String publisherMail = getPublisherMail();
        // A blank configured mail falls back to the company mail of the current project's address;
        // a null result or any exception gives "", so the trim below never sees null.
        if (StringUtils.isBlank(publisherMail)) {
            try {
                publisherMail = ImmoToolApp.getApplication().getProject().getAdress().getCompanyMail();
                if (publisherMail == null) publisherMail = "";
            } catch (Exception ex) {
                publisherMail = "";
                LOGGER.warn("could not load 'techn_mail'!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        result.getMetadata().getPublisher().setEmail(publisherMail.trim());

        // set agent-email
        String agentMail = getAgentMail();
        // The agent mail is applied only when one is configured; it then overwrites the agent mail
        // of every property, creating the agent element where the writer left none.
        if (!(StringUtils.isBlank(agentMail))) {
            Feed.Properties properties = result.getProperties();
            if (properties != null) for (Feed.Properties.Property property : properties.getProperty()) {
                if (property.getAgent() == null)
                    property.setAgent(ImmobiliareUtils.getFactory().createFeedPropertiesPropertyAgent());
                property.getAgent().setEmail(agentMail.trim());
            }
        }

        // image-mode = disabled
        if ("disabled".equals(getImageMode()) && (result.getProperties() != null)) {
            for (Feed.Properties.Property property : result.getProperties().getProperty()) {
                property.setPictures(null);
                property.setBlueprints(null);
                property.setVideos(null);
            }
        }

        return result;
    }

    @Override
    public void doPrepareFtpTransport(FtpTransport ftpTransport, AgencyExportSummary exportSummary, File baseDir, FTPClient ftpClient, String xmlDateiname, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
        // check parameters
        if (!baseDir.isDirectory()) return;

        LOGGER.info("preparing transport for " + NAME);
        callback.checkCancelled();

        // create file-list
        StringBuilder sb = new StringBuilder();
        // The first line is the current time in milliseconds, which is why the deletion loop below
        // starts at index 1.
        sb.append(System.currentTimeMillis()).append("\n");

        // Each top-level entry of baseDir goes to buildFileList with an empty prefix, appending
        // its entries to the new list.
        for (File image : baseDir.listFiles()) {
            buildFileList(image, "", sb);
        }

        try {
            // load a list of available files on FTP-server
            callback.checkCancelled();
            // A null listing is treated as empty. The NOOP commands sent between steps keep the
            // control connection from idling.
            String[] fileNames = ftpClient.listNames();
            if (fileNames == null) fileNames = new String[0];
            ftpClient.sendNoOp();
            List<String> filesList = Arrays.asList(fileNames);

            // there is no immobiliare.stamp-file on the FTP-server?
            if (!filesList.contains(STAMP)) {
                // first export! check if some files already exist!
                callback.checkCancelled();
                LOGGER.info("> first export!");

                for (File image : baseDir.listFiles()) {
                    if (filesList.contains(image.getName()))
                        throw new AgencyExportException("The file '" + image.getName() + "' already exists on the FTP server!");
                }
            } else {
                // download and parse immobiliare.stamp-file
                LOGGER.info("> load " + STAMP);
                String[] oldFiles = null;
                File stampFile = null;
                FileOutputStream out = null;

                try {
                    callback.checkCancelled();

                    // download immobiliare.stamp-file from FTP-server
                    stampFile = File.createTempFile("immobiliare.", ".stamp");
                    out = new FileOutputStream(stampFile);
                    ftpClient.retrieveFile(STAMP, out);
                    out.flush();

                    oldFiles = ImmoToolUtils.readFile(stampFile).split("\\n");
                } catch (IOException ex) {
                    throw new AgencyExportException("Can't read '" + STAMP + "' from FTP server!", ex);
                } finally {
                    IOUtils.closeQuietly(out);
                    FileUtils.deleteQuietly(stampFile);
                }

                // remove all files of the previous export from FTP-server
                LOGGER.info("> full update");
                String entry;
                // Index 0 holds the old timestamp and is skipped, as are blank lines. A failed
                // delete or directory removal is only logged, so one bad entry does not stop the
                // others.
                for (int i = 1; i < oldFiles.length; i++) {
                    callback.checkCancelled();
                    entry = (oldFiles[i] == null ? null : oldFiles[i].trim());
                    if (StringUtils.isBlank(entry)) continue;
                    try {
                        if (entry.endsWith("/")) {
                            final String dir = entry.substring(0, entry.length() - 1);
                            LOGGER.info("> remove dir: " + dir);
                            if (!ftpClient.removeDirectory(dir))
                                LOGGER.warn("Can't remove directory '" + dir + "'!");
                        } else {
                            LOGGER.info("> remove file: " + entry);
                            if (!ftpClient.deleteFile(entry))
                                LOGGER.warn("Can't remove file '" + entry + "'!");
                        }
                    } catch (IOException ex) {
                        LOGGER.warn("Can't delete '" + entry + "' from FTP server!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }

            // upload the new list of files as immobiliare.stamp-file
            LOGGER.info("save " + STAMP);
            FileWriter fileWriter = null;
            FileInputStream is = null;

            // generate file using new file-list
            File stampFile = new File(ImmoToolApp.getApplication().getProject().getTempDirectory().getAbsolutePath() + File.separator
                    + STAMP);
            try {
                fileWriter = new FileWriter(stampFile);
                fileWriter.write(sb.toString());
                fileWriter.flush();
                ftpClient.sendNoOp();

                // upload immobiliare.stamp-file to FTP-server
                is = new FileInputStream(stampFile);
                // Binary type sends the bytes unchanged. A failure to set the type or to store the
                // file is only logged, not thrown.
                if (!ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) LOGGER.warn("Can't change file-type!");
                if (!ftpClient.storeFile(stampFile.getName(), is)) LOGGER.warn("Can't store file: " + stampFile.getName());
                ftpClient.sendNoOp();
            } catch (IOException ex) {
                throw new AgencyExportException("Can't write '" + STAMP + "' to FTP server!", ex);
            } finally {
                IOUtils.closeQuietly(fileWriter);
                IOUtils.closeQuietly(is);
                FileUtils.deleteQuietly(stampFile);
            }
        } catch (IOException ex) {
            throw new AgencyExportException("Can't read existing files from FTP server!", ex);
        }
    }

    @Override
    protected void doWrite(Object data, Writer out) throws IOException {
        try {
            ImmobiliareUtils.createMarshaller().marshal(data, out);
        } catch (Exception ex) {
            LOGGER.error("Can't write Immobiliare-XML!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new IOExceptionWithCause("Can't write Immobiliare-XML!", ex);
        }
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new ImmobiliareExportPanel();
    }

    public String getAgentMail() {
        return agentMail;
    }

    public String getBaseUrl() {
        if (baseUrl == null)
            return null;
        else if (baseUrl.trim().length() == 0)
            return "";
        else if (!(baseUrl.trim().endsWith("/")))
            return baseUrl.trim() + "/";
        else
            return baseUrl;
    }

    @Override
    protected boolean getEstateForUpdate(AgencyEstate estate) {
        if (estate == null) return false;

        if (!(super.getEstateForUpdate(estate)))
            return false;

        // replace id with public-id
        if (isPublicIdUsed()) {
            if (!StringUtils.isBlank(estate.getPublicId()))
                estate.setId(estate.getPublicId().trim());
        }

        return true;
    }

    @Override
    protected String getEstateIdForRemoval(Long estateId, AgencyExportSummary exportSummary) {
        if (isPublicIdUsed() && (exportSummary.getRemovedEstatePublicIds().containsKey(estateId)))
            return exportSummary.getRemovedEstatePublicIds().get(estateId);
        else
            return super.getEstateIdForRemoval(estateId, exportSummary);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public String getPublisherMail() {
        return publisherMail;
    }

    @Override
    public String getTitle() {
        return "Immobiliare-XML (v2.5)";
    }

    @Override
    public String getXmlFileName() {
        return "properties-full.xml";
    }

    public boolean isPublicIdUsed() {
        return publicIdUsed;
    }

    @Override
    public void load(Properties properties) {
        super.load(properties);
        setAgentMail(properties.getProperty(KEY_AGENT_MAIL, ""));
        setBaseUrl(properties.getProperty(KEY_BASE_URL, ""));
        setImageMode(properties.getProperty("export.imagemode", "file"));
        setPublisherMail(properties.getProperty(KEY_PUBLISHER_MAIL, ""));
        setPublicIdUsed(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED, false, properties));
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);
        properties.setProperty(KEY_AGENT_MAIL, getAgentMail());
        // getBaseUrl's normalized value is saved, so a stored URL carries the trailing slash.
        properties.setProperty(KEY_BASE_URL, getBaseUrl());
        properties.setProperty("export.imagemode", getImageMode());
        properties.setProperty(KEY_PUBLISHER_MAIL, getPublisherMail());
        properties.setProperty(KEY_PUBLIC_ID_USED, Boolean.valueOf(isPublicIdUsed()).toString());
    }

    public void setAgentMail(String mail) {
        // Null becomes "" and text is trimmed, so getAgentMail never returns null.
        this.agentMail = (mail == null ? "" : mail.trim());
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPublicIdUsed(boolean used) {
        this.publicIdUsed = used;
    }

    public void setPublisherMail(String publisherMail) {
        // Like setAgentMail: null becomes "" and the text is trimmed.
        this.publisherMail = (publisherMail == null ? "" : publisherMail.trim());
    }

    @Override
    public boolean supportsIncrementalUpdate() {
        return false;
    }
}
