/*
 * Runs a database backup as a background task. It exports the collection at backupUri into the
 * project's temp directory with eXist's Backup, then zips the exported "db" directory into a
 * timestamped file in the backup directory and deletes the export. It then records the backup time
 * on the project and, if requested, prunes the oldest "db_" files down to the project's backup
 * count. It returns the new zip file.
 */
package com.jallalio.openestate.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.exist.backup.Backup;
import org.exist.xmldb.XmldbURI;
import org.jdesktop.application.ResourceMap;

public class ImmoToolDbBackupTask extends ImmoToolTask<File, Void> {

	private static Logger LOGGER = Logger.getLogger(ImmoToolDbBackupTask.class);
	private File backupDir;
	private boolean cleanupBackupDir;
	private String backupUri;
	private ImmoToolProject project;
	private ResourceMap resourceMap;

	public ImmoToolDbBackupTask(ImmoToolProject project, boolean cleanupBackupDir) {
		this(project, null, cleanupBackupDir);
	}

	public ImmoToolDbBackupTask(ImmoToolProject project, File backupDir, boolean cleanupBackupDir) {
		this(project, backupDir, null, cleanupBackupDir);
	}

	public ImmoToolDbBackupTask(ImmoToolProject project, File backupDir, String backupUri, boolean cleanupBackupDir) {
		this.project = project;
		this.backupDir = backupDir == null ? project.getBackupDirectory() : backupDir;
		this.backupUri = backupUri == null ? ImmoToolDb.DB_URI + "/" + ImmoToolDb.DB_APP_PATH : backupUri;
		this.cleanupBackupDir = cleanupBackupDir;
		this.resourceMap = ImmoToolUtils.getResourceMap(ImmoToolDbBackupTask.class);
		setTitle(resourceMap.getString("title"));
	}

	@Override
	protected File doInBackground() throws Exception {
		if (project == null) {
			throw new ImmoToolTaskException("no project found!");
		}

		// check temp-directory
		File tempDir = project.getTempDirectory();
		if (!tempDir.exists()) {
			if (!tempDir.mkdirs()) {
				throw new Exception("can't create temp-directory!");
			}
		}

		// check backup-directory
		if (!backupDir.exists()) {
			if (!backupDir.mkdirs()) {
				throw new Exception("can't create backup-directory!");
			}
		}
		// The zero-padded, year-first pattern makes file names sort chronologically as plain
		// strings, and the pruning step relies on that.
		SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm");

		// create backup
		setMessage(resourceMap.getString("message.executeBackup"));
		final Backup backup = new Backup("admin", "", tempDir.toPath(),
				XmldbURI.xmldbUriFor(backupUri));
		backup.backup(false, null);

		// create ZIP-backup
		ZipOutputStream zipOut = null;
		File backupFile = null;
		try {
			setMessage(resourceMap.getString("message.createZipFile"));
			backupFile = new File(backupDir.getPath() + File.separator + "db_" + dateFmt.format(new Date()) + ".zip");
			zipOut = new ZipOutputStream(new FileOutputStream(backupFile));
			ImmoToolUtils.loadFileIntoZipStream(new File(tempDir.getPath() + File.separator + "db"), zipOut);
			zipOut.flush();
			// The export is deleted only after the zip has been written. If zipping throws, the
			// finally block still closes the stream but the temp export stays.
			FileUtils.deleteQuietly(new File(tempDir.getPath() + File.separator + "db"));
			// update backup-time of project
			project.setProperty("Backup.Time", String.valueOf(System.currentTimeMillis()));
		} finally {
			if (zipOut != null) {
				zipOut.close();
			}
		}

		// delete old backup files
		if (cleanupBackupDir && (project.getBackupFileCount() > 0)) {
			// find existing back-up files
			TreeMap<String, File> backupFiles = new TreeMap<String, File>();
			// Every file whose name starts with "db_" counts, not only zips. The TreeMap orders
			// them by name, so the first key is the oldest.
			for (File f : backupDir.listFiles()) {
				if (f.isFile() && f.getName().startsWith("db_")) {
					backupFiles.put(f.getName(), f);
				}
			}

			if (backupFiles.size() > project.getBackupFileCount()) {
				// delete unwanted back-up files
				while (backupFiles.size() > project.getBackupFileCount()) {
					// get oldest file
					String firstName = backupFiles.keySet().iterator().next();
					File f = backupFiles.get(firstName);
					setMessage(resourceMap.getString("message.removeOldBackup", f.getAbsolutePath()));
					// A failed delete is only logged. The entry is still removed from the map so
					// the loop ends.
					if (!f.delete()) {
						LOGGER.warn("Can't delete '" + f.getAbsolutePath() + "'!");
					}
					backupFiles.remove(firstName);
				}
			}
		}
		return backupFile;
	}

	@Override
	protected void failed(Throwable cause) {
		super.failed(cause);
		// Overrides the status message with the localized error text.
		setMessage(resourceMap.getString("error.cantSaveBackup", cause.getLocalizedMessage()));
	}
}
