package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.EstateLinkProvider;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLog;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.imports.AbstractImport;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.utils.HttpUtils;
import com.jallalio.openestate.tool.utils.ImageUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import eu.medsea.mimeutil.MimeType;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Imports estates.
 */
public class AgencyImportTask extends ImmoToolTask<AgencyImportTask.Result, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyImportTask.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyImportTask.class);

    private final File importFile;
    protected final AbstractImport importFormat;
    protected final String importVersion;
    protected final Settings importSettings;
    protected final AbstractDbDriver dbDriver;
    protected final DbAgencyExtension dbExtension;
    protected final DbUser dbUser;

    protected Connection dbConnection = null;
    private Map<Long, String> dbLanguageMap = null;
    private Map<Long, Long> dbAgencyContacts = null;

    /**
     * Initializes the estate importer.
     *
     * @param importFile The import file to process.
     * @param importFormat The import format description.
     * @param importVersion The import format version.
     * @param importSettings The import settings.
     * @param dbDriver The database driver to use.
     * @param dbExtension The database extension to use.
     * @param dbUser The database user describing the active user.
     */
    public AgencyImportTask(File importFile, AbstractImport importFormat, String importVersion, Settings importSettings, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension, DbUser dbUser) {
        super(I18N.tr("import properties"));
        this.importFile = importFile;
        this.importFormat = importFormat;
        // A blank version is treated as no version.
        this.importVersion = StringUtils.trimToNull(importVersion);
        this.importSettings = importSettings;
        this.dbUser = dbUser;
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;
    }

    /**
     * Calculates a hash value for the given estate.
     *
     * @param estate The estate to calculate the hash value for.
     * @return The hash value, or <code>null</code> on error.
     */
    private String calculateHash(EstateImpl estate) {
        try {
            try (StringWriter writer = new StringWriter()) {
                OpenEstateUtils.serializeToXML(estate, writer, false, StandardCharsets.UTF_8.name(), "<br/>");
                // All line breaks are stripped before hashing, so the hash doesn't depend on the
                // line separator the serializer writes. The result is a 40-character hexadecimal
                // SHA-1 string.
                final String data = writer.toString().replaceAll("(\r\n|\n\r|\r|\n)", "");
                return DigestUtils.sha1Hex(data);
            }
        } catch (Exception ex) {
            LOGGER.error("Can't calculate hash value!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Creates the result object which is returned by this task. Can be modified
     * by subclasses to return custom result objects.
     *
     * @return The new task result object.
     */
    protected Result createResult() {
        // Used for the overall result and for each transfer. add() only sums the counters defined
        // in Result.
        return new Result();
    }

    /**
     * Executes the import process.
     *
     * @return The import result, or <code>null</code> if no files were found to import.
     */
    @Override
    protected Result doInBackground() throws Exception {

        // check active project
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null) {
            throw new Exception("No project loaded!");
        }

        // temp directory for unzipped files
        File unzipDir = null;
        try {

            // prepare files to import
            final List<File> importFiles = new ArrayList<>();
            // The directory name is built even for single files. Deleting a directory that was
            // never created does no harm.
            unzipDir = new File(project.getTempDirectory(), "import-" + System.currentTimeMillis());
            if (StringUtils.endsWithIgnoreCase(importFile.getName(), ".zip")) {
                if (!unzipDir.mkdirs()) {
                    throw new IOException("Can't create temp directory!");
                }
                ImmoToolUtils.unzip(importFile, unzipDir);
                // Files are collected recursively and filtered by the import format's extensions,
                // so a ZIP may contain nested folders.
                importFiles.addAll(FileUtils.listFiles(unzipDir, importFormat.getFileExtensions(), true));
            } else {
                importFiles.add(importFile);
            }
            // A ZIP without matching files ends the task with null, which succeeded() reports as
            // "No properties were imported!".
            if (importFiles.isEmpty()) {
                return null;
            }

            // initialize process
            setMessage(I18N.tr("Preparing import."));
            initProcess();
            final Result result = createResult();

            // process file(s)
            for (File importFile : importFiles) {
                setMessage(I18N.tr("Process file {0}.", "'" + importFile.getName() + "'"));
                // Each file produces its own result, which is summed into the overall result. A
                // null result is skipped.
                final Result fileResult = processImportFile(importFile);
                if (fileResult != null) {
                    result.add(fileResult);
                }
            }
            return result;

        } finally {
            // The connection opened by initProcess and the unzipped files are released on success,
            // failure and cancellation alike.
            JdbcUtils.closeQuietly(dbConnection);
            FileUtils.deleteQuietly(unzipDir);
        }
    }

    /**
     * Is called when the import procedure fails.
     *
     * @param t The thrown error.
     */
    @Override
    protected void failed(Throwable t) {
        super.failed(t);
        ImmoToolUtils.showMessageErrorDialog(I18N.tr("The import procedure failed!"), t, getParentWindow());
    }

    /**
     * Returns changed or new estate object, which should be saved into database.
     *
     * @param importEstate The parse estate object from the import file.
     * @param currentEstate The current estate object found in the database (or <code>null</code>, if not found).
     * @param result The current import result to add statistics infos to.
     * @return Estate object to save into database, or <code>null</code> to ignore this object.
     */
    @SuppressWarnings("unused")
    protected EstateImpl getEstateForImport(EstateImpl importEstate, EstateImpl currentEstate, Result result) {
        // Hook for subclasses. The default imports the parsed estate as it is, while returning
        // null skips the estate and counts it as ignored.
        return importEstate;
    }

    /**
     * Initializes the import process and caches required database values.
     *
     * @throws SQLException on any database error.
     */
    @SuppressWarnings({"CallToPrintStackTrace", "UseSpecificCatch"})
    private void initProcess() throws SQLException {

        // reset database connection
        JdbcUtils.closeQuietly(dbConnection);

        // create new database connection
        dbConnection = dbDriver.getConnection();
        // Cancellation is checked after each database step, so a cancel takes effect before the
        // contact cache is filled.
        checkCancelled();

        // cache all languages
        dbLanguageMap = dbExtension.getLanguagesHandler().getLanguageMap(dbConnection);
        checkCancelled();

        // cache all agency contacts
        dbAgencyContacts = new HashMap<>();
        final DbContact[] contacts = dbExtension.getContactsHandler().getContacts(dbConnection, (Boolean) null);
        for (DbContact dbContact : contacts) {
            checkCancelled();
            try {
                final long hash = dbContact.item.calculateHash();
                // On duplicate hashes, the first contact returned by the database keeps the
                // mapping.
                if (!dbAgencyContacts.containsKey(hash)) {
                    dbAgencyContacts.put(hash, dbContact.id);
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't load agency contacts from database!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Parses the given import file.
     *
     * @param importFile The file to parse.
     * @throws IOException on any file reading error.
     * @throws SQLException on any database error.
     */
    private Result processImportFile(File importFile) throws IOException, SQLException {
        checkCancelled();

        // parse import file
        final TransferImpl importObj = importFormat.parseFile(importFile, importVersion, importSettings);
        if (importObj == null) {
            throw new IOException("Can't create a transfer from the import file!");
        }

        // process import
        return processImport(importObj, importFile.getParentFile());
    }

    /**
     * Imports a transfer into the database.
     *
     * @param importObj The transfer to process.
     * @param baseDir The base directory for all relative file paths. Usually the directory, containing the import XML files.
     * @throws SQLException on any database error.
     */
    private Result processImport(TransferImpl importObj, File baseDir) throws SQLException {
        final boolean onlyChangedObjects = UpdateMethod.UPDATE_CHANGED_OBJECTS.equals(importSettings.getUpdateMethod());
        final DeleteMethod deleteMethod = importSettings.getDeleteMethod();
        // The list exists only for DELETE_UNMODIFIED. It collects the database ids of all estates
        // seen in this transfer, across all of its agencies.
        final List<Long> unmodifiedEstates = (DeleteMethod.DELETE_UNMODIFIED.equals(deleteMethod)) ? new ArrayList<>() : null;
        long processedCounter = 0;

        // check if the task was cancelled
        checkCancelled();

        // check import object
        if (importObj == null) {
            throw new IllegalArgumentException("Invalid transfer!");
        } else if (importObj.getAgencies().isEmpty()) {
            // An empty transfer fails the whole task, so no deletions run for it.
            throw new IllegalArgumentException("Empty transfer!");
        }

        // create empty result object
        final Result result = createResult();

        // process all agencies
        for (TransferAgencyImpl importAgency : importObj.getAgencies()) {

            // initialize result
            result.setTotalCount(result.getTotalCount() + importAgency.getEstateIdsToRemove().size() + importAgency.getEstatesToSave().size());

            // process all estates
            final List<EstateImpl> estates = importAgency.getEstatesToSave();
            for (EstateImpl estate : estates) {

                // check if the task was cancelled
                checkCancelled();

                // initialize status update
                setMessage(I18N.tr("Processing property {0}.", ++processedCounter));

                // process estate
                try {

                    // check if estate was already modified since last import
                    final String estateHash = calculateHash(estate);
                    // The hash lookup only happens for UPDATE_CHANGED_OBJECTS. For the other
                    // methods every estate goes through updateEstate.
                    final DbAgencyObject existingEstate = (onlyChangedObjects ? dbExtension.getObjectsHandler().getObjectByImportHash(dbConnection, estateHash) : null);
                    // Estates whose content hash is already stored are skipped. Their ids are
                    // still recorded, so DELETE_UNMODIFIED keeps them.
                    if (existingEstate != null) {
                        LOGGER.info("Ignore already existing property #" + existingEstate.id);
                        if (unmodifiedEstates != null) {
                            unmodifiedEstates.add(existingEstate.id);
                        }
                        result.incIgnoreCount();
                        continue;
                    }

                    // process estate
                    final String contactId = estate.getContactId();
                    // The contact is taken from the agency's contacts by the estate's contact id.
                    // Without a contact id, no contact is assigned.
                    final AgentContactImpl importContact = (contactId != null) ? importAgency.getContacts().get(contactId) : null;
                    final long estateId = updateEstate(estate, importContact, estateHash, result, baseDir);

                    // finish estate
                    if (estateId > 0 && unmodifiedEstates != null && !unmodifiedEstates.contains(estateId)) {
                        unmodifiedEstates.add(estateId);
                    }

                } catch (Exception ex) {
                    LOGGER.error("Can't save property!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    setMessage(I18N.tr("Can't save property!"));
                    setMessage("> " + ex.getLocalizedMessage());
                }
            }

            // explicitly remove estates from database
            if (DeleteMethod.DELETE_EXPLICITLY.equals(deleteMethod)) {
                final List<String> importIdsToRemove = importAgency.getEstateIdsToRemove();
                for (String importId : importIdsToRemove) {

                    // load estate from database
                    DbAgencyObject oldEstate = dbExtension.getObjectsHandler().getObjectByImportId(dbConnection, importId);
                    // Delete requests for unknown import ids are only logged.
                    if (oldEstate == null) {
                        LOGGER.warn("Can't find estate for explicit delete!");
                        LOGGER.warn("> import-id: " + importId);
                        continue;
                    }

                    // delete estate
                    setMessage(I18N.tr("Removing property {0}.", "#" + oldEstate.id));
                    if (removeEstate(oldEstate)) {
                        result.incDeleteExplicitCount();
                    }
                }
            }

        }

        // remove all unmodified estates from database
        if (DeleteMethod.DELETE_UNMODIFIED.equals(deleteMethod) && unmodifiedEstates != null) {

            // load all object ids
            final long[] existingEstateIds = dbExtension.getObjectsHandler().getObjectIds(dbConnection);
            for (long estateId : existingEstateIds) {

                // check if estate was included in import file
                if (unmodifiedEstates.contains(estateId)) {
                    continue;
                }

                // delete unmodified estate
                setMessage(I18N.tr("Deleting unmodified property {0}.", "#" + estateId));
                final DbAgencyObject oldObject = (DbAgencyObject) dbExtension.getObjectsHandler().getObject(dbConnection, estateId);
                // Objects that disappeared meanwhile, or that can't be removed, are not
                // counted.
                if (oldObject != null && removeEstate(oldObject)) {
                    result.incDeleteUnmodifiedCount();
                }
            }
        }

        return result;
    }

    /**
     * Opens a stream to the content of an estate attachment.
     *
     * @param attachment The attachment to read.
     * @param index The number of the attachment, shown in status messages.
     * @param baseDir The base directory for all relative file paths.
     * @return An opened stream, or <code>null</code> if the attachment is not available.
     * @throws IOException on any reading error.
     */
    @SuppressFBWarnings(value = "OBL_UNSATISFIED_OBLIGATION_EXCEPTION_EDGE", justification = "It is intended to return an opened InputStream..")
    private InputStream readAttachment(EstateAttachmentImpl attachment, int index, File baseDir) throws IOException {
        InputStream stream = null;
        if (attachment.isBase64()) {

            // update status
            setMessage("> " + I18N.tr("Reading attachment {0}.", index) + " (base64)");

            // read attachment from base64 data
            final byte[] data = attachment.getFileAsBase64();
            stream = new ByteArrayInputStream(data);

        } else if (attachment.isUrl()) {

            // update status
            setMessage("> " + I18N.tr("Reading attachment {0}.", index) + " (url)");

            // read attachment from URL
            final URI uri = attachment.getFileAsUrl();
            final String scheme = uri.getScheme().toLowerCase();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {

                // download web resource into a temp file
                HttpEntity entity = null;
                // The web resource is copied into a temp file, so the returned stream doesn't
                // depend on the HTTP client, which is closed when this block ends.
                try (CloseableHttpClient httpClient = HttpUtils.builder().build()) {
                    final HttpGet httpGet = new HttpGet(ImmoToolUtils.toIdnUrl(uri));
                    final HttpResponse httpResponse = httpClient.execute(httpGet);
                    entity = httpResponse.getEntity();
                    final File tempFile = File.createTempFile("import.", ".temp");
                    try (OutputStream tempStream = new FileOutputStream(tempFile)) {
                        IOUtils.copy(entity.getContent(), tempStream);
                        tempStream.flush();
                    }
                    stream = new FileInputStream(tempFile);
                } finally {
                    // Consuming the entity releases the connection even when copying failed.
                    EntityUtils.consumeQuietly(entity);
                }

            } else if ("file".equals(scheme)) {

                // open stream to a local file within the base directory
                final File file = new File(uri);
                // Local file URIs are only opened when they resolve to a regular file inside the
                // base directory. Anything else yields null, and the attachment is skipped.
                stream = (isInsideDirectory(file, baseDir) && file.isFile()) ? new FileInputStream(file) : null;

            } else {

                // open stream to another resource
                stream = uri.toURL().openStream();

            }
        } else if (attachment.isName()) {

            // update status
            setMessage("> " + I18N.tr("Reading attachment {0}.", index) + " (file)");

            // read attachment from file
            final File file = importFormat.getAttachedFile(attachment.getFileAsName(), baseDir);
            stream = ((file != null) && file.isFile()) ? new FileInputStream(file) : null;
        }
        // The caller owns the returned stream and must close it. Null means the attachment has no
        // readable source.
        return stream;
    }

    /**
     * Checks, if a file is located within a directory.
     *
     * @param file The file to check.
     * @param dir The directory, or <code>null</code> for the working directory.
     * @return <code>true</code> if the file is located within the directory.
     * @throws IOException if the paths can't be resolved.
     */
    private static boolean isInsideDirectory(File file, File dir) throws IOException {
        // A null directory means the current working directory, taken from the canonical form of
        // an empty path.
        final File baseDir = ((dir != null) ? dir : new File("")).getCanonicalFile();
        // Canonical paths resolve ".." segments and symbolic links before the comparison.
        // Path.startsWith compares whole name elements, so "/data/import2/a.jpg" is not inside
        // "/data/import", although a plain string prefix check would say it is.
        return file.getCanonicalFile().toPath().startsWith(baseDir.toPath());
    }

    /**
     * Removes the given estate from the database.
     *
     * @param estate The estate to remove.
     * @return <code>true</code> if the estate was successfully removed, or
     * <code>false</code>, if not.
     */
    private boolean removeEstate(DbAgencyObject estate) {
        try {
            // Failures are logged and reported as false, so one failing delete doesn't stop the
            // import.
            dbExtension.getObjectsHandler().removeObject(dbConnection, estate.id);
            return true;
        } catch (Exception ex) {
            LOGGER.warn("Can't delete estate #" + estate.id + "!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return false;
        }
    }

    /**
     * Is called when the import procedure succeeded.
     *
     * @param result The returned task result.
     */
    @Override
    protected void succeeded(Result result) {
        super.succeeded(result);

        // output info message
        if (result == null || result.getTotalCount() < 1) {
            ImmoToolUtils.showMessageInfoDialog(I18N.tr("No properties were imported!"), getParentWindow());
        } else {
            ImmoToolUtils.showMessageInfoDialog(result.writeSummary(), getParentWindow());
        }
    }

    /**
     * Updates an agency contact in database.
     *
     * @param contact The contact to process.
     * @param baseDir The base directory for all relative file paths. Usually the
     * directory, containing the import XML files.
     * @return The database id or <code>0</code> for empty contacts.
     * @throws SQLException on any database error;.
     */
    private long updateContact(AgentContactImpl contact, File baseDir) throws SQLException {
        // Estates without an assigned contact get contact id 0.
        if (contact == null) {
            return 0;
        }

        // check if contact already exists
        final long contactHash = contact.calculateHash();
        // Contacts are matched by their calculated hash, not by an id from the import file.
        if (dbAgencyContacts.containsKey(contactHash)) {
            final long contactId = dbAgencyContacts.get(contactHash);
            setMessage("> " + I18N.tr("Use existing contact person {0}.", "#" + contactId));
            return contactId;
        }

        // create new agency contact
        final DbAgencyContact item = new DbAgencyContact();
        item.item = contact;
        // An id of 0 makes saveContact insert a new row.
        item.id = 0; // insert
        dbExtension.getContactsHandler().saveContact(dbConnection, item);
        // The new id is cached under the contact's hash. The same contact appearing on several
        // estates of one import is therefore inserted only once.
        dbAgencyContacts.put(contactHash, item.id);
        setMessage("> " + I18N.tr("Use new contact person {0}.", "#" + item.id));
        return item.id;
    }

    /**
     * Updates an estate in database.
     *
     * @param importEstate The estate to process.
     * @param importAgent The agent contact to assign to the estate.
     * @param importHash The calculated import hash value.
     * @param result The monitoring object, describing current import statistics.
     * @param baseDir The base directory for all relative file paths. Usually the
     * directory, containing the import XML files.
     * @return The database id.
     * @throws SQLException on any database error;.
     */
    @SuppressWarnings({"EqualsBetweenInconvertibleTypes", "null", "LoggerStringConcat"})
    private long updateEstate(EstateImpl importEstate, AgentContactImpl importAgent, String importHash, Result result, File baseDir) throws SQLException {
        final String action;
        final DbAgencyObject.Status importStatus = importSettings.getAgencyObjectStatus();
        final boolean ignoreChanges = UpdateMethod.UPDATE_NOTHING.equals(importSettings.getUpdateMethod());

        // check import estate
        if (importEstate == null) {
            throw new NullPointerException("Invalid estate!");
        }

        // load estate from database
        final String importIdFromEstate = StringUtils.trimToNull(importEstate.getId());
        DbAgencyObject currentEstate = null;
        // The import id is cleared first. From here on, a non-null id means a matching database
        // entry was found, and it holds that entry's database id as a string.
        importEstate.setId(null);
        if (importIdFromEstate != null) {
            setMessage("> " + I18N.tr("Looking up import ID {0}.", "\"" + importIdFromEstate + "\""));
            currentEstate = dbExtension.getObjectsHandler().getObjectByImportId(dbConnection, importIdFromEstate);
            if (currentEstate != null) {

                // update status
                setMessage("> " + I18N.tr("Found property {0}.", "#" + currentEstate.id));
                importEstate.setId(String.valueOf(currentEstate.id));

                // load estate details (always load when updating)
                if (!Boolean.TRUE.equals(ignoreChanges)) {
                    dbExtension.getObjectsHandler().loadObjectAttribs(dbConnection, currentEstate, dbLanguageMap);
                    dbExtension.getObjectsHandler().loadObjectExportIds(dbConnection, currentEstate);
                    dbExtension.getObjectsHandler().loadObjectGeoDbAreas(dbConnection, currentEstate, dbExtension.getGeoHandler());
                    dbExtension.getObjectsHandler().loadObjectTranslations(dbConnection, currentEstate, dbLanguageMap);
                }
            }
        }
        // The lookup by public number only runs when the lookup by import id found nothing.
        if (importEstate.getId() == null) {
            final String importIdFromNr = StringUtils.trimToNull(importEstate.getPublicId());
            if (importIdFromNr != null) {
                setMessage("> " + I18N.tr("Looking up import nr {0}.", "\"" + importIdFromNr + "\""));
                currentEstate = (DbAgencyObject) dbExtension.getObjectsHandler().getObject(dbConnection, importIdFromNr);
                if (currentEstate != null) {

                    // update status
                    setMessage("> " + I18N.tr("Found property {0}.", "#" + currentEstate.id));
                    importEstate.setId(String.valueOf(currentEstate.id));

                    // load estate details (always load when updating)
                    if (!Boolean.TRUE.equals(ignoreChanges)) {
                        dbExtension.getObjectsHandler().loadObjectAttribs(dbConnection, currentEstate, dbLanguageMap);
                        dbExtension.getObjectsHandler().loadObjectExportIds(dbConnection, currentEstate);
                        dbExtension.getObjectsHandler().loadObjectGeoDbAreas(dbConnection, currentEstate, dbExtension.getGeoHandler());
                        dbExtension.getObjectsHandler().loadObjectTranslations(dbConnection, currentEstate, dbLanguageMap);
                    }
                }
            }
        }

        // check if current estate can be ignored
        if (importEstate.getId() != null && Boolean.TRUE.equals(ignoreChanges)) {
            setMessage("> " + I18N.tr("Don't update property {0}.", "#" + importEstate.getId()));
            result.incIgnoreCount();
            // Returning the existing database id lets the caller keep this estate from removal
            // when DELETE_UNMODIFIED is active.
            return Long.parseLong(importEstate.getId());
        }

        // create/change estate item
        final DbAgencyObject item = new DbAgencyObject();
        item.item = getEstateForImport(importEstate, (currentEstate != null) ? currentEstate.item : null, result);
        if (item.item == null) {
            setMessage("> " + I18N.tr("Don't update property {0}.", "#" + importEstate.getId()));
            result.incIgnoreCount();
            return Long.parseLong(importEstate.getId());
        }
        if (currentEstate == null) {

            // create new item
            action = "ADD";
            item.contactId = updateContact(importAgent, baseDir);
            // New estates are enabled for all exports. Their status falls back to DRAFT when the
            // settings give none.
            item.exportMode = DbAgencyObject.ExportMode.ALL;
            item.importId = importIdFromEstate;
            item.status = (importStatus != null) ? importStatus : DbAgencyObject.Status.DRAFT;

        } else {

            // change existing item
            action = "EDIT";
            // The import file carries none of these values. They are taken over from the stored
            // estate, so export settings, geo areas, notes, owners and permissions survive an
            // update.
            item.exportIds = currentEstate.exportIds;
            item.exportMode = currentEstate.exportMode;
            item.geoDbAreas = currentEstate.geoDbAreas;
            item.id = currentEstate.id;
            item.importId = currentEstate.importId;
            item.notes = currentEstate.notes;
            item.ownerGroupId = currentEstate.ownerGroupId;
            item.ownerUserId = currentEstate.ownerUserId;
            item.permission = currentEstate.permission;

            // contact
            if (!importSettings.isUpdateContact()) {
                item.contactId = currentEstate.contactId;
            } else {
                item.contactId = updateContact(importAgent, baseDir);
            }

            // status
            if (!importSettings.isUpdateStatus()) {
                item.status = currentEstate.status;
            } else {
                item.status = (importStatus != null) ? importStatus : DbAgencyObject.Status.DRAFT;
            }
        }
        // A null hash, from a failed calculation, leaves the import hash of the item unset.
        if (importHash != null) {
            item.importHash = importHash;
        }
        // When the estate lists no languages, the languages of its titles are used.
        if (item.item.getLanguages().isEmpty()) {
            final String[] languages = item.item.getTitleLanguages();
            item.item.getLanguages().addAll(Arrays.asList(languages));
        }
        // Estates without a currency are stored with EUR.
        if (item.item.getCurrency() == null) {
            LOGGER.warn("No currency was assigned to the imported property (" + item.importId + " / " + item.item.getPublicId() + "). Using EUR as default currency.");
            item.item.setCurrency(Currency.getInstance("EUR"));
        }

        // save item
        dbExtension.getObjectsHandler().saveObject(dbConnection, item, dbLanguageMap, true, true);
        // saveObject is expected to assign the database id. An id below 1 means nothing was
        // stored, and the estate is counted as an error.
        if (item.id < 1) {
            LOGGER.error("Estate was not saved!");
            result.incErrorCount();
            return 0;
        }

        // prepare logging
        if (action != null) {
            DbAgencyObjectLog log = DbAgencyObjectLog.create(item.id, action, dbUser);
            if ("EDIT".equals(action)) {
                // Edits log the differences between the previously stored estate and the new item.
                log.initChanges(currentEstate, item);
            }
            dbExtension.getObjectLogsHandler().saveLog(dbConnection, log);
        }

        // handle attachments
        if (currentEstate == null || importSettings.isUpdateAttachments()) {

            // load existing attachment ids from database
            long[] existingAttachmentIds = null;
            if (currentEstate != null && currentEstate.id > 0) {
                existingAttachmentIds = dbExtension.getFilesHandler().getFileIds(dbConnection, currentEstate.id, null, null);
            }

            // read properties
            final int imgMaxWidth = AgencyPlugin.getImgMaxWidth();
            final int imgMaxHeight = AgencyPlugin.getImgMaxHeight();

            // save all attachments into database
            int attachmentIndex = 0;
            for (EstateAttachmentImpl attachment : importEstate.getAttachments()) {

                // check if the task was cancelled
                checkCancelled();

                // import attachment from file
                File temp = null;
                MimeType mimeType;
                // The index is incremented before reading, so every attachment keeps its source
                // position even when an earlier one is skipped. Example: if the second of three
                // attachments can't be read, the third is still saved with position 2.
                try (InputStream attachmentInputStream = readAttachment(attachment, ++attachmentIndex, baseDir)) {

                    // check image stream
                    if (attachmentInputStream == null) {
                        continue;
                    }

                    // create temp file
                    temp = File.createTempFile("import.", ".temp");

                    // copy image into temp file
                    FileUtils.copyInputStreamToFile(attachmentInputStream, temp);

                    // evaluate mime type
                    mimeType = ImmoToolUtils.getMimeType(temp);

                } catch (Throwable ex) {
                    LOGGER.warn("Can't read estate attachment for import!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    continue;
                }

                // check temp file
                if (temp == null) {
                    continue;
                }
                if (mimeType == null) {
                    mimeType = new MimeType("application/octet-stream");
                }

                // process attachment
                File imageFile = null;
                File thumbnailFile = null;
                try {

                    // read image (only PNG and JPG/JPEG are supported, use JPG as fallback)
                    BufferedImage image = null;
                    // Only PNG images keep their format. Every other readable image is converted
                    // to RGB and stored as JPEG; for example, an attached GIF becomes a ".jpg"
                    // file. An image that can't be decoded is stored as a plain file below.
                    if (mimeType.getMediaType().equalsIgnoreCase("image")) {
                        try {
                            image = (mimeType.toString().equalsIgnoreCase("image/png")) ? ImageUtils.read(temp) : ImageUtils.readAsRgb(temp);
                        } catch (IOException ex) {
                            LOGGER.warn("Can't read attached image!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                    }

                    // resize images
                    if (image != null) {

                        // update mime type
                        final String mimeTypeStr = (mimeType.toString().equalsIgnoreCase("image/png")) ? "image/png" : "image/jpeg";

                        // create thumbnail image
                        BufferedImage thumbnailImage = ImageUtils.scaleToFit(image, 300, 300);
                        thumbnailFile = File.createTempFile("import.", ".temp");
                        ImageUtils.writeJpg(thumbnailImage, thumbnailFile);
                        thumbnailImage.flush();

                        // resize image size and save to temp directory
                        if (imgMaxWidth > 0 || imgMaxHeight > 0) {
                            // An unlimited axis takes the image's own size. Example: with a width
                            // limit of 1024, no height limit and a 2000 x 1500 image, the image is
                            // scaled to fit 1024 x 1500. An image already inside both limits is
                            // left unchanged.
                            int maxHeight = (imgMaxHeight > 0) ? imgMaxHeight : image.getHeight();
                            int maxWidth = (imgMaxWidth > 0) ? imgMaxWidth : image.getWidth();
                            if (image.getHeight() > maxHeight || image.getWidth() > maxWidth) {
                                BufferedImage resizedImage = ImageUtils.scaleToFit(image, maxWidth, maxHeight);
                                image.flush();
                                image = resizedImage;
                            }
                        }

                        // get dimensions
                        final int imageWidth = image.getWidth();
                        final int imageHeight = image.getHeight();

                        // create file
                        imageFile = File.createTempFile("import.", ".temp");
                        if (mimeTypeStr.equals("image/png")) {
                            ImageUtils.writePng(image, imageFile);
                        } else {
                            ImageUtils.writeJpg(image, imageFile);
                        }

                        // release temp image
                        image.flush();

                        // create database entry
                        DbFile dbFile = new DbFile();
                        dbFile.name = StringUtils.trimToNull(attachment.getFileAsName());
                        if (dbFile.name != null) {
                            // Keeps only the base name, without directories or extension, and then
                            // sets the extension to match the written format. Example:
                            // "photos/house.gif" becomes "house.jpg". Without a name, the current
                            // time in milliseconds is used.
                            dbFile.name = FilenameUtils.getBaseName(new File(dbFile.name.trim()).getName());
                        } else {
                            dbFile.name = String.valueOf(System.currentTimeMillis());
                        }
                        dbFile.name = dbFile.name + ((mimeTypeStr.equals("image/png")) ? ".png" : ".jpg");
                        dbFile.mimeType = mimeTypeStr;
                        dbFile.objectId = item.id;
                        // Positions are zero-based.
                        dbFile.position = attachmentIndex - 1;
                        dbFile.imageHeight = imageHeight;
                        dbFile.imageWidth = imageWidth;
                        dbFile.published = attachment.isPublished();
                        dbFile.size = imageFile.length();
                        dbFile.type = attachment.getType();

                        // attachment translations
                        dbFile.translations = new HashMap<>();
                        for (String language : attachment.getTitleLanguages()) {
                            DbFile.Translation trans = new DbFile.Translation();
                            trans.title = attachment.getTitle(language);
                            dbFile.translations.put(language, trans);
                        }

                        // save attachment
                        dbExtension.getFilesHandler().saveFile(dbConnection, dbFile, imageFile, thumbnailFile, dbLanguageMap);

                    } else {

                        // try to get file type from original file name/URI
                        String fileType = null;
                        if (attachment.isName()) {
                            String fileName = attachment.getFileAsName();
                            if (fileName.contains(".")) {
                                fileType = StringUtils.trimToNull(fileName.substring(fileName.lastIndexOf(".")));
                            }
                        } else if (attachment.isUrl()) {
                            String filePath = attachment.getFileAsUrl().getPath();
                            if (filePath.contains(".")) {
                                fileType = StringUtils.trimToNull(filePath.substring(filePath.lastIndexOf(".")));
                            }
                        }
                        if (fileType == null) {
                            fileType = ".bin";
                        }

                        // create database entry
                        DbFile dbFile = new DbFile();
                        dbFile.name = attachment.getFileAsName();
                        if (dbFile.name == null || dbFile.name.trim().length() <= 0) {
                            dbFile.name = System.currentTimeMillis() + fileType.toLowerCase();
                        } else {
                            // Strips any directory part from the given name.
                            dbFile.name = new File(dbFile.name.trim()).getName();
                        }
                        dbFile.mimeType = StringUtils.trimToNull(mimeType.toString());
                        if (dbFile.mimeType == null) {
                            dbFile.mimeType = "application/octet-stream";
                        }
                        dbFile.objectId = item.id;
                        dbFile.position = attachmentIndex - 1;
                        dbFile.imageHeight = 0;
                        dbFile.imageWidth = 0;
                        dbFile.published = attachment.isPublished();
                        dbFile.size = temp.length();
                        dbFile.type = attachment.getType();

                        // attachment translations
                        dbFile.translations = new HashMap<>();
                        for (String language : attachment.getTitleLanguages()) {
                            DbFile.Translation trans = new DbFile.Translation();
                            trans.title = attachment.getTitle(language);
                            dbFile.translations.put(language, trans);
                        }

                        // save attachment
                        dbExtension.getFilesHandler().saveFile(dbConnection, dbFile, temp, null, dbLanguageMap);
                    }

                } catch (Throwable ex) {
                    LOGGER.warn("Can't import estate attachment!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);

                } finally {
                    // All temp files are removed whatever happened, and deleteQuietly ignores
                    // null.
                    FileUtils.deleteQuietly(temp);
                    FileUtils.deleteQuietly(imageFile);
                    FileUtils.deleteQuietly(thumbnailFile);
                }
            }

            // remove "dead" attachments
            if (existingAttachmentIds != null && existingAttachmentIds.length > 0) {
                // These ids were loaded before the new attachments were saved, so only the
                // previous attachments are removed here. They are removed even when none of the
                // new attachments could be imported.
                dbExtension.getFilesHandler().removeFiles(dbConnection, existingAttachmentIds);
            }
        }

        // handle links
        if (currentEstate == null || importSettings.isUpdateLinks()) {

            // load existing link ids from database
            long[] existingLinkIds = null;
            if (currentEstate != null && currentEstate.id > 0) {
                existingLinkIds = dbExtension.getLinksHandler().getLinkIds(dbConnection, currentEstate.id, null, null);
            }

            // save all links into database
            int linkIndex = 0;
            for (EstateLinkImpl link : importEstate.getLinks()) {

                // check if the task was cancelled
                checkCancelled();

                // save link
                try {

                    // create database entry
                    DbLink dbLink = new DbLink();

                    // prepare link
                    if (!link.isProviderLink()) {
                        if (link.isWebLink()) {
                            final URI url = link.getUrl();
                            // The first provider that can extract a link id from the URL wins. If
                            // none can, the URL is stored as a plain web link.
                            for (EstateLinkProvider provider : EstateLinkProvider.values()) {
                                final String linkId = StringUtils.trimToNull(provider.getLinkIdFromUrl(url.toString()));
                                if (linkId != null) {
                                    dbLink.provider = provider;
                                    dbLink.providerLinkId = linkId;
                                    break;
                                }
                            }
                            if (dbLink.provider == null) {
                                dbLink.webLinkUrl = url;
                            }
                        } else {
                            // Links that are neither provider links nor web links are logged and
                            // skipped by the catch below.
                            throw new Exception("Unsupported estate link!");
                        }
                    } else {
                        final EstateLinkImpl.ProviderLink providerLink = link.getProviderLink();
                        dbLink.provider = providerLink.getProvider();
                        dbLink.providerLinkId = providerLink.getLinkId();
                    }
                    dbLink.objectId = item.id;
                    dbLink.position = linkIndex;
                    dbLink.published = link.isPublished();

                    // link translations
                    dbLink.translations = new HashMap<>();
                    for (String language : link.getTitleLanguages()) {
                        DbLink.Translation trans = new DbLink.Translation();
                        trans.title = link.getTitle(language);
                        dbLink.translations.put(language, trans);
                    }

                    // save link
                    dbExtension.getLinksHandler().saveLink(dbConnection, dbLink, dbLanguageMap);
                    // Unlike attachments, the link position only advances after a successful save,
                    // so stored link positions stay contiguous. Example: if the second of three
                    // links fails, the third is saved with position 1.
                    linkIndex++;

                } catch (Throwable ex) {
                    LOGGER.warn("Can't import estate links!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }

            // remove "dead" links
            if (existingLinkIds != null && existingLinkIds.length > 0) {
                // These ids were loaded before the new links were saved, so only the previous
                // links are removed. This happens even when every new link failed.
                dbExtension.getLinksHandler().removeLinks(dbConnection, existingLinkIds);
            }
        }

        // update statistics
        if ("ADD".equals(action)) {
            result.incInsertCount();
        } else if ("EDIT".equals(action)) {
            result.incUpdateCount();
        }

        return item.id;
    }

    /**
     * Import result.
     */
    public static class Result {

        /**
         * The total numbers of estates, found in the import file.
         */
        private int totalCount = 0;
        /**
         * The number of estates, which were inserted during the import.
         */
        private int insertCount = 0;
        /**
         * The number of estates, which were updated during the import.
         */
        private int updateCount = 0;
        /**
         * The number of estates, which were detected as "unchanged" during the
         * import.
         */
        private int ignoreCount = 0;
        /**
         * The number of estates, which couldn't imported because of any errors.
         */
        private int errorCount = 0;
        /**
         * The count of properties, which were deleted explicitly by delete
         * request.
         */
        private int deleteExplicitCount = 0;
        /**
         * The count of unmodified properties, which were deleted completely.
         */
        private int deleteUnmodifiedCount = 0;

        /**
         * Initialization constructor for the import result object.
         */
        public Result() {
        }

        /**
         * Adds the values from the given object to the current instance.
         *
         * @param oth The object, the values should be loaded from.
         */
        public void add(Result oth) {
            // Merges the counters of a per-file result into this one.
            this.totalCount += oth.getTotalCount();
            this.insertCount += oth.getInsertCount();
            this.updateCount += oth.getUpdateCount();
            this.ignoreCount += oth.getIgnoreCount();
            this.errorCount += oth.getErrorCount();
            this.deleteExplicitCount += oth.getDeleteExplicitCount();
            this.deleteUnmodifiedCount += oth.getDeleteUnmodifiedCount();
        }

        /**
         * @return the deleteExplicitCount
         */
        public int getDeleteExplicitCount() {
            return deleteExplicitCount;
        }

        /**
         * @return the deleteUnmodifiedCount
         */
        public int getDeleteUnmodifiedCount() {
            return deleteUnmodifiedCount;
        }

        /**
         * @return the errorCount
         */
        public int getErrorCount() {
            return errorCount;
        }

        /**
         * @return the ignoreCount
         */
        public int getIgnoreCount() {
            return ignoreCount;
        }

        /**
         * @return the insertCount
         */
        public int getInsertCount() {
            return insertCount;
        }

        /**
         * Creates a summary of the import result.
         *
         * @return The summary as list of messages.
         */
        protected List<String> getSummary() {

            // create formatter
            final NumberFormat format = NumberFormat.getIntegerInstance();

            // write messages
            final List<String> info = new ArrayList<>();
            // The first count picks singular or plural, and the second is the formatted number
            // shown in bold. The total is always listed; the other lines only appear when
            // non-zero.
            info.add(I18N.trn("{0} property was found in the file.", "{0} properties were found in the file.", getTotalCount(), "<b>" + format.format(getTotalCount()) + "</b>"));
            if (getUpdateCount() > 0) {
                info.add(I18N.trn("{0} property was updated.", "{0} properties were updated.", getUpdateCount(), "<b>" + format.format(getUpdateCount()) + "</b>"));
            }
            if (getInsertCount() > 0) {
                info.add(I18N.trn("{0} property was inserted.", "{0} properties were inserted.", getInsertCount(), "<b>" + format.format(getInsertCount()) + "</b>"));
            }
            if (getIgnoreCount() > 0) {
                info.add(I18N.trn("{0} property was ignored.", "{0} properties were ignored.", getIgnoreCount(), "<b>" + format.format(getIgnoreCount()) + "</b>"));
            }
            if (getDeleteExplicitCount() > 0) {
                info.add(I18N.trn("{0} properties was removed.", "{0} properties were removed.", getDeleteExplicitCount(), "<b>" + format.format(getDeleteExplicitCount()) + "</b>"));
            }
            if (getDeleteUnmodifiedCount() > 0) {
                info.add(I18N.trn("{0} unmodified property was removed.", "{0} unmodified properties were removed.", getDeleteUnmodifiedCount(), "<b>" + format.format(getDeleteUnmodifiedCount()) + "</b>"));
            }
            if (getErrorCount() > 0) {
                info.add(I18N.trn("An error occurred for {0} property.", "An error occurred for {0} properties.", getErrorCount(), "<b>" + format.format(getErrorCount()) + "</b>"));
            }
            return info;
        }

        /**
         * @return the totalCount
         */
        public int getTotalCount() {
            return totalCount;
        }

        /**
         * @return the updateCount
         */
        public int getUpdateCount() {
            return updateCount;
        }

        /**
         * Increments the deleteExplicitCount.
         */
        public void incDeleteExplicitCount() {
            this.deleteExplicitCount++;
        }

        /**
         * Increments the deleteUnmodifiedCount.
         */
        public void incDeleteUnmodifiedCount() {
            this.deleteUnmodifiedCount++;
        }

        /**
         * Increments the errorCount.
         */
        public void incErrorCount() {
            this.errorCount++;
        }

        /**
         * Increments the ignoreCount.
         */
        public void incIgnoreCount() {
            this.ignoreCount++;
        }

        /**
         * Increments the insertCount.
         */
        public void incInsertCount() {
            this.insertCount++;
        }

        /**
         * Increments the totalCount.
         */
        public void incTotalCount() {
            this.totalCount++;
        }

        /**
         * Increments the updateCount.
         */
        public void incUpdateCount() {
            this.updateCount++;
        }

        /**
         * @param deleteExplicitCount the deleteExplicitCount to set
         */
        public void setDeleteExplicitCount(int deleteExplicitCount) {
            this.deleteExplicitCount = deleteExplicitCount;
        }

        /**
         * @param deleteUnmodifiedCount the deleteUnmodifiedCount to set
         */
        public void setDeleteUnmodifiedCount(int deleteUnmodifiedCount) {
            this.deleteUnmodifiedCount = deleteUnmodifiedCount;
        }

        /**
         * @param errorCount the errorCount to set
         */
        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        /**
         * @param ignoreCount the ignoreCount to set
         */
        public void setIgnoreCount(int ignoreCount) {
            this.ignoreCount = ignoreCount;
        }

        /**
         * @param insertCount the insertCount to set
         */
        public void setInsertCount(int insertCount) {
            this.insertCount = insertCount;
        }

        /**
         * @param totalCount the totalCount to set
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * @param updateCount the updateCount to set
         */
        public void setUpdateCount(int updateCount) {
            this.updateCount = updateCount;
        }

        /**
         * Creates a HTML-formatted summary of the import result.
         *
         * @return The summary as HTML string.
         */
        public String writeSummary() {
            // The summary messages become list items of one HTML document.
            return "<html>" + I18N.tr("The import process finished successfully.") + "<ul style=\"margin-left:15px;\">"
                    + "<li>" + StringUtils.join(getSummary(), "</li><li>") + "</li></ul></html>";
        }
    }

    /**
     * Import settings.
     */
    public static final class Settings extends HashMap<String, String> {

        /**
         * Defaults: nothing is deleted, existing estates are not updated, all update flags are on,
         * and new estates get status TRAY.
         */
        private DeleteMethod deleteMethod = DeleteMethod.DELETE_NOTHING;
        private UpdateMethod updateMethod = UpdateMethod.UPDATE_NOTHING;
        private boolean updateAttachments = true;
        private boolean updateLinks = true;
        private boolean updateContact = true;
        private boolean updateStatus = true;
        private boolean importRemovedObjects = false;
        private DbAgencyObject.Status agencyObjectStatus = DbAgencyObject.Status.TRAY;
        private Locale language = Locale.getDefault();

        public DbAgencyObject.Status getAgencyObjectStatus() {
            return agencyObjectStatus;
        }

        public DeleteMethod getDeleteMethod() {
            return deleteMethod;
        }

        public Locale getLanguage() {
            return language;
        }

        public UpdateMethod getUpdateMethod() {
            return updateMethod;
        }

        public boolean isImportRemovedObjects() {
            return importRemovedObjects;
        }

        public boolean isUpdateAttachments() {
            return updateAttachments;
        }

        public boolean isUpdateContact() {
            return updateContact;
        }

        public boolean isUpdateLinks() {
            return updateLinks;
        }

        public boolean isUpdateStatus() {
            return updateStatus;
        }

        public void setAgencyObjectStatus(DbAgencyObject.Status agencyObjectStatus) {
            this.agencyObjectStatus = agencyObjectStatus;
        }

        public void setDeleteMethod(DeleteMethod deleteMethod) {
            this.deleteMethod = deleteMethod;
        }

        public void setImportRemovedObjects(boolean importRemovedObjects) {
            this.importRemovedObjects = importRemovedObjects;
        }

        public void setLanguage(Locale language) {
            this.language = language;
        }

        public void setUpdateAttachments(boolean updateAttachments) {
            this.updateAttachments = updateAttachments;
        }

        public void setUpdateContact(boolean updateContact) {
            this.updateContact = updateContact;
        }

        public void setUpdateLinks(boolean updateLinks) {
            this.updateLinks = updateLinks;
        }

        public void setUpdateMethod(UpdateMethod updateMethod) {
            this.updateMethod = updateMethod;
        }

        public void setUpdateStatus(boolean updateStatus) {
            this.updateStatus = updateStatus;
        }
    }

    /**
     * Delete method.
     */
    public enum DeleteMethod implements Translatable {

        /**
         * marktr only marks the text for translation; getTranslation looks it up at runtime.
         */
        DELETE_NOTHING(I18n.marktr("Don't delete any properties.")),
        /**
         * DELETE_EXPLICITLY runs the delete requests of each agency. DELETE_UNMODIFIED removes
         * every stored estate not seen in the transfer, except those skipped as unchanged.
         */
        DELETE_EXPLICITLY(I18n.marktr("Execute delete requests from the import file (incremental transfer).")),
        DELETE_UNMODIFIED(I18n.marktr("Delete all properties, that are NOT found in the import file (full transfer)."));

        private final String i18nKey;

        private DeleteMethod(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(I18N, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AgencyImportTask.class, i18nKey, locale);
        }
    }

    /**
     * Update method.
     */
    public enum UpdateMethod implements Translatable {

        /**
         * UPDATE_NOTHING leaves matched estates untouched. UPDATE_CHANGED_OBJECTS skips estates
         * whose content hash is already stored. UPDATE_ALWAYS updates every matched estate.
         */
        UPDATE_NOTHING(I18n.marktr("Don't update any properties.")),
        UPDATE_CHANGED_OBJECTS(I18n.marktr("Only update properties, that were modified since last import.")),
        UPDATE_ALWAYS(I18n.marktr("Update all properties."));

        private final String i18nKey;

        private UpdateMethod(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(I18N, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AgencyImportTask.class, i18nKey, locale);
        }
    }
}
