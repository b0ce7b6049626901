/*
 * Configures and runs an export transport that copies the exported file or directory into a new
 * subfolder of a chosen local directory. The transport keeps the destination path as a string
 * entry in its inherited key-value settings, and LocalTransportPanel edits that entry. A Request
 * holds the export file and, in send, first creates a uniquely named target folder from the export
 * context's time stamp. It then copies the export recursively through doCopy. While copying,
 * doCopy reports running byte counts through the task callback.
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
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This transport copies a given file or directory to a local destination
 * folder.
 * 
 */
@SuppressFBWarnings(value="SE_TRANSIENT_FIELD_NOT_RESTORED",
    justification="There is no need to restore transient field on deserialization.")
public class LocalTransport extends AbstractTransport {

    private static final long serialVersionUID = 1l;
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalTransport.class);
    private static final I18n I18N = I18nFactory.getI18n(LocalTransport.class);
    private static final String NAME = "local";

    /**
     * Settings key that holds the destination folder as an absolute path string.
     */
    private static final String LOCAL_DIRECTORY = "local.directory";

    @Override
    public AbstractTransportPanel createSetupPanel(){
        return new LocalTransportPanel();
    }

    /**
     * Return the destination folder, where the exported files will be
     * transferred to.
     * 
     * @return destination folder
     */
    public File getLocalDirectory(){
        // A missing key yields null, and so does a folder that was cleared through
        // setLocalDirectory(null).
        String dir = get(LOCAL_DIRECTORY);
        return dir != null ? new File(dir) : null;
    }

    @Override
    public String getName(){
        return NAME;
    }

    @Override
    public String getTitle(){
        return I18N.tr("Transport to local harddisk.");
    }

    @Override
    public void initDefaults(){
        super.initDefaults();
        // The default "." is turned into an absolute path when it is stored, so it points to the
        // working directory at the time the defaults are set, not at the time of the export.
        setLocalDirectory(new File("."));
    }

    @Override
    protected boolean isUpdatingMessage(){
        return true;
    }

    @Override
    protected boolean isUpdatingProgress(){
        return true;
    }

    /**
     * Set the destination folder, where the exported files will be transferred
     * to.
     * 
     * @param dir destination folder
     */
    public void setLocalDirectory(File dir){
        // Passing null deletes the entry instead of storing an empty value.
        if(dir == null)
            remove(LOCAL_DIRECTORY);
        else
            put(LOCAL_DIRECTORY, dir.getAbsolutePath());
    }

    public static class Request
            extends
            AbstractTransportRequest<LocalTransport> {

        private final File exportFile;
        /**
         * -1 means the size has not been measured yet. send sets copiedSize to 0 and totalSize to
         * the measured export size before any copy starts.
         */
        private long totalSize = -1l;
        private long copiedSize = -1l;

        /**
         * Constructor
         * 
         * @param transport
         * @param exportFile
         */
        public Request(LocalTransport transport, File exportFile) {

            super(transport);

            if(exportFile == null)
                throw new IllegalArgumentException("No export file was specified!");
            // A path that does not exist is neither a file nor a directory, so it is rejected
            // here.
            if(!exportFile.isFile() && !exportFile.isDirectory())
                throw new IllegalArgumentException("The export file is neither a file nor a directory (" +
                        exportFile.getAbsolutePath() + ")!");
            this.exportFile = exportFile;
        }

        /**
         * Recursively copies src into targetDirectory under its own name. A file is streamed and
         * counted into copiedSize, and a directory is recreated and its entries are copied into
         * it. It relies on send having set copiedSize and totalSize first.
         */
        protected void doCopy(File src, File targetDirectory, ImmoToolTask.Callback callback)
                throws IOException {

            if(src.isFile()){
                // copy file to target directory
                File destination = new File(targetDirectory.getAbsolutePath() + File.separator + src.getName());
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new FileInputStream(src);
                    out = new FileOutputStream(destination);
                    int read;
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks. The loop ends when read returns -1 at the end of
                    // the stream.
                    while((read = in.read(buffer, 0, buffer.length)) > 0){
                        out.write(buffer, 0, read);
                        copiedSize += read;
                        // Keeps the progress maximum from falling below the current value if files
                        // grew after they were measured. For example, with a total of 5000 and
                        // 5100 bytes copied, the total becomes 5100.
                        if(copiedSize > totalSize)
                            totalSize = copiedSize;
                        callback.setProgress(copiedSize, 0l, totalSize);
                    }
                    out.flush();
                }
                finally {
                    // Both streams are closed even when a read or write throws, and the
                    // IOException still propagates to the caller.
                    IOUtils.closeQuietly(out);
                    IOUtils.closeQuietly(in);
                }
                // After each file, the message shows sizes with at most one fraction digit, in the
                // form "copied of total".
                if(totalSize > -1l){
                    NumberFormat nf = NumberFormat.getNumberInstance();
                    nf.setMaximumFractionDigits(1);
                    String totalSizeTxt = ImmoToolUtils.getHumanReadableByteCount(totalSize, nf);
                    String copiedSizeTxt = ImmoToolUtils.getHumanReadableByteCount(copiedSize, nf);
                    callback.setMessage(I18N.tr("{0} of {1}", copiedSizeTxt, totalSizeTxt));
                }
            }
            else if(src.isDirectory()){
                // copy directory to target directory
                File newTarget = new File(targetDirectory.getAbsolutePath() + File.separator + src.getName());
                // An existing directory is reused. Files inside it with the same names are
                // overwritten by FileOutputStream.
                if(!newTarget.exists() && !newTarget.mkdir())
                    throw new IOException("Can't create directory: " + newTarget.getAbsolutePath());
                // listFiles returns null if the directory can't be read. isNotEmpty treats null
                // the same as an empty array, so nothing is copied in either case.
                File[] srcChildren = src.listFiles();
                if(ArrayUtils.isNotEmpty(srcChildren)){
                    for(File child : srcChildren){
                        doCopy(child, newTarget, callback);
                    }
                }
            }
        }

        /**
         * Picks a free folder name under the configured directory, in the form yyyy-MM-dd_HH-mm
         * taken from context.stamp, and appends _1, _2, and so on if that name is taken.
         */
        protected File doCreateTargetDirectory(ExportContext context)
                throws IOException {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm");
            File parentTargetDirectory = getTransport().getLocalDirectory();
            File targetDirectory = null;
            int counter = 0;
            // Trace: with counter 0 the base name is tried. If it exists, counter 1 tries base_1,
            // and if that exists too, counter 2 tries base_2, which is used when it is free.
            while(targetDirectory == null || targetDirectory.exists()){
                String targetDirectoryName = dateFormat.format(context.stamp) + "_" +
                        timeFormat.format(context.stamp);
                if(counter > 0)
                    targetDirectoryName += "_" + counter;
                targetDirectory = new File(parentTargetDirectory, targetDirectoryName);
                counter++;
            }
            // mkdirs also creates any missing parent folders of the configured directory.
            if(!targetDirectory.exists() && !targetDirectory.mkdirs())
                throw new IOException("Can't create directory: " + targetDirectory.getAbsolutePath());
            return targetDirectory;
        }

        @Override
        public AbstractTransportRequest[] getChildRequests(){
            return null;
        }

        @Override
        public String getTitle(){
            return I18N.tr("Transferring files to local harddisk.");
        }

        @Override
        public void send(ExportContext context, ImmoToolTask.Callback callback)
                throws TransferException {

            // create target directory
            File targetDirectory;
            try {
                // Failures are wrapped in TransferException, the only checked exception that send
                // declares.
                targetDirectory = doCreateTargetDirectory(context);
            }
            catch(IOException exc){
                throw new TransferException("Can't create target directory!", exc);
            }
            if(!targetDirectory.isDirectory())
                throw new TransferException("The target directory is invalid!");

            // copy the export file(s)
            copiedSize = 0l;
            // The total for a directory is the summed size of all files below it, and it becomes
            // the maximum for progress reporting.
            totalSize = exportFile.isFile() ? exportFile.length() : FileUtils.sizeOfDirectory(exportFile);
            NumberFormat nf = NumberFormat.getNumberInstance();
            String totalSizeTxt = ImmoToolUtils.getHumanReadableByteCount(totalSize, nf);
            String copiedSizeTxt = ImmoToolUtils.getHumanReadableByteCount(copiedSize, nf);
            callback.setMessage(I18N.tr("{0} of {1}", copiedSizeTxt, totalSizeTxt));
            // Reports "0 of total" before the first byte is copied.
            callback.setProgress(copiedSize, 0l, totalSize);
            try {
                // For a directory export, its entries go straight into the target folder, so the
                // export directory's own name is not recreated.
                if(exportFile.isDirectory()){
                    File[] srcChildren = exportFile.listFiles();
                    if(ArrayUtils.isNotEmpty(srcChildren)){
                        for(File child : srcChildren){
                            // Cancellation is checked only between top-level entries. A
                            // subdirectory that is already being copied runs to the end.
                            callback.checkCancelled();
                            doCopy(child, targetDirectory, callback);
                        }
                    }
                }
                else if(exportFile.isFile()){
                    callback.checkCancelled();
                    doCopy(exportFile, targetDirectory, callback);
                }
                else throw new TransferException("The export file is invalid!");
            }
            catch(IOException exc){
                throw new TransferException("Can't copy into target directory!", exc);
            }
        }
    }

}
