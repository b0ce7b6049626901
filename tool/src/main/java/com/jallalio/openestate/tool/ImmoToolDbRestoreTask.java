package com.jallalio.openestate.tool;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.exist.xmldb.EXistRestoreService;
import org.exist.xmldb.NullRestoreServiceTaskListener;
import org.exist.xmldb.XmldbURI;
import org.jdesktop.application.ResourceMap;
import org.xmldb.api.base.Collection;

/**
 * {@link Task} implementation to restore a backup of the app.-collection
 * into a local database.
 */
public class ImmoToolDbRestoreTask extends ImmoToolTask<Boolean, Void> {

    /**
     * Simple logger instance.
     */
    private static Logger LOGGER = Logger.getLogger(ImmoToolDbRestoreTask.class);

    /**
     * Text-resources appropriated to the task.
     */
    private ResourceMap resourceMap = null;

    /**
     * Current project-instance.
     */
    private ImmoToolProject project = null;

    /**
     * Backup-file for restoring the collection.
     */
    private File backupFile = null;

    /**
     * Backup-URI for restoring the collection.
     */
    private String backupUri = null;

    /**
     * Flag indicates whether the current snapshot should
     * be temporary backed up before the restore.
     */
    private boolean backupSnapshot = false;

    /**
     * Creates a task-instance to restore a backup of a local database
     * into the default collection.
     *
     * @param project the current project instance
     * @param backup the selected backup-file for restoring
     * @param snapshot flag indicates whether a temporary backup of
     *                 current database should be stored
     */
    public ImmoToolDbRestoreTask(ImmoToolProject project, File backup, boolean snapshot) {
        this(project, backup, null, snapshot);
    }

    /**
     * Creates a task-instance to restore a backup of a local database
     * into the collection of the given backup-uri.
     *
     * @param project the current project instance
     * @param backup the selected backup-file for restoring
     * @param uri the backup-uri of the collection to restore
     * @param snapshot flag indicates whether a temporary backup of
     *                 current database should be stored
     */
    public ImmoToolDbRestoreTask(ImmoToolProject project, File backup, String uri, boolean snapshot) {
        this.project = project;
        backupFile = backup;
        // A null uri falls back to the app collection path, so both constructors restore into the
        // same target unless a uri is given.
        backupUri = (uri != null ? uri : "xmldb:exist:///db/ImmoTool");
        backupSnapshot = snapshot;
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolDbRestoreTask.class);
        setTitle(resourceMap.getString("title"));
    }

    /**
     * The operation to perform.
     *
     * @return a result-flag
     * @throws Exception in case the restore failed
     */
    @Override
    protected Boolean doInBackground() throws Exception {
        // Fails before anything is deleted or extracted, so a missing project leaves the temp
        // directory and the database untouched.
        if (project == null) {
            throw new Exception("no project found!");
        }
        Collection collection = null;
        // Fixed sub-directory name under the project temp directory, so every run reuses and first
        // clears the same place.
        File tempDirectory = new File(project.getTempDirectory().getAbsolutePath() + File.separator + "db-restore");
        try {
            // get the database to restore into
            ImmoToolDb database = project.getDatabase();

            // create temporary directory
            if (tempDirectory.exists()) {
                // Leftovers from an earlier run are removed so their files cannot end up in this
                // restore.
                FileUtils.deleteQuietly(tempDirectory);
            }
            if (!tempDirectory.exists() && !tempDirectory.mkdirs()) {
                throw new Exception("can't create temp-directory!");
            }

            // extract zip-file
            setMessage(resourceMap.getString("message.extractZipFile"));
            ZipFile zipfile = new ZipFile(backupFile);
            Enumeration entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                try {
                    ZipEntry entry = (ZipEntry)entries.nextElement();
                    // The entry name comes from the archive and may contain ".." segments. The
                    // check below compares canonical paths and adds the separator, so a sibling
                    // such as "db-restore2" or the temp directory itself does not pass.
                    File entryFile = new File(tempDirectory.getAbsolutePath() + File.separator + entry.getName());

                    // skip entries pointing outside of the temporary directory
                    if (!entryFile.getCanonicalPath().startsWith(tempDirectory.getCanonicalPath() + File.separator)) {
                        LOGGER.warn("Invalid zip-entry: " + entry.getName());
                        continue;
                    }

                    if (entry.isDirectory()) {
                        // create directory
                        if (!entryFile.mkdirs()) {
                            // mkdirs also returns false when the directory already exists, for
                            // example when an earlier file entry created it. Only a warning is
                            // logged and extraction continues.
                            LOGGER.warn("could not create directory: " + entryFile.getAbsolutePath());
                        }
                    } else {
                        // write file
                        if (!entryFile.getParentFile().exists() && !entryFile.getParentFile().mkdirs()) {
                            LOGGER.warn("could not create directory: " + entryFile.getParentFile().getAbsolutePath());
                        } else {
                            InputStream in = zipfile.getInputStream(entry);
                            if (in == null) {
                                LOGGER.warn("Can't read zip-entry: " + entry.getName());
                            } else {
                                ImmoToolUtils.writeStreamToFile(in, entryFile);
                                in.close();
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Errors are logged and abort the task, so a partly extracted
                    // archive never reaches the restore step.
                    LOGGER.warn("Can't read zip-entry!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    zipfile.close();
                    throw ex;
                }
            }
            zipfile.close();

            // backup current collection first
            ImmoToolDbSnapshot snapshot = null;
            // The snapshot is made only after extraction has finished. A snapshot without a stamp
            // always maps to the "ImmoTool_Old" collection, and the previous one is removed first
            // because createSnapshot copies into an existing collection without clearing it.
            if (backupSnapshot) {
                snapshot = new ImmoToolDbSnapshot(null);
                setMessage(resourceMap.getString("message.removeLastSnapshot"));
                snapshot.removeSnapshot(database);
                setMessage(resourceMap.getString("message.createTempSnapshot"));
                snapshot.createSnapshot(database);
            }

            // make sure the app-collection exists
            setMessage(resourceMap.getString("message.restoreDatabase"));
            // Makes sure the target collection exists before the restore writes into it.
            collection = database.createCollection("ImmoTool");
            ImmoToolDbUtils.close(collection);

            // restore collection and import into database
            File restoreFile = new File(tempDirectory.getAbsolutePath()
                + XmldbURI.xmldbUriFor(backupUri).getCollectionPath().replace('/', File.separatorChar)
                + File.separator + "__contents__.xml");
            // The archive is expected to hold the collection path of the backup-uri with its
            // __contents__.xml at its top level (db/ImmoTool/__contents__.xml by default).
            // Another layout makes this file missing in the extracted tree. The restore service of
            // eXist writes into the collection, that the backup names (/db/ImmoTool for the backups
            // of ImmoToolDbBackupTask).
            collection = database.openRootCollection();
            ((EXistRestoreService) collection.getService("RestoreService", "1.0")).restore(
                restoreFile.getAbsolutePath(), null, new NullRestoreServiceTaskListener(), false);

            // remove temporary snapshot if all was fine
            if (backupSnapshot) {
                // Reached only when the restore did not throw. On failure the "ImmoTool_Old" copy
                // stays in the database and can be brought back with restoreSnapshot.
                setMessage(resourceMap.getString("message.removeTempSnapshot"));
                snapshot.removeSnapshot(database);
            }
            
            // done
            return true;
        } finally {
            if (collection != null) {
                ImmoToolDbUtils.close(collection);
            }
        }
    }

    /**
     * Shows an error message in case this task failed.
     *
     * @param cause the cause to report
     */
    @Override
    protected void failed(Throwable cause) {
        super.failed(cause);
        // The resource text gets the cause's message as its argument.
        setMessage(resourceMap.getString("error.cantRestoreBackup", cause.getLocalizedMessage()));
    }

}
