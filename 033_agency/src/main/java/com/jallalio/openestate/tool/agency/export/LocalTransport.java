/*
 * Copies an export file or directory into a new, timestamp-named subdirectory of a configured
 * local base directory, and reports byte progress and a "copied of total" message through a task
 * callback. The transport stores the base directory as an absolute path string under a settings
 * key, and it defaults to the working directory. A Request is built for one existing file or
 * directory. Its send method first creates the target directory, then sets the shared totalSize
 * and copiedSize counters, and then calls doCopy, which copies the content recursively and updates
 * those counters.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Transfer files to a directory on the local harddisk.
 */
@SuppressFBWarnings(value = "SE_TRANSIENT_FIELD_NOT_RESTORED", justification = "There is no need to restore transient field on deserialization.")
public class LocalTransport extends AbstractTransport {

    private static final long serialVersionUID = 0x01L;
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalTransport.class);
    private static final I18n I18N = I18nFactory.getI18n(LocalTransport.class);
    private static final String NAME = "local";
    /**
     * Settings key whose value is the absolute path written by setLocalDirectory.
     */
    private static final String LOCAL_DIRECTORY = "local.directory";

    @Override
    public AbstractTransportPanel createSetupPanel() {
        return new LocalTransportPanel();
    }

    /**
     * Returns the local directory all files will be transferred to.
     *
     * @return directory
     */
    public File getLocalDirectory() {
        // An unset key yields null rather than a relative default.
        final String value = get(LOCAL_DIRECTORY);
        return value != null ? new File(value) : null;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return I18N.tr("Transport to local harddisk.");
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Stores the absolute form of the current working directory as it is when this runs.
        setLocalDirectory(new File("."));
    }

    @Override
    protected boolean isUpdatingMessage() {
        return true;
    }

    @Override
    protected boolean isUpdatingProgress() {
        return true;
    }

    /**
     * Specifies the local directory all files will be transferred to.
     *
     * @param dir directory or {@code null} if no directory is set
     */
    public void setLocalDirectory(File dir) {
        if (dir == null) {
            remove(LOCAL_DIRECTORY);
        } else {
            // Storing the absolute path keeps the setting fixed even if the working directory
            // changes later.
            put(LOCAL_DIRECTORY, dir.getAbsolutePath());
        }
    }

    /**
     * Für die Übermittlung von Dateien.
     */
    public static class Request
            extends AbstractTransportRequest<LocalTransport> {

        /**
         * Counters shared by all recursive doCopy calls of one send; -1 means send has not
         * initialised them yet.
         */
        private final File exportFile;
        private long totalSize = -1;
        private long copiedSize = -1;

        /**
         * Erzeugt ein neues Sende-Objekt.
         *
         * @param local verwendete Übermittlungsart von Dateien
         * @param exportFile zu übermittelnde Datei oder Verzeichnis
         * @throws IllegalArgumentException wenn keine Datei angegeben wurde
         */
        public Request(LocalTransport local, File exportFile) {
            super(local);

            // The file is checked only at construction, so send checks its type again before
            // copying.
            if (exportFile == null) {
                throw new IllegalArgumentException("No export file was specified!");
            } else if (!exportFile.isFile() && !exportFile.isDirectory()) {
                throw new IllegalArgumentException("The export file is neither a file nor a directory (" + exportFile.getAbsolutePath() + ")!");
            } else {
                this.exportFile = exportFile;
            }
        }

        /**
         * Copies a file into targetDir under the same name, overwriting an existing file there, or
         * mirrors a directory as a subdirectory and recurses into its entries. Entries that are
         * neither files nor directories are skipped.
         */
        protected void doCopy(File sourceFile, File targetDir, ImmoToolTask.Callback feedback)
                throws IOException {

            if (sourceFile.isFile()) {
                // copy a file
                final File tf = new File(targetDir.getAbsolutePath() + File.separator + sourceFile.getName());
                try (InputStream is = new FileInputStream(sourceFile);
                        OutputStream os = new FileOutputStream(tf)) {

                    // Copies in 1 KiB chunks and reports progress after every chunk.
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = is.read(buffer, 0, buffer.length)) > 0) {
                        os.write(buffer, 0, len);
                        copiedSize += len;
                        // Raises the total when more bytes arrive than were measured, for example
                        // if a file grew after send sized it. With a total of 2000 and 2048 bytes
                        // copied, the total becomes 2048, so progress never exceeds its maximum.
                        if (copiedSize > totalSize) {
                            totalSize = copiedSize;
                        }
                        feedback.setProgress(copiedSize, 0, totalSize);
                    }
                    os.flush();
                }

                // The text message is refreshed once per completed file, not once per chunk.
                if (totalSize > -1) {
                    final NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(1);
                    final String totalText = ImmoToolUtils.getHumanReadableByteCount(totalSize, nf);
                    final String copiedText = ImmoToolUtils.getHumanReadableByteCount(copiedSize, nf);
                    feedback.setMessage(I18N.tr("{0} of {1}", copiedText, totalText));
                }

            } else if (sourceFile.isDirectory()) {
                // copy all files in a directory
                final File td = new File(targetDir.getAbsolutePath() + File.separator + sourceFile.getName());
                // An existing directory is reused. mkdir is enough here because targetDir was
                // created before this recursion step.
                if (!td.exists() && !td.mkdir()) {
                    throw new IOException("Can't create directory: " + td.getAbsolutePath());
                }

                // listFiles returns null on an I/O error, and isNotEmpty treats both null and an
                // empty array as nothing to copy.
                final File[] files = sourceFile.listFiles();
                if (ArrayUtils.isNotEmpty(files)) {
                    for (final File f : files) {
                        doCopy(f, td, feedback);
                    }
                }
            }
        }

        /**
         * Builds a name from the export stamp in the pattern yyyy-MM-dd_HH-mm and appends _1, _2
         * and so on until the name is unused. For example, if the plain name already exists,
         * counter 1 gives name_1 and the loop ends there if that one is free.
         */
        protected File doCreateTargetDirectory(ExportContext context)
                throws IOException {

            final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat sdfTime = new SimpleDateFormat("HH-mm");

            // If no directory is set, this is null, and File(null, name) resolves the name against
            // the working directory.
            final File targetBaseDirectory = getTransport().getLocalDirectory();
            File targetDirectory = null;
            int counter = 0;
            while (targetDirectory == null || targetDirectory.exists()) {
                String name = sdfDate.format(context.stamp) + "_" + sdfTime.format(context.stamp);
                if (counter > 0) {
                    name += "_" + counter;
                }
                targetDirectory = new File(targetBaseDirectory, name);
                ++counter;
            }
            // The loop guarantees that the directory does not exist yet, so mkdirs runs and also
            // creates any missing parent directories.
            if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
                throw new IOException("Can't create directory: " + targetDirectory.getAbsolutePath());
            }

            return targetDirectory;
        }

        @Override
        public AbstractTransportRequest[] getChildRequests() {
            return null;
        }

        @Override
        public String getTitle() {
            return I18N.tr("Transferring files to local harddisk.");
        }

        @Override
        public void send(ExportContext context, ImmoToolTask.Callback feedback)
                throws TransferException {

            // prepare target directory
            File targetDirectory;
            try {
                targetDirectory = doCreateTargetDirectory(context);
            } catch (IOException ex) {
                throw new TransferException("Can't create target directory!", ex);
            }
            if (!targetDirectory.isDirectory()) {
                throw new TransferException("The target directory is invalid!");
            }

            // The total is measured before copying, recursively for a directory, so the progress
            // bar has a fixed maximum at the start.
            copiedSize = 0;
            totalSize = exportFile.isFile() ? exportFile.length() : FileUtils.sizeOfDirectory(exportFile);
            final NumberFormat nf = NumberFormat.getNumberInstance();
            final String totalText = ImmoToolUtils.getHumanReadableByteCount(totalSize, nf);
            final String copiedText = ImmoToolUtils.getHumanReadableByteCount(copiedSize, nf);
            feedback.setMessage(I18N.tr("{0} of {1}", copiedText, totalText));
            // Shows zero progress before the first byte is copied.
            feedback.setProgress(copiedSize, 0L, totalSize);

            try {
                // For a directory export, only its entries are copied into the target, not the
                // directory itself. Cancellation is checked before each top-level entry, not
                // inside nested directories.
                if (exportFile.isDirectory()) {
                    final File[] files = exportFile.listFiles();
                    if (ArrayUtils.isNotEmpty(files)) {
                        for (final File f : files) {
                            feedback.checkCancelled();
                            doCopy(f, targetDirectory, feedback);
                        }
                    }
                } else if (exportFile.isFile()) {
                    feedback.checkCancelled();
                    doCopy(exportFile, targetDirectory, feedback);
                } else {
                    // Reached when the export file has vanished or changed type since the
                    // constructor checked it.
                    throw new TransferException("The export file is invalid!");
                }
            } catch (IOException ex) {
                throw new TransferException("Can't copy into target directory!", ex);
            }
        }
    }
}
