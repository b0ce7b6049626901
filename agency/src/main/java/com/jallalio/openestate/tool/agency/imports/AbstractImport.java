package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.extensions.ImportExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Abstract importer for elements.
 */
public abstract class AbstractImport
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractImport.class);
    private static final I18n I18N = I18nFactory.getI18n(AbstractImport.class);

    /**
     * Create a tab to specify import options.
     *
     * @return import options tab
     */
    public AgencyImportDialog.AbstractImportTab createOptionsTab() {
        // By default there is no options tab, so callers must accept null here.
        return null;
    }

    /**
     * Create a task that processes a new import.
     *
     * @param importFile file to import
     * @param importVersion version for the import
     * @param importSettings import settings
     * @param dbDriver used database driver
     * @param dbExtension used database extension
     * @param dbUser used database user
     * @return created task
     */
    public ImmoToolTask createTask(File importFile,
                                   String importVersion,
                                   AgencyImportTask.Settings importSettings,
                                   AbstractDbDriver dbDriver,
                                   DbAgencyExtension dbExtension,
                                   DbUser dbUser)
    {
        // By default every import runs as an AgencyImportTask bound to this importer. Subclasses
        // can override this method to run a different task.
        return new AgencyImportTask(importFile,
                this,
                importVersion,
                importSettings,
                dbDriver,
                dbExtension,
                dbUser);
    }

    /**
     * Returns file extensions, that the files should have for the import.
     *
     * @return allowed file extensions
     */
    public abstract String[] getFileExtensions();

    /**
     * Returns the import identification name.
     * <p>
     * This name needs to be unique between all available imports.
     * </p>
     *
     * @return import identification name
     */
    public abstract String getName();

    /**
     * Returns a list with import versions, that can be parsed by this service provider.
     *
     * @return supported versions
     */
    public abstract String[] getVersions();

    /**
     * Returns the import title.
     *
     * @return import title
     */
    public abstract String getTitle();

    /**
     * Tells, if the import provider supports an incremental transfer mode.
     *
     * @return <code>true</code>, if an incremental transfer is supported
     */
    public boolean isIncrementalTransferSupported()
    {
        // Off by default. IS24-CSV and OpenEstate-XML override this to return true.
        return false;
    }

    /**
     * Tells, if the import provider imports only one language per import file.
     * A language must be specified, if the user runs an import process.
     * If the languages are defined within the import file, the
     * {@link #parseFile(File, String, AgencyImportTask.Settings)} method must be
     * able to process this required language assignments.
     *
     * @return <code>true</code>, if the import is limited to one language per import file
     */
    public boolean isSingleLanguageFormat()
    {
        // Defaults to true, so a language has to be chosen before importing. OpenEstate-XML
        // returns false.
        return true;
    }

    /**
     * Parse an input file.
     *
     * @param inputFile input file to parse
     * @param inputVersion version of the input file
     * @param importSettings import settings
     * @return parsed transfer
     * @throws IOException if the processing fails
     */
    public abstract TransferImpl parseFile(File inputFile,
                                           String inputVersion,
                                           AgencyImportTask.Settings importSettings)
    throws IOException;

    /**
     * Validate an input file.
     *
     * @param inputFile input file to validate
     * @return accepted import version
     * @throws IOException if the validation fails
     */
    public abstract String validateFile(File inputFile)
    throws IOException;

    /**
     * Get the preferred default settings for this import.
     *
     * @return preferred default settings
     */
    public AgencyImportTask.Settings getPreferredSettings()
    {
        // Null means the import has no preferred default settings of its own.
        return null;
    }

    /**
     * Get a reference to an attached file, using its file name.
     *
     * @param attachedFileName file name of the attached file
     * @param inputFile input file to parse
     * @return reference to the attached file
     */
    public File getAttachedFile(String attachedFileName, File inputFile)
    {
        // inputFile serves as the base folder here, and the attachment name is resolved relative
        // to it.
        File f = new File(inputFile, attachedFileName);
        // Names that lead outside the base folder, such as '../other.jpg', yield null. This method
        // does not check whether the file exists.
        return isInsideFolder(inputFile, f) ? f : null;
    }

    /**
     * Canonical paths are compared, so '..' segments and symbolic links are resolved before the
     * check. Path.startsWith compares whole name elements, so '/data/imports2/x' is not inside
     * '/data/imports'. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file)
    {
        try
        {
            Path base = folder.getCanonicalFile().toPath();
            return file.getCanonicalFile().toPath().startsWith(base);
        }
        catch (IOException ex)
        {
            return false;
        }
    }


    /**
     * Get the import with specified name.
     *
     * @param name name of the import
     * @return import with specified name or <code>null</code>
     */
    public static AbstractImport getImport(String name)
    {
        // A null or blank name matches nothing.
        name = StringUtils.trimToNull(name);
        if (name == null) return null;

        // Extensions and their importers are created anew on every call.
        for (ImportExtension ext : ImportExtension.load())
        {
            AbstractImport[] imp = ext.createImports();
            if (ArrayUtils.isEmpty(imp)) continue;

            for (AbstractImport i : imp)
            {
                // Names are compared case-insensitively, and the first match in extension order
                // wins.
                if (i.getName().equalsIgnoreCase(name)) return i;
            }
        }

        return null;
    }

    /**
     * Get all supported import.
     *
     * @return supported importers
     */
    public static Map<String,AbstractImport> getImports()
    {
        // Unlike getImport, this map is keyed by the exact names. If two importers report the same
        // name, the one loaded later replaces the earlier entry.
        Map<String,AbstractImport> ret = new HashMap<>();

        for (ImportExtension ext : ImportExtension.load())
        {
            AbstractImport[] imp = ext.createImports();
            if (ArrayUtils.isEmpty(imp)) continue;

            for (AbstractImport i : imp)
            {
                ret.put(i.getName(), i);
            }
        }

        return ret;
    }
}
