package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.jdesktop.application.ResourceMap;

/**
 * Exports to the local system. The exported files will be saved to a
 * directory with the name [year]-[month]-[day]_[hour]-[minute] into
 * the selected parent directory.
 *
 */
public class LocalTransport extends AbstractTransport {

	/**
	 * The transfer name.
	 */
	public static final String NAME = "local";

	//~~~~ Constants ~~~~
	/**
	 * Property for the {@link #localDirectory}.
	 */
	public static final String KEY_LOCAL_DIRECTORY = "transport.local.directory";

	//~~~~ Variables ~~~~
	private ResourceMap resourceMap;
	private File localDirectory = new File("");

	public LocalTransport() {
		super();
		this.resourceMap = ImmoToolUtils.getResourceMap(LocalTransport.class);
	}

	@Override
	public AbstractTransportPanel createSetupPanel() {
		return new LocalTransportPanel();
	}

	/**
	 * Copies a file or a whole directory tree into targetDir, keeping the source name. Existing
	 * target files are overwritten, and existing directories are reused.
	 */
	private void doCopy(File source, File targetDir) throws IOException {
		if (source.isFile()) {
			// file nach target kopieren
			File targetFile = new File(targetDir.getAbsolutePath() + File.separator + source.getName());
			FileInputStream in = new FileInputStream(source);
			FileOutputStream out = new FileOutputStream(targetFile);

			// perform copy
			int size;
			byte[] buffer = new byte[1024];
			// read() returns -1 at end of stream, which ends the loop.
			while ((size = in.read(buffer, 0, buffer.length)) > 0) {
				out.write(buffer, 0, size);
			}
			out.flush();
			out.close();
			in.close();
		} else if (source.isDirectory()) {

			// create sub-directory inside target
			File targetFile = new File(targetDir.getAbsolutePath() + File.separator + source.getName());
			if (targetFile.exists() == false) {
				if (targetFile.mkdir() == false) {
					throw new IOException("could not create local directory: " + targetFile.getAbsolutePath());
				}
			}

			// do recursion to all sub-files and -directories
			for (File sourceChild : source.listFiles()) {
				doCopy(sourceChild, targetFile);
			}
		}
	}

	@Override
	public synchronized void doTransport(File exported, AbstractExport export, AgencyExportSummary summary, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
		SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat formatTime = new SimpleDateFormat("HH-mm");

		// create a unique directory for saving
		callback.checkCancelled();
		Date now = new Date();
		File saveDir = null;
		int sum = 0;
		// Finds the first free name: first yyyy-MM-dd_HH-mm, then the same name with _1, _2, and
		// so on. If the base name and _1 already exist, _2 is used.
		while (saveDir == null || saveDir.exists()) {
			String filename = formatDay.format(now) + "_" + formatTime.format(now);
			if (sum > 0) {
				filename += "_" + sum;
			}
			saveDir = new File(this.getLocalDirectory().getAbsolutePath() + File.separator + filename);
			sum++;
		}
		if (saveDir.exists() == false) {
			if (saveDir.mkdirs() == false) {
				throw new AgencyExportException("Can't create output directory '"
						+ saveDir.getAbsolutePath() + "'!");
			}
		}

		try {
			// A directory export copies its contents, not the directory itself, into saveDir.
			if (exported.isDirectory()) {
				// file export: export ist the target directory
				for (File sourceChild : exported.listFiles()) {
					callback.checkCancelled();
					doCopy(sourceChild, saveDir);
				}
			} else if (exported.isFile()) {
				// stream-export: the export-file is the file
				callback.checkCancelled();
				doCopy(exported, saveDir);
			} else {
				throw new AgencyExportException("Invalid export file '"
						+ exported.getAbsolutePath() + "'!");
			}
		} catch (IOException ex) {
			throw new AgencyExportException("Can't save exported file to '"
					+ saveDir.getAbsolutePath() + "'!", ex);
		}
	}

	/**
	 * Returns the directory to save all exported files into.
	 * @return the target directory
	 */
	public File getLocalDirectory() {
		return localDirectory;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getTitle() {
		return resourceMap.getString("title");
	}

	@Override
	public void load(Properties config) {
		super.load(config);
		// A missing key yields new File(""), which getAbsolutePath resolves to the working
		// directory.
		this.setLocalDirectory(new File(config.getProperty(KEY_LOCAL_DIRECTORY, "")));
	}

	@Override
	public void save(Properties config) {
		super.save(config);
		config.setProperty(KEY_LOCAL_DIRECTORY, this.getLocalDirectory() != null
				? this.getLocalDirectory().getAbsolutePath()
				: "");
	}

	/**
	 * Sets the directory to save all exported files into.
	 * @param localDirectory the target directory
	 */
	public void setLocalDirectory(File localDirectory) {
		this.localDirectory = localDirectory;
	}
}
