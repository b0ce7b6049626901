package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>
 * The internal context of the export process.
 * </p>
 */
public class ExportContext {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExportContext.class);
    private static final I18n I18N = I18nFactory.getI18n(ExportContext.class);
    /**
     * The export configuration.
     */
    public final DbAgencyExport export;
    /**
     * The temporary export folder.
     */
    public final File tempDir;
    /**
     * The reference date.
     */
    public final Date stamp;
    /**
     * List of all export entries.
     */
    public final List<ExportEntry> entries;
    /**
     * List of all objects, which were not updated.
     */
    public final Map<Long, String> ignoredEntries;
    /**
     * List of all results.
     */
    public final List<DbAgencyExportLogMessage> messages;
    /**
     * The database driver.
     */
    public final AbstractDbDriver dbDriver;
    /**
     * The database extension.
     */
    public final DbAgencyExtension dbExtension;
    /**
     * The transfer mode.
     */
    public AbstractFormat.TransferMode transferMode;
    /**
     * The current agent.
     */
    public AgentImpl agent = null;
    /**
     * The agent logo file.
     */
    public File agentLogoFile = null;
    /**
     * The agent logo image.
     */
    private BufferedImage agentLogoImage = null;
    /**
     * Loading of agent logo was tried at least one time.
     */
    private boolean agentLogoLoaded = false;

    /**
     * Constructs a new instance.
     *
     * @param export the configuration
     * @param cacheDir the cache folder
     * @param dbDriver the database driver
     * @param dbExtension the database extension
     * @throws IOException on problems with the file system
     */
    public ExportContext(DbAgencyExport export, File cacheDir, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) throws IOException {
        // One timestamp is taken at construction and serves as the reference date for the whole
        // export run.
        this.stamp = new Date();

        this.export = export;
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;
        this.transferMode = export.transferMode;
        this.entries = new ArrayList<ExportEntry>();
        this.ignoredEntries = new HashMap<Long, String>();
        this.messages = new ArrayList<DbAgencyExportLogMessage>();

        // create temp directory
        this.tempDir = new File(cacheDir, "export-" + export.id);
        if (this.tempDir.exists()) {
            FileUtils.deleteDirectory(tempDir);
        }
        // The isDirectory check covers a folder that exists after deletion, so mkdirs failing
        // alone is not treated as an error.
        if (!this.tempDir.isDirectory() && !this.tempDir.mkdirs()) {
            throw new IOException("Can't create temp directory!");
        }
    }

    /**
     * Adds an export entry.
     *
     * @param entry the export entry
     * @param xmlDoc the associated XML document
     */
    public void addEntry(ExportEntry entry, File xmlDoc) throws IOException {
        this.entries.add(entry);
        if (xmlDoc != null) {
            // Files are named by object ID, which is the name getEstate() looks for; a second
            // entry for the same ID overwrites the file.
            FileUtils.copyFile(xmlDoc, new File(tempDir, "" + entry.objectId + ".xml"));
        }
    }

    /**
     * <p>
     * Adds a list of error messages produced by a format validator.
     * </p>
     * <p>
     * A non-empty key is used as the object key to associate its error
     * messages with an export entry.
     * </p>
     *
     * @param errors the error messages
     * @param messageKey the system message, which fits
     */
    public void addErrorMessages(Map<String, List<String>> errors, final String messageKey) {
        if (errors != null && !errors.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : errors.entrySet()) {
                // A blank key means the messages belong to no entry and are logged as general
                // errors with object ID 0.
                final String key = StringUtils.trimToNull(entry.getKey());
                ExportEntry target = null;
                if (key != null) {
                    target = getEntry(key);
                    if (target == null) {
                        // Messages under a non-blank key with no matching entry are dropped, not
                        // logged as general errors.
                        LOGGER.warn("Can't find export entry for object key '" + key + "'!");
                        continue;
                    }
                }

                for (String value : entry.getValue()) {
                    // Blank messages are skipped, so an error list of only empty strings adds
                    // nothing.
                    value = StringUtils.trimToNull(value);
                    if (value == null) {
                        continue;
                    }
                    if (target != null) {
                        addMessage(target.objectId, value, messageKey, DbAgencyExportLogMessage.Level.ERROR);
                    } else {
                        addMessage(value, messageKey, DbAgencyExportLogMessage.Level.ERROR);
                    }
                }
            }
        }
    }

    /**
     * Adds an ignored export entry.
     *
     * @param objectId the object ID
     * @param hash the hash code
     */
    public void addIgnoredEntry(long objectId, String hash) {
        // Blank hashes are never stored, so getIgnoredEntryHash returns null for both unknown and
        // hashless objects.
        if (!StringUtils.isBlank(hash)) {
            this.ignoredEntries.put(objectId, hash);
        }
    }

    /**
     * Adds a new message.
     *
     * @param message the message
     * @param messageKey the system message, which fits (optional)
     * @param level the message level
     */
    public void addMessage(String message, String messageKey, DbAgencyExportLogMessage.Level level) {
        // Object ID 0 marks a message tied to no property; getEntry(long) never matches IDs of 0
        // or below.
        addMessage(new DbAgencyExportLogMessage(0, message, messageKey, level));
    }

    /**
     * Adds a new message.
     *
     * @param objectId the object ID
     * @param message the message
     * @param messageKey the system message, which fits (optional)
     * @param level the message level
     */
    public void addMessage(long objectId, String message, String messageKey, DbAgencyExportLogMessage.Level level) {
        addMessage(new DbAgencyExportLogMessage(objectId, message, messageKey, level));
    }

    /**
     * Adds a new message.
     *
     * @param message the message to add
     */
    public void addMessage(DbAgencyExportLogMessage message) {
        if (message != null) {
            messages.add(message);
        }
    }

    /**
     * Cleans up all resources.
     */
    public void clear() {

        // flush logo image
        try {
            flushAgentLogo();
        } catch (Exception ex) {
            LOGGER.warn("Can't flush company logo!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // delete cache folders
        try {
            if (this.tempDir != null && this.tempDir.isDirectory()) {
                // Checked again here because clear() can run after the folder is already gone.
                FileUtils.deleteQuietly(this.tempDir);
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't cleanup the temporary export folder completely!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    public ExportProcess createExportProcess() {
        return getFormat().createExportProcess();
    }

    /**
     * <p>
     * Removes a loaded company logo from memory.
     * </p>
     * <p>
     * The method can be invoked manually to force a new loading of company logo
     * the next time, <em>getAgentLogo()</em> is executed.
     * </p>
     */
    public synchronized void flushAgentLogo() {
        if (agentLogoImage != null) {
            agentLogoImage.flush();
        }
        agentLogoImage = null;
        // Resetting the flag lets the next getAgentLogo() call try loading again.
        agentLogoLoaded = false;
    }

    /**
     * Gets the company logo.
     *
     * @return the image or <code>null</code>
     */
    public synchronized BufferedImage getAgentLogo() {
        // The flag stops repeated reads of an unreadable file; after one failed attempt null is
        // returned until flushAgentLogo() resets it.
        if (agentLogoImage == null && agentLogoFile != null && agentLogoFile.isFile() && !agentLogoLoaded) {
            try {
                agentLogoImage = ImageUtils.read(agentLogoFile);
            } catch (Exception ex) {
                LOGGER.warn("Can't read agency logo as image!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                // Set in finally so a failed read also counts as an attempt.
                agentLogoLoaded = true;
            }
        }
        return agentLogoImage;
    }

    /**
     * Gets the export entry for a given object ID.
     *
     * @param objectId the object ID
     * @return the export entry
     */
    public ExportEntry getEntry(long objectId) {
        for (ExportEntry entry : this.entries) {
            // IDs of 0 or below never match, which keeps general messages with ID 0 from being
            // tied to an entry.
            if (entry.objectId > 0 && entry.objectId == objectId) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Gets the export entry for a given object key.
     *
     * @param objectKey the object key
     * @return the export entry
     */
    public ExportEntry getEntry(String objectKey) {
        for (ExportEntry entry : this.entries) {
            if (entry.objectKey != null && entry.objectKey.equals(objectKey)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * <p>
     * Gets the property document for a given property ID.
     * </p>
     *
     * <p>
     * When no property file exists for the requested ID,
     * <code>null</code> is returned.
     * </p>
     *
     * @param id the property ID
     * @return the property document
     * @throws IOException if the file can't be read
     * @throws DocumentException if the document can't be parsed
     */
    public EstateImpl getEstate(long id) throws IOException, DocumentException {
        Document objectDoc;
        File objectFile = new File(this.tempDir, "" + id + ".xml");
        // An empty file is treated like a missing one, so null is returned instead of a parse
        // error.
        if (objectFile.isFile() && objectFile.length() >= 1) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(objectFile);
                objectDoc = OpenEstateUtils.loadDocument(in);
                return new EstateImpl(objectDoc);
            } finally {
                IOUtils.closeQuietly(in);
            }
        } else {
            return null;
        }
    }

    /**
     * Gets the file format.
     */
    public AbstractFormat getFormat() {
        return export.getFormat();
    }

    /**
     * Gets the hash code of an ignored export entry.
     *
     * @param objectId the object ID
     * @return the hash code
     */
    public String getIgnoredEntryHash(long objectId) {
        // Trimming means a stored whitespace hash would read back as null, matching the blank
        // filter in addIgnoredEntry.
        return StringUtils.trimToNull(this.ignoredEntries.get(objectId));
    }

    /**
     * Gets the object IDs of all ignored export entries.
     *
     * @return the object IDs
     */
    public long[] getIgnoredEntryIds() {
        List<Long> ids = new ArrayList<Long>();
        ids.addAll(this.ignoredEntries.keySet());
        // The order of IDs follows the HashMap and is not defined.
        return ArrayUtils.toPrimitive(ids.toArray(new Long[ids.size()]));
    }

    /**
     * Gets the transport mean.
     *
     * @return the transport mean
     */
    public AbstractTransport getTransport() {
        return export.getTransport();
    }

    public File getWorkDir() {
        return new File(this.tempDir, "work");
    }

    /**
     * Any mode other than INCREMENTAL, including null, counts as a full transfer.
     */
    public boolean isFullTranfer() {
        return !isIncrementalTransfer();
    }

    public boolean isIncrementalTransfer() {
        // Compared on the constant so a null transferMode returns false instead of throwing.
        return AbstractFormat.TransferMode.INCREMENTAL.equals(transferMode);
    }
}
