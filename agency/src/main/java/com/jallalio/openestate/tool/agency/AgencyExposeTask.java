package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Creates the exposé of an estate as a file. Without a target file, the exposé is written into the temporary
 * directory of the project and opened afterwards.
 */
public class AgencyExposeTask extends ImmoToolTask<Boolean, Void> {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExposeTask.class);

    private final ImmoToolProject project;
    private final long objectId;
    private final AbstractExpose expose;
    private final File targetFile;
    private File exposeFile = null;

    /**
     * Create the task.
     *
     * @param project the project, that holds the estate
     * @param objectId id of the estate
     * @param expose builder of the exposé with its settings
     * @param targetFile file to save the exposé to, <code>null</code> to open it after its creation
     */
    public AgencyExposeTask(ImmoToolProject project, long objectId, AbstractExpose expose, File targetFile) {
        super(I18N.tr("create exposé"));
        this.project = project;
        this.objectId = objectId;
        this.expose = expose;
        this.targetFile = targetFile;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        setMessage(I18N.tr("Creating exposé of property {0}.", "#" + objectId));
        // Temporary files get the current time in their name, so repeated exposés of one estate
        // don't overwrite each other. An example is expose-12-1700000000000.pdf.
        final File file = (targetFile != null) ? targetFile
                : new File(project.getTempDirectory(), "expose-" + objectId + "-" + System.currentTimeMillis() + ".pdf");
        // A bare relative file name has no parent, so there is no directory to create.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The stream is closed even when generate throws, and then a partial file may remain.
        try (OutputStream out = new FileOutputStream(file)) {
            expose.generate(objectId, project, out);
        }
        // Set only after generate succeeded, so getExposeFile stays null on failure.
        exposeFile = file;
        return Boolean.TRUE;
    }

    @Override
    protected void failed(Throwable t) {
        super.failed(t);
        ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't create exposés!"), t, getParentWindow());
    }

    @Override
    protected void succeeded(Boolean result) {
        super.succeeded(result);
        // Only the temporary file is opened. A file that the user chose is just written.
        if (Boolean.TRUE.equals(result) && !isSavedToFile() && exposeFile != null) {
            ImmoToolUtils.openURL(exposeFile.toURI());
        }
    }

    /**
     * Get the created file.
     *
     * @return the file or <code>null</code>, if it is not created yet
     */
    public File getExposeFile() {
        return exposeFile;
    }

    /**
     * Tells, if the exposé is saved to a file, that the user has chosen.
     *
     * @return <code>true</code>, if saved to a chosen file
     */
    public boolean isSavedToFile() {
        return targetFile != null;
    }
}
