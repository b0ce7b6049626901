/*
 * Registry and shared base for the agency's real-estate import formats. Each subclass names its
 * format, checks a file with validateFile, and turns it into a TransferImpl with parseFile. The
 * static lookups collect instances from every ImportExtension that AgencyPluginUtils reports.
 * createTask then wraps the chosen import, file, settings and database objects into an
 * AgencyImportTask. getAttachedFile maps a file name found in imported data to a file under the
 * import folder.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.extensions.ImportExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public abstract class AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(AbstractImport.class);
  private static final I18n I18N = I18nFactory.getI18n(AbstractImport.class);

  public abstract String getName();

  public abstract String getTitle();

  public abstract String[] getFileExtensions();

  public abstract String[] getVersions();

  /**
   * The shown implementations either return a readable format version, return null when no version
   * is read, or throw IOException when the file is not of their format.
   */
  public abstract String validateFile(File file) throws IOException;

  public abstract TransferImpl parseFile(File file, String charset, AgencyImportTask.Settings settings) throws IOException;

  /**
   * Returns null unless a subclass overrides it.
   */
  public AgencyImportDialog.AbstractImportTab createOptionsTab() {
    return null;
  }

  /**
   * Passes this import into the task, so the task can call back into parseFile and the other
   * format hooks.
   */
  public ImmoToolTask createTask(
      File file,
      String charset,
      AgencyImportTask.Settings settings,
      AbstractDbDriver dbDriver,
      DbAgencyExtension dbAgencyExtension,
      DbUser dbUser) {
    return new AgencyImportTask(
        file, this, charset, settings, dbDriver, dbAgencyExtension, dbUser);
  }

  /**
   * Default is false; the shown IS24 and ImmoXML imports override it to return true.
   */
  public boolean isIncrementalTransferSupported() {
    return false;
  }

  public boolean isSingleLanguageFormat() {
    return true;
  }

  public AgencyImportTask.Settings getPreferredSettings() {
    return null;
  }

  /**
   * The lookup is case-insensitive on the trimmed name and the first match across all extensions
   * wins. For example, " IDX " becomes "IDX" and matches the import whose getName returns "idx".
   * Blank input or no match returns null.
   */
  public static AbstractImport getImport(String format) {
    String name = StringUtils.trimToNull(format);
    if (name == null) return null;

    for (ImportExtension extension : AgencyPluginUtils.getImportExtensions()) {
      AbstractImport[] imports = extension.createImports();
      // Extensions that supply no imports, whether null or an empty array, are skipped.
      if (ArrayUtils.isEmpty(imports)) continue;

      for (AbstractImport abstractImport : imports) {
        if (!abstractImport.getName().equalsIgnoreCase(name))
          continue;
        return abstractImport;
      }
    }
    return null;
  }

  /**
   * Keys are the exact getName values. When two extensions supply the same name, the later one
   * replaces the earlier in the map, whereas getImport keeps the first.
   */
  public static Map<String, AbstractImport> getImports() {
    Map<String, AbstractImport> exports = new HashMap<>();
    for (ImportExtension extension : AgencyPluginUtils.getImportExtensions()) {
      AbstractImport[] imports = extension.createImports();
      if (ArrayUtils.isEmpty(imports)) continue;
      for (AbstractImport abstractImport : imports) {
        exports.put(abstractImport.getName(), abstractImport);
      }
    }
    return exports;
  }

  /**
   * metaFile is used as the parent folder for name. The result is null when the resolved path
   * leaves that folder or cannot be canonicalised. Whether the file exists is not checked.
   */
  public File getAttachedFile(String name, File metaFile) {
    File file = new File(metaFile, name);
    try {
      if (!isInsideFolder(file, metaFile)) {
        LOGGER.warn("Attached file '" + name + "' is located outside of its folder!");
        return null;
      }
    } catch (IOException ex) {
      LOGGER.warn("Can't resolve attached file '" + name + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
    return file;
  }

  private static boolean isInsideFolder(File file, File folder) throws IOException {
    String folderPath = folder.getCanonicalPath();
    // The trailing separator keeps a sibling with a shared prefix from matching. Without it,
    // "/data/img" would accept "/data/images/a.jpg". It also means the folder itself, for example
    // with name ".", is not counted as inside.
    if (!folderPath.endsWith(File.separator)) folderPath += File.separator;
    // Canonical paths resolve ".." segments, so a name like "../x.jpg" resolves outside the folder
    // and fails the prefix test.
    return file.getCanonicalPath().startsWith(folderPath);
  }

} // class AbstractImport
