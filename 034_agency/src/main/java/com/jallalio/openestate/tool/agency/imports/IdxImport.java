/*
 * Reads IDX CSV files. validateFile opens the file in the encoding that IdxFormat declares,
 * requires a first record of a fixed width and returns that record's version. parseFile hands the
 * file to IdxImportReader in the language chosen in the settings. getAttachedFile widens the base
 * lookup: it tries the meta folder first, then a media-type subfolder of it, then the same
 * subfolder of the parent folder.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.idx.IdxReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.csv.CSVRecord;
import org.apache.commons.io.IOUtils;
import org.openestate.io.idx.IdxFormat;
import org.openestate.io.idx.IdxRecord;
import org.openestate.io.idx.types.Media;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class IdxImport extends AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(IdxImport.class);
  private static final I18n I18N = I18nFactory.getI18n(IdxImport.class);
  private static final String NAME = "idx";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "IDX";
  }

  @Override
  public String[] getFileExtensions() {
    return new String[]{"csv", "txt"};
  }

  @Override
  public String[] getVersions() {
    return new String[]{"3.01"};
  }

  @Override
  public String validateFile(File file) throws IOException {
    CSVRecord record = null;
    InputStreamReader reader = null;
    try {
      IdxFormat format = new IdxFormat();
      // The encoding comes from IdxFormat and not from a caller-supplied charset.
      reader = new InputStreamReader(new FileInputStream(file), format.getEncoding());
      // Only the first record is read. An empty file makes next() throw, and the catch below
      // reports that as "Can't parse file!".
      record = format.getFormat().parse(reader).iterator().next();
    } catch (Exception ex) {
      throw new IOException("Can't parse file!", ex);
    } finally {
      // The reader is closed on every path, including a failed parse.
      IOUtils.closeQuietly(reader);
    }

    if (record == null) {
      throw new IOException("No CSV record was found.");
    } else if (record.size() != 183) {
      throw new IOException("Invalid record length.");
    } else {
      return IdxRecord.newRecord(record).getVersion();
    }
  }

  @Override
  public TransferImpl parseFile(
      File file,
      String charset,
      AgencyImportTask.Settings settings) throws IOException {
    IdxImportReader reader = new IdxImportReader();
    // settings must be non-null because its language is read here.
    reader.setOpenEstateLanguage(settings.getLanguage());
    return reader.readTransfer(file);
  }

  @Override
  public File getAttachedFile(String attachedFileName, File metaFile) {
    String folderName;

    try {
      // search for the attached file
      File file = new File(metaFile, attachedFileName);
      // A name that escapes the meta folder ends the whole search, so no subfolder is tried.
      if (!isInsideFolder(file, metaFile)) return null;
      if (file.isFile()) return file;

      // The subfolder is chosen from the kind of file that Media reports: doc, images or movies. A
      // name that fits none of these gives null.
      if (Media.isDocument(attachedFileName)) folderName = "doc";
      else if (Media.isImage(attachedFileName)) folderName = "images";
      else if (Media.isMovie(attachedFileName)) folderName = "movies";
      else return null;

      // search for the attached file in typical subfolders
      File subFolder = new File(metaFile, folderName);
      file = new File(subFolder, attachedFileName);
      // Containment is checked against the subfolder, so a name cannot climb out of it either.
      if (isInsideFolder(file, subFolder) && file.isFile()) return file;

      // getParentFile returns null when the path has no parent segment, for example new
      // File("export").
      File parentFolder = metaFile.getParentFile();
      if (parentFolder == null) return null;

      // search for the attached file in typical subfolders of the parent folder
      File parentSubFolder = new File(parentFolder, folderName);
      // For meta folder /x/export and an image a.jpg, the lookups are /x/export/a.jpg, then
      // /x/export/images/a.jpg, then /x/images/a.jpg.
      file = new File(parentSubFolder, attachedFileName);
      if (!isInsideFolder(file, parentSubFolder)) return null;
      if (!file.isFile()) return null;

      // return the file (found in a subfolder of the parent folder)
      return file;

    } catch (Exception ex) {
      LOGGER.warn("Can't find attached file '" + attachedFileName + "'!");
      LOGGER.warn("> in folder " + metaFile.getAbsolutePath());
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  private static boolean isInsideFolder(File file, File folder) throws IOException {
    String folderPath = folder.getCanonicalPath();
    if (!folderPath.endsWith(File.separator)) folderPath += File.separator;
    return file.getCanonicalPath().startsWith(folderPath);
  }

  public static class IdxImportReader extends IdxReader {

    @Override
    protected EstateImpl createEstate(IdxRecord record) throws OpenEstateException {
      EstateImpl obj = super.createEstate(record);
      return obj;
    }

  } // class IdxImportReader

} // class IdxImport
